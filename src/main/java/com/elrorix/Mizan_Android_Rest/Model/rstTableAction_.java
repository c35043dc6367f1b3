/*
 * Describes the rstTableAction entity to ObjectBox: its box name, its entity id, the thirteen
 * persisted properties with their ordinals and ids, which property is the id, and how to read that
 * id from an object. The static Property constants also serve as query handles for QueryBuilder.
 * The EntityInfo getters hand these same static values to the store, which builds cursors through
 * rstTableActionCursor.Factory and reads ids through the nested getter.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "rstTableAction". Can be used for QueryBuilder and for referencing DB names.
 */
public final class rstTableAction_ implements EntityInfo<rstTableAction> {

    // Constants for Java entity
    public static final Class<rstTableAction> __ENTITY_CLASS = rstTableAction.class;
    public static final String __DB_NAME = "rstTableAction";
    public static final int __ENTITY_ID = 13;
    public static final String __ENTITY_NAME = "rstTableAction";
    public static final CursorFactory<rstTableAction> __CURSOR_FACTORY = new rstTableActionCursor.Factory();
    static final rstTableActionIdGetter __ID_GETTER = new rstTableActionIdGetter();
    /**
     * Must stay above the Property constants. Static fields initialize in textual order, and every
     * property passes __INSTANCE to its constructor, so moving this line below them would give
     * each property a null entity.
     */
    public static final rstTableAction_ __INSTANCE = new rstTableAction_();

    // Properties

    public static final Property<rstTableAction> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");

    /**
     * The second and third arguments are the property's ordinal in __ALL_PROPERTIES and its
     * property id, which a cursor reads back through the constant's id field. Here the ordinal is
     * 1 and the id is 2, and every property in this class keeps its id equal to its ordinal plus
     * one.
     */
    public static final Property<rstTableAction> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    public static final Property<rstTableAction> RowOrder = new Property<>(__INSTANCE, 2, 3, int.class, "RowOrder");

    public static final Property<rstTableAction> rstTable_ID = new Property<>(__INSTANCE, 3, 4, String.class, "rstTable_ID");

    public static final Property<rstTableAction> rstTableActionType_ID = new Property<>(__INSTANCE, 4, 5, String.class, "rstTableActionType_ID");

    public static final Property<rstTableAction> StartDateTime = new Property<>(__INSTANCE, 5, 6, Date.class, "StartDateTime");

    public static final Property<rstTableAction> ActionDuration = new Property<>(__INSTANCE, 6, 7, Date.class, "ActionDuration");

    public static final Property<rstTableAction> StartRemarks = new Property<>(__INSTANCE, 7, 8, String.class, "StartRemarks");

    public static final Property<rstTableAction> rstVisit_ID = new Property<>(__INSTANCE, 8, 9, String.class, "rstVisit_ID");

    public static final Property<rstTableAction> EndDateTime = new Property<>(__INSTANCE, 9, 10, Date.class, "EndDateTime");

    public static final Property<rstTableAction> EndRemarks = new Property<>(__INSTANCE, 10, 11, String.class, "EndRemarks");

    public static final Property<rstTableAction> Remarks = new Property<>(__INSTANCE, 11, 12, String.class, "Remarks");

    /**
     * Code uses the boxed Integer type, unlike the int RowOrder, so an entity can carry no code at
     * all.
     */
    public static final Property<rstTableAction> Code = new Property<>(__INSTANCE, 12, 13, Integer.class, "Code");

    /**
     * Listed in ordinal order, 0 to 12, so an ordinal indexes straight into this array.
     */
    public static final Property<rstTableAction>[] __ALL_PROPERTIES = new Property[] {
            Mobile_ID,
            ID,
            RowOrder,
            rstTable_ID,
            rstTableActionType_ID,
            StartDateTime,
            ActionDuration,
            StartRemarks,
            rstVisit_ID,
            EndDateTime,
            EndRemarks,
            Remarks,
            Code
    };

    public static final Property<rstTableAction> __ID_PROPERTY = Mobile_ID;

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
    public Class<rstTableAction> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<rstTableAction> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<rstTableAction>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<rstTableAction> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<rstTableAction> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id the store uses for this object, which is the local Mobile_ID and not the string
     * ID.
     */
    static final class rstTableActionIdGetter implements IdGetter<rstTableAction> {
        @Override
        public long getId(rstTableAction object) {
            return object.getMobile_ID();
        }
    }
}
