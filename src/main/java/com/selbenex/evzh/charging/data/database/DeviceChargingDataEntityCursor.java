/*
 * ObjectBox cursor that writes one DeviceChargingDataEntity as a single native put built from four
 * collect calls. The static ids are copied from DeviceChargingDataEntity_ when the class loads.
 * put passes each nullable field together with either its property id or 0, so absent values are
 * left unset. The last call carries the entity's id and returns the id the store assigned, which
 * put writes back onto the entity.
 */
package com.selbenex.evzh.charging.data.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.IdGetter;

public final class DeviceChargingDataEntityCursor extends Cursor<DeviceChargingDataEntity> {
    public static final IdGetter<DeviceChargingDataEntity> idGetter;
    /**
     * Property ids as declared in DeviceChargingDataEntity_; each tells the native collect calls
     * which property a value slot fills.
     */
    public static final int deviceNumberId;
    public static final int userIdId;
    public static final int portNumberId;
    public static final int stateId;
    public static final int typeId;
    public static final int currentL1Id;
    public static final int currentL2Id;
    public static final int currentL3Id;
    public static final int voltageL1Id;
    public static final int voltageL2Id;
    public static final int voltageL3Id;
    public static final int durationId;
    public static final int totalElectricityId;
    public static final int temperatureId;
    public static final int suspendEVSECodeId;
    public static final int preparingCodeId;
    public static final int faultCodesId;
    public static final int chargeDataTypeId;
    public static final int startTimeId;
    public static final int chargeOrderSeqId;

    @Override
    public final long getId(DeviceChargingDataEntity o) {
        DeviceChargingDataEntity deviceChargingDataEntity = (DeviceChargingDataEntity) o;
        // getClass() is called only for its side effect of throwing NullPointerException when
        // idGetter is null; the id itself is read straight from the entity.
        idGetter.getClass();
        return deviceChargingDataEntity.getId();
    }

