/*
 * Carries out charger commands for the remote connection mode. Start and stop always take a
 * coroutine path; every other command chooses a path by ChargerProtocol.isNew(). On the new path
 * the caller's callback is often first stored in CallbackRegistry under a RemoteKey. The device or
 * its deviceNumber is then looked up, and the command runs inside a scope coroutine whose failures
 * go to a matching error handler object. On the old path the callback is wrapped in
 * ResponseCallbackAdapter, SysInfoHandler or TempSmartModeHandler and sent through
 * ResponseForwarder to CDBleClient or TempSmartModeClient. Shared state comes from the inherited
 * userRepository and the CurrentDevice singleton.
 */
package com.selbenex.evzh.charging.connect

import androidx.lifecycle.LifecycleCoroutineScope

import charging.callback.ChargeCallback
import charging.callback.ResponseCallbackAdapter
import charging.callback.SysInfoHandler
import charging.callback.TempModeCallback
import charging.callback.TempSmartModeHandler

import com.velmetec.charger.library.CDBleClient
import com.drake.net.utils.scope
import com.google.android.gms.internal.mlkit_vision_barcode.CurrentDevice
import com.google.android.gms.internal.mlkit_vision_barcode.ChargerProtocol
import com.selbenex.evzh.charging.connect.common.AbstractStrategy
import com.selbenex.evzh.charging.connect.utils.RemoteKey
import com.selbenex.evzh.charging.data.bean.enums.ChargeModeEnum
import com.selbenex.evzh.charging.data.bean.enums.TempModeEnum

import app.ble.dispatch.ResponseForwarder
import app.ble.dispatch.TempSmartModeClient
import app.callback.CallbackRegistry
import app.strategy.ChargeSuccessResult

import kotlinx.coroutines.CoroutineScope

import callback.OperationCallback
import callback.ResultCallback
import com.velmetec.charger.library.model.CostEffectiveTimeRange
import com.velmetec.charger.library.model.ScheduledChargeTimeRange

import logging2.LogFacade

// 远程连接策略
class RemoteStrategy : AbstractStrategy() {


    /**
     * Reports REMOTE, which AbstractStrategy.modeValue turns into its string value.
     */
    override fun mode(): ConnectStrategyMode { return ConnectStrategyMode.REMOTE }

    /**
     * 开始充电
     */
    override fun startCharging(scope: LifecycleCoroutineScope, callback: ChargeCallback) {
        // Registration comes first, so the callback is held under START_CHARGE whether or not the
        // user and device lookups below succeed.
        CallbackRegistry.register(RemoteKey.START_CHARGE, callback)
        // A missing user or device ends the call quietly, and no error is reported from here.
        val user = userRepository.currentUser() ?: return
        val device = userRepository.currentDevice() ?: return
        // The inner startCharging call with device and user runs in a scope coroutine. Any
        // throwable reaches catch, where a new StartChargingErrorHandler is invoked with the scope
        // and the throwable.
        scope {
            startCharging(device, user, callback)
        }.catch {
            StartChargingErrorHandler()(this, it)
        }
    }

    /**
     * 停止充电
     */
    override fun stopCharging(scope: LifecycleCoroutineScope, callback: ChargeCallback) {
        CallbackRegistry.register(RemoteKey.STOP_CHARGE, callback)
        // Only the presence of a user is checked; unlike startCharging, the user value is not
        // passed on.
        userRepository.currentUser() ?: return
        val device = userRepository.currentDevice() ?: return
        scope {
            // The callback goes both to the registry above and directly into the inner
            // stopCharging call.
            stopCharging(device, callback)
        }.catch {
            StopChargingErrorHandler()(this, it)
        }

    }

    /**
     * 发送 校准时间
     */
    override fun syncTime(callback: ResultCallback) {
        // When ChargerProtocol.isNew() is true, the request goes through the matching do call and the callback is
        // registered under a RemoteKey. Otherwise the command is sent straight through
        // CDBleClient.
        if (ChargerProtocol.isNew()) {
            CallbackRegistry.register(RemoteKey.TIMEZONE, callback)
            val device = userRepository.currentDevice() ?: return
            scope {
                syncTime(device, callback)
            }.catch {
                SyncTimeErrorHandler()(this, it)
            }
        } else {
            // On the old protocol nothing is registered in CallbackRegistry, and the reply reaches
            // callback only through the ResponseForwarder and ResponseCallbackAdapter chain.
            val responseCallback = ResponseCallbackAdapter(callback, 8)
            CDBleClient.getInstance().syncTime(ResponseForwarder(responseCallback, 7))
        }
    }

