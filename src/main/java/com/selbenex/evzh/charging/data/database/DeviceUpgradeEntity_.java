/*
 * Describes DeviceUpgradeEntity to the ObjectBox store. It holds a Property per stored field, the
 * full array with id first, and the factory and id getter the store uses to build
 * DeviceUpgradeEntityCursor instances and read ids. The static block builds every Property against
 * the shared __INSTANCE. The cursor copies each Property's id into its own constants to tag values
 * during put.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeviceUpgradeEntity_ implements EntityInfo<DeviceUpgradeEntity> {

    public static final CursorFactory<DeviceUpgradeEntity> __CURSOR_FACTORY = DeviceUpgradeEntityCursor::new;

    public static final IdGetter<DeviceUpgradeEntity> __ID_GETTER = DeviceUpgradeEntity::getId;

    /**
     * The static block needs this set first, which holds because static initializers run in text
     * order.
     */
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
        Property<DeviceUpgradeEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        deviceNumber = new Property<>(__INSTANCE, 1, 2, String.class, "deviceNumber");
        // Integer.class, and Long.class for createdAtLocal, make upgradeId, size, createdAtLocal
        // and timeZone nullable, which is why the cursor checks them for null. Here each property
        // id is one above its ordinal: upgradeId has ordinal 2 and id 3.
        upgradeId = new Property<>(__INSTANCE, 2, 3, Integer.class, "upgradeId");
        name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
        softVersion = new Property<>(__INSTANCE, 4, 5, String.class, "softVersion");
        url = new Property<>(__INSTANCE, 5, 6, String.class, "url");
        size = new Property<>(__INSTANCE, 6, 7, Integer.class, "size");
        content = new Property<>(__INSTANCE, 7, 8, String.class, "content");
        checksum = new Property<>(__INSTANCE, 8, 9, String.class, "checksum");
        createdAtLocal = new Property<>(__INSTANCE, 9, 10, Long.class, "createdAtLocal");
        timeZone = new Property<>(__INSTANCE, 10, 11, Integer.class, "timeZone");
        // getUpgradeTime and downloadSuccessTime are primitive longs, so the cursor writes them
        // without a null check.
        getUpgradeTime = new Property<>(__INSTANCE, 11, 12, long.class, "getUpgradeTime");
        downloadSuccessTime = new Property<>(__INSTANCE, 12, 13, long.class, "downloadSuccessTime");
        upgradeStatus = new Property<>(__INSTANCE, 13, 14, int.class, "upgradeStatus");
        // The array must list properties in ordinal order, 0 to 13, since getIdProperty reads slot
        // 0 as the id.
        __ALL_PROPERTIES = new Property[]{
                id, deviceNumber, upgradeId, name, softVersion, url, size, content, checksum,
                createdAtLocal, timeZone, getUpgradeTime, downloadSuccessTime,upgradeStatus
        };
    }

    @Override
    public final Property<DeviceUpgradeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;

    }

    @Override
    public final Class<DeviceUpgradeEntity> getEntityClass() {
        return DeviceUpgradeEntity.class;
    }

    @Override
    public final CursorFactory<DeviceUpgradeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<DeviceUpgradeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public final String getEntityName() {
        return "DeviceUpgradeEntity";
    }

    @Override
    public final String getDbName() {
        return "DeviceUpgradeEntity";
    }

    @Override
    public final int getEntityId() {
        return 9;
    }

    @Override
    public final Property<DeviceUpgradeEntity> getIdProperty() {
        return __ALL_PROPERTIES[0];
    }
}
