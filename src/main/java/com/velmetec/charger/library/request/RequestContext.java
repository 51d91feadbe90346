/*
 * Builds the byte bodies of charger command requests by delegating to one of two registered body
 * builders, RequestNormalBody or RequestAESV2Body. Callers take the eagerly created singleton, may
 * pick a builder and token with switchRequest, and then call a build method. Each build call
 * assembles a fresh RequestParameter from the shared static Token and the values returned by
 * CDBleClient's getSecKey, getSecSalt, getSecIv and getAesAdd. It passes that parameter, with the
 * command's own arguments, to the current builder. Both the builder choice and the token are read
 * at build time, so a switch affects only bodies built after it.
 */
package com.velmetec.charger.library.request;

import com.velmetec.charger.library.CDBleClient;
import com.velmetec.charger.library.model.BleLED;
import com.velmetec.charger.library.model.BleModbus;
import com.velmetec.charger.library.model.CostEffectiveTimeRange;
import com.velmetec.charger.library.model.LoraParameter;
import com.velmetec.charger.library.model.PowerControl;
import com.velmetec.charger.library.model.ScheduledChargeTimeRange;
import com.velmetec.charger.library.request.common.IRequest;
import com.velmetec.charger.library.request.common.RequestEnum;
import com.velmetec.charger.library.request.common.RequestParameter;
import com.velmetec.charger.library.request.impl.RequestAESV2Body;
import com.velmetec.charger.library.request.impl.RequestNormalBody;

import java.util.HashMap;
import java.util.List;

public class RequestContext {

    /**
     * Created when the class loads; the private constructor keeps this the only instance, so all
     * callers share currentStrategy.
     */
    private static final RequestContext instance = new RequestContext();
    /**
     * Builder used by every build method; it starts as a normal-body builder and is replaced only
     * by switchRequest.
     */
    private IRequest currentStrategy;
    /**
     * Maps each supported RequestEnum to its builder; it is filled once in the constructor with
     * NORMAL and AES_V2 and is not changed afterward.
     */
    private final HashMap<RequestEnum, IRequest> mStrategies = new HashMap<>();

    /**
     * Static, so the token is shared by every build call whichever builder is chosen;
     * switchRequest(strategy, token) and setToken replace it, and buildParameter puts the current
     * value into each request.
     */
    private static String Token = "0000000000000000";

    /**
     * Looks the builder up in mStrategies; a RequestEnum with no entry, or null, sets
     * currentStrategy to null, and the next build call then throws NullPointerException. The token
     * is left as it is.
     */
    public void switchRequest(RequestEnum strategy) {
        this.currentStrategy = mStrategies.get(strategy);
    }

    /**
     * Same lookup as the one-argument form, then stores token in the static field; the token is
     * replaced even when the lookup yields null.
     */
    public void switchRequest(RequestEnum strategy, String token) {
        this.currentStrategy = mStrategies.get(strategy);
        Token = token;
    }

    /**
     * 构造函数
     */
    private RequestContext() {

        // The initial builder is its own RequestNormalBody instance, separate from the one
        // registered under NORMAL, so build calls made before any switch still produce normal
        // bodies.
        this.currentStrategy = new RequestNormalBody();
        this.mStrategies.clear();
        this.mStrategies.put(RequestEnum.NORMAL, new RequestNormalBody());
        this.mStrategies.put(RequestEnum.AES_V2, new RequestAESV2Body());
    }

    /**
     * 构建实体参数类
     */
    private RequestParameter buildParameter() {
        // A new parameter object is made for each request from Token and the CDBleClient singleton
        // at call time, so changes to those values reach the very next body built.
        return new RequestParameter(
                Token,
                CDBleClient.getInstance().getSecKey(),
                CDBleClient.getInstance().getSecSalt(),
                CDBleClient.getInstance().getSecIv(),
                CDBleClient.getInstance().getAesAdd()
        );
    }

    /**
     * Returns the same eagerly built instance on every call; no lazy creation or locking is
     * involved.
     */
    public static RequestContext getInstance() {
        return instance;
    }

    /**
     * Like every build method below, this adds no logic of its own: the encoding of authEnabled
     * and the layout of the body come entirely from currentStrategy.
     */
    public byte[] buildActiveAddCardRequestBody(int authEnabled) {
        return currentStrategy.buildActiveAddCardRequestBody(buildParameter(), authEnabled);
    }

    public byte[] buildCEAuthenticationRequestBody(int mode) {
        return currentStrategy.buildCEAuthenticationRequestBody(buildParameter(), mode);
    }

    public byte[] buildChangeNetModeRequestBody(int networkType) {
        return currentStrategy.buildChangeNetModeRequestBody(buildParameter(), networkType);
    }

    public byte[] buildCheckNetworkStatusRequestBody() {
        return currentStrategy.buildCheckNetworkStatusRequestBody(buildParameter());
    }

