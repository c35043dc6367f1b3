/*
 * Writes rstSection entities into ObjectBox: put packs the entity's fields into one native collect
 * call and stores the id it gets back, while getId reads the id through the getter defined in
 * rstSection_. The property-id constants are read once from rstSection_, so the cursor and the
 * metadata class must agree on those ids. The nested Factory is the object rstSection_ exposes as
 * its cursor factory, letting ObjectBox build a cursor from a transaction and a native handle.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for table "rstSection".
 */
public final class rstSectionCursor extends Cursor<rstSection> {
    private static final rstSection_.rstSectionIdGetter ID_GETTER = rstSection_.__ID_GETTER;


    /**
     * Property ids for each column; put passes each id next to its value, and an id of 0 tells the
     * store to skip that slot.
     */
    private final static int __ID_ID = rstSection_.ID.id;
    private final static int __ID_Code = rstSection_.Code.id;
    private final static int __ID_NameA = rstSection_.NameA.id;
    private final static int __ID_NameE = rstSection_.NameE.id;
    private final static int __ID_SizeTable = rstSection_.SizeTable.id;

    @Override
    public final long getId(rstSection entity) {
        return ID_GETTER.getId(entity);
    }

    public rstSectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, rstSection_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(rstSection entity) {
        String ID = entity.getID();
        // A null string gets slot id 0, so it is left unwritten instead of being stored; Code and
        // SizeTable are primitives and are written on every put.
        int __id1 = ID != null ? __ID_ID : 0;
        String NameA = entity.getNameA();
        int __id3 = NameA != null ? __ID_NameA : 0;
        String NameE = entity.getNameE();
        int __id4 = NameE != null ? __ID_NameE : 0;

        // PUT_FLAG_FIRST | PUT_FLAG_COMPLETE marks this single call as both the first and the
        // final part of the put. A Mobile_ID of 0 makes the store assign a new id.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, ID, __id3, NameA, __id4, NameE, 0, null, __ID_Code,
                entity.getCode(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_SizeTable,
                entity.getSizeTable(), 0, 0);
        // Writing the assigned id back makes a later put of the same object update that record
        // instead of inserting another.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }
    static final class Factory implements CursorFactory<rstSection> {
        @Override
        public Cursor<rstSection> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new rstSectionCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
