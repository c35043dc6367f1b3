/*
 * Persists a PosHead to an ObjectBox store by spreading its properties over a series of native
 * collect calls on one cursor handle. Property ids are read once from PosHead_ into static
 * constants. put reads each getter, gives null wrapper values property id 0 so they are skipped,
 * and places every other value in a slot of matching type. The final call completes the write and
 * returns the id, which put stores back on the entity before syncing its PosItems and PosPays
 * lists. The nested Factory is how PosHead_ hands out instances of this cursor.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Writes a PosHead as a chain of collect calls. The first call passes PUT_FLAG_FIRST, the calls
 * between pass 0 and the last passes PUT_FLAG_COMPLETE. Reordering or dropping a call breaks
 * the chain.
 */
public final class PosHeadCursor extends Cursor<PosHead> {

    /**
     * Reads Mobile_ID, the entity's key, through the getter shared with PosHead_, so both classes
     * agree on which field is the id.
     */
    private final static PosHead_.PosHeadIdGetter ID_GETTER = PosHead_.__ID_GETTER;

    @Override
    public final long getId(PosHead entity) {
        return ID_GETTER.getId(entity);
    }


    /**
     * Each constant caches the model id of one property from PosHead_, for example 2 for ID and 32
     * for TryToCloseRelatedrstVisit. put passes these ids to say which property each value slot
     * fills.
     */
    private final static int __ID_ID = PosHead_.ID.id;
    private final static int __ID_PosType_ID = PosHead_.PosType_ID.id;
    private final static int __ID_PosSession_ID = PosHead_.PosSession_ID.id;
    private final static int __ID_Code = PosHead_.Code.id;
    private final static int __ID_DateTime = PosHead_.DateTime.id;
    private final static int __ID_AgentAcc_ID = PosHead_.AgentAcc_ID.id;
    private final static int __ID_Mr = PosHead_.Mr.id;
    private final static int __ID_BillAcc_ID = PosHead_.BillAcc_ID.id;
    private final static int __ID_Store_ID = PosHead_.Store_ID.id;
    private final static int __ID_Cur_ID = PosHead_.Cur_ID.id;
    private final static int __ID_CurRate = PosHead_.CurRate.id;
    private final static int __ID_BillPayType = PosHead_.BillPayType.id;
    private final static int __ID_DiscRate = PosHead_.DiscRate.id;
    private final static int __ID_DiscValue = PosHead_.DiscValue.id;
    private final static int __ID_DiscUsed = PosHead_.DiscUsed.id;
    private final static int __ID_Salesman_ID = PosHead_.Salesman_ID.id;
    private final static int __ID_Remarks = PosHead_.Remarks.id;
    private final static int __ID_Total = PosHead_.Total.id;
    private final static int __ID_ItemsDisc = PosHead_.ItemsDisc.id;
    private final static int __ID_DebitCostCenter_ID = PosHead_.DebitCostCenter_ID.id;
    private final static int __ID_CreditCostCenter_ID = PosHead_.CreditCostCenter_ID.id;
    private final static int __ID_SeLevel = PosHead_.SeLevel.id;
    private final static int __ID_OnHold = PosHead_.OnHold.id;
    private final static int __ID_Descr = PosHead_.Descr.id;
    private final static int __ID_rstVisit_ID = PosHead_.rstVisit_ID.id;
    private final static int __ID_TimeStamp = PosHead_.TimeStamp.id;
    private final static int __ID_AddRate = PosHead_.AddRate.id;
    private final static int __ID_AddValue = PosHead_.AddValue.id;
    private final static int __ID_AddUsed = PosHead_.AddUsed.id;
    private final static int __ID_ItemsAdd = PosHead_.ItemsAdd.id;
    private final static int __ID_TryToCloseRelatedrstVisit = PosHead_.TryToCloseRelatedrstVisit.id;

