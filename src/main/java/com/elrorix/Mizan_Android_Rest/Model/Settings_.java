/*
 * Describes the Settings entity to ObjectBox: its database and entity names, its numeric entity
 * id, its seven stored properties and its key. Every descriptor is created once in a static field,
 * and each EntityInfo getter hands back that same object. SettingsCursor takes its property ids
 * and id getter from here, so editing an id here changes what its two-call put writes.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Settings_ implements EntityInfo<Settings> {

    public static final String __DB_NAME = "Settings";
    public static final int __ENTITY_ID = 15;
    public static final String __ENTITY_NAME = "Settings";
    public static final Class<Settings> __ENTITY_CLASS = Settings.class;
    public static final CursorFactory<Settings> __CURSOR_FACTORY = new SettingsCursor.Factory();
    static final SettingsIdGetter __ID_GETTER = new SettingsIdGetter();
    /**
     * Kept above the Property fields because each takes it as its owner, and static fields
     * initialise in textual order.
     */
    public static final Settings_ __INSTANCE = new Settings_();

    /**
     * Only Mobile_ID is flagged as the id property. Ordinals 0 to 6 match positions in
     * __ALL_PROPERTIES, and the property ids are one higher, 1 to 7.
     */
    public static final Property<Settings> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    public static final Property<Settings> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");
    public static final Property<Settings> Name = new Property<>(__INSTANCE, 2, 3, String.class, "Name");
    public static final Property<Settings> Value = new Property<>(__INSTANCE, 3, 4, String.class, "Value");
    public static final Property<Settings> Code = new Property<>(__INSTANCE, 4, 5, String.class, "Code");
    public static final Property<Settings> User_ID = new Property<>(__INSTANCE, 5, 6, String.class, "User_ID");
    /**
     * The only non-string field besides the key; SettingsCursor sends it as 1 or 0.
     */
    public static final Property<Settings> Default = new Property<>(__INSTANCE, 6, 7, boolean.class, "Default");

    /**
     * Order follows the ordinals, so a new property is appended with the next ordinal and id.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Settings>[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            Name,
            Value,
            Code,
            User_ID,
            Default
    };

    /**
     * Refers to the Mobile_ID descriptor itself rather than a copy.
     */
    public static final Property<Settings> __ID_PROPERTY = Mobile_ID;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Settings> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Settings>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Settings> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Settings> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Settings> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns Mobile_ID unchanged; SettingsCursor keeps this instance as ID_GETTER for its getId.
     */
    static final class SettingsIdGetter implements IdGetter<Settings> {
        @Override
        public long getId(Settings object) {
            return object.getMobile_ID();
        }
    }
}
