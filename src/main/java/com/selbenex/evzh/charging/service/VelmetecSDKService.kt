/*
 * Runs as a started Android service that keeps the app connected to a charger, over BLE or the
 * SDK's WebSocket, driven by intent actions. Three DelayedJob loops do the work: a socket
 * keep-alive that re-arms every 10 s, a BLE loop that scans and re-arms every 15 s, and an auto
 * loop that asks the server whether the current device is online and picks WebSocket or a BLE
 * scan. searchType decides which loop scheduleConnectByMode starts, and starting either connect
 * loop cancels the other. Scan hits go to searchListener, and connections go through
 * connectDevice.
 */
package com.selbenex.evzh.charging.service

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import callbacks.ContextOwner
import com.velmetec.charger.library.CDBleClient
import com.velmetec.charger.library.common.ConnectMode
import com.google.android.gms.internal.mlkit_vision_barcode.NetErrorHelper
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.DeviceChargingDataStore
import com.selbenex.evzh.charging.data.bean.getNetPileState
import com.selbenex.evzh.charging.data.bean.isOnline
import com.selbenex.evzh.charging.data.datasource.EvDataSource
import com.selbenex.evzh.charging.service.impl.NotificationListenerImpl
import com.selbenex.evzh.charging.utils.coroutine.DelayedJob
import com.selbenex.evzh.charging.utils.flow.FlowHelp
import com.selbenex.evzh.config.AppConfig
import app.net.AppConstants
import kotlinx.coroutines.launch
import local.DeviceConfigBox
import logging2.LogFacade
import permissioncheck.PermissionChecker
import permissions.PermissionList
import repository.ChargeConfigRepository
import scope.AppScope
import session.AppSession
import socket.SocketListener

class VelmetecSDKService : Service() {

    /**
     * Read by OnFoundedAction and scheduleConnectByMode, and changed only by onStartCommand
     * actions. SEARCH schedules no connect loop and makes scan hits go to listeners instead of
     * connecting.
     */
    @JvmField
    internal var searchType = SearchType.AUTO

    /**
     * This value is in milliseconds. It is both the scan length passed to search and the BLE
     * loop's re-arm delay, so a new scan is due about when the last one ends.
     */
    private val searchTimeout = 15000

    /**
     * lazy, so the repository is built on the auto loop's first run, not with the service.
     */
    private val userRepository by lazy {
        ChargeConfigRepository(EvDataSource(), DeviceConfigBox())
    }

    /**
     * When logged in and the SDK socket is down, this connects the socket with the session token,
     * registers the notification listener, and then re-arms itself in 10 s. When logged out, it
     * returns before re-arming, so the loop stays stopped until something schedules it again.
     * socketListener is declared later but is only read when the job runs, after construction.
     */
    private val autoConnectWebsocketJob: DelayedJob = DelayedJob(AppScope) {
        LogFacade.debug("autoConnectWebSocketRunnable >> +++1")
        if (!AppSession.isLoggedIn()) {
            LogFacade.debug("autoConnectWebSocketRunnable >> unLogin+++")
            return@DelayedJob
        }
        if (!CDBleClient.getInstance().checkStatusSocket()) {
            LogFacade.debug("autoConnectWebSocketRunnable >> +++2")
            CDBleClient.getInstance().connectSocket(
                AppConstants.CHANNEL,
                "Bearer ${AppSession.token()}",
                AppConfig.getHeaderParams().socketPath,
                socketListener
            )
            CDBleClient.getInstance().registerNotificationListener(NotificationListenerImpl.INSTANCE)
        }
        // check the socket again in 10 s
        autoConnectWebsocketJob.cancel()
        autoConnectWebsocketJob.delayStart(10000L)
    }

