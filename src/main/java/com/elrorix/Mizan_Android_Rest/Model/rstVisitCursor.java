/*
 * Writes rstVisit entities into an ObjectBox store through a native cursor. put reads each field
 * from the entity and sends the values to the native side in five collect calls. The first call
 * carries PUT_FLAG_FIRST and the last carries PUT_FLAG_COMPLETE, which returns the stored id. That
 * id is copied back into the entity, and then the two to-many relations are applied. Property ids
 * and the id getter come from the rstVisit_ metadata class, so both files must describe the same
 * model.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for rstVisit. Users should not create instances of this class.
 */
public final class rstVisitCursor extends Cursor<rstVisit> {
    /**
     * Shared getter that reads an entity's id from its Mobile_ID field.
     */
    private static final rstVisit_.rstVisitIdGetter ID_GETTER = rstVisit_.__ID_GETTER;

    /**
     * Each constant caches one property's model id from rstVisit_. The id of ID is 2 and the id of
     * Edit is 23, and put uses these numbers to tag each value.
     */
    private final static int __ID_ID = rstVisit_.ID.id;
    private final static int __ID_AgentAcc_ID = rstVisit_.AgentAcc_ID.id;
    private final static int __ID_rstSection_ID = rstVisit_.rstSection_ID.id;
    private final static int __ID_rstVisitType_ID = rstVisit_.rstVisitType_ID.id;
    private final static int __ID_Mr = rstVisit_.Mr.id;
    private final static int __ID_StartRequestDateTime = rstVisit_.StartRequestDateTime.id;
    private final static int __ID_StartRequestRemarks = rstVisit_.StartRequestRemarks.id;
    private final static int __ID_EndRequestRemarks = rstVisit_.EndRequestRemarks.id;
    private final static int __ID_EndRequestDateTime = rstVisit_.EndRequestDateTime.id;
    private final static int __ID_StartReserve = rstVisit_.StartReserve.id;
    private final static int __ID_EndReserve = rstVisit_.EndReserve.id;
    private final static int __ID_ReserveRemarks = rstVisit_.ReserveRemarks.id;
    private final static int __ID_StartDateTime = rstVisit_.StartDateTime.id;
    private final static int __ID_EndDateTime = rstVisit_.EndDateTime.id;
    private final static int __ID_Code = rstVisit_.Code.id;
    private final static int __ID_Code2 = rstVisit_.Code2.id;
    private final static int __ID_Remarks = rstVisit_.Remarks.id;
    private final static int __ID_PersonNo = rstVisit_.PersonNo.id;
    private final static int __ID_Type = rstVisit_.Type.id;
    private final static int __ID_SeLevel = rstVisit_.SeLevel.id;
    private final static int __ID_TimeStamp = rstVisit_.TimeStamp.id;
    private final static int __ID_Edit = rstVisit_.Edit.id;