    /**
     * Wraps a native cursor handle that was opened inside tx; PosHead_.__INSTANCE supplies the
     * entity metadata.
     */
    public PosHeadCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosHead_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(PosHead entity) {
        String ID = entity.getID();
        // A null string gets property id 0, which makes the collect call leave that slot unwritten
        // instead of storing a value. For example, ID == null gives __id1 = 0.
        int __id1 = ID != null ? __ID_ID : 0;
        String PosType_ID = entity.getPosType_ID();
        int __id2 = PosType_ID != null ? __ID_PosType_ID : 0;
        String PosSession_ID = entity.getPosSession_ID();
        int __id3 = PosSession_ID != null ? __ID_PosSession_ID : 0;
        String AgentAcc_ID = entity.getAgentAcc_ID();
        int __id4 = AgentAcc_ID != null ? __ID_AgentAcc_ID : 0;
        // PUT_FLAG_FIRST opens a new put. The four string slots carry ID, PosType_ID,
        // PosSession_ID and AgentAcc_ID.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, ID, __id2, PosType_ID, __id3, PosSession_ID, __id4, AgentAcc_ID);

        String Mr = entity.getMr();
        int __id5 = Mr != null ? __ID_Mr : 0;
        String BillAcc_ID = entity.getBillAcc_ID();
        int __id6 = BillAcc_ID != null ? __ID_BillAcc_ID : 0;
        String Store_ID = entity.getStore_ID();
        int __id7 = Store_ID != null ? __ID_Store_ID : 0;
        String Cur_ID = entity.getCur_ID();
        int __id8 = Cur_ID != null ? __ID_Cur_ID : 0;
        // Intermediate calls pass key 0 and flags 0. They only add properties to the pending put.
        collect400000(cursor, 0, 0, __id5, Mr, __id6, BillAcc_ID, __id7, Store_ID, __id8,
                Cur_ID);
        String Salesman_ID = entity.getSalesman_ID();
        int __id9 = Salesman_ID != null ? __ID_Salesman_ID : 0;
        String Remarks = entity.getRemarks();
        int __id10 = Remarks != null ? __ID_Remarks : 0;
        String DebitCostCenter_ID = entity.getDebitCostCenter_ID();
        int __id11 = DebitCostCenter_ID != null ? __ID_DebitCostCenter_ID : 0;
        String CreditCostCenter_ID = entity.getCreditCostCenter_ID();
        int __id12 = CreditCostCenter_ID != null ? __ID_CreditCostCenter_ID : 0;
        collect400000(cursor, 0, 0, __id9, Salesman_ID, __id10, Remarks, __id11,
                DebitCostCenter_ID, __id12, CreditCostCenter_ID);
        String Descr = entity.getDescr();
        int __id13 = Descr != null ? __ID_Descr : 0;
        String rstVisit_ID = entity.getRstVisit_ID();
        int __id14 = rstVisit_ID != null ? __ID_rstVisit_ID : 0;
        // Nullable wrappers follow the same rule. The value arguments below are unboxed only when
        // their id is non-zero, so a null TimeStamp, DateTime, Code or CurRate never throws during
        // unboxing.
        Long TimeStamp = entity.getTimeStamp();
        int __id15 = TimeStamp != null ? __ID_TimeStamp : 0;
        Date DateTime = entity.getDateTime();
        int __id16 = DateTime != null ? __ID_DateTime : 0;
        Integer Code = entity.getCode();
        int __id17 = Code != null ? __ID_Code : 0;
        Double CurRate = entity.getCurRate();
        int __id18 = CurRate != null ? __ID_CurRate : 0;
        // Slots in order are three strings (the third unused), one unused byte array, then three
        // longs: TimeStamp, DateTime as epoch milliseconds and Code widened. Three ints follow
        // (BillPayType, DiscUsed and AddUsed, all from primitive getters and so always written),
        // then an unused float and CurRate as the double.
        collect313311(cursor, 0, 0, __id13, Descr, __id14, rstVisit_ID, 0, null, 0, null,
                __id15, __id15 != 0 ? TimeStamp.longValue() : 0, __id16,
                __id16 != 0 ? DateTime.getTime() : 0, __id17,
                __id17 != 0 ? Code.intValue() : 0, __ID_BillPayType, entity.getBillPayType(),
                __ID_DiscUsed, entity.getDiscUsed(), __ID_AddUsed, entity.getAddUsed(), 0, 0,
                __id18, __id18 != 0 ? CurRate.doubleValue() : 0);
        // Two long slots carry SeLevel and OnHold, with true stored as 1 and false as 0. The three
        // float slots are unused, and the three double slots carry DiscRate, DiscValue and Total.
        collect002033(cursor, 0, 0,
                __ID_SeLevel, entity.getSeLevel(),
                __ID_OnHold, entity.isOnHold() ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                __ID_DiscRate, entity.getDiscRate(),
                __ID_DiscValue, entity.getDiscValue(),
                __ID_Total, entity.getTotal());
        // ItemsDisc is nullable, unlike AddRate and AddValue beside it, so only ItemsDisc needs
        // the id-0 guard.
        Double ItemsDisc = entity.getItemsDisc();
        int __id19 = ItemsDisc != null ? __ID_ItemsDisc : 0;
        collect002033(cursor, 0, 0,
                __ID_TryToCloseRelatedrstVisit, entity.isTryToCloseRelatedrstVisit() ? 1 : 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                __id19, __id19 != 0 ? ItemsDisc.doubleValue() : 0,
                __ID_AddRate, entity.getAddRate(),
                __ID_AddValue, entity.getAddValue());
        // The last collect call completes the put and returns the assigned id
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE,
                0, null, 0, null,
                0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0,
                __ID_ItemsAdd, entity.getItemsAdd());
        // Writing the assigned id back means a later put of the same object updates this record
        // instead of adding another. An entity that enters with Mobile_ID 0 receives a new id from
        // the store here.
        entity.setMobile_ID(__assignedId);

        // The relation lists are handled only after the head's id is known, because the links they
        // write refer to that id.
        checkApplyToManyToDb(entity.getPosItems(),PosItem.class);

        checkApplyToManyToDb(entity.getPosPays(),PosPay.class);
        return __assignedId;
    }

    /**
     * PosHead_ keeps one instance of this as __CURSOR_FACTORY, and the library calls createCursor
     * whenever it opens a cursor for PosHead.
     */
    static final class Factory implements CursorFactory<PosHead> {
        @Override
        public Cursor<PosHead> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PosHeadCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
