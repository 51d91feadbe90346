/*
 * Stores a device's economy-mode charging schedule as an ObjectBox entity that is also
 * Serializable.
 */
package com.selbenex.evzh.charging.data.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.io.Serializable

/**
 * Only id is mutable, userId may be null, and limit defaults to 32.
 */
@Entity
data class DeviceEconomyEntity(
    @Id(assignable = true)
    var id:Long=0L,
    val userId:Long?=null,
    val deviceNumber:String="",

    //是否启用经济模式
    val enable: Boolean=false,

    //是否跨时段
    val acrossOver: Boolean=false,

    //周比特数组
    val weekdays:Byte=0,

    //开始时间
    val startTime:Int=0,

    //结束时间
    val finishTime:Int=0,

    //电荷限额
    val limit:Byte=32
):Serializable{}