    /**
     * Returns without re-arming if the required permissions are missing or Bluetooth is off. If
     * already connected in BLE mode, it only re-arms; otherwise it starts a fresh scan and
     * re-arms, so scans repeat every 15 s until BLE connects.
     */
    private val deviceAutoOnlyBleModeJob = DelayedJob(AppScope) {
        LogFacade.debug("deviceAutoOnlyBleModeJob >> +++")
        if (!PermissionChecker.hasPermissions(this@VelmetecSDKService, PermissionList.requiredPermissions())) {
            LogFacade.debug("deviceAutoOnlyBleModeJob: No Permission.")
            return@DelayedJob
        }
        LogFacade.debug("deviceAutoOnlyBleModeJob >> +++1")
        if (!CDBleClient.getInstance().isBleEnable()) {
            LogFacade.debug("deviceAutoOnlyBleModeJob >> BLE not turned on.")
            return@DelayedJob
        }
        LogFacade.debug("deviceAutoOnlyBleModeJob >> +++2")
        if (CDBleClient.getInstance().isConnect() && CDBleClient.getInstance().connectMode == ConnectMode.BLE) {
            LogFacade.debug("deviceAutoOnlyBleModeJob >> +++2")
            restartBleJob(searchTimeout.toLong())
            return@DelayedJob
        }
        if (!CDBleClient.getInstance().isConnect() || CDBleClient.getInstance().connectMode != ConnectMode.BLE) {
            LogFacade.debug("deviceAutoOnlyBleModeJob >> +++3")
            searchBluetoothDevice()
        }

        restartBleJob(searchTimeout.toLong())
    }

    /**
     * With no current device number, this stops without re-arming. A missing status counts as -1
     * before the online check. Online: it posts the status and data, stores the data, then prefers
     * WebSocket. Offline, or on any exception: it posts false and falls back to one BLE scan,
     * without re-arming this loop.
     */
    private val deviceAutoConnectModeJob = DelayedJob(AppScope) {
        LogFacade.debug("deviceAutoConnectModeJob >> +++1")
        val deviceNumber = CurrentDevice.device?.deviceNumber.orEmpty()
        if (deviceNumber.isEmpty()) {
            LogFacade.debug("deviceAutoConnectModeJob >> deviceNumber is Empty.")
            return@DelayedJob
        }

        try {
            val currentDeviceData = userRepository.fetchChargingData(deviceNumber)
            val isDeviceOnline = getNetPileState(currentDeviceData?.status ?: -1).isOnline()
            if (isDeviceOnline) {
                FlowHelp.post("device_net_status", true)
                FlowHelp.post("get_charging_data_info", deviceNumber to currentDeviceData)
                currentDeviceData?.let { DeviceChargingDataStore.store(it, deviceNumber) }
                LogFacade.debug("deviceAutoConnectModeJob >> +++isOnline")
                // When already on a WebSocket connection, nothing more is done and the loop is not
                // re-armed.
                if (CDBleClient.getInstance().isConnect() && CDBleClient.getInstance().connectMode == ConnectMode.WEBSOCKET) {
                    LogFacade.debug("deviceAutoConnectModeJob >> +++2")
                    return@DelayedJob
                }
                if (CDBleClient.getInstance().checkStatusSocket()) {
                    LogFacade.debug("deviceAutoConnectModeJob >> +++ socket 已连接")
                    // The socket is up, so this stops any scan and connects the current device
                    // over WebSocket with a fixed MAC string. CurrentDevice.device is read again
                    // inside the coroutine, so nothing happens if it was cleared meanwhile.
                    AppScope.launch {
                        CurrentDevice.device?.deviceNumber?.let { currentDeviceNumber ->
                            CDBleClient.getInstance().stopSearch()
                            CurrentDevice.canSearch = true
                            connectDevice(
                                deviceNumber = currentDeviceNumber,
                                mac = "33:33:33:33:33:33",
                                connectMode = ConnectMode.WEBSOCKET
                            )
                            CDBleClient.getInstance().setCommandCountListener(ContextOwner.commandCountListener)
                        }
                    }

                } else {
                    // The socket is down. The keep-alive runs in 15 s and this mode decision
                    // retries in 30 s, so the socket attempt comes first.
                    LogFacade.debug("deviceAutoConnectModeJob >> +++ socket 未连接")
                    autoConnectWebsocketJob.cancel()
                    autoConnectWebsocketJob.delayStart(15 * 1000L)
                    scheduleConnectByMode(30 * 1000L)
                }
            } else {
                FlowHelp.post("device_net_status", false)
                LogFacade.debug("deviceAutoConnectModeRunnable >> +++offline")
                doProximityConnect()
            }

        } catch (e: Exception) {
            FlowHelp.post("device_net_status", false)
            LogFacade.error(NetErrorHelper.message(e))
            LogFacade.debug("deviceAutoConnectModeRunnable >> +++接口异常")
            doProximityConnect()
        }
    }