    /**
     * 查询 临时智能模式信息
     */
    override fun queryTempSmartMode(tme: TempModeEnum, callback: ModeResponseCallback) {
        if (ChargerProtocol.isNew()) {
            // Unlike syncTime, the device number comes from CurrentDevice rather than
            // userRepository, and callback is handed straight to the inner call instead of being
            // registered.
            val deviceNumber = CurrentDevice.device?.deviceNumber ?: return
            scope {
                queryTempSmartMode(deviceNumber, tme, callback)
            }.catch {
                // The handler also gets this strategy through this@RemoteStrategy, because inside
                // catch a plain this is the scope.
                QueryTempSmartModeErrorHandler(callback, this@RemoteStrategy)(this, it)
            }
        } else {
            // The old path goes through TempSmartModeClient rather than CDBleClient.
            TempSmartModeClient.queryTempSmartMode2(tme, ResponseCallbackAdapter(callback, 4))
        }

    }

    /**
     * 设置 临时充电模式
     * @param tme 当前模式
     */
    override fun setTempSmartMode(connection: CoroutineScope, tme: TempModeEnum, callback: TempModeCallback) {
        if (ChargerProtocol.isNew()) {
            LogFacade.debug("setTempSmartMode >>> new+++")
            // As in startCharging, the callback is registered before the deviceNumber check, so it
            // stays registered even when that check returns.
            CallbackRegistry.register(RemoteKey.SET_TEMP_CHARGE_MODE, callback)
            val deviceNumber = CurrentDevice.device?.deviceNumber ?: return
            scope {
                // The third argument is fixed to true on this path.
                setTempSmartMode(deviceNumber, tme, true, callback)
            }.catch {
                SetTempSmartModeErrorHandler()(this, it)
            }
        } else {
            LogFacade.debug("setTempSmartMode >>> old+++")
            TempSmartModeClient.setTempSmartMode2(tme, ResponseCallbackAdapter(callback, 7))
        }
    }


    /**
     * 查询 电箱信息
     */
    override fun querySysInfo(callback: ResultCallback) {
        if (ChargerProtocol.isNew()) {
            val device = userRepository.currentDevice() ?: return
            scope {
                querySysInfo(device, callback)
            }.catch {
                // Unlike most handlers here, this one is built with the caller's callback.
                QuerySysInfoErrorHandler(callback)(this, it)
            }
        } else {
            // Old-protocol replies are turned into the callback's result by SysInfoHandler.
            val sysInfoHandler = SysInfoHandler(callback, 3)
            CDBleClient.getInstance().querySysInfo(ResponseForwarder(sysInfoHandler, 3))
        }
    }

    /**
     * 查询 经济模式电量阈值
     */
    override fun queryEcoList(callback: ChargeCallback) {
        if (ChargerProtocol.isNew()) {
            LogFacade.debug("queryEcoList >>> new+++")
            val deviceNumber = CurrentDevice.device?.deviceNumber ?: return
            scope {
                queryEcoList(deviceNumber, callback)
            }.catch {
                // Here the handler is constructed with the scope and throwable instead of being
                // constructed empty and then invoked.
                QueryEcoListErrorHandler(this, it)
            }
        } else {
            // Only the new protocol supports this query; on the old one the callback is not called
            // from this method.
            LogFacade.error("queryEcoList >>> 版本过低，不支持查询")
        }

    }

    /**
     * 设置 经济模式电量阈值列表
     */
    override fun setEcoList(list: ArrayList<Any>, callback: ModeResponseCallback) {
        if (ChargerProtocol.isNew()) {
            LogFacade.info("setEcoList >>> new+++")
            CallbackRegistry.register(RemoteKey.SET_ECONOMY, callback)
            val deviceNumber = CurrentDevice.device?.deviceNumber ?: return
            scope {
                // Because of type erasure this cast is not checked at run time. A list holding
                // other element types fails only when an element is used as
                // CostEffectiveTimeRange.
                setEcoList(deviceNumber, list as ArrayList<CostEffectiveTimeRange>, callback)
            }.catch {
                SetEcoListErrorHandler()(this, it)
            }
        } else {
            // The old protocol has no set path, so only a log line is written.
            LogFacade.info("setEcoList >>> old+++ Not support.")
        }
    }

