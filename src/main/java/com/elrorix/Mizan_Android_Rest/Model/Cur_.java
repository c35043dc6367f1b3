/*
 * Describes the Cur entity to ObjectBox: its names, entity id 1, the seven properties, the id
 * property, the id getter and the CurCursor factory. MyObjectBox reads getEntityId, getDbName and
 * getAllProperties from here to build the model. CurCursor reads each Property's id for its put
 * calls. The statics run in textual order, so anything that reads __INSTANCE or a Property must
 * come after it.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for Cur. CurCursor takes its property ids from the fields here.
 */
public final class Cur_ implements EntityInfo<Cur> {

    public static final String __DB_NAME = "Cur";
    /**
     * Feeds MyObjectBox's uid scheme: entity 1 gets the base plus 1000, and its property 2 (ID)
     * gets the base plus 1002.
     */
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "Cur";
    public static final Class<Cur> __ENTITY_CLASS = Cur.class;
    public static final CursorFactory<Cur> __CURSOR_FACTORY = new CurCursor.Factory();
    static final CurIdGetter __ID_GETTER = new CurIdGetter();
    /**
     * Must be created before the Property fields, which take it as their owner.
     */
    public static final Cur_ __INSTANCE = new Cur_();

    /**
     * Arguments are the entity, ordinal, property id, type and field name. true marks the id
     * property, which MyObjectBox flags as PropertyFlags.ID, and the last argument is the column
     * name.
     */
    public static final Property<Cur> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    public static final Property<Cur> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public static final Property<Cur> Code = new Property<>(__INSTANCE, 2, 3, String.class, "Code");
    public static final Property<Cur> NameA = new Property<>(__INSTANCE, 3, 4, String.class, "NameA");
    public static final Property<Cur> NameE = new Property<>(__INSTANCE, 4, 5, String.class, "NameE");
    public static final Property<Cur> Rate = new Property<>(__INSTANCE, 5, 6, double.class, "Rate");
    public static final Property<Cur> IsMaster = new Property<>(__INSTANCE, 6, 7, boolean.class, "IsMaster");

    /**
     * MyObjectBox takes the largest id in this array as the entity's last property id, which is 7
     * here.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Cur>[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            Code,
            NameA,
            NameE,
            Rate,
            IsMaster
    };

    public static final Property<Cur> __ID_PROPERTY = Mobile_ID;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Cur> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Cur>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Cur> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Cur> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Cur> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns 0 for a Cur that has not been put yet.
     */
    static final class CurIdGetter implements IdGetter<Cur> {
        @Override
        public long getId(Cur object) {
            return object.getMobile_ID();
        }
    }
}
