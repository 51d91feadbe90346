/*
 * Stores one device's charging settings as an ObjectBox entity, and @NameInDb pins each property
 * to a fixed column name, so Kotlin names can change without losing stored values.
 */
package com.selbenex.evzh.charging.data.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

/**
 * Only id and chargeMode are mutable, so other settings change through copy(). The id is
 * assignable, so callers may set it themselves.
 */
@Entity
data class DeviceConfigEntity(

    @Id(assignable = true)
    var id:Long=0,

    //设备SN
    @NameInDb("device_number")
    val deviceNumber:String="",

    //用户id
    @NameInDb("user_id")
    val userId:Long=0,
    //端口号
    @NameInDb("port_number")
    val portNumber:Int=1,
    //链接类型
    @NameInDb("connect_mode")
    val connectMode:Int=0,

    //充电模式
    @NameInDb("charge_mode")
    var chargeMode:Int=0,

    //枪类型
    @NameInDb("cable_type")
    val cableType:Int=1,

    //调整电流
    @NameInDb("adjusted_current")
    val adjustedCurrent:Int=0,
    //充电枪支持的最大充电电流值
    @NameInDb("rated_current")
    val ratedCurrent:Int=0,

    //快充模式
    @NameInDb("boost_enable")
    val instaChargeEnable:Int=0,

    //用电类型
    @NameInDb("power_type")
    val powerType: Int?=null,

    //车型
    @NameInDb("car_type")
    val carType: Int?=1,

){
}
