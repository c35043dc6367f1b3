/*
 * Writes PosButton objects into the ObjectBox store. getId reads the key through PosButton_'s id
 * getter, and put flattens the object's fields into property-id and value pairs sent in three
 * native collect calls. Property ids are read once into static constants from PosButton_, so they
 * follow whatever ids that class declares. Each instance is bound to one transaction and native
 * cursor handle, which the nested Factory supplies.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "PosButton". Note that Cursor instances are not thread-safe.
 *
 * You usually do not need to work with Cursor manually.
 */
public final class PosButtonCursor extends Cursor<PosButton> {

    /**
     * Resolved once from PosButton_ so that getId and put share the same key reader.
     */
    private static final PosButton_.PosButtonIdGetter ID_GETTER = PosButton_.__ID_GETTER;

    /**
     * Property ids are copied once into constants. put passes each one next to its value, and a 0
     * in its place tells the collect call to skip that slot.
     */
    private static final int __ID_ID = PosButton_.ID.id;

    private static final int __ID_PosButtonGroup_ID = PosButton_.PosButtonGroup_ID.id;

    private static final int __ID_Kind = PosButton_.Kind.id;

    private static final int __ID_Mat_ID = PosButton_.Mat_ID.id;

    private static final int __ID_Acc_ID = PosButton_.Acc_ID.id;

    private static final int __ID_SubPosButtonGroup_ID = PosButton_.SubPosButtonGroup_ID.id;

    private static final int __ID_NameA = PosButton_.NameA.id;

    private static final int __ID_NameE = PosButton_.NameE.id;

    private static final int __ID_Image = PosButton_.Image.id;

    private static final int __ID_Salesman_ID = PosButton_.Salesman_ID.id;

    private static final int __ID_RowOrder = PosButton_.RowOrder.id;

    private static final int __ID_quntity = PosButton_.quntity.id;

    private static final int __ID_EditRemark = PosButton_.EditRemark.id;

    private static final int __ID_note = PosButton_.note.id;

    private static final int __ID_unit = PosButton_.unit.id;


    public PosButtonCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PosButton_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PosButton entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * One object is written through three collect calls on the same cursor. The first passes
     * PUT_FLAG_FIRST and the last passes PUT_FLAG_COMPLETE. Only the last call passes Mobile_ID
     * and returns the id the store assigned.
     */
    @Override
    public final long put(PosButton entity) {
        String ID = entity.getID();
        // A null value gets id 0, so the collect call skips it; for example, a null ID stores
        // nothing for that property instead of failing.
        int __id1 = ID != null ? __ID_ID : 0;
        String PosButtonGroup_ID = entity.getPosButtonGroup_ID();
        int __id2 = PosButtonGroup_ID != null ? __ID_PosButtonGroup_ID : 0;
        String Mat_ID = entity.getMat_ID();
        int __id4 = Mat_ID != null ? __ID_Mat_ID : 0;
        String Acc_ID = entity.getAcc_ID();
        int __id5 = Acc_ID != null ? __ID_Acc_ID : 0;
        byte[] Image = entity.getImage();
        int __id9 = Image != null ? __ID_Image : 0;

        // Starts the object with five nullable fields whose ids were just computed; the last two
        // id and value pairs are unused and sent as 0 and null.
        collect430000(cursor, 0, PUT_FLAG_FIRST, __id1, ID, __id2, PosButtonGroup_ID, __id4, Mat_ID, __id5, Acc_ID, __id9, Image, 0, null, 0, null);

        String SubPosButtonGroup_ID = entity.getSubPosButtonGroup_ID();
        int __id6 = SubPosButtonGroup_ID != null ? __ID_SubPosButtonGroup_ID : 0;
        String NameA = entity.getNameA();
        int __id7 = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        int __id8 = NameE != null ? __ID_NameE : 0;
        String Salesman_ID = entity.getSalesman_ID();
        int __id10 = Salesman_ID != null ? __ID_Salesman_ID : 0;
        // Middle call: object id 0 and flags 0, because this call neither starts nor finishes the
        // object; it adds four more strings.
        collect400000(cursor, 0, 0,
                __id6, SubPosButtonGroup_ID, __id7, NameA, __id8, NameE, __id10, Salesman_ID);
        String EditRemark = entity.getEditRemark();
        int __id13 = EditRemark != null ? __ID_EditRemark : 0;
        String note = entity.getNote();
        int __id14 = note != null ? __ID_note : 0;
        Short RowOrder = entity.getRowOrder();
        // RowOrder is unboxed only when __id11 is non-zero, since shortValue on a null Short would
        // throw; otherwise 0 is sent with id 0 and ignored.
        int __id11 = RowOrder != null ? __ID_RowOrder : 0;
        // The final call passes the entity's Mobile_ID, where 0 makes the store assign a new id.
        // It always writes Kind, quntity and unit, because primitives cannot be null; a button
        // with quntity 0 still stores 0.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE, __id13, EditRemark, __id14, note, 0, null, 0, null,__ID_Kind, entity.getKind(), __ID_quntity, entity.getQuntity(), __ID_unit, entity.getUnit(), __id11, __id11 != 0 ? RowOrder.shortValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates its row instead of
        // adding another.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    /**
     * Builds one cursor per transaction and native handle, as the store requests.
     */
    static final class Factory implements CursorFactory<PosButton> {
        @Override
        public Cursor<PosButton> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PosButtonCursor(tx, cursor, boxStore);
        }
    }
}
