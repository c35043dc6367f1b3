/*
 * Describes PosButtonGroup to ObjectBox with the same layout as Mat_: names, entity number 6, five
 * Property entries, Mobile_ID as the id property, an id getter and the factory for
 * PosButtonGroupCursor. PosButtonGroupCursor reads the ID, NameA, NameE and Image property ids
 * from this class, so changing an id here changes which slot the cursor writes. The EntityInfo
 * methods only return the static fields.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PosButtonGroup". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PosButtonGroup_ implements EntityInfo<PosButtonGroup> {

// Constants for referencing the entity outside this file
    public static final String __DB_NAME = "PosButtonGroup";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "PosButtonGroup";

    public static final Class<PosButtonGroup> __ENTITY_CLASS = PosButtonGroup.class;

    /**
     * Returned by getCursorFactory; it builds a PosButtonGroupCursor, whose put writes all four
     * values in one collect call.
     */
    public static final CursorFactory<PosButtonGroup> __CURSOR_FACTORY = new PosButtonGroupCursor.Factory();

    
    static final PosButtonGroupIdGetter __ID_GETTER = new PosButtonGroupIdGetter();
    
    
    /**
     * Must precede the Property fields, which receive it during static initialization in textual
     * order; otherwise each would get null.
     */
    public final static PosButtonGroup_ __INSTANCE = new PosButtonGroup_();

    // Properties for referencing the entity outside this file
    
    public final static Property<PosButtonGroup> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");

    
    /**
     * Index 1 in __ALL_PROPERTIES with property id 2; each id here is its index plus one, up to
     * Image at 4 and 5.
     */
    public final static Property<PosButtonGroup> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    
    public final static Property<PosButtonGroup> NameA = new Property<>(__INSTANCE, 2, 3, String.class, "NameA");

    
    public final static Property<PosButtonGroup> NameE = new Property<>(__INSTANCE, 3, 4, String.class, "NameE");

    
    public final static Property<PosButtonGroup> Image = new Property<>(__INSTANCE, 4, 5, byte[].class, "Image");

    /**
     * The array order must match each Property's index, with Mobile_ID first at 0.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PosButtonGroup>[] __ALL_PROPERTIES = new Property[]{
        Mobile_ID,
        ID,
        NameA,
        NameE,
        Image
    };
    
    /**
     * The id property is Mobile_ID, whose Property was built with the id flag set to true.
     */
    public final static Property<PosButtonGroup> __ID_PROPERTY = Mobile_ID;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
     public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<PosButtonGroup> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PosButtonGroup>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosButtonGroup> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PosButtonGroup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PosButtonGroup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    /**
     * Returns getMobile_ID, so a group that has never been put reports 0, the default of the
     * primitive long field.
     */
    static final class PosButtonGroupIdGetter implements IdGetter<PosButtonGroup> {
        @Override
        public long getId(PosButtonGroup object) {
            return object.getMobile_ID();
        }
    }

 }
