/*
 * Describes the on-disk schema of the app's ten ObjectBox entities and returns a store builder
 * primed with it. getModel encodes each entity's id, uid and last property id, and each property's
 * stored name, type, id and flags, into model bytes. builder passes those bytes to a
 * BoxStoreBuilder and registers each entity's *_ info object beside them. The uid helper derives
 * every uid from the entity and property ids, so the same ids give the same uids on every run.
 * ObjectBox matches entities and properties to stored data by these uids.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The ObjectBox model of the ten entities, written by hand (no annotation processor runs here). Entity and property
 * ids are those the *_ classes give; the uids are fixed per id. DeviceChargingDataEntity has no no-arg constructor,
 * so it is read through its all-properties constructor.
 */
public final class MyObjectBox {

    /**
     * Returns a builder, not a store: the caller still opens the store with build(). Every entity
     * in the model gets its *_ info registered here, ten in all, and each registered name matches
     * one model entity.
     */
    public static BoxStoreBuilder builder() {
        // getModel runs on each call, so two builders get separate but identical model bytes.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // This *_ class exposes its info as instance, while the other nine use __INSTANCE.
        builder.entity(DeviceChargingDataEntity_.instance);
        builder.entity(DeviceConfigEntity_.instance);
        builder.entity(DeviceEconomyEntity_.__INSTANCE);
        builder.entity(DeviceEntity_.__INSTANCE);
        builder.entity(DeviceModbusEntity_.__INSTANCE);
        builder.entity(DeviceOtherConfigEntity_.__INSTANCE);
        builder.entity(DeviceScheduleEntity_.__INSTANCE);
        builder.entity(DeviceTempModeEntity_.__INSTANCE);
        builder.entity(DeviceUpgradeEntity_.__INSTANCE);
        builder.entity(UserEntity_.__INSTANCE);
        return builder;
    }

    /**
     * Adds entityId*1000 and propertyId to a fixed base; e.g. uid(4, 33) =
     * 6_300_000_000_000_004_033, and uid(e, 0) is the entity's own uid. Uids stay distinct only
     * while property ids stay below 1000. The largest property id here is 33, and every result
     * stays far under Long.MAX_VALUE.
     */
    private static long uid(int entityId, int propertyId) {
        return 6_300_000_000_000_000L + entityId * 1000L + propertyId;
    }

