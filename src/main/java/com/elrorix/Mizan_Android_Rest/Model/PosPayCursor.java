/*
 * Writes a PosPay into an ObjectBox cursor as one put spread over three collect calls. The first
 * call is flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, and the id written back is the
 * one the final call returns. Property IDs are read from PosPay_ when the class loads. Factory
 * lets PosPay_ hand out a new cursor for each transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

/**
 * Cursor implementation for "PosPay".
 */
@SuppressWarnings("unused")
public final class PosPayCursor extends Cursor<PosPay> {
    //region Boilerplate

    private static final PosPay_.PosPayIdGetter ID_GETTER = PosPay_.__ID_GETTER;

    /**
     * Property IDs cached from PosPay_, used to tag each value passed to the collect calls.
     */
    private final static int __ID_ID = PosPay_.ID.id;
    private final static int __ID_PosHead_ID = PosPay_.PosHead_ID.id;
    private final static int __ID_PosPayType_ID = PosPay_.PosPayType_ID.id;
    private final static int __ID_Amount = PosPay_.Amount.id;
    private final static int __ID_Cur_ID = PosPay_.Cur_ID.id;
    private final static int __ID_CurRate = PosPay_.CurRate.id;
    private final static int __ID_Remarks = PosPay_.Remarks.id;
    private final static int __ID_RefundAmount = PosPay_.RefundAmount.id;

    public PosPayCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosPay_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosPay entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Splits the fields across three calls: the four ID strings first, then Remarks and Amount,
     * then CurRate and RefundAmount. Mobile_ID goes only into the last call; the earlier calls
     * pass 0 in that slot.
     */
    @Override
    public final long put(PosPay entity) {
        String ID = entity.getID();
        // A null string is sent with ID 0, the same form the calls use for their unused slots, so
        // that property is left out of the stored object.
        int __id1 = ID != null ? __ID_ID : 0;
        String PosHead_ID = entity.getPosHead_ID();
        int __id2 = PosHead_ID != null ? __ID_PosHead_ID : 0;
        String PosPayType_ID = entity.getPosPayType_ID();
        int __id3 = PosPayType_ID != null ? __ID_PosPayType_ID : 0;
        String Cur_ID = entity.getCur_ID();
        int __id4 = Cur_ID != null ? __ID_Cur_ID : 0;

        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id1, ID, __id2, PosHead_ID, __id3, PosPayType_ID, __id4, Cur_ID);
        String Remarks = entity.getRemarks();
        int __id5 = Remarks != null ? __ID_Remarks : 0;

        // Middle call of the put, with flag 0; it carries only Remarks and Amount, and every other
        // slot has ID 0.
        collect313311(cursor, 0, 0,
                __id5, Remarks, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0f,
                __ID_Amount, entity.getAmount());
        // Closes the put with CurRate and RefundAmount. With a Mobile_ID of 0, ObjectBox treats
        // the object as new and returns a fresh id; otherwise it returns the existing id.
        long __assignedId = collect002033(cursor, entity.getMobile_ID(), Cursor.PUT_FLAG_COMPLETE,
                0, 0, 0, 0,
                0, 0.0f, 0, 0.0f, 0, 0.0f,
                __ID_CurRate, entity.getCurRate(),
                __ID_RefundAmount, entity.getRefundAmount(),
                0, 0.0);
        // Writing the id back means a later put of the same object updates that record instead of
        // adding another.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<PosPay> {
        @Override
        public Cursor<PosPay> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
            return new PosPayCursor(tx, cursor, boxStore);
        }
    }
    //endregion
}
