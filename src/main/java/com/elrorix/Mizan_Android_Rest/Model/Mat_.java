/*
 * Describes the Mat entity to ObjectBox: its name and entity number, one Property per stored
 * field, the id property, an id getter and the factory that builds MatCursor instances. The static
 * fields are built once in declaration order, and the EntityInfo methods just return them, so the
 * store and query code share one set of metadata. Each Property pairs a position in
 * __ALL_PROPERTIES with a property id. Mobile_ID is the long key that the store reads through
 * MatIdGetter.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Mat". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Mat_ implements EntityInfo<Mat> {

// Constants for referencing the entity outside this file
    public static final String __DB_NAME = "Mat";

    /**
     * Returned by getEntityId as this entity's number in the model; it differs per entity
     * (PosButtonGroup_ uses 6).
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "Mat";

    public static final Class<Mat> __ENTITY_CLASS = Mat.class;

    /**
     * Handed out by getCursorFactory so the store can open a MatCursor for a transaction.
     */
    public static final CursorFactory<Mat> __CURSOR_FACTORY = new MatCursor.Factory();

    
    static final MatIdGetter __ID_GETTER = new MatIdGetter();
    
    
    /**
     * Must stay above the Property fields, because static fields initialize in textual order;
     * moved below them, each Property would receive null as its entity.
     */
    public final static Mat_ __INSTANCE = new Mat_();

    // Properties for referencing the entity outside this file
    
    public final static Property<Mat> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class,"Mobile_ID", true, "Mobile_ID");

    
    /**
     * The second argument is the position in __ALL_PROPERTIES and the third is the property id. ID
     * sits at index 1 with id 2, and all 18 properties here have an id one above their index, up
     * to Cur_ID at 17 and 18.
     */
    public final static Property<Mat> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    
    public final static Property<Mat> NameA = new Property<>(__INSTANCE, 2, 3, String.class, "NameA");

    
    public final static Property<Mat> NameE = new Property<>(__INSTANCE, 3, 4, String.class, "NameE");

    
    public final static Property<Mat> DefaultUnit = new Property<>(__INSTANCE, 4, 5, int.class, "DefaultUnit");

    
    public final static Property<Mat> U1NameA = new Property<>(__INSTANCE, 5, 6, String.class, "U1NameA");

    
    public final static Property<Mat> U1NameE = new Property<>(__INSTANCE, 6, 7, String.class, "U1NameE");

    
    public final static Property<Mat> U1Price1 = new Property<>(__INSTANCE, 7, 8, double.class, "U1Price1");

    
    public final static Property<Mat> U2NameA = new Property<>(__INSTANCE, 8, 9, String.class, "U2NameA");

    
    public final static Property<Mat> U2NameE = new Property<>(__INSTANCE, 9, 10, String.class, "U2NameE");

    
    public final static Property<Mat> U2Price1 = new Property<>(__INSTANCE, 10, 11, double.class, "U2Price1");

    
    public final static Property<Mat> U3NameA = new Property<>(__INSTANCE, 11, 12, String.class, "U3NameA");

    
    public final static Property<Mat> U3NameE = new Property<>(__INSTANCE, 12, 13, String.class, "U3NameE");

    
    public final static Property<Mat> U3Price1 = new Property<>(__INSTANCE, 13, 14, double.class, "U3Price1");

    
    public final static Property<Mat> Image = new Property<>(__INSTANCE, 14, 15, byte[].class, "Image");

    
    public final static Property<Mat> VAT = new Property<>(__INSTANCE, 15, 16, double.class, "VAT");

    
    /**
     * Typed as a boxed Double, unlike the primitive double of VAT and the unit prices, so AddRate
     * can hold null.
     */
    public final static Property<Mat> AddRate = new Property<>(__INSTANCE, 16, 17, Double.class, "AddRate");

    
    public final static Property<Mat> Cur_ID = new Property<>(__INSTANCE, 17, 18, String.class, "Cur_ID");

    /**
     * The order must match the index passed to each Property, since getAllProperties exposes this
     * array; for example, slot 5 must be U1NameA.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Mat>[] __ALL_PROPERTIES = new Property[]{
        Mobile_ID,
        ID,
        NameA,
        NameE,
        DefaultUnit,
        U1NameA,
        U1NameE,
        U1Price1,
        U2NameA,
        U2NameE,
        U2Price1,
        U3NameA,
        U3NameE,
        U3Price1,
        Image,
        VAT,
        AddRate,
        Cur_ID
    };
    
    /**
     * Mobile_ID is both the first entry and the id property; its Property was built with the id
     * flag set to true.
     */
    public final static Property<Mat> __ID_PROPERTY = Mobile_ID;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
     public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Mat> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Mat>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Mat> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Mat> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Mat> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    /**
     * Reads the key straight from getMobile_ID, so a null object throws a NullPointerException,
     * and an object never stored reports the field's current value.
     */
    static final class MatIdGetter implements IdGetter<Mat> {
        @Override
        public long getId(Mat object) {
            return object.getMobile_ID();
        }
    }

 }
