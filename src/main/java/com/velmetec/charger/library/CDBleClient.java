/*
 * Drives one charging point at a time over BLE or a WebSocket relay through one shared instance.
 * connect runs a callback chain: the link, then in BLE mode an MTU request, UUID parsing and two
 * notification subscriptions, then identity authentication, with an AES phase the caller starts
 * through doEncryptTwoPhase after needEncrypt. Each command method stores its WriteListener under
 * the command byte and writes a request body; synNotify reassembles notifications, picks a
 * response class by that byte and delivers it. authVersion sets how much header synNotify skips,
 * and isAuthenticated gates isConnect. init comes before connect.
 */
package com.velmetec.charger.library;

import android.text.TextUtils;

import com.velmetec.charger.library.common.ConnectMode;
import com.velmetec.charger.library.common.Constants;
import com.velmetec.charger.library.connect.listener.BleConnectStatusListener;
import com.velmetec.charger.library.connect.options.BleConnectOptions;
import com.velmetec.charger.library.connect.response.BleConnectResponse;
import com.velmetec.charger.library.connect.response.BleMtuResponse;
import com.velmetec.charger.library.connect.response.BleNotifyResponse;
import com.velmetec.charger.library.connect.response.BleWriteResponse;
import com.velmetec.charger.library.exception.ParamIllegalException;
import com.velmetec.charger.library.listener.CommandLogListener;
import com.velmetec.charger.library.listener.CommandTimeoutCountListener;
import com.velmetec.charger.library.listener.ConnectListener;
import com.velmetec.charger.library.listener.DeviceReportListener;
import com.velmetec.charger.library.listener.NotificationListener;
import com.velmetec.charger.library.listener.SearchListener;
import com.velmetec.charger.library.listener.WriteListener;
import com.velmetec.charger.library.model.BleGattProfile;
import com.velmetec.charger.library.model.BleLED;
import com.velmetec.charger.library.model.BleModbus;
import com.velmetec.charger.library.model.CostEffectiveTimeRange;
import com.velmetec.charger.library.model.ElectricMeterConfigurationParameter;
import com.velmetec.charger.library.model.LoraParameter;
import com.velmetec.charger.library.model.OcppConfigure;
import com.velmetec.charger.library.model.PowerControl;
import com.velmetec.charger.library.model.ScheduledChargeTimeRange;
import com.velmetec.charger.library.model.ScheduledLimitTimeRange;
import com.velmetec.charger.library.model.SmartMeter;
import com.velmetec.charger.library.print.PrintUtil;
import com.velmetec.charger.library.request.RequestContext;
import com.velmetec.charger.library.request.common.RequestEnum;
import com.velmetec.charger.library.response.ActiveAddCardResponse;
import com.velmetec.charger.library.response.CDBleResponse;
import com.velmetec.charger.library.response.CEAuthenticationResponse;
import com.velmetec.charger.library.response.ChangeNetModeResponse;
import com.velmetec.charger.library.response.CheckNetworkStatusResponse;
import com.velmetec.charger.library.response.ConfigurationResponse;
import com.velmetec.charger.library.response.ConfigurationWifiNetworkResponse;
import com.velmetec.charger.library.response.ConfigureCostEffectiveResponse;
import com.velmetec.charger.library.response.ConfigureElectricMeterModbusResponse;
import com.velmetec.charger.library.response.ConfigureElectricMeterResponse;
import com.velmetec.charger.library.response.ConfigureIOSettingsResponse;
import com.velmetec.charger.library.response.ConfigureMaximumPhaseImbalanceResponse;
import com.velmetec.charger.library.response.DeleteCardResponse;
import com.velmetec.charger.library.response.DeviceReportResponse;
import com.velmetec.charger.library.response.ForceUnlockResponse;
import com.velmetec.charger.library.response.HistoryChargeRecordResponse;
import com.velmetec.charger.library.response.IdentityAuthResponse;
import com.velmetec.charger.library.response.OcppServerConfigureResponse;
import com.velmetec.charger.library.response.PowerControlResponse;
import com.velmetec.charger.library.response.PowerSavingModeResponse;
import com.velmetec.charger.library.response.QueryCardResponse;
import com.velmetec.charger.library.response.QueryChargeModeResponse;
import com.velmetec.charger.library.response.QueryChargeQuantityResponse;
import com.velmetec.charger.library.response.QueryChargerConfigurationResponse;
import com.velmetec.charger.library.response.QueryDeviceConfigCapacitateResponse;
import com.velmetec.charger.library.response.QueryDeviceNetConfigResponse;
import com.velmetec.charger.library.response.QueryElectricMeterConfigurationResponse;
import com.velmetec.charger.library.response.QueryElectricMeterModbusConfigurationResponse;
import com.velmetec.charger.library.response.QueryEnergyMeterResponse;
import com.velmetec.charger.library.response.QueryFourGModuleResponse;
import com.velmetec.charger.library.response.QueryHomeBalanceResponse;
import com.velmetec.charger.library.response.QueryHomeCurrentConfigResponse;
import com.velmetec.charger.library.response.QueryIMEIResponse;
import com.velmetec.charger.library.response.QueryIOSettingsResponse;
import com.velmetec.charger.library.response.QueryLEDResponse;
import com.velmetec.charger.library.response.QueryLockConfigResponse;
import com.velmetec.charger.library.response.QueryLogInfoResponse;
import com.velmetec.charger.library.response.QueryLogListResponse;
import com.velmetec.charger.library.response.QueryLoraParameterResponse;
import com.velmetec.charger.library.response.QueryMaximumPhaseImbalanceResponse;
import com.velmetec.charger.library.response.QueryMeterConnectStatusResponse;
import com.velmetec.charger.library.response.QueryModbusResponse;
import com.velmetec.charger.library.response.QueryPowerControlResponse;
import com.velmetec.charger.library.response.QuerySmartMeterResponse;
import com.velmetec.charger.library.response.QuerySysInfoResponse;
import com.velmetec.charger.library.response.QueryTempSmartModeResponse;
import com.velmetec.charger.library.response.QueryWifiInfoResponse;
import com.velmetec.charger.library.response.ReadCtStatusResponse;
import com.velmetec.charger.library.response.ReadStatusResponse;
import com.velmetec.charger.library.response.RemoteUpgradeResponse;
import com.velmetec.charger.library.response.ResetChargerPointResponse;
import com.velmetec.charger.library.response.ScheduledChargeResponse;
import com.velmetec.charger.library.response.ScheduledLimitResponse;
import com.velmetec.charger.library.response.SetChargeModeResponse;
import com.velmetec.charger.library.response.SetCtConfigResponse;
import com.velmetec.charger.library.response.SetDeviceConfigCapacitateResponse;
import com.velmetec.charger.library.response.SetEnergyMeterResponse;
import com.velmetec.charger.library.response.SetFourGModuleResponse;
import com.velmetec.charger.library.response.SetHomeBalanceResponse;
import com.velmetec.charger.library.response.SetHomeCurrentConfigResponse;
import com.velmetec.charger.library.response.SetLEDResponse;
import com.velmetec.charger.library.response.SetLockConfigResponse;
import com.velmetec.charger.library.response.SetLoraParameterResponse;
import com.velmetec.charger.library.response.SetModbusResponse;
import com.velmetec.charger.library.response.SetSmartMeterResponse;
import com.velmetec.charger.library.response.SetSpecialModeResponse;
import com.velmetec.charger.library.response.SetTempSmartModeResponse;
import com.velmetec.charger.library.response.SetWhiteListResponse;
import com.velmetec.charger.library.response.SmartMeterExtendedResponse;
import com.velmetec.charger.library.response.StartChargeResponse;
import com.velmetec.charger.library.response.StopChargeResponse;
import com.velmetec.charger.library.response.SyncTimeResponse;
import com.velmetec.charger.library.response.V2.AESIdentityAuthResponse;
import com.velmetec.charger.library.response.VinCodeResponse;
import com.velmetec.charger.library.search.SearchRequest;
import com.velmetec.charger.library.search.SearchResult;
import com.velmetec.charger.library.search.response.SearchResponse;
import com.velmetec.charger.library.socket.SocketHelper;
import com.velmetec.charger.library.socket.listener.SocketConnectListener;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.BluetoothUtils;
import com.velmetec.charger.library.utils.ByteUtils;
import com.velmetec.charger.library.utils.FileUtil;
import com.velmetec.charger.library.utils.StringUtils;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

/**
 * 与充电桩通信客户端
 */
public final class CDBleClient {

    /**
     * Public codes passed to ConnectListener.onStatusChange. They are this class's own values and
     * differ from the link-layer codes 16 and 32 that bleConnectStatusListener translates. The raw
     * value 32 is therefore reported as STATUS_DISCONNECTED (48), not as STATUS_CONNECTED, which
     * also has the value 32.
     */
    public static final int STATUS_DISCONNECTED = 48;
    public static final int STATUS_CONNECTED = 32;

    /**
     * Result codes handed to connectListener.onResponse and needEncrypt at each step of the
     * connect and authentication chain.
     */
    public static final int REQUEST_SUCCESS = 100;
    public static final int REQUEST_FAILED = 101;

    /**
     * BLE_AUTH_ALGO and BLE_AUTH_LOGIN both make synNotify skip 32 characters of frame header
     * before it reparses a successful reply. autoIdentityAuth sets ALGO before every login and
     * switches to LOGIN when an AES phase is required.
     */
    public static int BLE_AUTH_ALGO = 1;

    public static int BLE_AUTH_LOGIN = 2;

    /**
     * Set only after an AES phase that grants a non-zero auth level. In this mode synNotify skips
     * 48 header characters instead of 32, and requests switch to AES_V2.
     */
    public static int BLE_AUTH_ALL = 3;

