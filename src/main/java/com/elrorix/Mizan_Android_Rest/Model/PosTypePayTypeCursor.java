/*
 * Writes a PosTypePayType into an ObjectBox cursor as one put made of two collect calls. The four
 * strings go first under PUT_FLAG_FIRST, then the numbers and flags under PUT_FLAG_COMPLETE. The
 * second call carries Mobile_ID and returns the id, which is written back to the entity. Property
 * IDs are cached from PosTypePayType_ when the class loads.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

/**
 * Cursor implementation for "PosTypePayType".
 */
@SuppressWarnings("unused")
public final class PosTypePayTypeCursor extends Cursor<PosTypePayType> {
    //region Boilerplate

    private static final PosTypePayType_.PosTypePayTypeIdGetter ID_GETTER = PosTypePayType_.__ID_GETTER;

    /**
     * Property IDs from PosTypePayType_, used to tag each value passed to the collect calls.
     */
    private final static int __ID_ID = PosTypePayType_.ID.id;
    private final static int __ID_NameA = PosTypePayType_.NameA.id;
    private final static int __ID_NameE = PosTypePayType_.NameE.id;
    private final static int __ID_Cur_Id = PosTypePayType_.Cur_Id.id;
    private final static int __ID_AllowReturn = PosTypePayType_.AllowReturn.id;
    private final static int __ID_Master = PosTypePayType_.Master.id;
    private final static int __ID_Rate = PosTypePayType_.Rate.id;
    private final static int __ID_RowOrder = PosTypePayType_.RowOrder.id;

    public PosTypePayTypeCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosTypePayType_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosTypePayType entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PosTypePayType entity) {
        String ID = entity.getID();
        // A null string is sent with ID 0, the same form as the unused slots, so it is left out of
        // the stored object.
        int __id1 = ID != null ? __ID_ID : 0;
        String NameA = entity.getNameA();
        int __id2 = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        int __id3 = NameE != null ? __ID_NameE : 0;
        String Cur_Id = entity.getCur_Id();
        int __id4 = Cur_Id != null ? __ID_Cur_Id : 0;

        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST,
                __id1, ID, __id2, NameA, __id3, NameE, __id4, Cur_Id);
        // Ends the put with RowOrder as an int, AllowReturn and Master turned into 1 or 0, and
        // Rate as a double; for example, Master true sends 1 under __ID_Master. The first call
        // passed 0 where Mobile_ID goes, so only this call names the object.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), Cursor.PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_RowOrder, entity.getRowOrder(),
                __ID_AllowReturn, entity.isAllowReturn() ? 1 : 0,
                __ID_Master, entity.isMaster() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0, 0, 0.0f,
                __ID_Rate, entity.getRate());
        // Storing the returned id back means putting the same object again updates it rather than
        // adding a new row.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    /**
     * Builds a new PosTypePayTypeCursor for each createCursor call, bound to the given transaction
     * and cursor handle.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory<PosTypePayType> {
        @Override
        public Cursor<PosTypePayType> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
            return new PosTypePayTypeCursor(tx, cursor, boxStore);
        }
    }
    //endregion
}
