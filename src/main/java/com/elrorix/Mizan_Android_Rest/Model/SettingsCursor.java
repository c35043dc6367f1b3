/*
 * Writes Settings objects into an ObjectBox store. put sends the six non-key properties in two
 * native calls: the first takes four strings, and the second adds User_ID and the Default flag,
 * completes the write, and returns the key, which is written back into Mobile_ID. getId reads the
 * key through the id getter shared with Settings_, and the Factory builds one cursor for each
 * transaction handle.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SettingsCursor extends Cursor<Settings> {
    private final static Settings_.SettingsIdGetter ID_GETTER = Settings_.__ID_GETTER;

    /**
     * Property ids are copied from Settings_ once, so put can pass them as plain ints.
     */
    private final static int __ID_ID = Settings_.ID.id;
    private final static int __ID_Name = Settings_.Name.id;
    private final static int __ID_Value = Settings_.Value.id;
    private final static int __ID_Code = Settings_.Code.id;
    private final static int __ID_User_ID = Settings_.User_ID.id;
    private final static int __ID_Default = Settings_.Default.id;

    public SettingsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Settings_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Settings entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Settings entity) {
        String ID = entity.getID();
        // A null string goes out with 0 in place of its property id, so that slot is not written
        // as the property.
        int __id_ID = ID != null ? __ID_ID : 0;
        String Name = entity.getName();
        int __id_Name = Name != null ? __ID_Name : 0;
        String Value = entity.getValue();
        int __id_Value = Value != null ? __ID_Value : 0;
        String Code = entity.getCode();
        int __id_Code = Code != null ? __ID_Code : 0;
        // The first call takes the four string properties. It passes id 0 with PUT_FLAG_FIRST and
        // ignores the result, so it does not assign an id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id_ID, ID, __id_Name, Name, __id_Value, Value, __id_Code, Code);
        String User_ID = entity.getUser_ID();
        int __id_User_ID = User_ID != null ? __ID_User_ID : 0;

        // Only this call carries PUT_FLAG_COMPLETE and the object's real Mobile_ID, so the key is
        // kept or assigned here. Unused slots get 0 as their id with null or zero values, and
        // Default travels as an int: isDefault() true sends __ID_Default with 1, false sends it
        // with 0.
        long __assignedId = collect313311(cursor, entity.getMobile_ID(), PUT_FLAG_COMPLETE,
                __id_User_ID, User_ID, 0, null, 0, null, 0, null,
                __ID_Default, entity.isDefault() ? 1 : 0,
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the key lets a later put of this object update its row instead of adding
        // another.
        entity.setMobile_ID(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Settings> {
        @Override
        public Cursor<Settings> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SettingsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
