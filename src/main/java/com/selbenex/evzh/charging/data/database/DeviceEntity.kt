package com.selbenex.evzh.charging.data.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 充电桩设备信息
 */
@Entity
data class DeviceEntity(
    //自定ID主键
    @Id(assignable = true)
    var id: Long = 0,
    //设备ID
    var deviceId: Long? = null,
    //设备别名
    var aliasNumber: String? = null,
    //设备编号
    var deviceNumber: String = "",
    //网络类型
    var netType: Long? = null,
    //设备软件版本
    var softwareVersion: String? = null,
    //软件版本代码
    var softwareCode: String? = null,
    //设备硬件版本
    var hardwareVersion: String? = null,
    //设备硬件机型
    var hardwareModel: String? = null,
    //额定电流
    var ratedCurrent: Long? = null,
    //用户id
    var userId: Long? = null,
    //链接地址
    var url: String? = null,
    //充电桩地址
    var address: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    //插座类型
    var portType: Int? = null,
    //充电桩额定功率
    var ratedPower: Int? = null,
    //充电模式
    var chargeMode: Int? = null,
    //供电模式
    var powerType: Int? = null,
    //离线绑定
    var isOfflineBind: Boolean? = false,
    //绿色模式
    var isEcoMode: Boolean? = false,
    //通信方式
    var wireless: Int? = null,
    //是否支持充电分享 (1: yes), from the device info the sync stores
    var supportChargeShare: Int? = null,
)