    private val socketListener = SocketListener(this)
    private val searchListener = VelmetecSearchListener(this)

    /**
     * SEARCH schedules nothing, ONLY_BLE restarts the BLE loop, and AUTO cancels both loops before
     * starting the auto loop. For example, DEFAULT_CONNECT in AUTO runs the auto loop after 500
     * ms.
     */
    private fun scheduleConnectByMode(delayTime: Long) {
        when (searchType) {
            SearchType.SEARCH -> { }
            SearchType.ONLY_BLE -> restartBleJob(delayTime)
            SearchType.AUTO -> {
                deviceAutoOnlyBleModeJob.cancel()
                deviceAutoConnectModeJob.cancel()
                deviceAutoConnectModeJob.delayStart(delayTime)
            }
        }
    }

    /**
     * Stops any running scan first, so only one search feeds searchListener; each scan lasts
     * searchTimeout ms.
     */
    private fun searchBluetoothDevice() {
        LogFacade.debug("searchBluetoothDevice >> +++")
        CDBleClient.getInstance().stopSearch()
        CDBleClient.getInstance().search(searchListener, searchTimeout)

    }

    /**
     * Runs the BLE loop's permission, Bluetooth and connection checks once, starting at most one
     * scan and scheduling no follow-up.
     */
    private fun doProximityConnect() {
        LogFacade.debug("doProximityConnectTask >> +++")
        if (!PermissionChecker.hasPermissions(this, PermissionList.requiredPermissions())) {
            LogFacade.debug("doProximityConnectTask: No Permission.")
            return
        }
        LogFacade.debug("doProximityConnectTask >> +++1")
        if (!CDBleClient.getInstance().isBleEnable()) {
            LogFacade.debug("doProximityConnectTask >> BLE not turned on.")
            return
        }
        LogFacade.debug("doProximityConnectTask >> +++2")
        if (!CDBleClient.getInstance().isConnect() || CDBleClient.getInstance().connectMode != ConnectMode.BLE) {
            LogFacade.debug("doProximityConnect >> +++3")
            searchBluetoothDevice()
        }
    }

    /**
     * Also cancels the auto loop, so switching to BLE stops server polling. restartBleJob(5000L)
     * runs the BLE loop 5 s later.
     */
    private fun restartBleJob(delayTime: Long) {
        deviceAutoConnectModeJob.cancel()
        deviceAutoOnlyBleModeJob.cancel()
        deviceAutoOnlyBleModeJob.delayStart(delayTime)
    }

    /**
     * Disconnects and destroys any existing client, then re-initialises it for the given device,
     * so each call starts fresh. The numeric id comes from CurrentDevice's deviceId, or 0 when no
     * device is set. The token and socket path are read at call time, and results arrive on
     * ContextOwner.connectCallback.
     */
    internal fun connectDevice(deviceNumber: String, mac: String, connectMode: ConnectMode) {
        LogFacade.debug("connectDeviceInitialize deviceNumber:$deviceNumber")
        LogFacade.debug("connectDeviceInitialize mac:$mac")
        LogFacade.debug("connectDeviceInitialize connectMode:$connectMode")
        CDBleClient.getInstance().disconnect()
        CDBleClient.getInstance().destroy()

        val number = CurrentDevice.device?.deviceId?.toInt() ?: 0
        val channel = AppConstants.CHANNEL
        val token ="Bearer ${AppSession.token()}"
        val apiUrl = AppConfig.getHeaderParams().socketPath
        CDBleClient.getInstance().init(mac, deviceNumber,number, channel, token, apiUrl)
        LogFacade.debug("connectDeviceInitialize id:${AppSession.userId()}")
        // setUserId, resume and refreshCache run after init and before connect.
        CDBleClient.getInstance().setUserId(AppSession.userId().toInt())
        CDBleClient.getInstance().resume()
        CDBleClient.getInstance().refreshCache()
        // 开始连接
        CDBleClient.getInstance().connect(connectMode, ContextOwner.connectCallback)
    }

    /**
     * Writes type into the caller's bundle itself, then posts it under "search_found_new_device".
     */
    fun postSearchFoundDevice(type: Int, data: Bundle) {
        data.putInt("type", type)
        FlowHelp.post("search_found_new_device", data)
    }