    /**
     * 查询 预设充电列表
     */
    override fun queryScheduleList(callback: ChargeCallback) {
        if (ChargerProtocol.isNew()) {
            // Both branches log at error level to show which path was taken.
            LogFacade.error("queryScheduleList >>> new+++")
            val deviceNumber = CurrentDevice.device?.deviceNumber ?: return
            scope {
                queryScheduleList(deviceNumber, callback)
            }.catch {
                QueryScheduleListErrorHandler()(this, it)
            }
        } else {
            LogFacade.error("queryScheduleList >>> old+++")
            // TempSmartModeHandler gets both the callback and this strategy.
            val tempSmartModeHandler = TempSmartModeHandler(callback, this, 1)
            LogFacade.debug("queryScheduledCharge >>> ")
            // The same CDBleClient.scheduledCharge call serves for query and for set: here it gets
            // 0 and no list, while setScheduleList passes 1 with the ranges.
            CDBleClient.getInstance().scheduledCharge(0, null, ResponseForwarder(tempSmartModeHandler, 2))
        }

    }

    /**
     * 设置 预设充电列表
     */
    override fun setScheduleList(list: ArrayList<Any>, callback: ModeResponseCallback) {
        if (ChargerProtocol.isNew()) {
            CallbackRegistry.register(RemoteKey.SET_SCHEDULE, callback)
            val deviceNumber = CurrentDevice.device?.deviceNumber ?: return
            scope {
                setScheduleList(deviceNumber, list as ArrayList<ScheduledChargeTimeRange>, callback)
            }.catch {
                SetScheduleListErrorHandler()(this, it)
            }
        } else {
            val responseCallback = ResponseCallbackAdapter(callback, 6)
            LogFacade.debug("setScheduledCharge >>> ")
            // The same unchecked cast as in setEcoList applies, here to ScheduledChargeTimeRange.
            CDBleClient.getInstance().scheduledCharge(1, list as ArrayList<ScheduledChargeTimeRange>, ResponseForwarder(responseCallback, 6))
        }

    }

    /**
     * 查询 充电模式
     */
    override fun queryChargeMode(callback: ChargeCallback) {
        if (ChargerProtocol.isNew()) {
            val deviceNumber = CurrentDevice.device?.deviceNumber ?: return
            scope {
                queryChargeMode(deviceNumber, callback)
            }.catch {
                // Like queryTempSmartMode, the handler gets the callback and this strategy.
                QueryChargeModeErrorHandler(callback, this@RemoteStrategy)(this, it)
            }
        } else {
            val responseCallback = ResponseCallbackAdapter(callback, 3)
            CDBleClient.getInstance().queryChargeMode(ResponseForwarder(responseCallback, 0))
        }

    }

    /**
     * 设置 充电模式
     */
    override fun setChargeMode(chargeMode: ChargeModeEnum, callback: ChargeModeCallback) {
        if (ChargerProtocol.isNew()) {
            CallbackRegistry.register(RemoteKey.SET_CHARGE_MODE, callback)
            val deviceNumber = CurrentDevice.device?.deviceNumber ?: return
            scope {
                // The callback is not passed to setChargeMode, so it can only be reached through
                // its SET_CHARGE_MODE registration; once the backend took the mode, that answer is a success.
                setChargeMode(deviceNumber, chargeMode)
                // This is reached only when setChargeMode returns without throwing; a throw skips
                // it and goes to catch.
                callback.result = ChargeSuccessResult()
            }.catch {
                SetChargeModeErrorHandler(this, it)
            }
        } else {
            val responseCallback = ResponseCallbackAdapter(callback, 5)
            // The device receives chargeMode.mode, not the enum itself.
            CDBleClient.getInstance().setChargeMode(chargeMode.mode, ResponseForwarder(responseCallback, 5))
        }

    }

    /**
     * 获取数据
     */
    override fun queryStatus(callback: OperationCallback) {

    }

    /**
     * This overrides the base version, which only forwards to readPileState. It ignores
     * ChargerProtocol.isNew(), always uses the coroutine path, and passes a possibly null callback
     * on unchanged.
     */
    override fun readRealDeviceStatus(callback: OperationCallback?) {
        val deviceNumber = CurrentDevice.device?.deviceNumber ?: return
        scope {
            readRealDeviceStatus(deviceNumber, callback)
        }.catch {
            ReadRealDeviceStatusErrorHandler(this, it, callback)
        }
    }

    override fun readPileState(callback: OperationCallback) {
        // This answers at once from the value held in TempSmartModeClient.pileState, without a
        // device request.
        callback.onSuccess(TempSmartModeClient.pileState)
    }

}
