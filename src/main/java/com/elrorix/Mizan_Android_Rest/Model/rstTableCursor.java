/*
 * Writes rstTable objects into an ObjectBox store. The Factory creates a cursor for a transaction,
 * and put gathers each field together with its cached property id, hands them to the native
 * collect call, then copies the id the store assigns back onto the entity. Status goes through
 * rstTable.TableStatusConverter, which turns the TableStatus enum into the stored number.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity rstTable.
 */
public final class rstTableCursor extends Cursor<rstTable>
{

    /**
     * Property ids are copied from rstTable_ once, so put can pair each value with its id without
     * looking them up on every write.
     */
    private final static int __ID_ID = rstTable_.ID.id;
    private final static int __ID_Code = rstTable_.Code.id;
    private final static int __ID_Person_Number = rstTable_.Person_Number.id;
    private final static int __ID_rstSection_ID = rstTable_.rstSection_ID.id;
    private final static int __ID_rstVisit_ID = rstTable_.rstVisit_ID.id;
    private final static int __ID_Status = rstTable_.Status.id;

    static final class Factory implements CursorFactory<rstTable>
    {
        @Override
        public Cursor<rstTable> createCursor(Transaction tx, long cursor, BoxStore boxStore)
        {
            return new rstTableCursor(tx, cursor, boxStore);
        }
    }

    private static final rstTable_.rstTableIdGetter ID_GETTER = rstTable_.__ID_GETTER;

    private final rstTable.TableStatusConverter StatusConverter = new rstTable.TableStatusConverter();

    public rstTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, rstTable_.__INSTANCE, boxStore);

    }

    @Override
    public final long getId(rstTable entity)
    {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(rstTable entity)
    {
        String ID = entity.getID();
        // A null field gets id 0, which tells the native call to skip that slot. For example, a
        // table with no ID string passes 0 and null here, and nothing is written for that
        // property.
        int __id1 = ID != null ? __ID_ID : 0;
        String rstSection_ID = entity.getRstSection_ID();
        int __id4 = rstSection_ID != null ? __ID_rstSection_ID : 0;
        String rstVisit_ID = entity.getRstVisit_ID();
        int __id5 = rstVisit_ID != null ? __ID_rstVisit_ID : 0;
        Integer Code = entity.getCode();
        int __id2 = Code != null ? __ID_Code : 0;
        TableStatus Status = entity.getStatus();
        int __id6 = Status != null ? __ID_Status : 0;

        // Values travel as property-id and value pairs in a fixed slot layout. Person_Number is an
        // int and is always written, while the trailing zeros fill slots this entity does not use.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, ID, __id4, rstSection_ID, __id5, rstVisit_ID, 0,
                null, __id2, __id2 != 0 ? Code : 0, __ID_Person_Number, entity.getPerson_Number(), __id6, __id6 != 0 ? StatusConverter.convertToDatabaseValue(Status) : 0, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Copying the assigned id back means a later put of the same object updates that row
        // instead of adding another.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

}
