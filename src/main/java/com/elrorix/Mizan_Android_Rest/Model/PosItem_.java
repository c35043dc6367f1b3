/*
 * Describes the PosItem entity to ObjectBox: its name, entity ID, Java class, cursor factory, id
 * getter and one Property per stored field. The EntityInfo methods at the bottom hand back these
 * static values unchanged, and the Property constants also serve as keys when building queries.
 * Each Property is built with its position in __ALL_PROPERTIES, then its property ID, which is one
 * higher; for example, Qty is position 4 with ID 5. The id getter and Mobile_ID must stay in step
 * with PosItem's getMobile_ID, since both identify a stored row.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import java.util.Date;

/**
 * Properties for entity "PosItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PosItem_ implements EntityInfo<PosItem> {

    // Leave INSTANCE first to avoid NPE in static initializers of the same class!
    public static final PosItem_ __INSTANCE = new PosItem_();

    public static final String __DB_NAME = "PosItem";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "PosItem";

    public static final Class<PosItem> __ENTITY_CLASS = PosItem.class;

    /**
     * Hands the store a PosItemCursor.Factory, which builds a new PosItemCursor on each
     * createCursor call; like __ID_GETTER, it is created after __INSTANCE in static order.
     */
    public static final io.objectbox.internal.CursorFactory<PosItem> __CURSOR_FACTORY = new PosItemCursor.Factory();
    /**
     * Reads the long Mobile_ID key from a PosItem; getIdGetter returns this one shared instance.
     */
    static final PosItemIdGetter __ID_GETTER = new PosItemIdGetter();

    /**
     * Mobile_ID has position 0 and ID 1, and is the only property built with the extra true flag,
     * which marks it as the id property that __ID_PROPERTY also points at. Its long value is the
     * local database key, separate from the String ID below.
     */
    public final static Property<PosItem> Mobile_ID = new Property<PosItem>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");

    /**
     * ID and the foreign keys such as PosHead_ID and Mat_ID are strings, unlike the numeric
     * Mobile_ID key.
     */
    public final static Property<PosItem> ID = new Property<PosItem>(__INSTANCE, 1, 2, String.class, "ID");

    public final static Property<PosItem> PosHead_ID = new Property<PosItem>(__INSTANCE, 2, 3, String.class, "PosHead_ID");

    public final static Property<PosItem> Mat_ID = new Property<PosItem>(__INSTANCE, 3, 4, String.class, "Mat_ID");

    public final static Property<PosItem> Qty = new Property<PosItem>(__INSTANCE, 4, 5, double.class, "Qty");

    public final static Property<PosItem> UnitPrice = new Property<PosItem>(__INSTANCE, 5, 6, double.class, "UnitPrice");

    public final static Property<PosItem> Unit = new Property<PosItem>(__INSTANCE, 6, 7, int.class, "Unit");

    public final static Property<PosItem> BonusQty = new Property<PosItem>(__INSTANCE, 7, 8, double.class, "BonusQty");

    public final static Property<PosItem> DiscRate = new Property<PosItem>(__INSTANCE, 8, 9, double.class, "DiscRate");

    public final static Property<PosItem> FreeQty = new Property<PosItem>(__INSTANCE, 9, 10, double.class, "FreeQty");

    public final static Property<PosItem> VATRate = new Property<PosItem>(__INSTANCE, 10, 11, double.class, "VATRate");

    /**
     * VATValue is the only property typed as boxed Double, so a PosItem can hold null here, while
     * every other numeric property is a primitive that defaults to zero.
     */
    public final static Property<PosItem> VATValue = new Property<PosItem>(__INSTANCE, 11, 12, Double.class, "VATValue");

    public final static Property<PosItem> Batch = new Property<PosItem>(__INSTANCE, 12, 13, String.class, "Batch");

    /**
     * ProductionDate and ExpireDate are the only properties typed as java.util.Date.
     */
    public final static Property<PosItem> ProductionDate = new Property<PosItem>(__INSTANCE, 13, 14, Date.class, "ProductionDate");

    public final static Property<PosItem> ExpireDate = new Property<PosItem>(__INSTANCE, 14, 15, Date.class, "ExpireDate");

    public final static Property<PosItem> Length = new Property<PosItem>(__INSTANCE, 15, 16, double.class, "Length");

    public final static Property<PosItem> Width = new Property<PosItem>(__INSTANCE, 16, 17, double.class, "Width");

    public final static Property<PosItem> Height = new Property<PosItem>(__INSTANCE, 17, 18, double.class, "Height");

    public final static Property<PosItem> Area = new Property<PosItem>(__INSTANCE, 18, 19, double.class, "Area");

    public final static Property<PosItem> TheSize = new Property<PosItem>(__INSTANCE, 19, 20, double.class, "TheSize");

    public final static Property<PosItem> MatCat_ID = new Property<PosItem>(__INSTANCE, 20, 21, String.class, "MatCat_ID");

    public final static Property<PosItem> MatColor_ID = new Property<PosItem>(__INSTANCE, 21, 22, String.class, "MatColor_ID");

    public final static Property<PosItem> MatMeasure_ID = new Property<PosItem>(__INSTANCE, 22, 23, String.class, "MatMeasure_ID");

    public final static Property<PosItem> FactoryCode = new Property<PosItem>(__INSTANCE, 23, 24, String.class, "FactoryCode");

    public final static Property<PosItem> Remarks = new Property<PosItem>(__INSTANCE, 24, 25, String.class, "Remarks");

    public final static Property<PosItem> RowOrder = new Property<PosItem>(__INSTANCE, 25, 26, int.class, "RowOrder");

    /**
     * Deleted and Printed are the two boolean properties of PosItem.
     */
    public final static Property<PosItem> Deleted = new Property<PosItem>(__INSTANCE, 26, 27, boolean.class, "Deleted");

    public final static Property<PosItem> SNo = new Property<PosItem>(__INSTANCE, 27, 28, String.class, "SNo");

    public final static Property<PosItem> Printed = new Property<PosItem>(__INSTANCE, 28, 29, boolean.class, "Printed");

    public final static Property<PosItem> AddRate = new Property<PosItem>(__INSTANCE, 29, 30, double.class, "AddRate");

    /**
     * Holds every property in position order, so slot i holds the property built with ordinal i,
     * from Mobile_ID at 0 to AddRate at 29. getAllProperties returns this array itself, not a
     * copy.
     */
    public final static Property<PosItem>[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            PosHead_ID,
            Mat_ID,
            Qty,
            UnitPrice,
            Unit,
            BonusQty,
            DiscRate,
            FreeQty,
            VATRate,
            VATValue,
            Batch,
            ProductionDate,
            ExpireDate,
            Length,
            Width,
            Height,
            Area,
            TheSize,
            MatCat_ID,
            MatColor_ID,
            MatMeasure_ID,
            FactoryCode,
            Remarks,
            RowOrder,
            Deleted,
            SNo,
            Printed,
            AddRate
    };

    /**
     * Same object as Mobile_ID, returned by getIdProperty.
     */
    public final static Property<PosItem> __ID_PROPERTY = Mobile_ID;
    /**
     * Each EntityInfo method below returns one of the static fields above, so every PosItem_
     * instance, __INSTANCE included, reports the same values.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<PosItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PosItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<PosItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<PosItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Pulls the id through getMobile_ID; passing a null PosItem throws NullPointerException on
     * that call.
     */
    static final class PosItemIdGetter implements io.objectbox.internal.IdGetter<PosItem> {
        @Override
        public long getId(PosItem object) {
            return object.getMobile_ID();
        }
    }

}