    @Override
    public final long put(DeviceChargingDataEntity o) {
        DeviceChargingDataEntity deviceChargingDataEntity = (DeviceChargingDataEntity) o;
        String deviceNumber = deviceChargingDataEntity.getDeviceNumber();
        // The id-or-0 pattern repeats for every nullable field. A property id of 0 tells ObjectBox
        // to skip that slot, so a null value is not written and the placeholder value passed
        // beside it, such as 0L, is ignored.
        int deviceNumberProp = deviceNumber != null ? deviceNumberId : 0;
        String faultCodes = deviceChargingDataEntity.getFaultCodes();
        int faultCodesProp = faultCodes != null ? faultCodesId : 0;
        String startTime = deviceChargingDataEntity.getStartTime();
        int startTimeProp = startTime != null ? startTimeId : 0;
        String chargeOrderSeq = deviceChargingDataEntity.getChargeOrderSeq();
        // The first call, with flag 1, opens the put and carries the four String properties:
        // deviceNumber, faultCodes, startTime and chargeOrderSeq.
        collect400000(this.cursor, 0L, 1, deviceNumberProp, deviceNumber, faultCodesProp, faultCodes, startTimeProp, startTime, chargeOrderSeq != null ? chargeOrderSeqId : 0, chargeOrderSeq);
        Long userId = deviceChargingDataEntity.getUserId();
        int userIdProp = userId != null ? userIdId : 0;
        Integer state = deviceChargingDataEntity.getState();
        int stateProp = state != null ? DeviceChargingDataEntityCursor.stateId : 0;
        Integer type = deviceChargingDataEntity.getType();
        int typeProp = type != null ? DeviceChargingDataEntityCursor.typeId : 0;
        Integer l1 = deviceChargingDataEntity.getCurrentL1();
        int currentL1Prop = l1 != null ? currentL1Id : 0;
        Integer l2 = deviceChargingDataEntity.getCurrentL2();
        int currentL2Prop = l2 != null ? currentL2Id : 0;
        // This middle call has flags 0. userId, portNumber and state fill the three long slots,
        // and type, currentL1 and currentL2 fill the three int slots. The String, byte array,
        // float and double slots are unused, with id 0. portNumber is passed with its id
        // unconditionally, so it is written on every put.
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, userIdProp, userIdProp != 0 ? userId.longValue() : 0L, portNumberId, deviceChargingDataEntity.getPortNumber(), stateProp, stateProp != 0 ? state.intValue() : 0L, typeProp, typeProp != 0 ? type.intValue() : 0, currentL1Prop, currentL1Prop != 0 ? l1.intValue() : 0, currentL2Prop, currentL2Prop != 0 ? l2.intValue() : 0, 0, 0.0f, 0, 0.0d);
        Integer currentL3 = deviceChargingDataEntity.getCurrentL3();
        int currentL3Prop = currentL3 != null ? currentL3Id : 0;
        Integer voltageL1 = deviceChargingDataEntity.getVoltageL1();
        int voltageL1Prop = voltageL1 != null ? voltageL1Id : 0;
        Integer voltageL2 = deviceChargingDataEntity.getVoltageL2();
        int voltageL2Prop = voltageL2 != null ? voltageL2Id : 0;
        Integer voltageL3 = deviceChargingDataEntity.getVoltageL3();
        int voltageL3Prop = voltageL3 != null ? voltageL3Id : 0;
        Integer duration = deviceChargingDataEntity.getDuration();
        int durationProp = duration != null ? durationId : 0;
        Integer totalElectricity = deviceChargingDataEntity.getTotalElectricity();
        int totalElectricityProp = totalElectricity != null ? totalElectricityId : 0;
        long cursorHandle = this.cursor;
        long noValue = 0;
        // In the second middle call, currentL3, voltageL1 and voltageL2 fill the long slots, and
        // voltageL3, duration and totalElectricity fill the int slots. For example, a null
        // duration gives durationProp 0, so the 0 beside it is skipped.
        collect313311(cursorHandle, 0L, 0, 0, null, 0, null, 0, null, 0, null, currentL3Prop, currentL3Prop != 0 ? currentL3.intValue() : 0L, voltageL1Prop, voltageL1Prop != 0 ? voltageL1.intValue() : 0L, voltageL2Prop, voltageL2Prop != 0 ? voltageL2.intValue() : 0L, voltageL3Prop, voltageL3Prop != 0 ? voltageL3.intValue() : 0, durationProp, durationProp != 0 ? duration.intValue() : 0, totalElectricityProp, totalElectricityProp != 0 ? totalElectricity.intValue() : 0, 0, 0.0f, 0, 0.0d);
        Integer temperature = deviceChargingDataEntity.getTemperature();
        int temperatureProp = temperature != null ? temperatureId : 0;
        Integer suspendEVSECode = deviceChargingDataEntity.getSuspendEVSECode();
        int suspendEVSECodeProp = suspendEVSECode != null ? suspendEVSECodeId : 0;
        Integer preparingCode = deviceChargingDataEntity.getPreparingCode();
        int preparingCodeProp = preparingCode != null ? preparingCodeId : 0;
        Integer chargeDataType = deviceChargingDataEntity.getChargeDataType();
        int chargeDataTypeProp = chargeDataType != null ? chargeDataTypeId : 0;
        // The final call, with flag 2, closes the put with the entity's current id and the four
        // remaining Integer properties in long slots. An id of 0 makes ObjectBox assign a new one,
        // and that id is returned.
        long newId = collect004000(this.cursor, deviceChargingDataEntity.getId(), 2, temperatureProp, temperatureProp != 0 ? temperature.intValue() : 0L, suspendEVSECodeProp, suspendEVSECodeProp != 0 ? suspendEVSECode.intValue() : 0L, preparingCodeProp, preparingCodeProp != 0 ? preparingCode.intValue() : 0L, chargeDataTypeProp, chargeDataTypeProp != 0 ? chargeDataType.intValue() : noValue);
        // Writing the id back means a later put of the same object updates that record instead of
        // inserting another.
        deviceChargingDataEntity.setId(newId);
        return newId;
    }

    public DeviceChargingDataEntityCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, DeviceChargingDataEntity_.instance, boxStore);
    }

    static {
        // Each id is the third Property constructor argument in DeviceChargingDataEntity_, for
        // example 18 for userId and 21 for chargeOrderSeq. Reading them here triggers that class's
        // static block first.
        idGetter = DeviceChargingDataEntity_.propertyIdGetter;
        deviceNumberId = DeviceChargingDataEntity_.deviceNumber.id;
        userIdId = DeviceChargingDataEntity_.userId.id;
        portNumberId = DeviceChargingDataEntity_.portNumber.id;
        stateId = DeviceChargingDataEntity_.state.id;
        typeId = DeviceChargingDataEntity_.type.id;
        currentL1Id = DeviceChargingDataEntity_.currentL1.id;
        currentL2Id = DeviceChargingDataEntity_.currentL2.id;
        currentL3Id = DeviceChargingDataEntity_.currentL3.id;
        voltageL1Id = DeviceChargingDataEntity_.voltageL1.id;
        voltageL2Id = DeviceChargingDataEntity_.voltageL2.id;
        voltageL3Id = DeviceChargingDataEntity_.voltageL3.id;
        durationId = DeviceChargingDataEntity_.duration.id;
        totalElectricityId = DeviceChargingDataEntity_.totalElectricity.id;
        temperatureId = DeviceChargingDataEntity_.temperature.id;
        suspendEVSECodeId = DeviceChargingDataEntity_.suspendEVSECode.id;
        preparingCodeId = DeviceChargingDataEntity_.preparingCode.id;
        faultCodesId = DeviceChargingDataEntity_.faultCodes.id;
        chargeDataTypeId = DeviceChargingDataEntity_.chargeDataType.id;
        startTimeId = DeviceChargingDataEntity_.startTime.id;
        chargeOrderSeqId = DeviceChargingDataEntity_.chargeOrderSeq.id;
    }
}
