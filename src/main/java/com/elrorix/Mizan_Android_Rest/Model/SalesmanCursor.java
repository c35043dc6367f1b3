/*
 * Writes Salesman objects into an ObjectBox store. put reads the four string fields, sends them to
 * the native collect call in one step, then writes the returned key back into Mobile_ID. getId
 * reads the key through the id getter shared with Salesman_, and the Factory builds one cursor for
 * each transaction handle.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SalesmanCursor extends Cursor<Salesman> {
    private final static Salesman_.SalesmanIdGetter ID_GETTER = Salesman_.__ID_GETTER;

    /**
     * Property ids are copied from Salesman_ once, so put can pass them as plain ints.
     */
    private final static int __ID_ID = Salesman_.ID.id;
    private final static int __ID_Code = Salesman_.Code.id;
    private final static int __ID_NameA = Salesman_.NameA.id;
    private final static int __ID_NameE = Salesman_.NameE.id;

    public SalesmanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Salesman_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Salesman entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Salesman entity) {
        String ID = entity.getID();
        // A null string is sent with 0 instead of its property id, so that slot is not written as
        // the property.
        int __id_ID = ID != null ? __ID_ID : 0;
        String Code = entity.getCode();
        int __id_Code = Code != null ? __ID_Code : 0;
        String NameA = entity.getNameA();
        int __id_NameA = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        int __id_NameE = NameE != null ? __ID_NameE : 0;

        // All four strings fit one call, so it carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE.
        // Passing the current Mobile_ID lets the store keep an existing key, or assign one when it
        // is 0.
        long __assignedId = collect400000(cursor, entity.getMobile_ID(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_ID, ID, __id_Code, Code, __id_NameA, NameA, __id_NameE, NameE);
        // Storing the returned key keeps the object tied to its row, so the next put of the same
        // object updates the row instead of inserting a new one.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Salesman> {
        @Override
        public Cursor<Salesman> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SalesmanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
