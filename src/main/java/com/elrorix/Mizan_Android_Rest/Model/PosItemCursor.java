/*
 * Stores PosItem entities in an ObjectBox box by sending their fields to the native cursor through
 * a series of collect calls. Each persisted property goes in under its property id taken from
 * PosItem_. The first call carries PUT_FLAG_FIRST and the last carries PUT_FLAG_COMPLETE, with
 * Mobile_ID as the object id. The id the store returns is written back to the entity, and Factory
 * lets the box create the cursor inside a transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor implementation for "PosItem".
 */
public final class PosItemCursor extends Cursor<PosItem> {
    /**
     * Reads the object id of an entity through PosItem_; getId uses it.
     */
    private static final PosItem_.PosItemIdGetter ID_GETTER = PosItem_.__ID_GETTER;
    /**
     * Property ids come from the PosItem_ metadata, so they have to stay in step with the model
     * rather than being typed in by hand.
     */
    private static final int __ID_ID = PosItem_.ID.id;
    private static final int __ID_PosHead_ID = PosItem_.PosHead_ID.id;
    private static final int __ID_Mat_ID = PosItem_.Mat_ID.id;
    private static final int __ID_Qty = PosItem_.Qty.id;
    private static final int __ID_UnitPrice = PosItem_.UnitPrice.id;
    private static final int __ID_Unit = PosItem_.Unit.id;
    private static final int __ID_BonusQty = PosItem_.BonusQty.id;
    private static final int __ID_DiscRate = PosItem_.DiscRate.id;
    private static final int __ID_FreeQty = PosItem_.FreeQty.id;
    private static final int __ID_VATRate = PosItem_.VATRate.id;
    private static final int __ID_VATValue = PosItem_.VATValue.id;
    private static final int __ID_Batch = PosItem_.Batch.id;
    private static final int __ID_ProductionDate = PosItem_.ProductionDate.id;
    private static final int __ID_ExpireDate = PosItem_.ExpireDate.id;
    private static final int __ID_Length = PosItem_.Length.id;
    private static final int __ID_Width = PosItem_.Width.id;
    private static final int __ID_Height = PosItem_.Height.id;
    private static final int __ID_Area = PosItem_.Area.id;
    private static final int __ID_TheSize = PosItem_.TheSize.id;
    private static final int __ID_MatCat_ID = PosItem_.MatCat_ID.id;
    private static final int __ID_MatColor_ID = PosItem_.MatColor_ID.id;
    private static final int __ID_MatMeasure_ID = PosItem_.MatMeasure_ID.id;
    private static final int __ID_FactoryCode = PosItem_.FactoryCode.id;
    private static final int __ID_Remarks = PosItem_.Remarks.id;
    private static final int __ID_RowOrder = PosItem_.RowOrder.id;
    private static final int __ID_Deleted = PosItem_.Deleted.id;
    private static final int __ID_SNo = PosItem_.SNo.id;
    private static final int __ID_Printed = PosItem_.Printed.id;
    private static final int __ID_AddRate = PosItem_.AddRate.id;

    public PosItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosItem_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(PosItem entity) {
        String ID = entity.getID();
        // A null value gets property id 0, which leaves that property out of the record instead of
        // storing a null.
        int __id1 = ID != null ? __ID_ID : 0;
        String PosHead_ID = entity.getPosHead_ID();
        int __id2 = PosHead_ID != null ? __ID_PosHead_ID : 0;
        String Mat_ID = entity.getMat_ID();
        int __id3 = Mat_ID != null ? __ID_Mat_ID : 0;
        String Batch = entity.getBatch();
        int __id12 = Batch != null ? __ID_Batch : 0;
        // PUT_FLAG_FIRST: first of several collect calls
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, ID, __id2, PosHead_ID, __id3, Mat_ID, __id12, Batch);
        // Middle collect calls use flag 0; the record is finished only by the PUT_FLAG_COMPLETE
        // call at the end.
        String MatCat_ID = entity.getMatCat_ID();
        int __id20 = MatCat_ID != null ? __ID_MatCat_ID : 0;
        String MatColor_ID = entity.getMatColor_ID();
        int __id21 = MatColor_ID != null ? __ID_MatColor_ID : 0;
        String MatMeasure_ID = entity.getMatMeasure_ID();
        int __id22 = MatMeasure_ID != null ? __ID_MatMeasure_ID : 0;
        String FactoryCode = entity.getFactoryCode();
        int __id23 = FactoryCode != null ? __ID_FactoryCode : 0;
        collect400000(cursor, 0, 0,
                __id20, MatCat_ID, __id21, MatColor_ID, __id22, MatMeasure_ID, __id23, FactoryCode);
        String Remarks = entity.getRemarks();
        int __id24 = Remarks != null ? __ID_Remarks : 0;
        String SNo = entity.getSNo();
        int __id27 = SNo != null ? __ID_SNo : 0;
        Date ProductionDate = entity.getProductionDate();
        int __id13 = ProductionDate != null ? __ID_ProductionDate : 0;
        Date ExpireDate = entity.getExpireDate();
        int __id14 = ExpireDate != null ? __ID_ExpireDate : 0;
        // Dates are stored as epoch milliseconds and booleans as 1/0; the slots passed as id 0
        // with null or 0 are unused.
        collect313311(cursor, 0, 0,
                __id24, Remarks, __id27, SNo, 0, null, 0, null,
                __id13, __id13 != 0 ? ProductionDate.getTime() : 0, __id14, __id14 != 0 ? ExpireDate.getTime() : 0,
                __ID_Unit, entity.getUnit(), __ID_RowOrder, entity.getRowOrder(), __ID_Deleted, entity.isDeleted() ? 1 : 0, __ID_Printed, entity.isPrinted() ? 1 : 0, 0, 0,
                __ID_Qty, entity.getQty());
        collect002033(cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_UnitPrice, entity.getUnitPrice(), __ID_BonusQty, entity.getBonusQty(),
                __ID_DiscRate, entity.getDiscRate());
        Double VATValue = entity.getVATValue();
        // VATValue is the only boxed number, so it alone can be left out when null; the other
        // doubles are always written.
        int __id11 = VATValue != null ? __ID_VATValue : 0;
        collect002033(cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_FreeQty, entity.getFreeQty(), __ID_VATRate, entity.getVATRate(),
                __id11, __id11 != 0 ? VATValue.doubleValue() : 0.0);
        collect002033(cursor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_Length, entity.getLength(), __ID_Width, entity.getWidth(),
                __ID_Height, entity.getHeight());
        // PUT_FLAG_COMPLETE: last collect call, completes the object
        long __assignedId = collect002033(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                __ID_Area, entity.getArea(), __ID_TheSize, entity.getTheSize(),
                __ID_AddRate, entity.getAddRate());
        // Mobile_ID was passed as the object id in the completing call; the returned id is copied
        // back so that later puts update the same record.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    /**
     * The box uses this to open a PosItemCursor over a native cursor inside a given transaction.
     */
    static final class Factory implements CursorFactory<PosItem> {
        @Override
        public Cursor<PosItem> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new PosItemCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