    /**
     * Key for every BLE call. While it is blank, writes, connects, disconnect, destroy and resume
     * do nothing and isConnect returns false. In BLE mode, notifications from any other source are
     * ignored.
     */
    private String mMac;
    /**
     * In WEBSOCKET mode this is the source id that notifications must match and the key of the
     * single notify subscription. It is also part of identity-auth request bodies and every
     * command log line.
     */
    private String mDeviceNumber = "";
    /**
     * Stored by init and returned by getmDeviceId. No other code in this class reads it.
     */
    private int mDeviceId;
    private int mUserId;
    /**
     * Receives each outgoing frame tagged "A2C" and each complete incoming frame tagged "C2A",
     * together with mDeviceNumber.
     */
    private CommandLogListener commandLogListener;

    /**
     * Counts writes since the last notification fragment or successful subscription.
     * updateCommandCount raises it, and resetCommandCount sets it back to zero.
     */
    private int commandTimeoutCount = 0;
    private CommandTimeoutCountListener commandTimeoutCountListener;
    private SearchListener searchListener;
    private ConnectListener connectListener;
    private DeviceReportListener deviceReportListener;
    private BluetoothClient mClient;
    /**
     * Reassembly buffer for the frame currently arriving. It is created on the first fragment and
     * set to null after each dispatched or unknown frame, and by disconnect.
     */
    private CDBleResponse pendingResponse;
    /**
     * Connection parts set by init. mConnect joins them into the connection key in WEBSOCKET mode
     * and refuses that mode when the URL is empty.
     */
    private String mWebSocketServerUrl;
    private String mWebSocketToken;
    private String mWebAppKind;

    /**
     * Reply listeners keyed by command byte. Each command method puts its listener before writing,
     * and synNotify removes the entry when a reply with that byte arrives, so there is one slot
     * per command. A second request with the same command sent before the first reply replaces the
     * earlier listener, which is then never called.
     */
    private HashMap<Integer, WriteListener> writeListeners = new HashMap<>();

    /**
     * Both methods delegate to the SocketHelper singleton. They leave writeListeners and the BLE
     * path untouched.
     */
    public void registerNotificationListener(NotificationListener l) {
        SocketHelper.getInstance().registerNotificationListener(l);
    }

    public void unregisterNotificationListener() {
        SocketHelper.getInstance().unregisterNotificationListener();
    }

    /**
     * 远程升级
     */
    private WriteListener upgradeListener;
    /**
     * Holds the file path validated by remoteUpgrade, readable through getUpgradeFilePath and
     * cleared by cancelRemoteUpgrade and disconnect. The upgradeListener above is kept outside
     * writeListeners, so it stays set and every 185, 186, 187 or 190 reply reaches it.
     */
    private String upgradeFilePath;
    /**
     * OCPP服务器连接配置
     */
    private WriteListener ocppListener;
    /**
     * Holds the certificate path, stored only when tlsEnable is 1. The ocppListener above likewise
     * stays set across replies 214, 215, 217 and 218 instead of being removed after the first
     * reply.
     */
    private String ocppFilePath;
    /**
     * AES 鉴权加密参数
     */
    private byte[] secKey = new byte[16];
    /**
     * setSecKey and setSecSalt copy exactly 16 bytes into these arrays, and setSecIv copies 12
     * into the IV. doEncryptTwoPhase sends whatever the arrays hold at the moment of the call.
     */
    private byte[] secSalt = new byte[16];
    private byte[] secIv = new byte[12];

    /**
     * Twenty-byte additional field filled by setAesAdd and sent with the AES phase.
     */
    private byte[] aesAdd = new byte[20];

    /**
     * Reset to BLE_AUTH_ALGO at the start of every identity authentication. synNotify reads it to
     * choose the header length, so it must match the session that produced the reply.
     */
    private int authVersion = CDBleClient.BLE_AUTH_ALGO;

    /**
     * Set when a login (plain or AES phase) returns a token, and cleared by disconnect() and
     * resetAuthentication(). isConnect() requires it. Volatile because it is written from response
     * callbacks and read from callers' threads.
     */
    private volatile boolean isAuthenticated = false;

    /**
     * Socket connection is delegated to SocketHelper. It is independent of mClient's connection
     * and does not change isAuthenticated.
     */
    public void connectSocket(String serverUrl, String token, String appKind, SocketConnectListener callback) {
        SocketHelper.getInstance().connect(serverUrl, token, appKind, callback);
    }

    public void disConnectSocket() {
        SocketHelper.getInstance().disconnectSocket();
    }

    public boolean checkStatusSocket() {
        return SocketHelper.getInstance().isConnectStatus();
    }

    /**
     * Returns the live array, not a copy, so changes made by the caller alter what the next
     * doEncryptTwoPhase sends.
     */
    public byte[] getAesAdd() {
        return aesAdd;
    }

