/*
 * Describes the Salesman entity to ObjectBox: its database and entity names, its numeric entity
 * id, its five stored properties and its key. Every descriptor is created once in a static field,
 * and each EntityInfo getter returns that same object. SalesmanCursor reads the property ids and
 * the id getter from here, so changing an id here changes what its put writes.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Salesman_ implements EntityInfo<Salesman> {

    public static final String __DB_NAME = "Salesman";
    public static final int __ENTITY_ID = 16;
    public static final String __ENTITY_NAME = "Salesman";
    public static final Class<Salesman> __ENTITY_CLASS = Salesman.class;
    public static final CursorFactory<Salesman> __CURSOR_FACTORY = new SalesmanCursor.Factory();
    static final SalesmanIdGetter __ID_GETTER = new SalesmanIdGetter();
    /**
     * Must stay above the Property fields, which each take it as their owner; static fields
     * initialise in textual order.
     */
    public static final Salesman_ __INSTANCE = new Salesman_();

    /**
     * Only Mobile_ID carries the true flag marking the id property. Ordinals 0 to 4 match
     * positions in __ALL_PROPERTIES, and the property ids are one higher, 1 to 5.
     */
    public static final Property<Salesman> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    public static final Property<Salesman> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public static final Property<Salesman> Code = new Property<>(__INSTANCE, 2, 3, String.class, "Code");
    public static final Property<Salesman> NameA = new Property<>(__INSTANCE, 3, 4, String.class, "NameA");
    public static final Property<Salesman> NameE = new Property<>(__INSTANCE, 4, 5, String.class, "NameE");

    /**
     * Order follows the ordinals, so a new property is appended with the next ordinal and id.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Salesman>[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            Code,
            NameA,
            NameE
    };

    /**
     * Refers to the Mobile_ID descriptor itself, so the key is described in one place.
     */
    public static final Property<Salesman> __ID_PROPERTY = Mobile_ID;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Salesman> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Salesman>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Salesman> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Salesman> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Salesman> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * SalesmanCursor keeps this instance as ID_GETTER and uses it in getId; it returns Mobile_ID
     * unchanged.
     */
    static final class SalesmanIdGetter implements IdGetter<Salesman> {
        @Override
        public long getId(Salesman object) {
            return object.getMobile_ID();
        }
    }
}
