/*
 * Declares builders that each turn one charger operation into a request body byte array. Every
 * method takes a RequestParameter first, carrying a token and four byte arrays, followed by the
 * operation's own values as ints, bytes, strings, lists, maps or model objects. AbstractRequest
 * implements this interface but defines none of these methods, so each concrete subclass must
 * provide all of them.
 */
package com.velmetec.charger.library.request.common;

import com.velmetec.charger.library.model.BleLED;
import com.velmetec.charger.library.model.BleModbus;
import com.velmetec.charger.library.model.CostEffectiveTimeRange;
import com.velmetec.charger.library.model.LoraParameter;
import com.velmetec.charger.library.model.PowerControl;
import com.velmetec.charger.library.model.ScheduledChargeTimeRange;

import java.util.HashMap;
import java.util.List;

/**
 * Many operations come as query and set pairs, such as LoRa, LED, Modbus, lock, 4G module, energy
 * meter, capacity, family and CT configuration, home balance, temperature smart mode and charge
 * mode.
 */
public interface IRequest {

    byte[] buildCheckNetworkStatusRequestBody(RequestParameter request);

    byte[] buildActiveAddCardRequestBody(RequestParameter request, int time);

    /**
     * Takes a raw byte id alongside the list of ranges; the interface puts no limit on the id
     * value or the list length.
     */
    byte[] buildConfigureCostEffectiveRequestBody(RequestParameter request, byte id, List<CostEffectiveTimeRange> ranges);

    byte[] buildDownloadUpgradePackageBody(RequestParameter request, int otaType, int versionCode, String url);

    byte[] buildQueryChargerConfigurationRequestBody(RequestParameter request, int configId);

    byte[] buildForceUnlockRequestBody(RequestParameter request);

    byte[] buildResetChargerPointRequestBody(RequestParameter request, int portNum, int countDown);

    byte[] buildSetChargeModeRequestBody(RequestParameter request, int param);

    byte[] buildStartChargeRequestBody(RequestParameter request);

    byte[] buildStopChargeRequestBody(RequestParameter request);

    byte[] buildHistoryChargeRecordRequestBody(RequestParameter request, int index);

    byte[] buildPowerControlRequestBody(RequestParameter request, PowerControl param);

    /**
     * The schedule mode is a single byte, while the time ranges come as a list of model objects.
     */
    byte[] buildScheduledChargeRequestBody(RequestParameter request, byte scheduleMode, List<ScheduledChargeTimeRange> param);

    byte[] buildCEAuthenticationRequestBody(RequestParameter request, int param);

    byte[] buildQueryChargeModeRequestBody(RequestParameter request);

    byte[] buildReadStatusRequestBody(RequestParameter request, int param);

    byte[] buildSyncTimeRequestBody(RequestParameter request);

    byte[] buildSetTempSmartModeRequestBody(RequestParameter request, int portIndex, int param);

    byte[] buildQueryTempSmartModeRequestBody(RequestParameter request, int cmdType);

    byte[] buildQueryWifiInfoRequestBody(RequestParameter request);

    /**
     * ssid and pwd arrive as Strings, and their byte encoding is left to the implementation.
     */
    byte[] buildConfigurationWifiNetworkRequestBody(RequestParameter request, String ssid, String pwd);

    byte[] buildRemoteUpgradeRequestBody(RequestParameter request, String url, String md5, String version);

    /**
     * Takes the same url, md5 and version arguments as buildRemoteUpgradeRequestBody, with a cpuId
     * added before them.
     */
    byte[] buildRemoteUpgradeTypeRequestBody(RequestParameter request, int cpuId, String url, String md5, String version);

    byte[] buildQueryIMEIRequestBody(RequestParameter request);

    byte[] buildSetSpecialModeRequestBody(RequestParameter request, int round, int mode);

    byte[] buildQueryHomeBalanceRequestBody(RequestParameter request);

    byte[] buildSetHomeBalanceRequestBody(RequestParameter request, int type);

    byte[] buildQueryLoraParameterRequestBody(RequestParameter request);

    byte[] buildSetLoraParameterRequestBody(RequestParameter request, LoraParameter loraParameter);

    byte[] buildQuerySysInfoRequestBody(RequestParameter requestMode);

    byte[] buildQueryCardRequestBody(RequestParameter request);

    byte[] buildQueryLEDRequestBody(RequestParameter request);

    byte[] buildQueryModbusRequestBody(RequestParameter request);

    byte[] buildSetLEDRequestBody(RequestParameter request, BleLED led);

    byte[] buildSetModbusRequestBody(RequestParameter request, BleModbus modbus);

    byte[] buildQueryLogInfoRequestBody(RequestParameter request);

    /**
     * Both originalSize and segmentLen come from the caller, and no range is declared for either
     * here.
     */
    byte[] buildQueryLogListRequestBody(RequestParameter request, int originalSize, int segmentLen);

    byte[] buildQueryLockConfigRequestBody(RequestParameter request, int portIndex);

    byte[] buildSetLockConfigRequestBody(RequestParameter request, int portIndex, boolean lockMode, int param);

    byte[] buildQueryFourGModuleParamRequestBody(RequestParameter request);

    /**
     * Values come as a String-to-String map, so the interface fixes neither the keys nor the value
     * formats.
     */
    byte[] buildSetFourGModuleParamRequestBody(RequestParameter request, HashMap<String, String> param);

    byte[] buildDeleteCardRequestBody(RequestParameter request, String cardNumber);

    byte[] buildChangeNetModeRequestBody(RequestParameter request, int netMode);

    byte[] buildQueryPowerPercentRequestBody(RequestParameter request);

    byte[] buildQueryEnergyMeterRequestBody(RequestParameter request);

    byte[] buildSetEnergyMeterRequestBody(RequestParameter request, int workVoltage, int isBreak, int portNum);

    byte[] buildQueryDeviceConfigCapacitateRequestBody(RequestParameter request);

    byte[] buildSetDeviceConfigCapacitateRequestBody(RequestParameter request, int newMaxCharge);

    byte[] buildQueryDeviceNetConfigRequestBody(RequestParameter request);

    byte[] buildQueryFamilyConfigRequestBody(RequestParameter request);

    /**
     * Five int settings are passed by position, so callers must match this exact argument order.
     */
    byte[] buildSetFamilyConfigRequestBody(RequestParameter requestMode, int maxCurrent, int noFeedbackSwitch, int gatherModel, int totalLoad, int useLoadModel);

    /**
     * portIndex is a byte here, unlike the int port arguments of the other builders.
     */
    byte[] buildReadCtStateRequestBody(RequestParameter request, byte portIndex);

    /**
     * Settings arrive as a list of boxed Byte values rather than as a byte array.
     */
    byte[] buildSetCtConfigRequestBody(RequestParameter request, List<Byte> param);

}
