/*
 * Builds the ObjectBox model in code. getModel walks ENTITIES, adds each property with a type from
 * type() and its flags, then adds each relation whose source is that entity. builder() registers
 * the same entities on a BoxStoreBuilder made from that model. RELATION_NAMES[i] must name
 * RELATIONS[i], so the two arrays change together. The last entity id 16 and last relation id 4
 * must stay at least as high as the ids in use.
 */
package com.elrorix.Mizan_Android_Rest.Model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.EntityInfo;
import io.objectbox.ModelBuilder;
import io.objectbox.Property;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;
import io.objectbox.relation.RelationInfo;

import java.util.Date;

/**
 * The store's model, built from the entity, property and relation ids of the *_ classes. The uids
 * are fixed, derived from those ids.
 */
public class MyObjectBox {
    private static final EntityInfo<?>[] ENTITIES = {
            Cur_.__INSTANCE, Mat_.__INSTANCE, MatRemark_.__INSTANCE, PosButton_.__INSTANCE,
            PosButtonGroup_.__INSTANCE, PosHead_.__INSTANCE, PosItem_.__INSTANCE, PosPay_.__INSTANCE,
            PosTypePayType_.__INSTANCE, rstSection_.__INSTANCE, rstTable_.__INSTANCE,
            rstTableAction_.__INSTANCE, rstVisit_.__INSTANCE, Settings_.__INSTANCE, Salesman_.__INSTANCE};
    /**
     * Each relation is added under its source entity, and its name comes from the same index in
     * RELATION_NAMES.
     */
    private static final RelationInfo<?, ?>[] RELATIONS = {
            PosHead_.PosItems, PosHead_.PosPays, rstVisit_.rstTableActions, rstVisit_.PosHeads};
    private static final String[] RELATION_NAMES = {"PosItems", "PosPays", "rstTableActions", "PosHeads"};

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        for (EntityInfo<?> entity : ENTITIES)
            builder.entity(entity);
        return builder;
    }

    /**
     * Every uid is a fixed base plus entityId * 1000 plus id. For example, entity 3 with property
     * 2 gives base + 3002. Entities use id 0 and relations use entity 0. A property id of 1000 or
     * more would run into the next entity's range.
     */
    private static long uid(int entityId, int id) {
        return 0x4D697A616E000000L + entityId * 1000L + id;
    }

    private static byte[] getModel() {
        ModelBuilder model = new ModelBuilder();
        model.lastEntityId(16, uid(16, 0));
        model.lastRelationId(4, uid(0, 4));
        for (EntityInfo<?> entity : ENTITIES) {
            int entityId = entity.getEntityId();
            ModelBuilder.EntityBuilder builder = model.entity(entity.getDbName());
            // USE_NO_ARG_CONSTRUCTOR makes the store create objects through the no-argument
            // constructor and then set their fields.
            builder.id(entityId, uid(entityId, 0)).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
            int lastId = 0;
            for (Property<?> property : entity.getAllProperties()) {
                int flags = property.isId ? PropertyFlags.ID : 0;
                // Boxed numbers such as Integer or Long get NON_PRIMITIVE_TYPE, so a null can be
                // kept apart from 0.
                if (!property.type.isPrimitive() && Number.class.isAssignableFrom(property.type))
                    flags |= PropertyFlags.NON_PRIMITIVE_TYPE;
                builder.property(property.dbName, type(property.type)).id(property.id, uid(entityId, property.id)).flags(flags);
                // Tracks the highest property id, e.g. 7 for Cur, for lastPropertyId below.
                lastId = Math.max(lastId, property.id);
            }
            builder.lastPropertyId(lastId, uid(entityId, lastId));
            for (int i = 0; i < RELATIONS.length; i++) {
                RelationInfo<?, ?> relation = RELATIONS[i];
                // Reference comparison: this works because the relation's sourceInfo is the same
                // __INSTANCE object that is listed in ENTITIES.
                if (relation.sourceInfo == entity)
                    builder.relation(RELATION_NAMES[i], relation.relationId, uid(0, relation.relationId),
                            relation.targetInfo.getEntityId(), uid(relation.targetInfo.getEntityId(), 0));
            }
            builder.entityDone();
        }
        return model.build();
    }

    /**
     * Maps a field's class to the store's property type. Any class not matched by the checks above
     * falls through to String.
     */
    private static int type(Class<?> type) {
        if (type == long.class || type == Long.class) return PropertyType.Long;
        if (type == int.class || type == Integer.class) return PropertyType.Int;
        if (type == short.class || type == Short.class) return PropertyType.Short;
        if (type == byte.class) return PropertyType.Byte;
        if (type == boolean.class) return PropertyType.Bool;
        if (type == float.class) return PropertyType.Float;
        if (type == double.class || type == Double.class) return PropertyType.Double;
        if (type == Date.class) return PropertyType.Date;
        if (type == byte[].class) return PropertyType.ByteVector;
        return PropertyType.String;
    }
}