    /**
     * Adapts scan callbacks to searchListener. Every forward checks for null because stopSearch
     * clears the listener.
     */
    private SearchResponse searchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
            if (searchListener != null) {
                searchListener.onStart();
            }
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            // A result with no object or no underlying device is dropped before it reaches the
            // listener.
            if (device == null) {
                return;
            }
            if (device.device == null) {
                return;
            }
            if (searchListener != null) {
                searchListener.onFounded(device);
            }
        }

        @Override
        public void onSearchStopped() {
            if (searchListener != null) {
                searchListener.onStop();
            }
        }

        @Override
        public void onSearchCanceled() {

        }

        @Override
        public void onSearchTimeout() {
            if (searchListener != null) {
                searchListener.onTimeout();
            }
        }
    };


    /**
     * First step of the connect chain. In BLE mode it requests a 256-byte MTU, records the granted
     * size, finds the UUIDs in the GATT profile, and subscribes to newDescriptorUUID.
     * bleNotifyResponseNew then subscribes to descriptorUUID, and only after that does identity
     * authentication start. A non-zero connect code is reported to connectListener as REQUEST_FAILED.
     */
    private BleConnectResponse bleConnectResponse = new BleConnectResponse() {
        @Override
        public void onResponse(int code, BleGattProfile data) {
            // With no listener, for example after destroy, the result is dropped and no MTU
            // request or subscription follows.
            if (connectListener == null) {
                return;
            }
            if (code == 0) {
                if (mClient.getMode() == ConnectMode.BLE) {
                    BluetoothLog.v("bleConnectResponse requestMtu +++++++++++++");
                    // 256 is only the requested size. The value recorded is the one the callback
                    // grants.
                    mClient.requestMtu(mMac, 256, new BleMtuResponse() {
                        @Override
                        public void onResponse(int code, Integer mtuSize) {
                            if (code == 0) {
                                // The granted size is stored in the shared Constants field, not on
                                // this instance.
                                Constants.gattCurrentMtuSize = mtuSize;
                                CDBleConfig.parseUUID(data);
                                // Without both of these UUIDs nothing can be subscribed, so the
                                // attempt is reported as failed here. characteristicUUID is not
                                // checked, and writeAndResp still drops writes when it is missing.
                                if (CDBleConfig.serviceUUID == null || CDBleConfig.newDescriptorUUID == null) {
                                    connectListener.onResponse(mClient.getMode(), REQUEST_FAILED);
                                    return;
                                }
                                BluetoothLog.v("bleConnectResponse requestMtu onResponse+++++++++++++");
                                mClient.notify(mMac, CDBleConfig.serviceUUID, CDBleConfig.newDescriptorUUID, bleNotifyResponseNew);
                                return;
                            }
                            // Any non-zero code is reported as a failure.
                            connectListener.onResponse(mClient.getMode(), REQUEST_FAILED);
                        }
                    });
                } else {
                    // The WebSocket path skips the MTU request and UUID parsing. It subscribes
                    // once with the device number and no UUIDs, going straight to
                    // bleNotifyResponse and from there to authentication.
                    mClient.notify(mDeviceNumber, null, null, bleNotifyResponse);
                }
            } else {
                connectListener.onResponse(mClient.getMode(), REQUEST_FAILED);
            }
        }
    };

    /**
     * Translates link status codes for connectListener and ignores any value other than 16 or 32.
     * This listener is registered only in resume(), so no status events arrive until resume has
     * been called.
     */
    private BleConnectStatusListener bleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            if (connectListener == null) {
                return;
            }
            // 16: 底层已连接, 32: 底层已断开
            if (status == 16) {
                // Link-level connection only. isConnect stays false until authentication sets
                // isAuthenticated.
                connectListener.onStatusChange(mClient.getMode(), STATUS_CONNECTED);
                return;
            }
            // Raw 32 is reported as STATUS_DISCONNECTED, the public value 48.
            if (status == 32) {
                connectListener.onStatusChange(mClient.getMode(), STATUS_DISCONNECTED);
            }
        }
    };

    /**
     * Final subscription callback for both the BLE descriptorUUID and the WebSocket path, and a
     * receiver of notification data.
     */
    private BleNotifyResponse bleNotifyResponse = new BleNotifyResponse() {
        @Override
        public void onResponse(int code) {
            // Success sets the timeout counter to zero with valid=true and starts identity
            // authentication. A non-zero code is not forwarded, so connectListener gets no result
            // for that attempt.
            if (code == 0) {
                resetCommandCount(true);
                autoConnect();
            }
        }

        @Override
        public void onNotify(String service, byte[] value) {
            String hexBuilder = ByteUtils.byteToString(value);
            BluetoothLog.e("bleNotifyResponse hexBuilder:" + hexBuilder);
            PrintUtil.getInstance().print("character:" + hexBuilder);
            // The first argument is the source identifier that synNotify compares with mMac or
            // mDeviceNumber.
            synNotify(service, value);
        }
    };

    /**
     * Handles the newDescriptorUUID subscription in BLE mode. Notifications on that channel also
     * go through synNotify, so fragments from both subscriptions feed the same reassembly buffer.
     */
    private BleNotifyResponse bleNotifyResponseNew = new BleNotifyResponse() {
        @Override
        public void onResponse(int code) {
            if (code == 0) {
                // A missing descriptorUUID ends the chain here without any callback, so
                // authentication never starts and connectListener hears nothing.
                if (CDBleConfig.descriptorUUID == null) {
                    return;
                }
                mClient.notify(mMac, CDBleConfig.serviceUUID, CDBleConfig.descriptorUUID, bleNotifyResponse);
            }
        }

        @Override
        public void onNotify(String service, byte[] value) {
            String hexBuilder = ByteUtils.byteToString(value);
            BluetoothLog.e("bleNotifyResponseNew hexBuilder:" + hexBuilder);
            PrintUtil.getInstance().print("character:" + hexBuilder);
            synNotify(service, value);
        }
    };


    /**
     * Shared by every writeNoRsp call. The write result code is not used, so replies are tracked
     * only through notifications and the timeout counter.
     */
    private BleWriteResponse bleWriteResponse = new BleWriteResponse() {
        @Override
        public void onResponse(int code) {

        }
    };

    /**
     * 获取实例
     */
    public static CDBleClient getInstance() {
        // Double-checked creation under the class lock, so concurrent first calls still build a
        // single instance.
        if (instance == null) {
            synchronized (CDBleClient.class) {
                if (instance == null) {
                    instance = new CDBleClient();
                }
            }
        }
        return instance;
    }

    private static CDBleClient instance;

    private CDBleClient() {
        // The BluetoothClient is obtained once here. Every mode, connect, notify and write call
        // goes through it.
        mClient = BluetoothClient.getInstance(BluetoothContext.get());
    }

    /**
     * 初始化
     */
    public void init(String macAddress, String deviceId, int mId) {
        // Passes empty WebSocket parts, so a later connect in WEBSOCKET mode returns without doing
        // anything.
        init(macAddress, deviceId, mId, "", "", "");
    }

    /**
     * 初始化
     */
    public void init(String macAddress, String deviceId, int mId, String mServerUrl, String mToken, String mAppKind) {
        // Only stores the values. It does not connect or reset listeners, tokens, authVersion or
        // isAuthenticated, so state from an earlier device remains until disconnect.
        this.mMac = macAddress;
        this.mDeviceNumber = deviceId;
        this.mDeviceId = mId;
        this.mWebSocketServerUrl = mServerUrl;
        this.mWebSocketToken = mToken;
        this.mWebAppKind = mAppKind;
    }

    /**
     * 获取当前通信版本
     */
    public String getCommunicationVersion() {
        return Constants.communicationVersion;
    }

    /**
     * 获取当前软件版本
     */
    public String getSoftwareVersion() {
        return Constants.softwareVersion;
    }

    /**
     * 获取当前协议版本日期
     */
    public String getAgreementUpdateTime() {
        // Returns a fixed string compiled into this class, not a value read from the device.
        return "20240530";
    }

    /**
     * 获取当前协议版本
     */
    public String getAgreementVersion() {
        // Fixed value in this class, independent of the connected device's reported versions.
        return "3.13";
    }

    /**
     * 搜索
     */
    public void search(SearchListener listener) {
        // Uses a default scan length of 20000 ms.
        search(listener, 20000);
    }

    /**
     * 搜索
     *
     * @param listener 回调
     * @param duration 搜索时长 单位：毫秒
     */
    public void search(SearchListener listener, int duration) {
        // Each call replaces searchListener, so only the most recent caller receives scan events.
        searchListener = listener;
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothClassicDevice(duration, 1)
                .build();
        mClient.search(request, searchResponse);
    }

    /**
     * 连接
     */
    public void connect(ConnectListener listener) {
        // This overload always uses BLE mode. The mode is set on mClient before mConnect, so the
        // getMode checks in the callbacks see it.
        ConnectMode mode = ConnectMode.BLE;
        mClient.setMode(mode);
        mConnect(mode, listener);
    }

    public void connect(ConnectMode mode, ConnectListener listener) {
        // The mode is set even when mConnect then returns early because the MAC is blank, the
        // listener is null or the WebSocket URL is empty.
        mClient.setMode(mode);
        mConnect(mode, listener);
    }


    /**
     * 断开连接
     */
    public void disconnect() {
        // With no MAC nothing is cleared, including isAuthenticated.
        if (StringUtils.isBlank(mMac)) {
            return;
        }

        // Drops the partial frame and every reply listener, so replies that arrive afterwards find
        // no listener. connectListener, upgradeListener and ocppListener are kept.
        pendingResponse = null;
        writeListeners.clear();
        deviceReportListener = null;

        upgradeFilePath = null;
        ocppFilePath = null;

        // Closes the link before cleaning subscriptions and clears isAuthenticated last. Tokens
        // held by the request builders are left unchanged.
        mClient.disconnect(mMac);
        mClient.cleanNotify(mMac);
        isAuthenticated = false;

    }

    /**
     * 停止搜索
     */
    public void stopSearch() {
        // The listener is cleared after stopping, so scan callbacks that arrive later are dropped.
        mClient.stopSearch();
        searchListener = null;
    }

    /**
     * 判断手机蓝牙是否开启
     */
    public boolean isBleEnable() {
        return BluetoothUtils.isBluetoothEnabled();
    }

    /**
     * 是否已连接
     */
    public boolean isConnect() {
        // Needs both the raw link status 16 and a completed login. During authentication the link
        // is up, but this still returns false.
        if (TextUtils.isEmpty(mMac)) {
            return false;
        }
        return mClient.getConnectStatus(mMac) == 16 && isAuthenticated;
    }

    /**
     * 扫描蓝牙
     * 默认扫描时长20s
     *
     * @param listener
     */
    public void searchClassic(SearchListener listener) {
        // Same as search with 20000 ms, but built without the second argument that search passes.
        searchListener = listener;
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothClassicDevice(20000)
                .build();
        mClient.search(request, searchResponse);
    }

    public void ocppServerConfigure(OcppConfigure configure, WriteListener listener) {

    }

    /**
     * OCPP服务器连接配置
     */
    public void ocppServerConfigure(HashMap<String, String> params, WriteListener listener) throws ParamIllegalException {
        // Each required key is checked only for presence. Values are examined only for tlsEnable
        // and, when TLS is on, the certificate path.
        if (!params.containsKey("serverEnable")) {
            throw new ParamIllegalException("\u662f\u5426\u542f\u7528\u6b64\u670d\u52a1\u5668\u8fde\u63a5\u914d\u7f6e\u4e0d\u80fd\u4e3a\u7a7a");
        }
        if (!params.containsKey("domainUrl")) {
            throw new ParamIllegalException("\u670d\u52a1\u5668\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a");
        }
        if (!params.containsKey("port")) {
            throw new ParamIllegalException("\u7aef\u53e3\u4e0d\u80fd\u4e3a\u7a7a");
        }
        if (!params.containsKey("protocolType")) {
            throw new ParamIllegalException("\u901a\u8baf\u534f\u8bae\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
        }
        if (!params.containsKey("protocolVersion")) {
            throw new ParamIllegalException("\u901a\u8baf\u534f\u8bae\u7248\u672c\u4e0d\u80fd\u4e3a\u7a7a");
        }
        if (!params.containsKey("tlsEnable")) {
            throw new ParamIllegalException("\u662f\u5426\u542f\u52a8TLS\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric or null value. This
        // happens after all presence checks have passed.
        int tlsEnable = Integer.valueOf(params.get("tlsEnable"));

        // The listener is set before the TLS checks, so a call that then throws has still replaced
        // the earlier OCPP listener.
        ocppListener = listener;

        // Only tlsEnable equal to 1 requires a certificate. Any other number sends the request
        // without certificate fields.
        if (tlsEnable == 1) {
            if (!params.containsKey("certificateNo")) {
                throw new ParamIllegalException("\u6839\u8bc1\u4e66\u7f16\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
            }

            if (!params.containsKey("certificatePath")) {
                throw new ParamIllegalException("\u6839\u8bc1\u4e66\u8def\u5f84\u4e0d\u80fd\u4e3a\u7a7a");
            }
            String path = params.get("certificatePath");
            if (StringUtils.isBlank(path)) {
                throw new ParamIllegalException("\u6839\u8bc1\u4e66\u8def\u5f84\u4e0d\u80fd\u4e3a\u7a7a");
            }

            if (!FileUtil.checkFile(path)) {
                throw new ParamIllegalException("\u6839\u8bc1\u4e66\u6587\u4ef6\u4e0d\u5b58\u5728");
            }
            // The measured length is written back into the caller's map under certificateSize, so
            // the map passed in is changed. The path is kept for getOcppFilePath.
            long certificateSize = FileUtil.getFileLength(path);
            params.put("certificateSize", String.valueOf(certificateSize));
            this.ocppFilePath = path;
        }
        // No writeListeners entry is made. Replies come back through ocppListener with command
        // byte 214, 215, 217 or 218.
        writeAndResp(RequestBodyFactory.getInstance().ocppServerConfigure(params));
    }

    /**
     * 轮询状态
     */
    public void readStatus(WriteListener listener) {
        // Key 181 matches the ReadStatusResponse case in synNotify. Any earlier status listener
        // still waiting is replaced.
        writeListeners.put(181, listener);
        writeAndResp(RequestContext.getInstance().buildReadStatusRequestBody(0));
    }

    /**
     * 开启充电
     */
    public void startCharge(WriteListener listener) {
        // Key 180 is delivered as StartChargeResponse.
        writeListeners.put(180, listener);
        writeAndResp(RequestContext.getInstance().buildStartChargeRequestBody());
    }

    /**
     * 停止充电
     */
    public void stopCharge(WriteListener listener) {
        // Key 182 is delivered as StopChargeResponse.
        writeListeners.put(182, listener);
        writeAndResp(RequestContext.getInstance().buildStopChargeRequestBody());
    }

    public void cancelRemoteUpgrade() {
        // Upgrade replies are still parsed in synNotify afterwards, but no listener receives them.
        upgradeListener = null;
        upgradeFilePath = null;
    }

    public void stopUpgrade(int type, String version, String swlow, String filePath,
                            WriteListener upgradeListener) {
        getAuthVersion();
    }

    /**
     * 远程升级
     */
    public void remoteUpgrade(String version, String checkCode, String filePath,
                              WriteListener upgradeListener) throws ParamIllegalException, FileNotFoundException {
        // Checks run in order: version, check code, file path, file existence. A missing file
        // raises FileNotFoundException and the other failures raise ParamIllegalException; on any
        // failure nothing is stored or sent.
        if (StringUtils.isBlank(version)) {
            throw new ParamIllegalException("\u8f6f\u4ef6\u7248\u672c\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        }

        if (StringUtils.isBlank(checkCode)) {
            throw new ParamIllegalException("\u6821\u9a8c\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        }

        if (StringUtils.isBlank(filePath)) {
            throw new ParamIllegalException("\u66f4\u65b0\u6587\u4ef6\u4e0d\u80fd\u4e3a\u7a7a");
        }

        if (!FileUtil.checkFile(filePath)) {
            throw new FileNotFoundException("\u6587\u4ef6\u4e0d\u5b58\u5728");
        }

        // Listener and path are stored before the write and replace any upgrade already in
        // progress. Replies 185, 186, 187 and 190 reach this listener without being removed after
        // delivery.
        this.upgradeListener = upgradeListener;
        this.upgradeFilePath = filePath;

        writeAndResp(
                RequestContext.getInstance().buildRemoteUpgradeRequestBody(version, checkCode, filePath));

    }

    /**
     * 远程升级
     */
    public void remoteUpgrade(int type, String version, String swlow, String filePath, WriteListener upgradeListener) throws ParamIllegalException, FileNotFoundException {
        // Same validation as the other overload, with swlow in place of the check code. type is
        // passed to the builder without checks.
        if (StringUtils.isBlank(version)) {
            throw new ParamIllegalException("\u8f6f\u4ef6\u7248\u672c\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        }

        if (StringUtils.isBlank(swlow)) {
            throw new ParamIllegalException("\u6821\u9a8c\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        }

        if (StringUtils.isBlank(filePath)) {
            throw new ParamIllegalException("\u66f4\u65b0\u6587\u4ef6\u4e0d\u80fd\u4e3a\u7a7a");
        }

        if (!FileUtil.checkFile(filePath)) {
            throw new FileNotFoundException("\u6587\u4ef6\u4e0d\u5b58\u5728");
        }

        this.upgradeListener = upgradeListener;
        this.upgradeFilePath = filePath;

        // Uses the typed builder; replies follow the same upgradeListener path as the other
        // overload.
        writeAndResp(RequestContext.getInstance().buildRemoteUpgradeTypeRequestBody(type, version, swlow, filePath));

    }

    /**
     * 同步时间
     */
    public void syncTime(WriteListener listener) {
        // Key 176 is delivered as SyncTimeResponse.
        writeListeners.put(176, listener);
        writeAndResp(RequestContext.getInstance().buildSyncTimeRequestBody());
    }

    /**
     * 下载升级包
     */
    public void downloadUpgradePackage(int fileSize, int offset, String version) {
        // Registers no listener. A reply carrying an upgrade command byte goes to upgradeListener,
        // and the caller supplies each fileSize, offset and version.
        writeAndResp(RequestContext.getInstance().buildDownloadUpgradePackageBody(fileSize, offset, version));
    }

    /**
     * 下载OCPP配置文件包
     */
    public void downloadOcppServerConfigurePackage(int downIndex, int offset, int fileSize, int certificateSize, String version) {
        // Built by RequestBodyFactory. Replies with OCPP command bytes go to ocppListener.
        writeAndResp(RequestBodyFactory.getInstance().buildDownloadOcppServerConfigurePackageBody(downIndex, offset, fileSize,certificateSize, version));
    }

    public void setAuthVersion(int authVersion) {
        // Changes the header length synNotify uses. autoIdentityAuth and doEncryptTwoPhase
        // overwrite it during every login.
        this.authVersion = authVersion;
    }

    public int getAuthVersion() {
        return this.authVersion;
    }

    /**
     * 删除卡
     */
    public void deleteCard(String cardNumber, WriteListener listener) {
        // A number longer than 16 characters is cut to its first 16; a 20-character number sends
        // characters 0 to 15. Shorter numbers go unchanged, and a null number throws
        // NullPointerException.
        String s = cardNumber;
        if (cardNumber.length() > 16) {
            s = cardNumber.substring(0, 16);
        }
        writeListeners.put(130, listener);
        writeAndResp(RequestContext.getInstance().buildDeleteCardRequestBody(s));
    }

    /**
     * 查询VIN码
     */
    public void queryVinCode(WriteListener listener) {
        // Query passes type 2 and no data, while add and delete pass 1 and 3 with the values. All
        // three share key 251, so only the latest VIN listener receives the reply.
        vinCode((byte) 2, null, listener);
    }

    /**
     * 添加VIN码
     */
    public void addVinCode(String[] value, WriteListener listener) {
        vinCode((byte) 1, value, listener);
    }

    /**
     * 删除VIN码
     */
    public void deleteVinCode(String[] value, WriteListener listener) {
        vinCode((byte) 3, value, listener);
    }

    /**
     * 查询配置参数
     */
    public void readConfiguration(ConfigurationCMDEnum configurationCMDEnum, WriteListener listener) {
        // The enum's cmd is the listener key. Replies to commands 191, 193 to 201 and 207 are
        // parsed as ConfigurationResponse.
        writeListeners.put(configurationCMDEnum.cmd, listener);
        writeAndResp(RequestBodyFactory.getInstance().readConfigurationRequestBody(configurationCMDEnum));
    }

    /**
     * 写入配置参数
     */
    public void writeConfiguration(ConfigurationCMDEnum configurationCMDEnum, String value, WriteListener listener) {
        // Uses the same key as readConfiguration for that enum value, so an outstanding read and
        // write of one parameter share a single listener slot.
        writeListeners.put(configurationCMDEnum.cmd, listener);
        writeAndResp(RequestBodyFactory.getInstance().writeConfigurationRequestBody(configurationCMDEnum, value));
    }

    /**
     * 查询家充配置
     */
    public void queryFamilyConfig(WriteListener listener) {
        // Reply 169 is parsed as QueryHomeCurrentConfigResponse, which is the type this listener
        // receives.
        writeListeners.put(169, listener);
        writeAndResp(RequestContext.getInstance().buildQueryFamilyConfigRequestBody());
    }


    /**
     * 设置家充配置
     */
    public void setFamilyConfig(int limit, int count, int startHour, int endHour, int model, WriteListener listener) {
        writeListeners.put(168, listener);
        // Reply 168 arrives as SetHomeCurrentConfigResponse. The arguments go to the builder
        // without checks.
        writeAndResp(RequestContext.getInstance().buildSetFamilyConfigRequestBody(limit, count, startHour, endHour, model));
    }

    /**
     * 设置CT
     */
    public void setCtConfig(List<Byte> ctConfig, WriteListener listener) {
        // Key 175 is delivered as SetCtConfigResponse.
        writeListeners.put(175, listener);
        writeAndResp(RequestContext.getInstance().buildSetCtConfigRequestBody(ctConfig));
    }

    public void setHomeBalance(int month, WriteListener listener) {
        // Keys 171 and 172 arrive as SetHomeBalanceResponse and QueryHomeBalanceResponse.
        writeListeners.put(171, listener);
        writeAndResp(RequestContext.getInstance().buildSetHomeBalanceRequestBody(month));
    }

    public void queryHomeBalance(WriteListener listener) {
        writeListeners.put(172, listener);
        writeAndResp(RequestContext.getInstance().buildQueryHomeBalanceRequestBody());
    }

    /**
     * 设置智能模式
     */
    public void setTempSmartMode(int mode, int count, WriteListener listener) {
        // Key 173 is delivered as SetTempSmartModeResponse, and the query below uses 174.
        writeListeners.put(173, listener);
        writeAndResp(RequestContext.getInstance().buildSetTempSmartModeRequestBody(mode, count));
    }

    /**
     * 查询智能模式
     */
    public void queryTempSmartMode(int type, WriteListener listener) {
        writeListeners.put(174, listener);
        writeAndResp(RequestContext.getInstance().buildQueryTempSmartModeRequestBody(type));
    }

    /**
     * 切换模式
     */
    public void setSpecialMode(int mode, int phases, WriteListener listener) {
        // Key 178 is delivered as SetSpecialModeResponse.
        writeListeners.put(178, listener);
        writeAndResp(RequestContext.getInstance().buildSetSpecialModeRequestBody(mode, phases));
    }

    /**
     * 读取CT状态
     */
    public void readCtState(byte type, WriteListener listener) {
        // Key 170 is delivered as ReadCtStatusResponse.
        writeListeners.put(170, listener);
        writeAndResp(RequestContext.getInstance().buildReadCtStateRequestBody(type));
    }

    /**
     * 闹钟充电
     */
    public void scheduledCharge(byte power, List<ScheduledChargeTimeRange> times, WriteListener listener) {
        // Key 167 is delivered as ScheduledChargeResponse. The list is passed to the builder as
        // given.
        writeListeners.put(167, listener);
        writeAndResp(RequestContext.getInstance().buildScheduledChargeRequestBody(power, times));
    }

    /**
     * 定时限流
     */
    public void scheduledLimit(byte mode, byte channel, byte startHour, byte endHour, short current, boolean enabled,
                               List<ScheduledLimitTimeRange> times, WriteListener listener) {
        writeListeners.put(164, listener);
        // Built by RequestBodyFactory rather than RequestContext. Reply 164 arrives as
        // ScheduledLimitResponse.
        writeAndResp(RequestBodyFactory.getInstance().scheduledLimitRequestBody(mode, channel, startHour, endHour, current, enabled, times));
    }

    /**
     * 配置经济充电时段
     */
    public void configureCostEffective(byte mode, List<CostEffectiveTimeRange> times, WriteListener listener) {
        writeListeners.put(166, listener);
        // Key 166 is delivered as ConfigureCostEffectiveResponse.
        writeAndResp(RequestContext.getInstance().buildConfigureCostEffectiveRequestBody(mode, times));
    }

    /**
     * 设置白名单
     */
    public void setWhiteList(List<String> data, WriteListener listener) {
        writeListeners.put(202, listener);
        // Key 202 is delivered as SetWhiteListResponse.
        writeAndResp(RequestBodyFactory.getInstance().setWhiteListRequestBody(data));
    }

    /**
     * 查询历史充电记录
     */
    public void historyChargeRecord(int index, WriteListener listener) {
        writeListeners.put(183, listener);
        // A second call made before the first reply takes over the single 183 slot, so paging
        // through records depends on waiting for each reply.
        writeAndResp(RequestContext.getInstance().buildHistoryChargeRecordRequestBody(index));
    }

    /**
     * 发送自定义命令
     *
     * @param cmd
     * @param data
     */
    public void sendCustomCmd(int cmd, byte[] data) {
        // Registers no listener. A reply reaches a listener only if its command byte is in
        // synNotify's table and a listener for that byte is waiting, which it then consumes.
        writeAndResp(RequestBodyFactory.getInstance().customCmdRequestBody(cmd, data));
    }

    /**
     * 获取 MAC 地址
     */
    public String getMacAddress() {
        return mMac;
    }

    /**
     * 获取设备编号
     */
    public String getmDeviceNumber() {
        return mDeviceNumber;
    }

    /**
     * 获取设备 ID
     */
    public int getmDeviceId() {
        return mDeviceId;
    }

    /**
     * 获取用户 ID
     */
    public int getmUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        this.mUserId = userId;
    }

    /**
     * 注销连接状态监听并释放回调
     */
    public void destroy() {
        if (StringUtils.isBlank(mMac)) {
            return;
        }
        // Clears the timeout and connect listeners and unregisters status events. writeListeners,
        // searchListener and the link itself remain, and connect-chain callbacks that test
        // connectListener stop reporting.
        commandTimeoutCountListener = null;
        connectListener = null;
        mClient.unregisterConnectStatusListener(mMac, bleConnectStatusListener);
    }

    /**
     * 重新注册连接状态监听
     */
    public void resume() {
        if (StringUtils.isBlank(mMac)) {
            return;
        }
        // The only place the status listener is registered, so status events need a resume call
        // after init.
        mClient.registerConnectStatusListener(mMac, bleConnectStatusListener);
    }

    public void setOnDeviceReportListener(DeviceReportListener deviceReportListener) {
        // Receives command 247 reports. disconnect clears it, so it is empty after each disconnect
        // until set again.
        this.deviceReportListener = deviceReportListener;
    }

    public void queryLED(WriteListener listener) {
        // Keys 129 and 128 (below) are delivered as QueryLEDResponse and SetLEDResponse.
        writeListeners.put(129, listener);
        writeAndResp(RequestContext.getInstance().buildQueryLEDRequestBody());
    }

    public void setLED(BleLED led, WriteListener listener) {
        writeListeners.put(128, listener);
        writeAndResp(RequestContext.getInstance().buildSetLEDRequestBody(led));
    }

    /**
     * 查询充电桩配置
     */
    public void queryChargerConfiguration(int type, WriteListener listener) {
        // Key 240 is delivered as QueryChargerConfigurationResponse.
        writeListeners.put(240, listener);
        writeAndResp(RequestContext.getInstance().buildQueryChargerConfigurationRequestBody(type));
    }

    public void setEnergyMeter(int power, int phase, int address, WriteListener listener) {
        // Keys 236 and 237 arrive as SetEnergyMeterResponse and QueryEnergyMeterResponse.
        writeListeners.put(236, listener);
        writeAndResp(RequestContext.getInstance().buildSetEnergyMeterRequestBody(power, phase, address));
    }

    public void queryEnergyMeter(WriteListener listener) {
        writeListeners.put(237, listener);
        writeAndResp(RequestContext.getInstance().buildQueryEnergyMeterRequestBody());
    }

    public void setLoraParameter(LoraParameter loraParameter, WriteListener listener) {
        // Keys 131 and 132 arrive as SetLoraParameterResponse and QueryLoraParameterResponse.
        writeListeners.put(131, listener);
        writeAndResp(RequestContext.getInstance().buildSetLoraParameterRequestBody(loraParameter));
    }

    public void queryLoraParameter(WriteListener listener) {
        writeListeners.put(132, listener);
        writeAndResp(RequestContext.getInstance().buildQueryLoraParameterRequestBody());
    }


    public void setSmartMeter(SmartMeter smartMeter, WriteListener listener) {
        // Built by RequestBodyFactory. Keys 226 and 227 arrive as SetSmartMeterResponse and
        // QuerySmartMeterResponse.
        writeListeners.put(226, listener);
        writeAndResp(RequestBodyFactory.getInstance().setSmartMeter(smartMeter));
    }

    public void querySmartMeter(WriteListener listener) {
        writeListeners.put(227, listener);
        writeAndResp(RequestBodyFactory.getInstance().querySmartMeter());
    }

    public void queryWifiInfo(WriteListener listener) {
        writeListeners.put(228, listener);
        writeAndResp(RequestContext.getInstance().buildQueryWifiInfoRequestBody());
    }

    public void queryMeterConnectStatus(WriteListener listener) {
        // Key 229 is delivered as QueryMeterConnectStatusResponse.
        writeListeners.put(229, listener);
        writeAndResp(RequestBodyFactory.getInstance().queryMeterConnectStatus());
    }

    public void setChargeMode(int channelStatus, WriteListener listener) {
        // Key 179 is delivered as SetChargeModeResponse, and the query uses 230.
        writeListeners.put(179, listener);
        writeAndResp(RequestContext.getInstance().buildSetChargeModeRequestBody(channelStatus));
    }

    public void queryChargeMode(WriteListener listener) {
        writeListeners.put(230, listener);
        writeAndResp(RequestContext.getInstance().buildQueryChargeModeRequestBody());
    }

    public void setLockConfig(int channel, boolean attached, int status, WriteListener listener) {
        // Key 231 is delivered as SetLockConfigResponse. queryLockConfig uses 235.
        writeListeners.put(231, listener);
        writeAndResp(RequestContext.getInstance().buildSetLockConfigRequestBody(channel, attached, status));
    }

    public void setModbus(BleModbus modbus, WriteListener listener) {
        writeListeners.put(232, listener);
        writeAndResp(RequestContext.getInstance().buildSetModbusRequestBody(modbus));
    }

    public void queryModbus(WriteListener listener) {
        writeListeners.put(233, listener);
        writeAndResp(RequestContext.getInstance().buildQueryModbusRequestBody());
    }

    public void setFourGModuleParam(HashMap<String, String> params, WriteListener listener) throws ParamIllegalException {
        // type must be present and numeric; otherwise Integer.valueOf throws
        // NumberFormatException. Only type 1 also requires the apn key.
        if (!params.containsKey("type")) {
            throw new ParamIllegalException("APN\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
        }
        int type = Integer.valueOf(params.get("type"));
        if (type == 1 && !params.containsKey("apn")) {
            throw new ParamIllegalException("APN\u4e0d\u80fd\u4e3a\u7a7a");
        }

        // The listener is registered only after validation passes, so a rejected call leaves any
        // earlier 222 listener in place.
        writeListeners.put(222, listener);
        writeAndResp(RequestContext.getInstance().buildSetFourGModuleParamRequestBody(params));
    }

    public void queryFourGModuleParam(WriteListener listener) {
        writeListeners.put(223, listener);
        writeAndResp(RequestContext.getInstance().buildQueryFourGModuleParamRequestBody());
    }

    public void queryPowerPercent(WriteListener listener) {
        // Reply 224 arrives as QueryPowerControlResponse.
        writeListeners.put(224, listener);
        writeAndResp(RequestContext.getInstance().buildQueryPowerPercentRequestBody());
    }

    public void setDeviceConfigCapacitate(int count, WriteListener listener) {
        writeListeners.put(220, listener);
        writeAndResp(RequestContext.getInstance().buildSetDeviceConfigCapacitateRequestBody(count));
    }

    public void queryDeviceConfigCapacitate(WriteListener listener) {
        writeListeners.put(221, listener);
        writeAndResp(RequestContext.getInstance().buildQueryDeviceConfigCapacitateRequestBody());
    }

    public void queryDeviceNetConfig(WriteListener listener) {
        writeListeners.put(219, listener);
        writeAndResp(RequestContext.getInstance().buildQueryDeviceNetConfigRequestBody());
    }

    public void configurationWifiNetwork(String ssid, String password, WriteListener listener) throws ParamIllegalException, UnsupportedEncodingException {
        // Here both SSID and password must be non-blank.
        if (StringUtils.isBlank(ssid)) {
            throw new ParamIllegalException("SSID\u4e0d\u80fd\u4e3a\u7a7a");
        }

        if (StringUtils.isBlank(password)) {
            throw new ParamIllegalException("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // The listener is put before the body is built. If the builder returns null and
        // UnsupportedEncodingException is thrown, the listener stays under 210 and receives the
        // next 210 reply.
        writeListeners.put(210, listener);
        byte[] bytes = RequestContext.getInstance().buildConfigurationWifiNetworkRequestBody(ssid, password);
        if (bytes == null) {
            throw new UnsupportedEncodingException();
        }
        writeAndResp(bytes);
    }

    /**
     * Unlike configurationWifiNetwork, a blank password is accepted and the write goes to
     * newCharacteristicUUID through writeAndRespNew. The reply still comes back through key 210.
     */
    public void configurationWifiNetworkNew(String ssid, String password, WriteListener listener) throws ParamIllegalException, UnsupportedEncodingException {
        if (StringUtils.isBlank(ssid)) {
            throw new ParamIllegalException("SSID\u4e0d\u80fd\u4e3a\u7a7a");
        }
        writeListeners.put(210, listener);
        byte[] bytes = RequestContext.getInstance().buildConfigurationWifiNetworkRequestBody(ssid, password);
        if (bytes == null) {
            throw new UnsupportedEncodingException();
        }
        writeAndRespNew(bytes);
    }

    public void checkNetworkStatus(WriteListener listener) {
        // Keys 211 and 212 arrive as CheckNetworkStatusResponse and ChangeNetModeResponse.
        writeListeners.put(211, listener);
        writeAndResp(RequestContext.getInstance().buildCheckNetworkStatusRequestBody());
    }

    public void changeNetMode(int mode, WriteListener listener) {
        writeListeners.put(212, listener);
        writeAndResp(RequestContext.getInstance().buildChangeNetModeRequestBody(mode));
    }

    public void forceUnlock(WriteListener listener) {
        // Keys 209 and 208 arrive as ForceUnlockResponse and ActiveAddCardResponse.
        writeListeners.put(209, listener);
        writeAndResp(RequestContext.getInstance().buildForceUnlockRequestBody());
    }

    public void activeAddCard(int mode, WriteListener listener) {
        writeListeners.put(208, listener);
        writeAndResp(RequestContext.getInstance().buildActiveAddCardRequestBody(mode));
    }

    public void queryLockConfig(int channel, WriteListener listener) {
        writeListeners.put(235, listener);
        writeAndResp(RequestContext.getInstance().buildQueryLockConfigRequestBody(channel));
    }

    public void queryCard(WriteListener listener) {
        writeListeners.put(225, listener);
        writeAndResp(RequestContext.getInstance().buildQueryCardRequestBody());
    }

    public void powerControl(PowerControl powerControl, WriteListener listener) {
        // Key 192 is delivered as PowerControlResponse.
        writeListeners.put(192, listener);
        writeAndResp(RequestContext.getInstance().buildPowerControlRequestBody(powerControl));
    }

    public void queryLogInfo(WriteListener listener) {
        writeListeners.put(188, listener);
        writeAndResp(RequestContext.getInstance().buildQueryLogInfoRequestBody());
    }

    public void queryLogList(int index, int num, WriteListener listener) {
        // index and num are passed to the builder as given. Reply 189 arrives as
        // QueryLogListResponse, and the info query uses 188.
        writeListeners.put(189, listener);
        writeAndResp(RequestContext.getInstance().buildQueryLogListRequestBody(index, num));
    }

    public void queryChargeQuantity(WriteListener listener) {
        // Key 184 is delivered as QueryChargeQuantityResponse.
        writeListeners.put(184, listener);
        writeAndResp(RequestBodyFactory.getInstance().buildQueryChargeQuantityRequestBody());
    }

    public void smartMeterExtended(byte pid, byte tp, byte[] data, WriteListener listener) {
        // Key 252 is delivered as SmartMeterExtendedResponse.
        writeListeners.put(252, listener);
        writeAndResp(RequestBodyFactory.getInstance().buildSmartMeterExtendedRequestBody(pid, tp, data));
    }

    /**
     * 配置最大相间不平衡
     */
    public void configureMaximumPhaseImbalance(boolean enabled, byte phaseA, byte phaseB, byte phaseC, byte maxImbalance,
                                               boolean extended, WriteListener listener) {
        // Keys 162 and 163 arrive as the configure and query phase-imbalance responses.
        writeListeners.put(162, listener);
        writeAndResp(RequestBodyFactory.getInstance()
                .buildConfigureMaximumPhaseImbalanceRequestBody(enabled, phaseA, phaseB, phaseC, maxImbalance, extended));
    }

    /**
     * 查询最大相间不平衡
     */
    public void queryMaximumPhaseImbalance(WriteListener listener) {
        writeListeners.put(163, listener);
        writeAndResp(RequestBodyFactory.getInstance().buildQueryMaximumPhaseImbalanceRequestBody());
    }

    /**
     * 配置电表
     */
    public void configureElectricMeter(int meterType, String brand, String model, int address, int baudRate, int dataBits,
                                       int stopBits, int parity, int ctRatio, int ptRatio, int phase, int direction,
                                       int position, ElectricMeterConfigurationParameter parameter, WriteListener listener) {
        // All arguments go to the builder without checks. Reply 241 arrives as
        // ConfigureElectricMeterResponse.
        writeListeners.put(241, listener);
        writeAndResp(RequestBodyFactory.getInstance()
                .buildConfigureElectricMeterRequestBody(meterType, brand, model, address, baudRate, dataBits, stopBits,
                        parity, ctRatio, ptRatio, phase, direction, position, parameter));
    }

    /**
     * 查询电表配置
     */
    public void queryElectricMeterConfiguration(WriteListener listener) {
        writeListeners.put(242, listener);
        writeAndResp(RequestBodyFactory.getInstance().buildQueryElectricMeterConfigurationRequestBody());
    }

    /**
     * 配置电表 Modbus
     */
    public void configureElectricMeterModbus(int address, int baudRate, int dataBits, int stopBits, int parity,
                                             int voltageRegister, int currentRegister, int powerRegister,
                                             int energyRegister, int interval, WriteListener listener) {
        // Keys 243 and 244 cover the Modbus configure and query pair.
        writeListeners.put(243, listener);
        writeAndResp(RequestBodyFactory.getInstance()
                .configureElectricMeterModbus(address, baudRate, dataBits, stopBits, parity, voltageRegister,
                        currentRegister, powerRegister, energyRegister, interval));
    }

    /**
     * 查询电表 Modbus 配置
     */
    public void queryElectricMeterModbusConfiguration(WriteListener listener) {
        writeListeners.put(244, listener);
        writeAndResp(RequestBodyFactory.getInstance().buildQueryElectricMeterModbusConfigurationRequestBody());
    }

    /**
     * IO口设置
     */
    public void configureIOSettings(int id, byte mode, int trigger, byte altMode, WriteListener listener) {
        // Keys 245 and 246 cover the IO configure and query pair.
        writeListeners.put(245, listener);
        writeAndResp(RequestBodyFactory.getInstance().buildConfigureIOSettingsRequestBody(id, mode, trigger, altMode));
    }

    /**
     * 查询IO口设置
     *
     * @param listener
     */
    public void queryIOSettings(WriteListener listener) {
        writeListeners.put(246, listener);
        writeAndResp(RequestBodyFactory.getInstance().buildQueryIOSettingsRequestBody());
    }

    /**
     * 省电模式设置
     *
     * @param listener
     */
    public void setPowerSavingMode(WriteListener listener) {
        // Key 160 is delivered as PowerSavingModeResponse.
        writeListeners.put(160, listener);
        writeAndResp(RequestBodyFactory.getInstance().setPowerSavingRequestBody());
    }

    /**
     * 查询 IMEI
     */
    public void queryIMEI(WriteListener listener) {
        writeListeners.put(249, listener);
        writeAndResp(RequestContext.getInstance().buildQueryIMEIRequestBody());
    }

    /**
     * 重置充电桩
     */
    public void resetChargerPoint(int type, int delay, WriteListener listener) {
        // Keys 249, 250 and 206 arrive as the IMEI, reset and CE responses.
        writeListeners.put(250, listener);
        writeAndResp(RequestContext.getInstance().buildResetChargerPointRequestBody(type, delay));
    }

    /**
     * 功能说明：CE认证功能
     */
    public void ceAuthentication(int status, WriteListener listener) {
        writeListeners.put(206, listener);
        writeAndResp(RequestContext.getInstance().buildCEAuthenticationRequestBody(status));
    }

    /**
     * 查询桩版本信息
     */
    public void querySysInfo(WriteListener listener) {
        // Reply 177 is built with the protocol tag read from the reassembled frame, so that frame
        // decides how version data is parsed.
        writeListeners.put(177, listener);
        BluetoothLog.e("NRRR >> ");
        writeAndResp(RequestContext.getInstance().buildQuerySysInfoRequestBody());
    }

    /**
     * Returns without any callback when the MAC is blank, the listener is null, or WEBSOCKET mode
     * has no URL. Otherwise it replaces connectListener, so an earlier listener gets no further
     * results.
     */
    private void mConnect(ConnectMode mode, ConnectListener connectListener) {
        if (StringUtils.isBlank(mMac)) {
            return;
        }

        if (connectListener == null) {
            return;
        }

        if (mode == ConnectMode.WEBSOCKET && TextUtils.isEmpty(mWebSocketServerUrl)) {
            return;
        }

        this.connectListener = connectListener;

        // Connect timeout of 15000 ms.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectTimeout(15000)
                .build();

        String hex = mMac;
        // With MAC m, device d, URL u, token t and kind k, the key is "m,d,u,t,k". BLE mode uses
        // the MAC alone.
        if (mode == ConnectMode.WEBSOCKET) {
            hex = mMac + "," + mDeviceNumber + "," + mWebSocketServerUrl + "," + mWebSocketToken + "," + mWebAppKind;
        }

        // The outcome arrives in bleConnectResponse, which continues the chain.
        mClient.connect(hex, options, bleConnectResponse);

    }

    /**
     * Synchronized so that fragments from both subscriptions are appended to pendingResponse one
     * at a time. The counter is reset with valid=false before any filtering, even for
     * notifications that are later ignored.
     */
    private synchronized void synNotify(String mac, byte[] value) {
        resetCommandCount(false);
        if (writeListeners == null) {
            return;
        }

        // In BLE mode the source must equal mMac, and in WEBSOCKET mode it must equal
        // mDeviceNumber. Any other source is dropped before pendingResponse is touched.
        if (mClient.getMode() == ConnectMode.BLE) {
            if (!mac.equals(mMac)) {
                return;
            }
        }

        if (mClient.getMode() == ConnectMode.WEBSOCKET) {
            if (!mac.equals(mDeviceNumber)) {
                return;
            }
        }

        // A new accumulator is created for the first fragment of a frame, and later fragments
        // append to it.
        if (pendingResponse == null) {
            pendingResponse = new CDBleResponse();
        }

        // Dispatch happens only when process returns true. Otherwise the partial frame stays in
        // pendingResponse to receive the next notification.
        if (pendingResponse.process(value)) {

            int cmdType = pendingResponse.getCmdType();

            if (commandLogListener != null) {
                commandLogListener.onLog(mDeviceNumber, "C2A", pendingResponse.hexBuilder.toString());
            }

            BluetoothLog.v("kyu debug:CDBleClient->synNotify value=" + ByteUtils.byteToString(value));
            BluetoothLog.v("kyu debug:CDBleClient->synNotify pendingResponse.hexBuilder=" + pendingResponse.hexBuilder.toString());

            CDBleResponse cdBleResponse;

            // Maps the command byte to the class the listener receives. Several bytes share one
            // class: configuration, upgrade and OCPP.
            switch (cmdType) {
                case 128:
                    cdBleResponse = new SetLEDResponse();
                    break;
                case 129:
                    cdBleResponse = new QueryLEDResponse();
                    break;
                case 130:
                    cdBleResponse = new DeleteCardResponse();
                    break;
                case 131:
                    cdBleResponse = new SetLoraParameterResponse();
                    break;
                case 132:
                    cdBleResponse = new QueryLoraParameterResponse();
                    break;
                case 160:
                    cdBleResponse = new PowerSavingModeResponse();
                    break;
                case 162:
                    cdBleResponse = new ConfigureMaximumPhaseImbalanceResponse();
                    break;
                case 163:
                    cdBleResponse = new QueryMaximumPhaseImbalanceResponse();
                    break;
                case 164:
                    cdBleResponse = new ScheduledLimitResponse();
                    break;
                case 166:
                    cdBleResponse = new ConfigureCostEffectiveResponse();
                    break;
                case 167:
                    cdBleResponse = new ScheduledChargeResponse();
                    break;
                case 168:
                    cdBleResponse = new SetHomeCurrentConfigResponse();
                    break;
                case 169:
                    cdBleResponse = new QueryHomeCurrentConfigResponse();
                    break;
                case 170:
                    cdBleResponse = new ReadCtStatusResponse();
                    break;
                case 171:
                    cdBleResponse = new SetHomeBalanceResponse();
                    break;
                case 172:
                    cdBleResponse = new QueryHomeBalanceResponse();
                    break;
                case 173:
                    cdBleResponse = new SetTempSmartModeResponse();
                    break;
                case 174:
                    cdBleResponse = new QueryTempSmartModeResponse();
                    break;
                case 175:
                    cdBleResponse = new SetCtConfigResponse();
                    break;
                case 176:
                    cdBleResponse = new SyncTimeResponse();
                    break;
                case 177:
                    cdBleResponse = new QuerySysInfoResponse(pendingResponse.getProtocolTag());
                    break;
                case 178:
                    cdBleResponse = new SetSpecialModeResponse();
                    break;
                case 179:
                    cdBleResponse = new SetChargeModeResponse();
                    break;
                case 180:
                    cdBleResponse = new StartChargeResponse();
                    break;
                case 181:
                    cdBleResponse = new ReadStatusResponse();
                    break;
                case 182:
                    cdBleResponse = new StopChargeResponse();
                    break;
                case 183:
                    cdBleResponse = new HistoryChargeRecordResponse();
                    break;
                case 184:
                    cdBleResponse = new QueryChargeQuantityResponse();
                    break;
                case 185:
                case 186:
                case 187:
                case 190:
                    cdBleResponse = new RemoteUpgradeResponse();
                    break;
                case 188:
                    cdBleResponse = new QueryLogInfoResponse();
                    break;
                case 189:
                    cdBleResponse = new QueryLogListResponse();
                    break;
                case 191:
                case 193:
                case 194:
                case 195:
                case 196:
                case 197:
                case 198:
                case 199:
                case 200:
                case 201:
                case 207:
                    cdBleResponse = new ConfigurationResponse();
                    break;
                case 192:
                    cdBleResponse = new PowerControlResponse();
                    break;
                case 202:
                    cdBleResponse = new SetWhiteListResponse();
                    break;
                case 206:
                    cdBleResponse = new CEAuthenticationResponse();
                    break;
                case 208:
                    cdBleResponse = new ActiveAddCardResponse();
                    break;
                case 209:
                    cdBleResponse = new ForceUnlockResponse();
                    break;
                case 210:
                    cdBleResponse = new ConfigurationWifiNetworkResponse();
                    break;
                case 211:
                    cdBleResponse = new CheckNetworkStatusResponse();
                    break;
                case 212:
                    cdBleResponse = new ChangeNetModeResponse();
                    break;
                case 214:
                case 215:
                case 217:
                case 218:
                    cdBleResponse = new OcppServerConfigureResponse();
                    break;
                case 219:
                    cdBleResponse = new QueryDeviceNetConfigResponse();
                    break;
                case 220:
                    cdBleResponse = new SetDeviceConfigCapacitateResponse();
                    break;
                case 221:
                    cdBleResponse = new QueryDeviceConfigCapacitateResponse();
                    break;
                case 222:
                    cdBleResponse = new SetFourGModuleResponse();
                    break;
                case 223:
                    cdBleResponse = new QueryFourGModuleResponse();
                    break;
                case 224:
                    cdBleResponse = new QueryPowerControlResponse();
                    break;
                case 225:
                    cdBleResponse = new QueryCardResponse();
                    break;
                case 226:
                    cdBleResponse = new SetSmartMeterResponse();
                    break;
                case 227:
                    cdBleResponse = new QuerySmartMeterResponse();
                    break;
                case 228:
                    cdBleResponse = new QueryWifiInfoResponse();
                    break;
                case 229:
                    cdBleResponse = new QueryMeterConnectStatusResponse();
                    break;
                case 230:
                    cdBleResponse = new QueryChargeModeResponse();
                    break;
                case 231:
                    cdBleResponse = new SetLockConfigResponse();
                    break;
                case 232:
                    cdBleResponse = new SetModbusResponse();
                    break;
                case 233:
                    cdBleResponse = new QueryModbusResponse();
                    break;
                case 235:
                    cdBleResponse = new QueryLockConfigResponse();
                    break;
                case 236:
                    cdBleResponse = new SetEnergyMeterResponse();
                    break;
                case 237:
                    cdBleResponse = new QueryEnergyMeterResponse();
                    break;
                case 240:
                    cdBleResponse = new QueryChargerConfigurationResponse();
                    break;
                case 241:
                    cdBleResponse = new ConfigureElectricMeterResponse();
                    break;
                case 242:
                    cdBleResponse = new QueryElectricMeterConfigurationResponse();
                    break;
                case 243:
                    cdBleResponse = new ConfigureElectricMeterModbusResponse();
                    break;
                case 244:
                    cdBleResponse = new QueryElectricMeterModbusConfigurationResponse();
                    break;
                case 245:
                    cdBleResponse = new ConfigureIOSettingsResponse();
                    break;
                case 246:
                    cdBleResponse = new QueryIOSettingsResponse();
                    break;
                case 247:
                    cdBleResponse = new DeviceReportResponse();
                    break;
                case 249:
                    cdBleResponse = new QueryIMEIResponse();
                    break;
                case 250:
                    cdBleResponse = new ResetChargerPointResponse();
                    break;
                case 251:
                    cdBleResponse = new VinCodeResponse();
                    break;
                case 252:
                    cdBleResponse = new SmartMeterExtendedResponse();
                    break;
                case 253:
                    cdBleResponse = new AESIdentityAuthResponse(pendingResponse.getProtocolTag());
                    break;
                case 254:
                    cdBleResponse = new IdentityAuthResponse();
                    break;

                default:
                    // For an unknown command byte the frame is discarded and no listener is
                    // called. Any listener waiting under that byte stays registered.
                    pendingResponse = null;
                    return;
            }

            BluetoothLog.v("kyu debug:CDBleClient->synNotify cdBleResponse.process pendingResponse.hexBuilder=" + pendingResponse.hexBuilder.toString());
            // The first parse uses the full frame as bytes, so the common result code is known
            // before any branch below.
            cdBleResponse.process(ByteUtils.stringToBytes(pendingResponse.hexBuilder.toString()));
            BluetoothLog.v("kyu debug:CDBleClient->->synNotify process end");

            // 5003: 设备未鉴权，重置令牌并断开
            if (cdBleResponse.getCode() == 5003) {
                // The listener for this command is not called. Both request builders get the same
                // replacement token before disconnect clears the listeners and isAuthenticated.
                RequestBodyFactory.getInstance().setToken("0000000000000000");
                RequestContext.getInstance().setToken("0000000000000000");
                disconnect();
                return;
            }

            WriteListener writeListener = null;

            // Device reports are reparsed from after the header: 48 characters under BLE_AUTH_ALL,
            // otherwise 32. For a 64-character frame in ALGO mode, the last 32 characters are
            // parsed. No writeListeners entry is consumed.
            if (cmdType == 247) {
                cdBleResponse.process(pendingResponse.hexBuilder.substring(BLE_AUTH_ALL == getAuthVersion() ? 48 : 32));
                if (deviceReportListener != null) {
                    DeviceReportResponse response = (DeviceReportResponse) cdBleResponse;
                    deviceReportListener.onReport(response.getFunction(), response.getContent());
                }
                pendingResponse = null;
                return;
            }

            // OCPP replies are reparsed from the whole frame text, not only the payload, and go to
            // ocppListener whatever their code. The listener is kept for later replies.
            if (cmdType == 214
                    || cmdType == 215
                    || cmdType == 217
                    || cmdType == 218) {
                cdBleResponse.process(pendingResponse.hexBuilder.toString());
                if (ocppListener != null) {
                    ocppListener.onReceive(cdBleResponse);
                }
                pendingResponse = null;
                return;
            }

            // Upgrade replies are handled the same way. upgradeListener is kept, so each chunk
            // reply reaches it.
            if (cmdType == 185 || cmdType == 186 || cmdType == 187 || cmdType == 190) {
                cdBleResponse.process(pendingResponse.hexBuilder.toString());
                if (upgradeListener != null) {
                    upgradeListener.onReceive(cdBleResponse);
                }
                pendingResponse = null;
                return;
            }

            // Only successful replies get a second parse of the payload after the header. When the
            // code is non-zero, the listener receives the object parsed from the full frame.
            if (cdBleResponse.getCode() == 0) {
                String hexBuilder = null;
                if (CDBleClient.BLE_AUTH_ALL == CDBleClient.getInstance().getAuthVersion()) {
                    hexBuilder = pendingResponse.hexBuilder.substring(48);
                } else {
                    hexBuilder = pendingResponse.hexBuilder.substring(32);
                }
                cdBleResponse.process(hexBuilder);
            }

            // Removing the entry consumes the slot, so a late duplicate reply with the same
            // command finds no listener.
            writeListener = writeListeners.remove(cmdType);

            if (writeListener != null) {
                writeListener.onReceive(cdBleResponse);
            }
            // Clearing the buffer lets the next notification start a new frame.
            pendingResponse = null;

        }
    }

    /**
     * In BLE mode a write needs the service and characteristic UUIDs parsed by the connect chain.
     * Before that, or when the MAC is blank, the write is dropped silently, while any listener
     * already put stays waiting.
     */
    private void writeAndResp(byte[] data) {
        if (mClient.getMode() == ConnectMode.BLE) {
            if (CDBleConfig.serviceUUID == null || CDBleConfig.characteristicUUID == null) {
                return;
            }
        }

        if (StringUtils.isBlank(mMac)) {
            return;
        }

        if (commandLogListener != null) {
            commandLogListener.onLog(mDeviceNumber, "A2C", ByteUtils.byteToString(data));
        }
        // After three writes with no notification, the count listener sees 1, 2 and 3; the next
        // notification sets the count back to 0.
        updateCommandCount();
        mClient.writeNoRsp(mMac, CDBleConfig.serviceUUID, CDBleConfig.characteristicUUID, data, bleWriteResponse);
    }

    /**
     * Same steps as writeAndResp, but writes to newCharacteristicUUID and requires that UUID
     * instead.
     */
    private void writeAndRespNew(byte[] data) {
        if (mClient.getMode() == ConnectMode.BLE) {
            if (CDBleConfig.serviceUUID == null || CDBleConfig.newCharacteristicUUID == null) {
                return;
            }
        }
        if (StringUtils.isBlank(mMac)) {
            return;
        }

        if (commandLogListener != null) {
            commandLogListener.onLog(mDeviceNumber, "A2C", ByteUtils.byteToString(data));
        }
        updateCommandCount();
        mClient.writeNoRsp(mMac, CDBleConfig.serviceUUID, CDBleConfig.newCharacteristicUUID, data, bleWriteResponse);
    }

    private void vinCode(byte type, String[] data, WriteListener listener) {
        // Key 251 is shared by query, add and delete.
        writeListeners.put(251, listener);
        writeAndResp(RequestBodyFactory.getInstance().buildVinCodeRequestBody(type, data));
    }

    private void encryptTwoPhase(WriteListener listener, byte[] secKey, byte[] secIv, byte[] secSalt, byte[] aesAdd) {
        // Key 253 is delivered as AESIdentityAuthResponse, built with the frame's protocol tag.
        writeListeners.put(253, listener);
        writeAndResp(RequestBodyFactory.getInstance().buildAESGCMAuthenticationRequestBody(mDeviceNumber, secKey, secIv, secSalt, aesAdd));
    }

    private void identityAuth(WriteListener listener) {
        // Key 254 is delivered as IdentityAuthResponse. The body includes mDeviceNumber.
        writeListeners.put(254, listener);
        writeAndResp(RequestBodyFactory.getInstance().buildIdentityAuthenticationRequestBody(mDeviceNumber));
    }

    private void autoConnect() {
        // Currently runs identity authentication and nothing else.
        autoIdentityAuth();
    }

    private void autoIdentityAuth() {
        // NORMAL requests and BLE_AUTH_ALGO are set before sending, so the reply header is skipped
        // by 32 characters whatever mode the previous session ended in.
        RequestContext.getInstance().switchRequest(RequestEnum.NORMAL);
        setAuthVersion(BLE_AUTH_ALGO);

        identityAuth(new WriteListener<IdentityAuthResponse>() {
            @Override
            public void onResponse(int code) {

            }

            @Override
            public void onReceive(IdentityAuthResponse data) {

                // A failed reply or a start code whose low byte is 0xFF ends the attempt. Because
                // only the low 8 bits are compared, both 255 and -1 match.
                if (!data.isAuthSuccess() || (byte) data.getStartCode() == (byte) 0xFF) {
                    connectListener.onResponse(mClient.getMode(), REQUEST_FAILED);
                    disconnect();
                    return;
                }

                // Start code 1 requires the AES phase. authVersion becomes BLE_AUTH_LOGIN and
                // isAuthenticated stays false; the caller gets needEncrypt and must set key, salt,
                // IV and add data before calling doEncryptTwoPhase.
                if ((byte) data.getStartCode() == 0x01) {
                    RequestContext.getInstance().switchRequest(RequestEnum.NORMAL);
                    setAuthVersion(BLE_AUTH_LOGIN);
                    connectListener.needEncrypt(mClient.getMode(), REQUEST_SUCCESS);
                } else {
                    RequestContext.getInstance().switchRequest(RequestEnum.NORMAL);
                    setAuthVersion(BLE_AUTH_ALGO);
                    // Any other start code is a direct login. The token goes to both builders, and
                    // a blank token fails the attempt and disconnects.
                    if (StringUtils.isNotBlank(data.getToken())) {
                        isAuthenticated = true;
                        RequestBodyFactory.getInstance().setToken(data.getToken());
                        RequestContext.getInstance().setToken(data.getToken());
                        connectListener.onResponse(mClient.getMode(), REQUEST_SUCCESS);
                    } else {
                        connectListener.onResponse(mClient.getMode(), REQUEST_FAILED);
                        disconnect();
                    }
                }
            }
        });
    }

    /**
     * Second, AES-GCM phase, started by the caller after needEncrypt; it sends the current secKey,
     * secIv, secSalt and aesAdd. Auth level 0 keeps plain requests as BLE_AUTH_LOGIN with the returned token. Any other
     * level switches to AES_V2 with the returned token as BLE_AUTH_ALL, which also lengthens the
     * header synNotify skips. A failed reply or a blank token disconnects.
     */
    public void doEncryptTwoPhase() {
        encryptTwoPhase(new WriteListener<AESIdentityAuthResponse>() {

            @Override
            public void onResponse(int code) {

            }

            @Override
            public void onReceive(AESIdentityAuthResponse data) {

                if (data.isAuthSuccess()) {
                    if (data.getAuthLevel() == 0) {
                        if (StringUtils.isNotBlank(data.getToken())) {
                            setAuthVersion(BLE_AUTH_LOGIN);
                            // The token reaches RequestContext through switchRequest instead of
                            // setToken, and RequestBodyFactory through setToken, in both branches.
                            RequestContext.getInstance().switchRequest(RequestEnum.NORMAL, data.getToken());
                            RequestBodyFactory.getInstance().setToken(data.getToken());
                            isAuthenticated = true;
                            connectListener.onResponse(mClient.getMode(), REQUEST_SUCCESS);
                            return;
                        }
                    } else {
                        if (StringUtils.isNotBlank(data.getToken())) {
                            setAuthVersion(BLE_AUTH_ALL);
                            RequestContext.getInstance().switchRequest(RequestEnum.AES_V2, data.getToken());
                            RequestBodyFactory.getInstance().setToken(data.getToken());
                            isAuthenticated = true;
                            connectListener.onResponse(mClient.getMode(), REQUEST_SUCCESS);
                            return;
                        }
                    }
                }
                connectListener.onResponse(mClient.getMode(), REQUEST_FAILED);
                disconnect();
            }
        }, secKey, secIv, secSalt, aesAdd);
    }

    public void refreshCache() {
        // Passes mMac without checking it here, unlike disconnect and destroy.
        mClient.refreshCache(mMac);
    }

    public void setCommandCountListener(CommandTimeoutCountListener l) {
        commandTimeoutCountListener = l;
    }

    public void resetCommandCount(boolean valid) {
        // valid is true only from the subscription-success path and false for every notification
        // fragment.
        this.commandTimeoutCount = 0;
        if (commandTimeoutCountListener != null) {
            commandTimeoutCountListener.reset(commandTimeoutCount, valid);
        }
    }

    public void updateCommandCount() {
        // Pre-increment, so the first write after a reset reports 1.
        int n = ++commandTimeoutCount;
        if (commandTimeoutCountListener != null) {
            commandTimeoutCountListener.count(n);
        }
    }

    public void setSecKey(String secKey) {
        // The first 16 decoded bytes are copied. A shorter result makes System.arraycopy throw an
        // IndexOutOfBoundsException, and extra bytes are ignored.
        byte[] bytes = ByteUtils.hexStringToByteArray(secKey);
        System.arraycopy(bytes, 0, this.secKey, 0, 16);
    }

    public void setSecSalt(String secSalt) {
        byte[] bytes = ByteUtils.hexStringToByteArray(secSalt);
        System.arraycopy(bytes, 0, this.secSalt, 0, 16);
    }

    public void setSecIv(byte[] secIv) {
        // Copies 12 bytes, so later changes to the caller's array have no effect. A source shorter
        // than 12 throws an IndexOutOfBoundsException.
        System.arraycopy(secIv, 0, this.secIv, 0, 12);
    }

    /**
     * The getters return the live arrays, so caller changes alter what doEncryptTwoPhase sends.
     */
    public byte[] getSecKey() {
        return secKey;
    }

    public byte[] getSecSalt() {
        return secSalt;
    }

    public byte[] getSecIv() {
        return secIv;
    }

    public void setAesAdd(String add) {
        // Hyphens are removed first, so the second fillBytes call uses the stripped length. A
        // 16-character stripped value leads to the arguments 16, 0 and 4 in that call.
        String value = add.replace("-", "");
        ByteUtils.fillBytes(aesAdd, 0, value);
        ByteUtils.fillBytes(aesAdd, value.length(), 0, 20 - value.length());
    }

    public void setCommandLogListener(CommandLogListener l) {
        commandLogListener = l;
    }

    public ConnectMode getConnectMode() {
        // Reflects the mode set by the most recent connect call.
        return mClient.getMode();
    }

    public void resetAuthentication() {
        // Clears only the flag. The link, tokens and listeners stay, and isConnect returns false
        // until the next login.
        isAuthenticated = false;
    }

    public String getOcppFilePath() {
        // Null unless an OCPP configuration with TLS enabled has run since the last disconnect.
        return ocppFilePath;
    }

    public String getUpgradeFilePath() {
        return upgradeFilePath;
    }
}
