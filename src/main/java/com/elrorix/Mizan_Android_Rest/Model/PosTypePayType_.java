/*
 * Describes the PosTypePayType entity to ObjectBox: its database and entity names, its numeric
 * entity id, its nine stored properties and which of them is the key. Every descriptor is built
 * once in a static field, and each EntityInfo getter returns that same object, so the store and
 * any queries share one description. Reads and writes go through the cursor factory, while the id
 * getter lets the store read an object's key from Mobile_ID.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PosTypePayType_ implements EntityInfo<PosTypePayType> {

    public static final String __DB_NAME = "PosTypePayType";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "PosTypePayType";
    public static final Class<PosTypePayType> __ENTITY_CLASS = PosTypePayType.class;
    public static final CursorFactory<PosTypePayType> __CURSOR_FACTORY = new PosTypePayTypeCursor.Factory();
    static final PosTypePayTypeIdGetter __ID_GETTER = new PosTypePayTypeIdGetter();
    /**
     * Declared before the Property fields because each of them is constructed with this instance
     * as its owner, and static fields initialise in textual order.
     */
    public static final PosTypePayType_ __INSTANCE = new PosTypePayType_();

    /**
     * Mobile_ID is the only property built with the extra true flag that marks the id property.
     * Ordinals run 0 to 8 and match positions in __ALL_PROPERTIES, while property ids run one
     * higher, 1 to 9; Rate is stored as a double and RowOrder as an int.
     */
    public static final Property<PosTypePayType> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    public static final Property<PosTypePayType> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public static final Property<PosTypePayType> NameA = new Property<>(__INSTANCE, 2, 3, String.class, "NameA");
    public static final Property<PosTypePayType> NameE = new Property<>(__INSTANCE, 3, 4, String.class, "NameE");
    public static final Property<PosTypePayType> Cur_Id = new Property<>(__INSTANCE, 4, 5, String.class, "Cur_Id");
    public static final Property<PosTypePayType> AllowReturn = new Property<>(__INSTANCE, 5, 6, boolean.class, "AllowReturn");
    public static final Property<PosTypePayType> Master = new Property<>(__INSTANCE, 6, 7, boolean.class, "Master");
    public static final Property<PosTypePayType> Rate = new Property<>(__INSTANCE, 7, 8, double.class, "Rate");
    public static final Property<PosTypePayType> RowOrder = new Property<>(__INSTANCE, 8, 9, int.class, "RowOrder");

    /**
     * Entries follow the ordinals given above, so a new property must be appended here with the
     * next ordinal and id.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PosTypePayType>[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            NameA,
            NameE,
            Cur_Id,
            AllowReturn,
            Master,
            Rate,
            RowOrder
    };

    /**
     * The same object as Mobile_ID, not a copy, so both names always refer to one descriptor.
     */
    public static final Property<PosTypePayType> __ID_PROPERTY = Mobile_ID;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<PosTypePayType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PosTypePayType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosTypePayType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PosTypePayType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PosTypePayType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key straight from Mobile_ID, the same field that __ID_PROPERTY names, and is what
     * getIdGetter gives the store.
     */
    static final class PosTypePayTypeIdGetter implements IdGetter<PosTypePayType> {
        @Override
        public long getId(PosTypePayType object) {
            return object.getMobile_ID();
        }
    }
}
