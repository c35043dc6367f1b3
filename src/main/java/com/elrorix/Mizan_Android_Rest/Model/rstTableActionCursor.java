/*
 * Writes rstTableAction entities into ObjectBox. put reads the entity's twelve stored fields,
 * gives each nullable one either its property id or 0, and sends them in two native collect calls
 * that must run in order on the same cursor. The first call opens the put with four strings, and
 * the second closes it with the remaining strings, the three dates, RowOrder and Code and returns
 * the assigned id. That id is written back into the entity's Mobile_ID. getId and the property-id
 * constants come from rstTableAction_, and the nested Factory builds a cursor for each transaction
 * handle ObjectBox passes in.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for table "rstTableAction".
 */
public final class rstTableActionCursor extends Cursor<rstTableAction> {
    private static final rstTableAction_.rstTableActionIdGetter ID_GETTER = rstTableAction_.__ID_GETTER;
    /**
     * Property ids resolved once from rstTableAction_; each is passed beside its value so the
     * store knows which column the value fills.
     */
    private final static int __ID_ID = rstTableAction_.ID.id;
    private final static int __ID_RowOrder = rstTableAction_.RowOrder.id;
    private final static int __ID_rstTable_ID = rstTableAction_.rstTable_ID.id;
    private final static int __ID_rstTableActionType_ID = rstTableAction_.rstTableActionType_ID.id;
    private final static int __ID_StartDateTime = rstTableAction_.StartDateTime.id;
    private final static int __ID_ActionDuration = rstTableAction_.ActionDuration.id;

    private final static int __ID_StartRemarks = rstTableAction_.StartRemarks.id;
    private final static int __ID_rstVisit_ID = rstTableAction_.rstVisit_ID.id;
    private final static int __ID_EndDateTime = rstTableAction_.EndDateTime.id;
    private final static int __ID_EndRemarks = rstTableAction_.EndRemarks.id;
    private final static int __ID_Remarks = rstTableAction_.Remarks.id;
    private final static int __ID_Code = rstTableAction_.Code.id;

    @Override
    public final long getId(rstTableAction entity) {
        return ID_GETTER.getId(entity);
    }

    public rstTableActionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, rstTableAction_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(rstTableAction entity) {
        String ID = entity.getID();
        // A null string gets slot id 0 and is skipped, so the stored record has no value for it
        // rather than an empty string.
        int __id1 = ID != null ? __ID_ID : 0;
        String rstTable_ID = entity.getRstTable_ID();
        int __id5 = rstTable_ID != null ? __ID_rstTable_ID : 0;
        String rstTableActionType_ID = entity.getRstTableActionType_ID();
        int __id6 = rstTableActionType_ID != null ? __ID_rstTableActionType_ID : 0;
        String StartRemarks = entity.getStartRemarks();
        int __id8 = StartRemarks != null ? __ID_StartRemarks : 0;


        // The seven strings do not fit one call, so the put is split. PUT_FLAG_FIRST opens it with
        // four strings and id 0, and the store assigns no id yet.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, ID, __id5, rstTable_ID, __id6,
                rstTableActionType_ID, __id8, StartRemarks);

        String rstVisit_ID = entity.getRstVisit_ID();
        int __id9 = rstVisit_ID != null ? __ID_rstVisit_ID : 0;
        String EndRemarks = entity.getEndRemarks();
        int __id10 = EndRemarks != null ? __ID_EndRemarks : 0;
        String Remarks = entity.getRemarks();
        int __id11 = Remarks != null ? __ID_Remarks : 0;
        Date StartDateTime = entity.getStartDateTime();
        int __id3 = StartDateTime != null ? __ID_StartDateTime : 0;
        Date ActionDuration = entity.getActionDuration();
        int __id4 = ActionDuration != null ? __ID_ActionDuration : 0;
        Date EndDateTime = entity.getEndDateTime();
        int __id7 = EndDateTime != null ? __ID_EndDateTime : 0;
        Integer Code = entity.getCode();
        // Code is a boxed Integer, so it is guarded like the other nullable values: a null Code
        // gets id 0 and its intValue() call is skipped, whereas RowOrder is a primitive int and is
        // written on every put.
        int __id12 = Code != null ? __ID_Code : 0;


        // PUT_FLAG_COMPLETE completes the put and passes Mobile_ID. Dates are stored as epoch
        // milliseconds, and each getTime() is guarded by its slot id, so a null Date is skipped
        // rather than dereferenced.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE, __id9, rstVisit_ID, __id10, EndRemarks, __id11, Remarks,
                0, null, __id3, __id3 != 0 ? StartDateTime.getTime() : 0, __id4, __id4 != 0 ? ActionDuration.getTime() : 0,
                __id7, __id7 != 0 ? EndDateTime.getTime() : 0, __ID_RowOrder, entity.getRowOrder(),
                __id12, __id12 != 0 ? Code.intValue() : 0, 0, 0, 0, 0, 0, 0);

        // Storing the assigned id on the entity lets a later put of the same object update that
        // record, and it is also the value getId returns through the id getter.
        entity.setMobile_ID(__assignedId);
        return __assignedId;


    }

    static final class Factory implements CursorFactory<rstTableAction> {
        @Override
        public Cursor<rstTableAction> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new rstTableActionCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
