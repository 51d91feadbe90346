/*
 * Writes a DeviceEntity into the ObjectBox store. put reads every getter and turns each null value
 * into property id 0 so its slot is skipped. It hands the values to the native cursor in four
 * collect calls grouped by type; only the last call carries the entity's own id and returns the
 * stored id, which is written back onto the entity. The property ids all come from DeviceEntity_,
 * so a change there changes what this cursor writes.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

public final class DeviceEntityCursor extends Cursor<DeviceEntity> {
    public static final IdGetter<DeviceEntity> ID_GETTER = DeviceEntity_.__ID_GETTER;

    /**
     * These hold model ids, not ordinals: deviceId is 26 while its ordinal is 1, and the native
     * calls label each value by this id. Reading them forces DeviceEntity_ to load first.
     */
    public static final int __ID_deviceId = DeviceEntity_.deviceId.id;
    public static final int __ID_aliasNumber = DeviceEntity_.aliasNumber.id;
    public static final int __ID_deviceNumber = DeviceEntity_.deviceNumber.id;
    public static final int __ID_netType = DeviceEntity_.netType.id;
    public static final int __ID_softwareVersion = DeviceEntity_.softwareVersion.id;
    public static final int __ID_softwareCode = DeviceEntity_.softwareCode.id;
    public static final int __ID_hardwareVersion = DeviceEntity_.hardwareVersion.id;
    public static final int __ID_hardwareModel = DeviceEntity_.hardwareModel.id;
    public static final int __ID_ratedCurrent = DeviceEntity_.ratedCurrent.id;
    public static final int __ID_userId = DeviceEntity_.userId.id;
    public static final int __ID_url = DeviceEntity_.url.id;
    public static final int __ID_address = DeviceEntity_.address.id;
    public static final int __ID_longitude = DeviceEntity_.longitude.id;
    public static final int __ID_latitude = DeviceEntity_.latitude.id;
    public static final int __ID_portType = DeviceEntity_.portType.id;
    public static final int __ID_ratedPower = DeviceEntity_.ratedPower.id;
    public static final int __ID_chargeMode = DeviceEntity_.chargeMode.id;
    public static final int __ID_powerType = DeviceEntity_.powerType.id;
    public static final int __ID_isOfflineBind = DeviceEntity_.isOfflineBind.id;
    public static final int __ID_isEcoMode = DeviceEntity_.isEcoMode.id;
    public static final int __ID_wireless = DeviceEntity_.wireless.id;
    public static final int __ID_supportChargeShare = DeviceEntity_.supportChargeShare.id;

    public DeviceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Passes the shared DeviceEntity_ instance so the base cursor knows this entity's layout.
        super(tx, cursor, DeviceEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DeviceEntity entity) {
        return entity.getId();
    }

    @Override
    public final long put(DeviceEntity entity) {
        // Values go to the native store in batches; the last call (flag 2) writes the object and returns its id.
        String aliasNumber = entity.getAliasNumber();
        // A null getter result gives id 0, which makes the native call ignore that pair, so the
        // field is left absent rather than stored as an empty string; for example, a null
        // aliasNumber gives __id2 of 0.
        int __id2 = aliasNumber != null ? __ID_aliasNumber : 0;
        String deviceNumber = entity.getDeviceNumber();
        int __id3 = deviceNumber != null ? __ID_deviceNumber : 0;
        String softwareVersion = entity.getSoftwareVersion();
        int __id7 = softwareVersion != null ? __ID_softwareVersion : 0;
        String softwareCode = entity.getSoftwareCode();
        int __id8 = softwareCode != null ? __ID_softwareCode : 0;
        // Flag 1 opens a new object, and the key stays 0 until the final call. This overload takes
        // four string pairs.
        collect400000(this.cursor, 0L, 1, __id2, aliasNumber, __id3, deviceNumber, __id7, softwareVersion, __id8, softwareCode);

        String hardwareVersion = entity.getHardwareVersion();
        int __id9 = hardwareVersion != null ? __ID_hardwareVersion : 0;
        String hardwareModel = entity.getHardwareModel();
        int __id10 = hardwareModel != null ? __ID_hardwareModel : 0;
        String url = entity.getUrl();
        int __id13 = url != null ? __ID_url : 0;
        String address = entity.getAddress();
        int __id18 = address != null ? __ID_address : 0;
        // Flag 0 appends another four strings to the object opened above.
        collect400000(this.cursor, 0L, 0, __id9, hardwareVersion, __id10, hardwareModel, __id13, url, __id18, address);

        String longitude = entity.getLongitude();
        int __id19 = longitude != null ? __ID_longitude : 0;
        String latitude = entity.getLatitude();
        int __id20 = latitude != null ? __ID_latitude : 0;
        // For boxed numbers, each value is unboxed only when its id is non-zero, so a null never
        // reaches longValue or intValue.
        Long deviceId = entity.getDeviceId();
        int __id26 = deviceId != null ? __ID_deviceId : 0;
        Long netType = entity.getNetType();
        int __id4 = netType != null ? __ID_netType : 0;
        Long ratedCurrent = entity.getRatedCurrent();
        int __id11 = ratedCurrent != null ? __ID_ratedCurrent : 0;
        Integer portType = entity.getPortType();
        int __id21 = portType != null ? __ID_portType : 0;
        Integer ratedPower = entity.getRatedPower();
        int __id27 = ratedPower != null ? __ID_ratedPower : 0;
        Integer chargeMode = entity.getChargeMode();
        int __id28 = chargeMode != null ? __ID_chargeMode : 0;
        // The slots of collect313311 run as three strings, one byte array, three longs, three
        // ints, one float and one double. Unused slots get id 0 with a dummy value. Here two
        // strings, three longs and three ints are used.
        collect313311(this.cursor, 0L, 0, __id19, longitude, __id20, latitude, 0, null, 0, null,
                __id26, __id26 != 0 ? deviceId.longValue() : 0L, __id4, __id4 != 0 ? netType.longValue() : 0L,
                __id11, __id11 != 0 ? ratedCurrent.longValue() : 0L, __id21, __id21 != 0 ? portType.intValue() : 0,
                __id27, __id27 != 0 ? ratedPower.intValue() : 0, __id28, __id28 != 0 ? chargeMode.intValue() : 0,
                0, 0.0F, 0, 0.0);

        Long userId = entity.getUserId();
        int __id12 = userId != null ? __ID_userId : 0;
        Integer powerType = entity.getPowerType();
        int __id29 = powerType != null ? __ID_powerType : 0;
        Integer wireless = entity.getWireless();
        int __id32 = wireless != null ? __ID_wireless : 0;
        Boolean isOfflineBind = entity.isOfflineBind();
        int __id30 = isOfflineBind != null ? __ID_isOfflineBind : 0;
        Boolean isEcoMode = entity.isEcoMode();
        int __id31 = isEcoMode != null ? __ID_isEcoMode : 0;
        Integer supportChargeShare = entity.getSupportChargeShare();
        int __id33 = supportChargeShare != null ? __ID_supportChargeShare : 0;
        // Flag 2 completes the object under entity.getId(): an id of 0 makes the store assign a
        // new one, and a non-zero id overwrites that object. powerType and wireless ride in long
        // slots, and the two Booleans become 1 or 0, so false is written as 0 while null is
        // skipped.
        long id = collect313311(this.cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null,
                __id12, __id12 != 0 ? userId.longValue() : 0L, __id29, __id29 != 0 ? powerType.intValue() : 0L,
                __id32, __id32 != 0 ? wireless.intValue() : 0L,
                __id30, __id30 != 0 && isOfflineBind.booleanValue() ? 1 : 0,
                __id31, __id31 != 0 && isEcoMode.booleanValue() ? 1 : 0,
                __id33, __id33 != 0 ? supportChargeShare.intValue() : 0, 0, 0.0F, 0, 0.0);
        // Storing the returned id back means a new entity now carries it, so a second put updates
        // the same object instead of adding another.
        entity.setId(id);
        return id;
    }
}
