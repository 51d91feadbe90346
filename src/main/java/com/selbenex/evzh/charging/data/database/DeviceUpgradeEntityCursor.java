/*
 * Writes DeviceUpgradeEntity objects through an ObjectBox cursor in three native collect calls,
 * because the fields outnumber the slots of any one call. The first call opens the write with four
 * strings. The second adds two strings, three longs and three ints. The third adds upgradeStatus,
 * completes the write and returns the id, which put stores on the entity. The calls must run in
 * this order within one put.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

public final class DeviceUpgradeEntityCursor extends Cursor<DeviceUpgradeEntity> {
    public static final IdGetter<DeviceUpgradeEntity> ID_GETTER = DeviceUpgradeEntity_.__ID_GETTER;

    public static final int __ID_deviceNumber = DeviceUpgradeEntity_.deviceNumber.id;
    public static final int __ID_upgradeId = DeviceUpgradeEntity_.upgradeId.id;
    public static final int __ID_name = DeviceUpgradeEntity_.name.id;
    public static final int __ID_softVersion = DeviceUpgradeEntity_.softVersion.id;
    public static final int __ID_url = DeviceUpgradeEntity_.url.id;
    public static final int __ID_size = DeviceUpgradeEntity_.size.id;
    public static final int __ID_content = DeviceUpgradeEntity_.content.id;
    public static final int __ID_checksum = DeviceUpgradeEntity_.checksum.id;
    public static final int __ID_createdAtLocal = DeviceUpgradeEntity_.createdAtLocal.id;
    public static final int __ID_timeZone = DeviceUpgradeEntity_.timeZone.id;
    public static final int __ID_getUpgradeTime = DeviceUpgradeEntity_.getUpgradeTime.id;
    public static final int __ID_downloadSuccessTime = DeviceUpgradeEntity_.downloadSuccessTime.id;
    public static final int __ID_upgradeStatus = DeviceUpgradeEntity_.upgradeStatus.id;

    @Override
    public long getId(DeviceUpgradeEntity o) {
        DeviceUpgradeEntity entity = (DeviceUpgradeEntity) o;
        return entity.getId();
    }

    @Override
    public long put(DeviceUpgradeEntity o) {
        DeviceUpgradeEntity entity = (DeviceUpgradeEntity) o;
        int __id = 0;
        String deviceNumber = entity.getDeviceNumber();
        // Each nullable value gets property id 0 when null, which makes collect skip its slot.
        int __id2 = deviceNumber != null ? __ID_deviceNumber : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;
        String softVersion = entity.getSoftVersion();
        int __id5 = softVersion != null ? __ID_softVersion : 0;
        String url = entity.getUrl();
        int __id6 = url != null ? __ID_url : 0;
        // Flag 1 opens a multi-call write. The key is 0 because the entity id is passed only on
        // the completing call.
        collect400000(this.cursor, 0, 1, __id2, deviceNumber, __id4, name, __id5, softVersion, __id6,
                url);
        String content = entity.getContent();
        int __id7 = content != null ? __ID_content : 0;
        String checksum = entity.getChecksum();
        int __id8 = checksum != null ? __ID_checksum : 0;
        Long createdAtLocal = entity.getCreatedAtLocal();
        int id9 = createdAtLocal != null ? __ID_createdAtLocal : 0;
        Integer upgradeId = entity.getUpgradeId();
        int __id3 = upgradeId != null ? __ID_upgradeId : 0;
        Integer size = entity.getSize();
        int __id13 = size != null ? __ID_size : 0;
        Integer timeZone = entity.getTimeZone();
        int id16 = timeZone != null ? __ID_timeZone : 0;
        // Flag 0 continues the open write. Each wrapper is unboxed only when its id is non-zero,
        // so a null createdAtLocal, upgradeId, size or timeZone passes 0 instead of throwing a
        // NullPointerException. upgradeId, size and timeZone fill the three int slots; the long
        // slots take createdAtLocal, getUpgradeTime and downloadSuccessTime.
        collect313311(this.cursor, 0, 0, __id7, content, __id8, checksum, 0, null, 0, null, id9,
                id9 != 0 ? createdAtLocal : 0,
                __ID_getUpgradeTime, entity.getGetUpgradeTime(), __ID_downloadSuccessTime, entity.getDownloadSuccessTime(), __id3, __id3 != 0 ? upgradeId : 0,
                __id13, __id13 != 0 ? size : 0, id16, id16 != 0 ? timeZone : __id,
                0, 0.0F, 0, 0.0);
        // Flag 2 completes the write under the entity id, and collect returns the stored id.
        // upgradeStatus goes in a long slot because collect004000 takes only long slots.
        long id = collect004000(this.cursor, entity.getId(), 2, __ID_upgradeStatus, entity.getUpgradeStatus(), 0, 0, 0, 0,
                0, 0);
        entity.setId(id);
        return id;
    }

    public DeviceUpgradeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceUpgradeEntity_.__INSTANCE, boxStore);
    }

}