    public byte[] buildConfigurationWifiNetworkRequestBody(String name, String password) {
        return currentStrategy.buildConfigurationWifiNetworkRequestBody(buildParameter(), name, password);
    }

    /**
     * tipCount and the modes list are passed through separately; any agreement between the count
     * and the list size is left to the builder.
     */
    public byte[] buildConfigureCostEffectiveRequestBody(byte tipCount, List<CostEffectiveTimeRange> modes) {
        return currentStrategy.buildConfigureCostEffectiveRequestBody(buildParameter(), tipCount, modes);
    }

    public byte[] buildDeleteCardRequestBody(String cardId) {
        return currentStrategy.buildDeleteCardRequestBody(buildParameter(), cardId);
    }

    public byte[] buildDownloadUpgradePackageBody(int ecuId, int connectorId, String url) {
        return currentStrategy.buildDownloadUpgradePackageBody(buildParameter(), ecuId, connectorId, url);
    }

    public byte[] buildForceUnlockRequestBody() {
        return currentStrategy.buildForceUnlockRequestBody(buildParameter());
    }

    public byte[] buildHistoryChargeRecordRequestBody(int count) {
        return currentStrategy.buildHistoryChargeRecordRequestBody(buildParameter(), count);
    }

    public byte[] buildPowerControlRequestBody(PowerControl powerControl) {
        return currentStrategy.buildPowerControlRequestBody(buildParameter(), powerControl);
    }

    public byte[] buildQueryCardRequestBody() {
        return currentStrategy.buildQueryCardRequestBody(buildParameter());
    }

    public byte[] buildQueryChargeModeRequestBody() {
        return currentStrategy.buildQueryChargeModeRequestBody(buildParameter());
    }

    public byte[] buildQueryChargerConfigurationRequestBody(int chargerCount) {
        return currentStrategy.buildQueryChargerConfigurationRequestBody(buildParameter(), chargerCount);
    }

    public byte[] buildQueryDeviceConfigCapacitateRequestBody() {
        return currentStrategy.buildQueryDeviceConfigCapacitateRequestBody(buildParameter());
    }

    public byte[] buildQueryDeviceNetConfigRequestBody() {
        return currentStrategy.buildQueryDeviceNetConfigRequestBody(buildParameter());
    }

    public byte[] buildQueryEnergyMeterRequestBody() {
        return currentStrategy.buildQueryEnergyMeterRequestBody(buildParameter());
    }

    public byte[] buildQueryFamilyConfigRequestBody() {
        return currentStrategy.buildQueryFamilyConfigRequestBody(buildParameter());
    }

    public byte[] buildQueryFourGModuleParamRequestBody() {
        return currentStrategy.buildQueryFourGModuleParamRequestBody(buildParameter());
    }

    public byte[] buildQueryHomeBalanceRequestBody() {
        return currentStrategy.buildQueryHomeBalanceRequestBody(buildParameter());
    }

    public byte[] buildQueryIMEIRequestBody() {
        return currentStrategy.buildQueryIMEIRequestBody(buildParameter());
    }

    public byte[] buildQueryLEDRequestBody() {
        return currentStrategy.buildQueryLEDRequestBody(buildParameter());
    }

    public byte[] buildQueryLockConfigRequestBody(int gunCount) {
        return currentStrategy.buildQueryLockConfigRequestBody(buildParameter(), gunCount);
    }

    public byte[] buildQueryLogInfoRequestBody() {
        return currentStrategy.buildQueryLogInfoRequestBody(buildParameter());
    }

    public byte[] buildQueryLogListRequestBody(int fileName, int fileCount) {
        return currentStrategy.buildQueryLogListRequestBody(buildParameter(), fileName, fileCount);
    }

    public byte[] buildQueryLoraParameterRequestBody() {
        return currentStrategy.buildQueryLoraParameterRequestBody(buildParameter());
    }

    public byte[] buildQueryModbusRequestBody() {
        return currentStrategy.buildQueryModbusRequestBody(buildParameter());
    }

    public byte[] buildQueryPowerPercentRequestBody() {
        return currentStrategy.buildQueryPowerPercentRequestBody(buildParameter());
    }

    public byte[] buildQuerySysInfoRequestBody() {
        return currentStrategy.buildQuerySysInfoRequestBody(buildParameter());
    }

    public byte[] buildQueryTempSmartModeRequestBody(int connectorId) {
        return currentStrategy.buildQueryTempSmartModeRequestBody(buildParameter(), connectorId);
    }

    public byte[] buildQueryWifiInfoRequestBody() {
        return currentStrategy.buildQueryWifiInfoRequestBody(buildParameter());
    }

    public byte[] buildReadCtStateRequestBody(byte channel) {
        return currentStrategy.buildReadCtStateRequestBody(buildParameter(), channel);
    }

    public byte[] buildReadStatusRequestBody(int connectorId) {
        return currentStrategy.buildReadStatusRequestBody(buildParameter(), connectorId);
    }

