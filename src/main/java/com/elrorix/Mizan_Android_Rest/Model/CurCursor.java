/*
 * Turns a Cur into ObjectBox's native put calls. put first sends the four nullable strings in a
 * call flagged PUT_FLAG_FIRST. It then sends IsMaster and Rate in a second call flagged
 * PUT_FLAG_COMPLETE, keyed by Mobile_ID. Finally it copies the id the store returns back into the
 * entity. Factory lets the store create these cursors inside a transaction.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes Cur objects: the four strings in a first call, Rate and IsMaster with the id in the last.
 */
public final class CurCursor extends Cursor<Cur> {
    private final static Cur_.CurIdGetter ID_GETTER = Cur_.__ID_GETTER;

    private final static int __ID_ID = Cur_.ID.id;
    private final static int __ID_Code = Cur_.Code.id;
    private final static int __ID_NameA = Cur_.NameA.id;
    private final static int __ID_NameE = Cur_.NameE.id;
    private final static int __ID_Rate = Cur_.Rate.id;
    private final static int __ID_IsMaster = Cur_.IsMaster.id;

    public CurCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Cur_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Cur entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Cur entity) {
        String ID = entity.getID();
        // A null string is sent with property id 0, so the store writes nothing for that field;
        // the same pattern repeats for Code, NameA and NameE.
        int __id_ID = ID != null ? __ID_ID : 0;
        String Code = entity.getCode();
        int __id_Code = Code != null ? __ID_Code : 0;
        String NameA = entity.getNameA();
        int __id_NameA = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        int __id_NameE = NameE != null ? __ID_NameE : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_ID, ID, __id_Code, Code, __id_NameA, NameA, __id_NameE, NameE);

        // The boolean travels as 1 or 0 in an int slot, and every unused slot gets id 0. A
        // Mobile_ID of 0 makes the store assign a new id; any other value puts over that record.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_IsMaster, entity.isMaster() ? 1 : 0,
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, __ID_Rate, entity.getRate());
        // Written back so that putting the same object again updates its record instead of
        // inserting a second one.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Cur> {
        @Override
        public Cursor<Cur> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CurCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
