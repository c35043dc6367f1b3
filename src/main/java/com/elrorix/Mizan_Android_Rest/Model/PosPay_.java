/*
 * Describes the PosPay entity to ObjectBox in the same shape as PosItem_: a static name, entity
 * ID, class, cursor factory, id getter and nine Property constants, all returned unchanged by the
 * EntityInfo methods. PosPayCursor reads the .id of these properties to tag values on put, so
 * renumbering a property here changes what the cursor writes. Each Property takes its position in
 * __ALL_PROPERTIES, then a property ID one higher; for example, Amount is position 4 with ID 5.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "PosPay". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PosPay_ implements EntityInfo<PosPay> {

    // Leave INSTANCE first to avoid NPE in static initializers of the same class!
    public static final PosPay_ __INSTANCE = new PosPay_();

    public static final String __DB_NAME = "PosPay";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "PosPay";

    public static final Class<PosPay> __ENTITY_CLASS = PosPay.class;

    /**
     * Hands the store a PosPayCursor.Factory, which builds one PosPayCursor per createCursor call.
     */
    public static final io.objectbox.internal.CursorFactory<PosPay> __CURSOR_FACTORY = new PosPayCursor.Factory();
    static final PosPayIdGetter __ID_GETTER = new PosPayIdGetter();

    /**
     * Position 0, ID 1, flagged by the extra true argument as the id property and also exposed as
     * __ID_PROPERTY; PosPayIdGetter reads the same field.
     */
    public final static Property<PosPay> Mobile_ID = new Property<PosPay>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");

    public final static Property<PosPay> ID = new Property<PosPay>(__INSTANCE, 1, 2, String.class, "ID");

    public final static Property<PosPay> PosHead_ID = new Property<PosPay>(__INSTANCE, 2, 3, String.class, "PosHead_ID");

    public final static Property<PosPay> PosPayType_ID = new Property<PosPay>(__INSTANCE, 3, 4, String.class, "PosPayType_ID");

    /**
     * Amount, CurRate and RefundAmount are the double properties; PosPayCursor writes them in its
     * second and third collect calls.
     */
    public final static Property<PosPay> Amount = new Property<PosPay>(__INSTANCE, 4, 5, double.class, "Amount");

    public final static Property<PosPay> Cur_ID = new Property<PosPay>(__INSTANCE, 5, 6, String.class, "Cur_ID");

    public final static Property<PosPay> CurRate = new Property<PosPay>(__INSTANCE, 6, 7, double.class, "CurRate");

    public final static Property<PosPay> Remarks = new Property<PosPay>(__INSTANCE, 7, 8, String.class, "Remarks");

    public final static Property<PosPay> RefundAmount = new Property<PosPay>(__INSTANCE, 8, 9, double.class, "RefundAmount");

    /**
     * The order matches positions 0 to 8 given to each Property; getAllProperties returns this
     * array itself.
     */
    public final static Property<PosPay>[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            PosHead_ID,
            PosPayType_ID,
            Amount,
            Cur_ID,
            CurRate,
            Remarks,
            RefundAmount
    };

    public final static Property<PosPay> __ID_PROPERTY = Mobile_ID;
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<PosPay> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PosPay>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PosPay> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<PosPay> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<PosPay> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * PosPayCursor copies __ID_GETTER into its own ID_GETTER and uses it in getId, which reads
     * getMobile_ID.
     */
    static final class PosPayIdGetter implements io.objectbox.internal.IdGetter<PosPay> {
        @Override
        public long getId(PosPay object) {
            return object.getMobile_ID();
        }
    }

}