    /**
     * One of two upgrade entry points: this one carries no type, while
     * buildRemoteUpgradeTypeRequestBody below adds an int type before url, ver and md5.
     */
    public byte[] buildRemoteUpgradeRequestBody(String url, String ver, String md5) {
        return currentStrategy.buildRemoteUpgradeRequestBody(buildParameter(), url, ver, md5);
    }

    public byte[] buildRemoteUpgradeTypeRequestBody(int type, String url, String ver, String md5) {
        return currentStrategy.buildRemoteUpgradeTypeRequestBody(buildParameter(), type, url, ver, md5);
    }

    public byte[] buildResetChargerPointRequestBody(int type, int cnt) {
        return currentStrategy.buildResetChargerPointRequestBody(buildParameter(), type, cnt);
    }

    /**
     * Same count-plus-list shape as the cost-effective request, with scheduled-charge time ranges
     * in place of cost-effective ones.
     */
    public byte[] buildScheduledChargeRequestBody(byte tipCount, List<ScheduledChargeTimeRange> modes) {
        return currentStrategy.buildScheduledChargeRequestBody(buildParameter(), tipCount, modes);
    }

    public byte[] buildSetChargeModeRequestBody(int chargingPowerType) {
        return currentStrategy.buildSetChargeModeRequestBody(buildParameter(), chargingPowerType);
    }

    /**
     * The configParams list reference is handed to the builder as it is; no copy or validation
     * happens here.
     */
    public byte[] buildSetCtConfigRequestBody(List<Byte> configParams) {
        return currentStrategy.buildSetCtConfigRequestBody(buildParameter(), configParams);
    }

    public byte[] buildSetDeviceConfigCapacitateRequestBody(int value) {
        return currentStrategy.buildSetDeviceConfigCapacitateRequestBody(buildParameter(), value);
    }

    public byte[] buildSetEnergyMeterRequestBody(int type, int power, int curradd) {
        return currentStrategy.buildSetEnergyMeterRequestBody(buildParameter(), type, power, curradd);
    }

    public byte[] buildSetFamilyConfigRequestBody(int cardRange, int cardLen, int cardPrefix, int lockStatus, int cardCount) {
        return currentStrategy.buildSetFamilyConfigRequestBody(buildParameter(), cardRange, cardLen, cardPrefix, lockStatus, cardCount);
    }

    /**
     * paramMap is passed by reference; the builder interprets its keys and values.
     */
    public byte[] buildSetFourGModuleParamRequestBody(HashMap<String, String> paramMap) {
        return currentStrategy.buildSetFourGModuleParamRequestBody(buildParameter(), paramMap);
    }

    public byte[] buildSetHomeBalanceRequestBody(int value) {
        return currentStrategy.buildSetHomeBalanceRequestBody(buildParameter(), value);
    }

    public byte[] buildSetLEDRequestBody(BleLED ble) {
        return currentStrategy.buildSetLEDRequestBody(buildParameter(), ble);
    }

    public byte[] buildSetLockConfigRequestBody(int connectorId, boolean lock, int lockDelay) {
        return currentStrategy.buildSetLockConfigRequestBody(buildParameter(), connectorId, lock, lockDelay);
    }

    public byte[] buildSetLoraParameterRequestBody(LoraParameter lora) {
        return currentStrategy.buildSetLoraParameterRequestBody(buildParameter(), lora);
    }

    public byte[] buildSetModbusRequestBody(BleModbus modbus) {
        return currentStrategy.buildSetModbusRequestBody(buildParameter(), modbus);
    }

    public byte[] buildSetSpecialModeRequestBody(int gunNumber, int optMode) {
        return currentStrategy.buildSetSpecialModeRequestBody(buildParameter(), gunNumber, optMode);
    }

    /**
     * Argument order differs from the query: here mode comes before connectorId, while
     * buildQueryTempSmartModeRequestBody takes only connectorId.
     */
    public byte[] buildSetTempSmartModeRequestBody(int mode, int connectorId) {
        return currentStrategy.buildSetTempSmartModeRequestBody(buildParameter(), mode, connectorId);
    }

    /**
     * Start and stop requests take no arguments beyond the shared parameter, so only the token and
     * the CDBleClient values vary between calls.
     */
    public byte[] buildStartChargeRequestBody() {
        return currentStrategy.buildStartChargeRequestBody(buildParameter());
    }

    public byte[] buildStopChargeRequestBody() {
        return currentStrategy.buildStopChargeRequestBody(buildParameter());
    }

    /**
     * Takes no time argument here, so any time value the body carries is produced inside the
     * builder.
     */
    public byte[] buildSyncTimeRequestBody() {
        return currentStrategy.buildSyncTimeRequestBody(buildParameter());
    }

    /**
     * Returns the static token, the same value buildParameter puts into each request.
     */
    public String getToken() {
        return Token;
    }

    /**
     * Replaces the shared token without touching currentStrategy; unlike switchRequest, the
     * builder choice stays as it was.
     */
    public void setToken(String token) {
        Token = token;
    }
}