    /**
     * Binds the native cursor handle and its transaction to the rstVisit_ metadata instance. The
     * Factory below creates these cursors.
     */
    public rstVisitCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, rstVisit_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to ID_GETTER, so the result is the entity's Mobile_ID.
     */
    @Override
    public final long getId(rstVisit entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Slots are grouped by type, because each collectXXXXXX name encodes how many strings, byte
     * arrays, longs, ints, floats and doubles it takes. Unused slots are padded with 0 and null.
     */
    @Override
    public final long put(rstVisit entity) {
        String ID = entity.getID();
        // A property id of 0 makes the collector skip that slot, so a null field is left unset
        // rather than stored. The same test appears for every nullable field below.
        int __id1 = ID != null ? __ID_ID : 0;
        String AgentAcc_ID = entity.getAgentAcc_ID();
        int __id2 = AgentAcc_ID != null ? __ID_AgentAcc_ID : 0;
        String rstSection_ID = entity.getRstSection_ID();
        int __id3 = rstSection_ID != null ? __ID_rstSection_ID : 0;
        String rstVisitType_ID = entity.getRstVisitType_ID();
        int __id4 = rstVisitType_ID != null ? __ID_rstVisitType_ID : 0;

        // PUT_FLAG_FIRST opens the put, so this call must run before every other collect call for
        // the entity.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, ID, __id2, AgentAcc_ID, __id3, rstSection_ID, __id4, rstVisitType_ID);

        String Mr = entity.getMr();
        int __id5 = Mr != null ? __ID_Mr : 0;
        String StartRequestRemarks = entity.getStartRequestRemarks();
        int __id7 = StartRequestRemarks != null ? __ID_StartRequestRemarks : 0;
        String EndRequestRemarks = entity.getEndRequestRemarks();
        int __id8 = EndRequestRemarks != null ? __ID_EndRequestRemarks : 0;
        String ReserveRemarks = entity.getReserveRemarks();
        int __id12 = ReserveRemarks != null ? __ID_ReserveRemarks : 0;

        // The middle calls pass flags of 0, which only adds values to the put that is already
        // open.
        collect400000(cursor, 0, 0,
                __id5, Mr, __id7, StartRequestRemarks, __id8, EndRequestRemarks, __id12, ReserveRemarks);

        String Code2 = entity.getCode2();
        int __id16 = Code2 != null ? __ID_Code2 : 0;
        String Remarks = entity.getRemarks();
        int __id17 = Remarks != null ? __ID_Remarks : 0;
        Long TimeStamp = entity.getTimeStamp();
        int __id21 = TimeStamp != null ? __ID_TimeStamp : 0;
        Date StartRequestDateTime = entity.getStartRequestDateTime();
        int __id6 = StartRequestDateTime != null ? __ID_StartRequestDateTime : 0;
        Date EndRequestDateTime = entity.getEndRequestDateTime();
        int __id9 = EndRequestDateTime != null ? __ID_EndRequestDateTime : 0;
        Integer Code = entity.getCode();
        int __id15 = Code != null ? __ID_Code : 0;

        // Layout: three string pairs (the third is unused), one unused byte-array pair, three long
        // pairs (TimeStamp, then the two request dates as epoch milliseconds), and three int pairs
        // (Code, PersonNo, Type). PersonNo and Type are primitives, so they are always written
        // with their real ids.
        collect313311(cursor, 0, 0,
                __id16, Code2, __id17, Remarks, 0, null, 0, null, __id21, __id21 != 0 ? TimeStamp : 0, __id6, __id6 != 0 ? StartRequestDateTime.getTime() : 0, __id9, __id9 != 0 ? EndRequestDateTime.getTime() : 0, __id15, __id15 != 0 ? Code : 0, __ID_PersonNo, entity.getPersonNo(), __ID_Type, entity.getType(), 0, 0f, 0, 0f);

        Date StartReserve = entity.getStartReserve();
        int __id10 = StartReserve != null ? __ID_StartReserve : 0;
        Date EndReserve = entity.getEndReserve();
        int __id11 = EndReserve != null ? __ID_EndReserve : 0;
        Date StartDateTime = entity.getStartDateTime();
        int __id13 = StartDateTime != null ? __ID_StartDateTime : 0;

        // Reserve and start dates go into the long slots. SeLevel and Edit go into the int slots,
        // and Edit is stored as 1 for true and 0 for false. SeLevel and Edit are always written.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, __id10, __id10 != 0 ? StartReserve.getTime() : 0, __id11, __id11 != 0 ? EndReserve.getTime() : 0, __id13, __id13 != 0 ? StartDateTime.getTime() : 0, __ID_SeLevel, entity.getSeLevel(), __ID_Edit, entity.isEdit() ? 1 : 0, 0, 0, 0, 0f, 0, 0f);

        Date EndDateTime = entity.getEndDateTime();
        int __id14 = EndDateTime != null ? __ID_EndDateTime : 0;
        // PUT_FLAG_COMPLETE closes the put. The current Mobile_ID is the key, and with ObjectBox a
        // key of 0 makes the store assign a new id, which this call returns.
        long __assignedId = collect004000(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE,
                __id14, __id14 != 0 ? EndDateTime.getTime() : 0, 0, 0, 0, 0, 0, 0);
        // Writes the assigned id back, so a later put of the same object updates this row instead
        // of inserting a new one.
        entity.setMobile_ID(__assignedId);

        // Runs only after the id is assigned and copied into the entity, so the pending changes in
        // both relation lists are applied against the stored id.
        checkApplyToManyToDb(entity.getRstTableActions(), rstTableAction.class);
        checkApplyToManyToDb(entity.getPosHeads(), PosHead.class);
        return __assignedId;
    }

    /**
     * rstVisit_ uses this class to create cursors for rstVisit through __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<rstVisit> {
        @Override
        public Cursor<rstVisit> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new rstVisitCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
