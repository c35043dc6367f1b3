/*
 * Describes the rstSection entity to ObjectBox: its entity name and id, its Java class, the cursor
 * factory, the id getter and one Property per stored field. The static Property constants serve
 * both as query handles and as the source of the property ids that rstSectionCursor copies into
 * its own constants. Every EntityInfo method returns one of these statics, so the single shared
 * __INSTANCE carries no state of its own.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "rstSection". Can be used for QueryBuilder and for referencing DB names.
 */
public final class rstSection_ implements EntityInfo<rstSection> {

    public final static String __DB_NAME = "rstSection";

    public final static int __ENTITY_ID = 11;
    public final static String __ENTITY_NAME = "rstSection";
    public final static Class<rstSection> __ENTITY_CLASS = rstSection.class;
    public final static CursorFactory<rstSection> __CURSOR_FACTORY = new rstSectionCursor.Factory();

    // Must be initialized before the properties, which reference __INSTANCE
    static final rstSectionIdGetter __ID_GETTER = new rstSectionIdGetter();
    public final static rstSection_ __INSTANCE = new rstSection_();

    /**
     * Arguments are the entity info, the property's ordinal, its property id, Java type and name;
     * only Mobile_ID also passes true, marking it as the id property, plus its database name.
     */
    public static final Property<rstSection> Mobile_ID
            = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");

    public static final Property<rstSection> ID
            = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    public static final Property<rstSection> Code
            = new Property<>(__INSTANCE, 2, 3, int.class, "Code");

    public static final Property<rstSection> NameA
            = new Property<>(__INSTANCE, 3, 4, String.class, "NameA");

    public static final Property<rstSection> NameE
            = new Property<>(__INSTANCE, 4, 5, String.class, "NameE");

    /**
     * Code is int and SizeTable is float; being primitives they cannot be null, which is why
     * rstSectionCursor writes them without a null check.
     */
    public static final Property<rstSection> SizeTable
            = new Property<>(__INSTANCE, 5, 6, float.class, "SizeTable");

    /**
     * Listed in ordinal order, so index i holds the property whose second constructor argument is
     * i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<rstSection>[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            Code,
            NameA,
            NameE,
            SizeTable
    };
    public final static Property<rstSection> __ID_PROPERTY = Mobile_ID;

    @Override
    public Property<rstSection>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<rstSection> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<rstSection> getIdGetter() {
        return __ID_GETTER;
    }
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<rstSection> getEntityClass() {
        return __ENTITY_CLASS;
    }
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<rstSection> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * rstSectionCursor.getId delegates here, so the id ObjectBox uses for an object is whatever
     * its Mobile_ID currently holds.
     */
    static final class rstSectionIdGetter implements IdGetter<rstSection> {
        @Override
        public long getId(rstSection object) {
            return object.getMobile_ID();
        }
    }


}
