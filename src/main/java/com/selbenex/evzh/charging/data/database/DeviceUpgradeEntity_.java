package com.selbenex.evzh.charging.data.database;

import com.google.android.gms.internal.mlkit_common.q_2;
import com.google.android.gms.internal.mlkit_vision_common.pa_2;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import boxinternal.CursorFactory;
import boxinternal.IdGetter;

/**
 * Metadata for DeviceUpgradeEntity; every accessor below returns the same static object on each
 * call.
 */
public final class DeviceUpgradeEntity_ implements EntityInfo<DeviceUpgradeEntity> {

    public static final pa_2 __CURSOR_FACTORY = new pa_2(5);

    /**
     * DeviceUpgradeEntityCursor.ID_GETTER points at this same instance and declares it as q_2, so
     * the two types must stay in step.
     */
    public static final q_2 __ID_GETTER = new q_2(5);

    public static final DeviceUpgradeEntity_ __INSTANCE = new DeviceUpgradeEntity_();

    public static final Property<DeviceUpgradeEntity> deviceNumber;

    public static final Property<DeviceUpgradeEntity> upgradeId;

    public static final Property<DeviceUpgradeEntity> name;

    public static final Property<DeviceUpgradeEntity> softVersion;

    public static final Property<DeviceUpgradeEntity> url;

    public static final Property<DeviceUpgradeEntity> size;

    public static final Property<DeviceUpgradeEntity> content;

    public static final Property<DeviceUpgradeEntity> checksum;

    public static final Property<DeviceUpgradeEntity> createdAtLocal;

    public static final Property<DeviceUpgradeEntity> timeZone;

    public static final Property<DeviceUpgradeEntity> getUpgradeTime;

    public static final Property<DeviceUpgradeEntity> downloadSuccessTime;

    public static final Property<DeviceUpgradeEntity> upgradeStatus;

    public static final Property<DeviceUpgradeEntity>[] __ALL_PROPERTIES;

    static {
        // The id property is only listed in the array, not kept as its own field
        Property<DeviceUpgradeEntity> id = new Property<>(1, "id", "id");
        // Numbers 1 to 14 follow the array order here, and each third string repeats the field
        // name.
        deviceNumber = new Property<>(2, "deviceNumber", "deviceNumber");
        upgradeId = new Property<>(3, "upgradeId", "upgradeId");
        name = new Property<>(4, "name", "name");
        softVersion = new Property<>(5, "softVersion", "softVersion");
        url = new Property<>(6, "url", "url");
        size = new Property<>(7, "size", "size");
        content = new Property<>(8, "content", "content");
        checksum = new Property<>(9, "checksum", "checksum");
        createdAtLocal = new Property<>(10, "createdAtLocal", "createdAtLocal");
        timeZone = new Property<>(11, "timeZone", "timeZone");
        getUpgradeTime = new Property<>(12, "getUpgradeTime", "getUpgradeTime");
        downloadSuccessTime = new Property<>(13, "downloadSuccessTime", "downloadSuccessTime");
        upgradeStatus = new Property<>(14, "upgradeStatus", "upgradeStatus");
        // The array order, with id first, is the order p() hands back; keep it in step with the
        // fields above when adding one.
        __ALL_PROPERTIES = new Property[]{
                id, deviceNumber, upgradeId, name, softVersion, url, size, content, checksum,
                createdAtLocal, timeZone, getUpgradeTime, downloadSuccessTime,upgradeStatus
        };
    }

    /**
     * Returns the shared array itself, not a copy, so a write into it is seen by every later
     * caller.
     */
    @Override
    public Property<DeviceUpgradeEntity>[] p() {
        return __ALL_PROPERTIES;

    }

    @Override
    public Class<DeviceUpgradeEntity> r() {
        return DeviceUpgradeEntity.class;
    }

    @Override
    public CursorFactory A() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter h() {
        return __ID_GETTER;
    }

    @Override
    public String y() {
        return "DeviceUpgradeEntity";
    }

}
