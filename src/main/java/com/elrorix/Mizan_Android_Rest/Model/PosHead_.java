/*
 * Describes the PosHead entity to ObjectBox: its name, entity id 7, its 32 properties, which one
 * is the key, how to read that key and which cursor writes the entity. Each Property records an
 * ordinal, a model id, a Java type and a name. PosHeadCursor copies those ids into its own
 * constants, so both classes depend on the same numbering. Two RelationInfo fields expose the
 * PosItems and PosPays lists as to-many relations. All of this is static and shared through the
 * single __INSTANCE.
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

public final class PosHead_ implements EntityInfo<PosHead> {

    public static final String __DB_NAME = "PosHead";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "PosHead";

    public static final Class<PosHead> __ENTITY_CLASS = PosHead.class;

    /**
     * Created during class initialisation. PosHeadCursor's static fields in turn read fields of
     * PosHead_, so the two classes depend on each other at load time.
     */
    public static final CursorFactory<PosHead> __CURSOR_FACTORY = new PosHeadCursor.Factory();

    static final PosHeadIdGetter __ID_GETTER = new PosHeadIdGetter();

    /**
     * Must stay above the Property and RelationInfo fields. Static fields initialise in textual
     * order and each of those passes __INSTANCE, so declared after them they would capture null.
     */
    public final static PosHead_ __INSTANCE = new PosHead_();

    /**
     * The arguments are ordinal, property id, Java type and name, then for the key alone an id
     * flag (true) and the database name. Ordinals run from 0 to 31 and ids from 1 to 32, so here
     * every id equals ordinal + 1.
     */
    public final static Property<PosHead> Mobile_ID = new Property<>(__INSTANCE, 0, 1, long.class, "Mobile_ID", true, "Mobile_ID");

    public final static Property<PosHead> ID = new Property<>(__INSTANCE, 1, 2, String.class, "ID");

    public final static Property<PosHead> PosType_ID = new Property<>(__INSTANCE, 2, 3, String.class, "PosType_ID");

    public final static Property<PosHead> PosSession_ID = new Property<>(__INSTANCE, 3, 4, String.class, "PosSession_ID");

    /**
     * A wrapper type such as Integer marks a property that may be null, and PosHeadCursor skips it
     * on write when it is. Primitive properties like BillPayType are always written.
     */
    public final static Property<PosHead> Code = new Property<>(__INSTANCE, 4, 5, Integer.class, "Code");

    /**
     * PosHeadCursor stores Date values as epoch milliseconds taken from getTime.
     */
    public final static Property<PosHead> DateTime = new Property<>(__INSTANCE, 5, 6, Date.class, "DateTime");

    public final static Property<PosHead> AgentAcc_ID = new Property<>(__INSTANCE, 6, 7, String.class, "AgentAcc_ID");

    public final static Property<PosHead> Mr = new Property<>(__INSTANCE, 7, 8, String.class, "Mr");

    public final static Property<PosHead> BillAcc_ID = new Property<>(__INSTANCE, 8, 9, String.class, "BillAcc_ID");

    public final static Property<PosHead> Store_ID = new Property<>(__INSTANCE, 9, 10, String.class, "Store_ID");

    public final static Property<PosHead> Cur_ID = new Property<>(__INSTANCE, 10, 11, String.class, "Cur_ID");

    public final static Property<PosHead> CurRate = new Property<>(__INSTANCE, 11, 12, Double.class, "CurRate");

    public final static Property<PosHead> BillPayType = new Property<>(__INSTANCE, 12, 13, int.class, "BillPayType");

    public final static Property<PosHead> DiscRate = new Property<>(__INSTANCE, 13, 14, double.class, "DiscRate");

    public final static Property<PosHead> DiscValue = new Property<>(__INSTANCE, 14, 15, double.class, "DiscValue");

    public final static Property<PosHead> DiscUsed = new Property<>(__INSTANCE, 15, 16, int.class, "DiscUsed");

    public final static Property<PosHead> Salesman_ID = new Property<>(__INSTANCE, 16, 17, String.class, "Salesman_ID");

    public final static Property<PosHead> Remarks = new Property<>(__INSTANCE, 17, 18, String.class, "Remarks");

    public final static Property<PosHead> Total = new Property<>(__INSTANCE, 18, 19, double.class, "Total");

    public final static Property<PosHead> ItemsDisc = new Property<>(__INSTANCE, 19, 20, Double.class, "ItemsDisc");

    public final static Property<PosHead> DebitCostCenter_ID = new Property<>(__INSTANCE, 20, 21, String.class, "DebitCostCenter_ID");

    public final static Property<PosHead> CreditCostCenter_ID = new Property<>(__INSTANCE, 21, 22, String.class, "CreditCostCenter_ID");

    /**
     * Byte-typed, yet PosHeadCursor passes it through a long slot.
     */
    public final static Property<PosHead> SeLevel = new Property<>(__INSTANCE, 22, 23, byte.class, "SeLevel");

    /**
     * Boolean properties such as this one reach the store as 1 or 0.
     */
    public final static Property<PosHead> OnHold = new Property<>(__INSTANCE, 23, 24, boolean.class, "OnHold");

    public final static Property<PosHead> Descr = new Property<>(__INSTANCE, 24, 25, String.class, "Descr");

    public final static Property<PosHead> rstVisit_ID = new Property<>(__INSTANCE, 25, 26, String.class, "rstVisit_ID");

    public final static Property<PosHead> TimeStamp = new Property<>(__INSTANCE, 26, 27, Long.class, "TimeStamp");

    public final static Property<PosHead> AddRate = new Property<>(__INSTANCE, 27, 28, double.class, "AddRate");

    public final static Property<PosHead> AddValue = new Property<>(__INSTANCE, 28, 29, double.class, "AddValue");

    public final static Property<PosHead> AddUsed = new Property<>(__INSTANCE, 29, 30, int.class, "AddUsed");

    public final static Property<PosHead> ItemsAdd = new Property<>(__INSTANCE, 30, 31, double.class, "ItemsAdd");

    public final static Property<PosHead> TryToCloseRelatedrstVisit = new Property<>(__INSTANCE, 31, 32, boolean.class, "TryToCloseRelatedrstVisit");

    /**
     * Listed in ordinal order, so position i holds the property whose ordinal is i, from Mobile_ID
     * at 0 to TryToCloseRelatedrstVisit at 31.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PosHead>[] __ALL_PROPERTIES = new Property[]{
            Mobile_ID,
            ID,
            PosType_ID,
            PosSession_ID,
            Code,
            DateTime,
            AgentAcc_ID,
            Mr,
            BillAcc_ID,
            Store_ID,
            Cur_ID,
            CurRate,
            BillPayType,
            DiscRate,
            DiscValue,
            DiscUsed,
            Salesman_ID,
            Remarks,
            Total,
            ItemsDisc,
            DebitCostCenter_ID,
            CreditCostCenter_ID,
            SeLevel,
            OnHold,
            Descr,
            rstVisit_ID,
            TimeStamp,
            AddRate,
            AddValue,
            AddUsed,
            ItemsAdd,
            TryToCloseRelatedrstVisit
    };

    /**
     * Mobile_ID is the long key. The store assigns it on the first put, and PosHeadCursor writes
     * it back to the entity.
     */
    public final static Property<PosHead> __ID_PROPERTY = Mobile_ID;

    @Override
    public Property<PosHead> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<PosHead>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<PosHead> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PosHead> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key through a plain getter. This one instance backs both getIdGetter and
     * PosHeadCursor.getId.
     */
    static final class PosHeadIdGetter implements IdGetter<PosHead> {

        @Override
        public long getId(PosHead object) {
            return object.getMobile_ID();
        }
    }
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<PosHead> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }


    /**
     * Links each PosHead to many PosItem entities through the getter below, and the trailing 1
     * identifies this relation in the model. PosHeadCursor applies the list to the store after
     * each put.
     */
    public final static RelationInfo<PosHead, PosItem> PosItems = new RelationInfo<>(__INSTANCE,
            PosItem_.__INSTANCE,
            new ToManyGetter<PosHead>() {
                @Override
                public List<PosItem> getToMany(PosHead entity) {
                    return entity.getPosItems();
                }
            }, 1);


    /**
     * Same pattern for PosPay, with relation number 2, and also applied by PosHeadCursor after
     * each put.
     */
    public final static RelationInfo<PosHead, PosPay> PosPays = new RelationInfo<>(__INSTANCE,
            PosPay_.__INSTANCE,
            new ToManyGetter<PosHead>() {
                @Override
               public List<PosPay> getToMany(PosHead entity) {
                    return entity.getPosPays();
                }
            }, 2);

}