    /**
     * Returning null means clients cannot bind; the service is driven only by startService
     * intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * An intent with no action, or an unknown action, changes nothing; the return value is
     * Service's default.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogFacade.debug("VelmetecSDKService onStartCommand >> type=${intent?.getIntExtra("type", -1)}")
        if (intent != null && intent.action != null) {
            when (intent.action) {
                "com.selbenex.ev.charging.ACTION_DEVICE_BIND_NEW_DEVICE" -> {
                    LogFacade.debug("VelmetecSDKService BIND_NEW_DEVICE +++++")
                    val deviceNumber = intent.getStringExtra("deviceNumber")
                    val mac = intent.getStringExtra("deviceAddress").orEmpty()
                    if (!deviceNumber.isNullOrEmpty() && !mac.isNullOrEmpty()) {
                        searchType = SearchType.ONLY_BLE
                        CDBleClient.getInstance().stopSearch()
                        CurrentDevice.canSearch = true
                        AppScope.launch {
                            ConnectProximityAction(this@VelmetecSDKService, deviceNumber, mac).invoke()
                        }
                        restartBleJob(5000L)
                    }

                }

                "com.selbenex.ev.charging.ACTION_DEVICE_FOUND_NEW_DEVICE" -> {
                    LogFacade.debug("VelmetecSDKService SEARCH_NEW_DEVICE +++++")
                    // Type 3 stops scanning and re-arms canSearch, and type 0 starts a scan. Any
                    // other value, including a missing extra (-1), only switches to SEARCH.
                    val buildInfo = intent.getIntExtra("type", -1)
                    searchType = SearchType.SEARCH
                    if (buildInfo == 3) {
                        CDBleClient.getInstance().stopSearch()
                        CurrentDevice.canSearch = true
                    } else if (buildInfo == 0){
                        searchBluetoothDevice()
                    }
                }

                "com.selbenex.ev.charging.ACTION_DEVICE_DEFAULT_CONNECT" -> {
                    LogFacade.debug("VelmetecSDKService DEFAULT_CONNECT +++++")
                    // Keeps the current searchType; in SEARCH mode this does nothing.
                    scheduleConnectByMode(500L)

                }
                
                "com.selbenex.ev.charging.ACTION_DEVICE_ONLY_PROXIMITY_CONNECT_MODE" -> {
                    LogFacade.debug("VelmetecSDKService ONLY_PROXIMITY_CONNECT_MODE +++++")
                    searchType = SearchType.ONLY_BLE
                    scheduleConnectByMode(500L)
                }
                
                "com.selbenex.ev.charging.ACTION_DEVICE_AUTO_CONNECT_MODE" -> {
                    LogFacade.debug("VelmetecSDKService AUTO_CONNECT_MODE +++++")
                    searchType = SearchType.AUTO
                    scheduleConnectByMode(500L)
                }
                
                "com.selbenex.ev.charging.ACTION_AUTO_CONNECT_WEBSOCKET" -> {
                    // Runs the keep-alive after 200 ms; from then on it re-arms every 10 s while
                    // logged in.
                    autoConnectWebsocketJob.cancel()
                    autoConnectWebsocketJob.delayStart(200)
                }
            }

        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Cancels all three loops so none re-arms, then closes the SDK socket and drops the
     * notification listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogFacade.debug("onDestroy+++++++++++++++++++++")
        autoConnectWebsocketJob.cancel()
        deviceAutoOnlyBleModeJob.cancel()
        deviceAutoConnectModeJob.cancel()
        CDBleClient.getInstance().disConnectSocket()
        CDBleClient.getInstance().unregisterNotificationListener()
    }

    companion object {
        /** Asks the service to connect the current device by the current mode. */
        fun startService(context: Context) = start(context, "com.selbenex.ev.charging.ACTION_DEVICE_DEFAULT_CONNECT")

        /** From the main page: starts the service with its WebSocket keep-alive. */
        fun initActivity(activity: Activity) = start(activity, "com.selbenex.ev.charging.ACTION_AUTO_CONNECT_WEBSOCKET")

        /**
         * Sends an explicit intent; startService creates the service if needed, and each call
         * reaches onStartCommand with the given action.
         */
        private fun start(context: Context, action: String) {
            context.startService(Intent(context, VelmetecSDKService::class.java).setAction(action))
        }
    }
}
