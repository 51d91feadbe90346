/*
 * Describes to the ObjectBox store how DeviceEntity objects are laid out: the Property for each of
 * its 23 persisted fields, the factory for DeviceEntityCursor and the id getter.
 * DeviceEntityCursor copies the id of every Property declared here to label the values it writes,
 * so the two classes must change together. All objects are created once at class load and shared
 * by the interface methods.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeviceEntity_ implements EntityInfo<DeviceEntity> {

    public static final CursorFactory<DeviceEntity> __CURSOR_FACTORY = DeviceEntityCursor::new;
    public static final IdGetter<DeviceEntity> __ID_GETTER = DeviceEntity::getId;
    /**
     * Must stay above the static block, because static initializers run in textual order and each
     * Property below takes __INSTANCE as its owner.
     */
    public static final DeviceEntity_ __INSTANCE = new DeviceEntity_();

    public static final Property<DeviceEntity> deviceId;

    public static final Property<DeviceEntity> aliasNumber;

    public static final Property<DeviceEntity> deviceNumber;

    public static final Property<DeviceEntity> netType;

    public static final Property<DeviceEntity> softwareVersion;

    public static final Property<DeviceEntity> softwareCode;

    public static final Property<DeviceEntity> hardwareVersion;

    public static final Property<DeviceEntity> hardwareModel;

    public static final Property<DeviceEntity> ratedCurrent;

    public static final Property<DeviceEntity> userId;

    public static final Property<DeviceEntity> url;

    public static final Property<DeviceEntity> address;

    public static final Property<DeviceEntity> longitude;
    public static final Property<DeviceEntity> latitude;


    public static final Property<DeviceEntity> portType;

    public static final Property<DeviceEntity> ratedPower;

    public static final Property<DeviceEntity> chargeMode;

    public static final Property<DeviceEntity> powerType;
    public static final Property<DeviceEntity> isOfflineBind;
    public static final Property<DeviceEntity> isEcoMode;
    public static final Property<DeviceEntity> wireless;
    public static final Property<DeviceEntity> supportChargeShare;

    public static final Property<DeviceEntity>[] __ALL_PROPERTIES;

    static {
        // Ordinal and model id differ in this entity. The second argument is the index in
        // __ALL_PROPERTIES, and the third is the id stored in the model, which the cursor uses.
        // For example, deviceId is ordinal 1 with id 26, and address is ordinal 12 with id 18.
        Property<DeviceEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        // Boxed field types (Long, Integer, Boolean) allow null, and DeviceEntityCursor leaves
        // such a field out of the write when its getter returns null; only id is primitive.
        deviceId = new Property<>(__INSTANCE, 1, 26, Long.class, "deviceId");
        aliasNumber = new Property<>(__INSTANCE, 2, 2, String.class, "aliasNumber");
        deviceNumber = new Property<>(__INSTANCE, 3, 3, String.class, "deviceNumber");
        netType = new Property<>(__INSTANCE, 4, 4, Long.class, "netType");
        softwareVersion = new Property<>(__INSTANCE, 5, 7, String.class, "softwareVersion");
        softwareCode = new Property<>(__INSTANCE, 6, 8, String.class, "softwareCode");
        hardwareVersion = new Property<>(__INSTANCE, 7, 9, String.class, "hardwareVersion");
        hardwareModel = new Property<>(__INSTANCE, 8, 10, String.class, "hardwareModel");
        ratedCurrent = new Property<>(__INSTANCE, 9, 11, Long.class, "ratedCurrent");
        userId = new Property<>(__INSTANCE, 10, 12, Long.class, "userId");
        url = new Property<>(__INSTANCE, 11, 13, String.class, "url");
        address = new Property<>(__INSTANCE, 12, 18, String.class, "address");
        longitude = new Property<>(__INSTANCE, 13, 19, String.class, "longitude");
        latitude = new Property<>(__INSTANCE, 14, 20, String.class, "latitude");
        portType = new Property<>(__INSTANCE, 15, 21, Integer.class, "portType");
        ratedPower = new Property<>(__INSTANCE, 16, 27, Integer.class, "ratedPower");
        chargeMode = new Property<>(__INSTANCE, 17, 28, Integer.class, "chargeMode");
        powerType = new Property<>(__INSTANCE, 18, 29, Integer.class, "powerType");
        isOfflineBind = new Property<>(__INSTANCE, 19, 30, Boolean.class, "isOfflineBind");
        isEcoMode = new Property<>(__INSTANCE, 20, 31, Boolean.class, "isEcoMode");
        wireless = new Property<>(__INSTANCE, 21, 32, Integer.class, "wireless");
        supportChargeShare = new Property<>(__INSTANCE, 22, 33, Integer.class, "supportChargeShare");
        // Array order must equal the ordinals above, 0 to 22, and index 0 is read as the id
        // property.
        __ALL_PROPERTIES = new Property[] {
                id,
                deviceId,
                aliasNumber,
                deviceNumber,
                netType,
                softwareVersion,
                softwareCode,
                hardwareVersion,
                hardwareModel,
                ratedCurrent,
                userId,
                url,
                address,
                longitude,
                latitude,
                portType,
                ratedPower,
                chargeMode,
                powerType,
                isOfflineBind,
                isEcoMode,
                wireless,
                supportChargeShare
        };
    }

    @Override
    public final CursorFactory<DeviceEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<DeviceEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final Property<DeviceEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<DeviceEntity> getEntityClass() {
        return DeviceEntity.class;
    }

    @Override
    public final String getEntityName() {
        return "DeviceEntity";
    }

    @Override
    public final String getDbName() {
        return "DeviceEntity";
    }

    @Override
    public final int getEntityId() {
        // Model id of this entity type, distinct from the 3, 5 and 6 returned by the other entity
        // infos shown.
        return 4;
    }

    @Override
    public final Property<DeviceEntity> getIdProperty() {
        // Depends on id staying first in __ALL_PROPERTIES.
        return __ALL_PROPERTIES[0];
    }
}
