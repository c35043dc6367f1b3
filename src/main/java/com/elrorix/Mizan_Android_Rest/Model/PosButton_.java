/*
 * Describes the PosButton entity to ObjectBox: its names, numeric entity id, Java class, cursor
 * factory, and one Property for each stored field, so queries can name fields and the store can
 * read ids. Each Property carries its ordinal, a numeric property id, its Java type and its name.
 * Mobile_ID is flagged as the id property, and the nested id getter reads that same field. The
 * overridden interface methods only hand back these static constants.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PosButton". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PosButton_ implements EntityInfo<PosButton> {

    public static final String __DB_NAME = "PosButton";

    /**
     * Numeric entity id returned by getEntityId, alongside the name returned by getEntityName and
     * getDbName.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "PosButton";

    public static final Class<PosButton> __ENTITY_CLASS = PosButton.class;

    public static final CursorFactory<PosButton> __CURSOR_FACTORY = new PosButtonCursor.Factory();

    static final PosButtonIdGetter __ID_GETTER = new PosButtonIdGetter();

    /**
     * __INSTANCE has to stay above the Property fields: each of them passes it as its owning
     * entity, and static fields initialize in textual order, so if it were moved below them they
     * would receive null.
     */
    public static final PosButton_ __INSTANCE = new PosButton_();

    /**
     * The arguments are owning entity info, ordinal, property id, Java type, field name, id flag
     * and stored name; true marks Mobile_ID, a long, as the id property.
     */
    public static final Property<PosButton> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");

    public static final Property<PosButton> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    public static final Property<PosButton> PosButtonGroup_ID = new Property<>(__INSTANCE, 2, 3, String.class, "PosButtonGroup_ID");

    public static final Property<PosButton> Kind = new Property<>(__INSTANCE, 3, 4, int.class, "Kind");

    public static final Property<PosButton> Mat_ID = new Property<>(__INSTANCE, 4, 5, String.class, "Mat_ID");

    public static final Property<PosButton> Acc_ID = new Property<>(__INSTANCE, 5, 6, String.class, "Acc_ID");

    public static final Property<PosButton> SubPosButtonGroup_ID = new Property<>(__INSTANCE, 6, 7, String.class, "SubPosButtonGroup_ID");

    public static final Property<PosButton> NameA = new Property<>(__INSTANCE, 7, 8, String.class, "NameA");

    public static final Property<PosButton> NameE = new Property<>(__INSTANCE, 8, 9, String.class, "NameE");

    /**
     * Image is stored as a raw byte array; the other non-id fields are strings or numbers.
     */
    public static final Property<PosButton> Image = new Property<>(__INSTANCE, 9, 10, byte[].class, "Image");

    public static final Property<PosButton> Salesman_ID = new Property<>(__INSTANCE, 10, 11, String.class, "Salesman_ID");

    /**
     * RowOrder is declared with the boxed Short type, unlike the primitive int used for Kind,
     * quntity and unit.
     */
    public static final Property<PosButton> RowOrder = new Property<>(__INSTANCE, 11, 12, Short.class, "RowOrder");

    public static final Property<PosButton> quntity = new Property<>(__INSTANCE, 12, 13, int.class, "quntity");

    public static final Property<PosButton> EditRemark = new Property<>(__INSTANCE, 13, 14, String.class, "EditRemark");

    public static final Property<PosButton> note = new Property<>(__INSTANCE, 14, 15, String.class, "note");

    public static final Property<PosButton> unit = new Property<>(__INSTANCE, 15, 16, int.class, "unit");

    /**
     * Listed in ordinal order, 0 through 15, so each Property's ordinal equals its index in this
     * array; a new property must be added with the next ordinal at the end.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PosButton>[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            PosButtonGroup_ID,
            Kind,
            Mat_ID,
            Acc_ID,
            SubPosButtonGroup_ID,
            NameA,
            NameE,
            Image,
            Salesman_ID,
            RowOrder,
            quntity,
            EditRemark,
            note,
            unit
    };

    public static final Property<PosButton> __ID_PROPERTY = Mobile_ID;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<PosButton> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PosButton>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosButton> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PosButton> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PosButton> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the value of getMobile_ID, the same field that __ID_PROPERTY names, so the store
     * sees one consistent id.
     */
    static final class PosButtonIdGetter implements IdGetter<PosButton> {
        @Override
        public long getId(PosButton object) {
            return object.getMobile_ID();
        }
    }
}
