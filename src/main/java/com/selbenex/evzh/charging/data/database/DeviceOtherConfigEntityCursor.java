/*
 * Writes a DeviceOtherConfigEntity into the ObjectBox store in two native calls. The first, with
 * flag 1, sends both strings, the Long and four Integer fields, and the primitive accessMode and
 * inverterCapacityDouble. The second, with flag 2, sends lastMode with the entity's id and returns
 * the stored id, which is set back on the entity. A null field is sent with property id 0 and so
 * is skipped.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

public final class DeviceOtherConfigEntityCursor extends Cursor<DeviceOtherConfigEntity> {
    public static final IdGetter<DeviceOtherConfigEntity> ID_GETTER = DeviceOtherConfigEntity_.__ID_GETTER;

    public static final int __ID_userId = DeviceOtherConfigEntity_.userId.id;
    public static final int __ID_deviceNumber = DeviceOtherConfigEntity_.deviceNumber.id;
    public static final int __ID_softVersion = DeviceOtherConfigEntity_.softVersion.id;
    public static final int __ID_inverterCapacityDouble = DeviceOtherConfigEntity_.inverterCapacityDouble.id;
    public static final int __ID_autoLockState = DeviceOtherConfigEntity_.autoLockState.id;
    public static final int __ID_alwaysLockState = DeviceOtherConfigEntity_.alwaysLockState.id;
    public static final int __ID_deviceNet = DeviceOtherConfigEntity_.deviceNet.id;
    public static final int __ID_device4GStrength = DeviceOtherConfigEntity_.device4GStrength.id;
    public static final int __ID_accessMode = DeviceOtherConfigEntity_.accessMode.id;
    public static final int __ID_lastMode = DeviceOtherConfigEntity_.lastMode.id;

    public DeviceOtherConfigEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceOtherConfigEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DeviceOtherConfigEntity entity) {
        return entity.getId();
    }

    @Override
    public final long put(DeviceOtherConfigEntity entity) {
        // Values go to the native store in batches; the last call (flag 2) writes the object and returns its id.
        String deviceNumber = entity.getDeviceNumber();
        int __id2 = deviceNumber != null ? __ID_deviceNumber : 0;
        String softVersion = entity.getSoftVersion();
        int __id3 = softVersion != null ? __ID_softVersion : 0;
        Long userId = entity.getUserId();
        // userId goes in a long slot, and the four Integers fill the remaining long and int slots,
        // each unboxed only when non-null.
        int __id9 = userId != null ? __ID_userId : 0;
        Integer autoLockState = entity.getAutoLockState();
        int __id5 = autoLockState != null ? __ID_autoLockState : 0;
        Integer alwaysLockState = entity.getAlwaysLockState();
        int __id6 = alwaysLockState != null ? __ID_alwaysLockState : 0;
        Integer deviceNet = entity.getDeviceNet();
        int __id7 = deviceNet != null ? __ID_deviceNet : 0;
        Integer device4GStrength = entity.getDevice4GStrength();
        int __id8 = device4GStrength != null ? __ID_device4GStrength : 0;
        // accessMode and inverterCapacityDouble are primitives, so they are passed with their ids
        // unconditionally and written on every put. The double takes the last slot of
        // collect313311, and the float slot is unused.
        collect313311(this.cursor, 0L, 1, __id2, deviceNumber, __id3, softVersion, 0, null, 0, null,
                __id9, __id9 != 0 ? userId.longValue() : 0L, __id5, __id5 != 0 ? autoLockState.intValue() : 0L,
                __id6, __id6 != 0 ? alwaysLockState.intValue() : 0L, __id7, __id7 != 0 ? deviceNet.intValue() : 0,
                __id8, __id8 != 0 ? device4GStrength.intValue() : 0, __ID_accessMode, entity.getAccessMode(),
                0, 0.0F, __ID_inverterCapacityDouble, entity.getInverterCapacityDouble());
        // lastMode is the only field left, so three of the four long pairs are empty. An entity id
        // of 0 makes the store assign a new one.
        long id = collect004000(this.cursor, entity.getId(), 2, __ID_lastMode, entity.getLastMode(), 0, 0L, 0, 0L,
                0, 0L);
        // Writing the id back lets a later put update this object instead of adding another.
        entity.setId(id);
        return id;
    }
}