    /**
     * Entities are added in id order, 1 to 10, and each entity's uid is uid(id, 0).
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Must name the highest entity id and its uid: UserEntity is 10, so uid(10, 0) =
        // 6_300_000_000_000_010_000.
        modelBuilder.lastEntityId(10, uid(10, 0));
        // Zero ids and uids for indexes and relations, as no property here declares an index and
        // no entity a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // Reused for each entity in turn; every block ends with entityDone before the next entity
        // starts.
        ModelBuilder.EntityBuilder entityBuilder;

        entityBuilder = modelBuilder.entity("DeviceChargingDataEntity");
        // lastPropertyId must equal the entity's highest property id, here 21 (chargeOrderSeq). No
        // entity flags are set on this entity.
        entityBuilder.id(1, uid(1, 0)).lastPropertyId(21, uid(1, 21));
        // ID marks the key property; ID_SELF_ASSIGNABLE lets put accept an id the object already
        // carries rather than only ids the box assigns.
        entityBuilder.property("id", PropertyType.Long).id(1, uid(1, 1)).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // The first string is the name in the database and secondaryName the property's name in
        // the entity class, so device_number is read into deviceNumber.
        entityBuilder.property("device_number", PropertyType.String).secondaryName("deviceNumber").id(2, uid(1, 2));
        // Property ids need not follow listing order: userId carries id 18 here, between ids 2 and
        // 3. NON_PRIMITIVE_TYPE marks a boxed Long, which may hold null.
        entityBuilder.property("userId", PropertyType.Long).id(18, uid(1, 18)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // NOT_NULL marks a primitive int; DeviceChargingDataStore creates new rows with portNumber
        // 1.
        entityBuilder.property("port_number", PropertyType.Int).secondaryName("portNumber").id(3, uid(1, 3)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("state", PropertyType.Int).id(4, uid(1, 4)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("type", PropertyType.Int).id(5, uid(1, 5)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("L1_current", PropertyType.Int).secondaryName("currentL1").id(6, uid(1, 6)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("L2_current", PropertyType.Int).secondaryName("currentL2").id(7, uid(1, 7)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("L3_current", PropertyType.Int).secondaryName("currentL3").id(8, uid(1, 8)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("L1_voltage", PropertyType.Int).secondaryName("voltageL1").id(9, uid(1, 9)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("L2_voltage", PropertyType.Int).secondaryName("voltageL2").id(10, uid(1, 10)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("L3_voltage", PropertyType.Int).secondaryName("voltageL3").id(11, uid(1, 11)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("duration", PropertyType.Int).id(12, uid(1, 12)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("total_electricity", PropertyType.Int).secondaryName("totalElectricity").id(13, uid(1, 13)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("temperature", PropertyType.Int).id(14, uid(1, 14)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("suspendEVSECode", PropertyType.Int).id(15, uid(1, 15)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("preparingCode", PropertyType.Int).id(16, uid(1, 16)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // String properties carry no flags anywhere in this model; DeviceChargingDataStore fills
        // faultCodes from the backend's faultCode.
        entityBuilder.property("faultCodes", PropertyType.String).id(17, uid(1, 17));
        // Ids 19 to 21 follow userId's 18. DeviceChargingDataStore.store writes none of these
        // three, nor type, so they keep their stored values.
        entityBuilder.property("chargeDataType", PropertyType.Int).id(19, uid(1, 19)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("startTime", PropertyType.String).id(20, uid(1, 20));
        entityBuilder.property("chargeOrderSeq", PropertyType.String).id(21, uid(1, 21));
        entityBuilder.entityDone();

        // Holds per-device settings such as the charge mode; DeviceChargeModeStore finds rows here
        // by deviceNumber and userId.
        entityBuilder = modelBuilder.entity("DeviceConfigEntity");
        // USE_NO_ARG_CONSTRUCTOR has ObjectBox create the object empty and then set each field,
        // which needs a no-arg constructor on the class.
        entityBuilder.id(2, uid(2, 0)).lastPropertyId(13, uid(2, 13)).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, uid(2, 1)).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("device_number", PropertyType.String).secondaryName("deviceNumber").id(2, uid(2, 2));
        // Unlike in entity 1, userId here is stored as user_id and is a primitive long (NOT_NULL).
        entityBuilder.property("user_id", PropertyType.Long).secondaryName("userId").id(3, uid(2, 3)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("port_number", PropertyType.Int).secondaryName("portNumber").id(4, uid(2, 4)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("connect_mode", PropertyType.Int).secondaryName("connectMode").id(5, uid(2, 5)).flags(PropertyFlags.NOT_NULL);
        // Holds ChargeModeEnum.local as written by DeviceChargeModeStore.store.
        entityBuilder.property("charge_mode", PropertyType.Int).secondaryName("chargeMode").id(6, uid(2, 6)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("cable_type", PropertyType.Int).secondaryName("cableType").id(7, uid(2, 7)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("adjusted_current", PropertyType.Int).secondaryName("adjustedCurrent").id(8, uid(2, 8)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("rated_current", PropertyType.Int).secondaryName("ratedCurrent").id(9, uid(2, 9)).flags(PropertyFlags.NOT_NULL);
        // Id 10 is skipped, yet lastPropertyId 13 still covers the highest id; the stored name
        // boost_enable maps to instaChargeEnable.
        entityBuilder.property("boost_enable", PropertyType.Int).secondaryName("instaChargeEnable").id(11, uid(2, 11)).flags(PropertyFlags.NOT_NULL);
        // powerType and carType are boxed Integers, unlike the primitive fields above them.
        entityBuilder.property("power_type", PropertyType.Int).secondaryName("powerType").id(12, uid(2, 12)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("car_type", PropertyType.Int).secondaryName("carType").id(13, uid(2, 13)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // One row per eco time range; DeviceEconomyStore deletes and rewrites all of a device's
        // rows at once.
        entityBuilder = modelBuilder.entity("DeviceEconomyEntity");
        entityBuilder.id(3, uid(3, 0)).lastPropertyId(9, uid(3, 9)).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, uid(3, 1)).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("userId", PropertyType.Long).id(2, uid(3, 2)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("deviceNumber", PropertyType.String).id(3, uid(3, 3));
        entityBuilder.property("enable", PropertyType.Bool).id(4, uid(3, 4)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("acrossOver", PropertyType.Bool).id(5, uid(3, 5)).flags(PropertyFlags.NOT_NULL);
        // weekdays and limit are single bytes. WeekdayFormatter.bits drops the top bit of weekdays
        // and shows the other seven as 0/1 characters, e.g. 0x83 gives "0000011".
        entityBuilder.property("weekdays", PropertyType.Byte).id(6, uid(3, 6)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("startTime", PropertyType.Int).id(7, uid(3, 7)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("finishTime", PropertyType.Int).id(8, uid(3, 8)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("limit", PropertyType.Byte).id(9, uid(3, 9)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        // Devices of each user, upserted by DeviceStore.store. Its lastPropertyId 33
        // (supportChargeShare) also covers ids that are absent here, e.g. 5, 6 and 14 to 17.
        entityBuilder = modelBuilder.entity("DeviceEntity");
        entityBuilder.id(4, uid(4, 0)).lastPropertyId(33, uid(4, 33)).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, uid(4, 1)).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // deviceId is listed second yet carries id 26; listing order and ids are independent
        // throughout this model.
        entityBuilder.property("deviceId", PropertyType.Long).id(26, uid(4, 26)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("aliasNumber", PropertyType.String).id(2, uid(4, 2));
        entityBuilder.property("deviceNumber", PropertyType.String).id(3, uid(4, 3));
        entityBuilder.property("netType", PropertyType.Long).id(4, uid(4, 4)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("softwareVersion", PropertyType.String).id(7, uid(4, 7));
        entityBuilder.property("softwareCode", PropertyType.String).id(8, uid(4, 8));
        entityBuilder.property("hardwareVersion", PropertyType.String).id(9, uid(4, 9));
        entityBuilder.property("hardwareModel", PropertyType.String).id(10, uid(4, 10));
        entityBuilder.property("ratedCurrent", PropertyType.Long).id(11, uid(4, 11)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // A boxed Long with no stored alias; DeviceStore.byNumber filters on it with the session
        // user id.
        entityBuilder.property("userId", PropertyType.Long).id(12, uid(4, 12)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("url", PropertyType.String).id(13, uid(4, 13));
        entityBuilder.property("address", PropertyType.String).id(18, uid(4, 18));
        entityBuilder.property("longitude", PropertyType.String).id(19, uid(4, 19));
        entityBuilder.property("latitude", PropertyType.String).id(20, uid(4, 20));
        entityBuilder.property("portType", PropertyType.Int).id(21, uid(4, 21)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("ratedPower", PropertyType.Int).id(27, uid(4, 27)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("chargeMode", PropertyType.Int).id(28, uid(4, 28)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("powerType", PropertyType.Int).id(29, uid(4, 29)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isOfflineBind", PropertyType.Bool).id(30, uid(4, 30)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // DeviceStore.store sets this to true only when economyType is 1.
        entityBuilder.property("isEcoMode", PropertyType.Bool).id(31, uid(4, 31)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("wireless", PropertyType.Int).id(32, uid(4, 32)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("supportChargeShare", PropertyType.Int).id(33, uid(4, 33)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();

        // Like DeviceUpgradeEntity, this entity has no userId property, so a row is tied to a
        // device number only.
        entityBuilder = modelBuilder.entity("DeviceModbusEntity");
        entityBuilder.id(5, uid(5, 0)).lastPropertyId(12, uid(5, 12)).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, uid(5, 1)).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("deviceNumber", PropertyType.String).id(2, uid(5, 2));
        entityBuilder.property("modbusMode", PropertyType.Int).id(3, uid(5, 3)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("modbusType", PropertyType.Int).id(4, uid(5, 4)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("rtuSlaveAddress", PropertyType.Int).id(5, uid(5, 5)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("rtuIV", PropertyType.Int).id(6, uid(5, 6)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("rtuCommunicationVerifyBit", PropertyType.Int).id(7, uid(5, 7)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("rtuCommunicationStopBit", PropertyType.Int).id(8, uid(5, 8)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("tcpIpAddress", PropertyType.String).id(9, uid(5, 9));
        entityBuilder.property("tcpPort", PropertyType.Int).id(10, uid(5, 10)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("tcpMaskAddress", PropertyType.String).id(11, uid(5, 11));
        entityBuilder.property("tcpGateway", PropertyType.String).id(12, uid(5, 12));
        entityBuilder.entityDone();

        // Ids 9 to 11 (userId, accessMode, lastMode) come after the first eight, and
        // lastPropertyId 11 matches the largest of them.
        entityBuilder = modelBuilder.entity("DeviceOtherConfigEntity");
        entityBuilder.id(6, uid(6, 0)).lastPropertyId(11, uid(6, 11)).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, uid(6, 1)).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("userId", PropertyType.Long).id(9, uid(6, 9)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("deviceNumber", PropertyType.String).id(2, uid(6, 2));
        entityBuilder.property("softVersion", PropertyType.String).id(3, uid(6, 3));
        // The only Double property in the model, stored NOT_NULL as a primitive double.
        entityBuilder.property("inverterCapacityDouble", PropertyType.Double).id(4, uid(6, 4)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("autoLockState", PropertyType.Int).id(5, uid(6, 5)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("alwaysLockState", PropertyType.Int).id(6, uid(6, 6)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("deviceNet", PropertyType.Int).id(7, uid(6, 7)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("device4GStrength", PropertyType.Int).id(8, uid(6, 8)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // accessMode and lastMode are primitive ints, unlike the boxed lock and network states
        // above them.
        entityBuilder.property("accessMode", PropertyType.Int).id(10, uid(6, 10)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastMode", PropertyType.Int).id(11, uid(6, 11)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        // Rows written by DeviceScheduleStore.store, one per ScheduledChargeTimeRange of the
        // current device.
        entityBuilder = modelBuilder.entity("DeviceScheduleEntity");
        entityBuilder.id(7, uid(7, 0)).lastPropertyId(9, uid(7, 9)).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, uid(7, 1)).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("userId", PropertyType.Long).id(9, uid(7, 9)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("deviceNumber", PropertyType.String).id(2, uid(7, 2));
        entityBuilder.property("enable", PropertyType.Bool).id(3, uid(7, 3)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("acrossOver", PropertyType.Bool).id(4, uid(7, 4)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("weekdays", PropertyType.Byte).id(5, uid(7, 5)).flags(PropertyFlags.NOT_NULL);
        // Minutes of the day, which DeviceScheduleStore.startAndFinish shows as HH:mm, e.g. 1350
        // gives "22:30".
        entityBuilder.property("startTime", PropertyType.Int).id(6, uid(7, 6)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("finishTime", PropertyType.Int).id(7, uid(7, 7)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("limit", PropertyType.Byte).id(8, uid(7, 8)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        // One row per device, user and temporary mode type; DeviceTempModeStore queries all three
        // to find it.
        entityBuilder = modelBuilder.entity("DeviceTempModeEntity");
        entityBuilder.id(8, uid(8, 0)).lastPropertyId(7, uid(8, 7)).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, uid(8, 1)).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("device_number", PropertyType.String).secondaryName("deviceNumber").id(2, uid(8, 2));
        entityBuilder.property("user_id", PropertyType.Long).secondaryName("userId").id(7, uid(8, 7)).flags(PropertyFlags.NOT_NULL);
        // DeviceTempModeStore sets elapsed_real_time and start_time together when a mode starts,
        // one from the boot-based clock and one from wall-clock time.
        entityBuilder.property("elapsed_real_time", PropertyType.Long).secondaryName("elapsedRealtime").id(3, uid(8, 3)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("start_time", PropertyType.Long).secondaryName("startTime").id(4, uid(8, 4)).flags(PropertyFlags.NOT_NULL);
        // Stored as temp_mode_type but queried through DeviceTempModeEntity_.type, with
        // TempModeEnum.type converted to a long.
        entityBuilder.property("temp_mode_type", PropertyType.Int).secondaryName("type").id(5, uid(8, 5)).flags(PropertyFlags.NOT_NULL);
        // DeviceTempModeStore writes 1 for on and 0 for off.
        entityBuilder.property("state", PropertyType.Int).id(6, uid(8, 6)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        // Upgrade records keyed by deviceNumber, with property ids running 1 to 14 without gaps.
        entityBuilder = modelBuilder.entity("DeviceUpgradeEntity");
        entityBuilder.id(9, uid(9, 0)).lastPropertyId(14, uid(9, 14)).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, uid(9, 1)).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("deviceNumber", PropertyType.String).id(2, uid(9, 2));
        entityBuilder.property("upgradeId", PropertyType.Int).id(3, uid(9, 3)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("name", PropertyType.String).id(4, uid(9, 4));
        entityBuilder.property("softVersion", PropertyType.String).id(5, uid(9, 5));
        entityBuilder.property("url", PropertyType.String).id(6, uid(9, 6));
        entityBuilder.property("size", PropertyType.Int).id(7, uid(9, 7)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("content", PropertyType.String).id(8, uid(9, 8));
        entityBuilder.property("checksum", PropertyType.String).id(9, uid(9, 9));
        entityBuilder.property("createdAtLocal", PropertyType.Long).id(10, uid(9, 10)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("timeZone", PropertyType.Int).id(11, uid(9, 11)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // The two times and upgradeStatus are primitive NOT_NULL columns, unlike the boxed ones
        // above them.
        entityBuilder.property("getUpgradeTime", PropertyType.Long).id(12, uid(9, 12)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("downloadSuccessTime", PropertyType.Long).id(13, uid(9, 13)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("upgradeStatus", PropertyType.Int).id(14, uid(9, 14)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        // Signed-in user data. Its listed ids skip 3, 4, 9 and 11, yet lastPropertyId stays at 15,
        // the highest id present.
        entityBuilder = modelBuilder.entity("UserEntity");
        entityBuilder.id(10, uid(10, 0)).lastPropertyId(15, uid(10, 15)).flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, uid(10, 1)).flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // A primitive long here, as in DeviceConfigEntity and DeviceTempModeEntity, while the
        // other entities that have a userId store it boxed.
        entityBuilder.property("userId", PropertyType.Long).id(2, uid(10, 2)).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("name", PropertyType.String).id(5, uid(10, 5));
        entityBuilder.property("phone", PropertyType.String).id(12, uid(10, 12));
        entityBuilder.property("userSrcType", PropertyType.String).id(13, uid(10, 13));
        entityBuilder.property("status", PropertyType.Int).id(14, uid(10, 14)).flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("faceUrl", PropertyType.String).id(15, uid(10, 15));
        entityBuilder.property("token", PropertyType.String).id(6, uid(10, 6));
        entityBuilder.property("firstName", PropertyType.String).id(7, uid(10, 7));
        entityBuilder.property("lastName", PropertyType.String).id(8, uid(10, 8));
        entityBuilder.property("selectDeviceNumber", PropertyType.String).id(10, uid(10, 10));
        entityBuilder.entityDone();

        // Serializes the whole model into the bytes that builder() passes to BoxStoreBuilder.
        return modelBuilder.build();
    }
}
