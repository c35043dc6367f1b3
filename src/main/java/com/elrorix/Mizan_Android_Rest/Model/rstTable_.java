/*
 * Describes the rstTable entity to ObjectBox in the same shape as rstTableAction_: box name,
 * entity id 12, seven properties with ordinals and ids, Mobile_ID as the id property, a cursor
 * factory and an id getter. rstTableCursor reads the property ids from these constants when it
 * writes, so changing an id here changes where the cursor stores that field.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "rstTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class rstTable_ implements EntityInfo<rstTable> {

    // Constants for Java entity
    public static final Class<rstTable> __ENTITY_CLASS = rstTable.class;
    public static final String __DB_NAME = "rstTable";
    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "rstTable";
    public static final CursorFactory<rstTable> __CURSOR_FACTORY = new rstTableCursor.Factory();
    static final rstTableIdGetter __ID_GETTER = new rstTableIdGetter();
    /**
     * Kept above the Property constants, which all take __INSTANCE. Static fields initialize top
     * to bottom, so placing it later would leave them holding null.
     */
    public static final rstTable_ __INSTANCE = new rstTable_();

    // Properties

    public static final Property<rstTable> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");

    public static final Property<rstTable> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    public static final Property<rstTable> Code = new Property<>(__INSTANCE, 2, 3, Integer.class, "Code");

    public static final Property<rstTable> Person_Number = new Property<>(__INSTANCE, 3, 4, int.class, "Person_Number");

    public static final Property<rstTable> rstSection_ID = new Property<>(__INSTANCE, 4, 5, String.class, "rstSection_ID");

    public static final Property<rstTable> rstVisit_ID = new Property<>(__INSTANCE, 5, 6, String.class, "rstVisit_ID");

    /**
     * Status is stored as an int column but exposed as TableStatus. The last two arguments name
     * the converter class and the entity-side type, matching the converter rstTableCursor uses in
     * put.
     */
    public static final Property<rstTable> Status = new Property<>(__INSTANCE, 6, 7, int.class, "Status", false, "Status", rstTable.TableStatusConverter.class, TableStatus.class);

    /**
     * The order follows the ordinals 0 to 6 given to each property.
     */
    public static final Property<rstTable>[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            Code,
            Person_Number,
            rstSection_ID,
            rstVisit_ID,
            Status
    };

    public static final Property<rstTable> __ID_PROPERTY = Mobile_ID;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<rstTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<rstTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<rstTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<rstTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<rstTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the local Mobile_ID; rstTableCursor.getId delegates here.
     */
    static final class rstTableIdGetter implements IdGetter<rstTable> {
        @Override
        public long getId(rstTable object) {
            return object.getMobile_ID();
        }
    }
}
