package com.selbenex.evzh.charging.data.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

//创建实体类
@Entity
data class DeviceChargingDataEntity(
    @Id(assignable = true)
    var id: Long = 0,
    @NameInDb("device_number")
    var deviceNumber: String,
    var userId: Long?=null,
    @NameInDb("port_number")
    var portNumber: Int,
    @NameInDb("state")
    var state:Int?=-1,
    @NameInDb("type")
    var type:Int?=-1,
    @NameInDb("L1_current")
    var currentL1: Int?=0,
    @NameInDb("L2_current")
    var currentL2: Int?=0,
    @NameInDb("L3_current")
    var currentL3: Int?=0,
    @NameInDb("L1_voltage")
    var voltageL1: Int?=0,
    @NameInDb("L2_voltage")
    var voltageL2: Int?=0,
    @NameInDb("L3_voltage")
    var voltageL3: Int?=0,
    @NameInDb("duration")
    var duration: Int?=-1,
    @NameInDb("total_electricity")
    var totalElectricity: Int?=-1,
    @NameInDb("temperature")
    var temperature: Int?=0,
    var suspendEVSECode: Int?=null,
    var preparingCode: Int?=null,
    var faultCodes: String?="",
    var chargeDataType: Int?=null,
    var startTime: String?="",
    var chargeOrderSeq: String?=""
) {

}
