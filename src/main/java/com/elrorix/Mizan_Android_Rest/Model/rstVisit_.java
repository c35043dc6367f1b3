/*
 * Describes the rstVisit entity to ObjectBox. It holds the entity's names and model id, one
 * Property per persisted field, the id property, the cursor factory, an id getter and two to-many
 * relations. The EntityInfo methods at the end return these static fields unchanged.
 * rstVisitCursor reads the property ids from here when it writes values, and queries refer to the
 * same Property fields. Static fields are initialised top to bottom, so their order in the class
 * matters.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "rstVisit". Can be used for QueryBuilder and for referencing DB names.
 */
public final class rstVisit_ implements EntityInfo<rstVisit> {

    /**
     * The entity name and DB name are both "rstVisit". getEntityName and getDbName return them.
     */
    public static final String __DB_NAME = "rstVisit";
    public static final int __ENTITY_ID = 14;
    public static final String __ENTITY_NAME = "rstVisit";
    public static final Class<rstVisit> __ENTITY_CLASS = rstVisit.class;
    /**
     * The nested Factory class is created here and getCursorFactory returns it.
     */
    public static final CursorFactory<rstVisit> __CURSOR_FACTORY = new rstVisitCursor.Factory();

    /**
     * These two fields must stay above the Property fields. Each Property is built with
     * __INSTANCE, and a Property declared before that field would receive null.
     */
    static final rstVisitIdGetter __ID_GETTER = new rstVisitIdGetter();
    public static final rstVisit_ __INSTANCE = new rstVisit_();
    /**
     * The second number is the property's model id, which rstVisitCursor uses. The true flag marks
     * Mobile_ID as the id property, which __ID_PROPERTY also points to.
     */
    public static final Property<rstVisit> Mobile_ID =
            new Property<rstVisit>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");
    /**
     * Arguments are the owning entity info, the ordinal, the model id, the Java type and the name.
     * Across all 23 properties the model id is always the ordinal plus one.
     */
    public static final Property<rstVisit> ID = new Property<rstVisit>(__INSTANCE, 1, 2, String.class, "ID");
    public static final Property<rstVisit> AgentAcc_ID = new Property<rstVisit>(__INSTANCE, 2, 3, String.class, "AgentAcc_ID");
    public static final Property<rstVisit> rstSection_ID = new Property<rstVisit>(__INSTANCE, 3, 4, String.class, "rstSection_ID");
    public static final Property<rstVisit> rstVisitType_ID = new Property<rstVisit>(__INSTANCE, 4, 5, String.class, "rstVisitType_ID");
    public static final Property<rstVisit> Mr = new Property<rstVisit>(__INSTANCE, 5, 6, String.class, "Mr");
    public static final Property<rstVisit> StartRequestDateTime =
            new Property<rstVisit>(__INSTANCE, 6, 7, Date.class, "StartRequestDateTime");
    public static final Property<rstVisit> StartRequestRemarks =
            new Property<rstVisit>(__INSTANCE, 7, 8, String.class, "StartRequestRemarks");
    public static final Property<rstVisit> EndRequestRemarks =
            new Property<rstVisit>(__INSTANCE, 8, 9, String.class, "EndRequestRemarks");
    public static final Property<rstVisit> EndRequestDateTime =
            new Property<rstVisit>(__INSTANCE, 9, 10, Date.class, "EndRequestDateTime");
    public static final Property<rstVisit> StartReserve = new Property<rstVisit>(__INSTANCE, 10, 11, Date.class, "StartReserve");
    public static final Property<rstVisit> EndReserve = new Property<rstVisit>(__INSTANCE, 11, 12, Date.class, "EndReserve");
    public static final Property<rstVisit> ReserveRemarks =
            new Property<rstVisit>(__INSTANCE, 12, 13, String.class, "ReserveRemarks");
    public static final Property<rstVisit> StartDateTime = new Property<rstVisit>(__INSTANCE, 13, 14, Date.class, "StartDateTime");
    public static final Property<rstVisit> EndDateTime = new Property<rstVisit>(__INSTANCE, 14, 15, Date.class, "EndDateTime");
    /**
     * Code and TimeStamp use the boxed types Integer and Long, so they can be null, and the cursor
     * leaves them unset when they are.
     */
    public static final Property<rstVisit> Code = new Property<rstVisit>(__INSTANCE, 15, 16, Integer.class, "Code");
    public static final Property<rstVisit> Code2 = new Property<rstVisit>(__INSTANCE, 16, 17, String.class, "Code2");
    public static final Property<rstVisit> Remarks = new Property<rstVisit>(__INSTANCE, 17, 18, String.class, "Remarks");
    /**
     * PersonNo, Type, SeLevel and Edit are primitives. They have no null state, so the cursor
     * always writes them.
     */
    public static final Property<rstVisit> PersonNo = new Property<rstVisit>(__INSTANCE, 18, 19, int.class, "PersonNo");
    public static final Property<rstVisit> Type = new Property<rstVisit>(__INSTANCE, 19, 20, int.class, "Type");
    public static final Property<rstVisit> SeLevel = new Property<rstVisit>(__INSTANCE, 20, 21, byte.class, "SeLevel");
    public static final Property<rstVisit> TimeStamp = new Property<rstVisit>(__INSTANCE, 21, 22, Long.class, "TimeStamp");
    public static final Property<rstVisit> Edit = new Property<rstVisit>(__INSTANCE, 22, 23, boolean.class, "Edit");
    /**
     * The entries are listed in ordinal order, 0 through 22. Keep it that way when adding a field,
     * together with a new id constant and collect slot in rstVisitCursor.
     */
    public static final Property<rstVisit>[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            AgentAcc_ID,
            rstSection_ID,
            rstVisitType_ID,
            Mr,
            StartRequestDateTime,
            StartRequestRemarks,
            EndRequestRemarks,
            EndRequestDateTime,
            StartReserve,
            EndReserve,
            ReserveRemarks,
            StartDateTime,
            EndDateTime,
            Code,
            Code2,
            Remarks,
            PersonNo,
            Type,
            SeLevel,
            TimeStamp,
            Edit
    };
    /**
     * Aliases Mobile_ID. getIdProperty returns it, while getIdGetter reads the same field from an
     * entity.
     */
    public static final Property<rstVisit> __ID_PROPERTY = Mobile_ID;
    /**
     * Links rstVisit to rstTableAction. The anonymous getter returns the entity's own list, and
     * rstVisitCursor.put passes the same list to checkApplyToManyToDb.
     */
    public static final RelationInfo<rstVisit, rstTableAction> rstTableActions = new RelationInfo<rstVisit, rstTableAction>(__INSTANCE,
            com.elrorix.Mizan_Android_Rest.Model.rstTableAction_.__INSTANCE,
            new ToManyGetter<rstVisit>() {
                @Override
                public List<rstTableAction> getToMany(rstVisit entity) {
                    return entity.getRstTableActions();
                }
            }, 3);

    /**
     * Same pattern as rstTableActions, linking to PosHead through the entity's getPosHeads list.
     */
    public static final RelationInfo<rstVisit, PosHead> PosHeads = new RelationInfo<rstVisit, PosHead>(__INSTANCE,
            com.elrorix.Mizan_Android_Rest.Model.PosHead_.__INSTANCE,
            new ToManyGetter<rstVisit>() {
                @Override
                public List<PosHead> getToMany(rstVisit entity) {
                    return entity.getPosHeads();
                }
            }, 4);

    /**
     * Every accessor below returns a static field of this class, so callers all share one set of
     * metadata objects.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<rstVisit> getEntityClass() {
        return __ENTITY_CLASS;
    }
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<rstVisit>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<rstVisit> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<rstVisit> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<rstVisit> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the raw Mobile_ID value. rstVisitCursor.getId calls this through __ID_GETTER.
     */
    static final class rstVisitIdGetter implements IdGetter<rstVisit> {
        @Override
        public long getId(rstVisit object) {
            return object.getMobile_ID();
        }
    }

}
