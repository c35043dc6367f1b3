package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "PosButtonGroup". Note that Cursor instances are not thread-safe.
 *
 * You usually do not need to work with Cursor manually.
 */
public final class PosButtonGroupCursor extends Cursor<PosButtonGroup> {

    private static final PosButtonGroup_.PosButtonGroupIdGetter ID_GETTER = PosButtonGroup_.__ID_GETTER;

    private static final int __ID_ID = PosButtonGroup_.ID.id;
    private static final int __ID_NameA = PosButtonGroup_.NameA.id;

    private static final int __ID_NameE = PosButtonGroup_.NameE.id;

    private static final int __ID_Image = PosButtonGroup_.Image.id;


    public PosButtonGroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosButtonGroup_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosButtonGroup entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * All four non-id properties fit one collect313311 call. PUT_FLAG_FIRST | PUT_FLAG_COMPLETE
     * marks it as both the first and the last call for this object.
     */
    @Override
    public final long put(PosButtonGroup entity) {
        String ID = entity.getID();
        // A property id of 0 tells collect313311 to skip that slot, so null values are not
        // written.
        int __id1 = ID != null ? __ID_ID : 0;
        String NameA = entity.getNameA();
        int __id2 = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        int __id3 = NameE != null ? __ID_NameE : 0;
        byte[] Image = entity.getImage();
        int __id4 = Image != null ? __ID_Image : 0;
        // The trailing zeros fill unused numeric slots. The returned value is the store id: a new
        // one when Mobile_ID was 0, otherwise Mobile_ID.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, ID, __id2, NameA, __id3, NameE, __id4, Image, 0,0 , 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets a later put update this row rather than insert another.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }
    /**
     * Referenced by PosButtonGroup_.__CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<PosButtonGroup> {
        @Override
        public Cursor<PosButtonGroup> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PosButtonGroupCursor(tx, cursor, boxStore);
        }
    }
}
