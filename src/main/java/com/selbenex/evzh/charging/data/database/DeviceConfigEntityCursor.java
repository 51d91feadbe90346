/*
 * ObjectBox cursor that writes a DeviceConfigEntity in two native collect calls, using property
 * ids copied from DeviceConfigEntity_ when the class loads. Only deviceNumber, powerType and
 * carType are sent with id 0 when null. The remaining fields are passed with their ids
 * unconditionally. The id returned by the final call is set on the entity and returned.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

public final class DeviceConfigEntityCursor extends Cursor<DeviceConfigEntity> {
    public static final int adjustedCurrentId;
    public static final int cableTypeId;
    public static final int carTypeId;
    public static final int chargeModeId;
    public static final int connectModeId;
    public static final int deviceNumberId;
    public static final int instaChargeEnableId;
    public static final int portNumberId;
    public static final int powerTypeId;
    public static final int ratedCurrentId;
    public static final int userIdId;

    public static final IdGetter<DeviceConfigEntity> idGetter;

    @Override // io.objectbox.Cursor
    public final long getId(DeviceConfigEntity o) {
        DeviceConfigEntity deviceConfigEntity = (DeviceConfigEntity) o;
        // This only throws NullPointerException if idGetter is null; the id comes directly from
        // the entity.
        idGetter.getClass();
        return deviceConfigEntity.getId();
    }

    @Override
    public final long put(DeviceConfigEntity o) {
        DeviceConfigEntity deviceModeConfig = (DeviceConfigEntity) o;
        String deviceNumber = deviceModeConfig.getDeviceNumber();
        int deviceNumberProp = deviceNumber != null ? deviceNumberId : 0;
        // The opening call, with flag 1, puts deviceNumber in the first String slot. userId,
        // portNumber and connectMode fill the long slots, and chargeMode, cableType and
        // adjustedCurrent fill the int slots. Every other slot has id 0.
        collect313311(this.cursor, 0L, 1, deviceNumberProp, deviceNumber, 0, null, 0, null, 0, null, userIdId, deviceModeConfig.getUserId(), portNumberId, deviceModeConfig.getPortNumber(), connectModeId, deviceModeConfig.getConnectMode(), chargeModeId, deviceModeConfig.getChargeMode(), cableTypeId, deviceModeConfig.getCableType(), adjustedCurrentId, deviceModeConfig.getAdjustedCurrent(), 0, 0.0f, 0, 0.0d);


        Integer powerType = deviceModeConfig.getPowerType();
        int powerTypeProp = powerType != null ? DeviceConfigEntityCursor.powerTypeId : 0;
        Integer carType = deviceModeConfig.getCarType();
        int carTypeProp = carType != null ? carTypeId : 0;
        // The closing call, with flag 2, carries the entity id and four long slots. ratedCurrent
        // and instaChargeEnable are always written, and powerType and carType only when not null.
        // A null carType, for example, yields carTypeProp 0, so its 0L is not stored.
        long newId = collect004000(this.cursor, deviceModeConfig.getId(), 2, ratedCurrentId, deviceModeConfig.getRatedCurrent(), instaChargeEnableId, deviceModeConfig.getInstaChargeEnable(), powerTypeProp, powerTypeProp != 0 ? powerType.intValue() : 0L, carTypeProp, carTypeProp != 0 ? carType.intValue() : 0L);
        deviceModeConfig.setId(newId);
        return newId;
    }

    public DeviceConfigEntityCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, DeviceConfigEntity_.instance, boxStore);
    }

    static {
        idGetter = DeviceConfigEntity_.propertyIdGetter;
        deviceNumberId = DeviceConfigEntity_.deviceNumber.id;
        userIdId = DeviceConfigEntity_.userId.id;
        portNumberId = DeviceConfigEntity_.portNumber.id;
        connectModeId = DeviceConfigEntity_.connectMode.id;
        chargeModeId = DeviceConfigEntity_.chargeMode.id;
        cableTypeId = DeviceConfigEntity_.cableType.id;
        adjustedCurrentId = DeviceConfigEntity_.adjustedCurrent.id;
        ratedCurrentId = DeviceConfigEntity_.ratedCurrent.id;
        instaChargeEnableId = DeviceConfigEntity_.instaChargeEnable.id;
        powerTypeId = DeviceConfigEntity_.powerType.id;
        carTypeId = DeviceConfigEntity_.carType.id;
    }
}
