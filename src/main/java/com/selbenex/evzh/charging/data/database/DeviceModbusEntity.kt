package com.selbenex.evzh.charging.data.database

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 设备modbus信息
 */
@Entity
data class DeviceModbusEntity(
    //自定ID主键
    @Id(assignable = true)
    var id: Long = 0,
    //所属设备编号
    var deviceNumber: String = "",
    //modbus工作模式
    var modbusMode: Int? = 0,
    //modbus通信协议类型
    var modbusType: Int? = 0,
    //RTU从机地址
    var rtuSlaveAddress: Int? = 1,
    var rtuIV: Int? = 9600,
    //RTU通信校验位
    var rtuCommunicationVerifyBit: Int? = 0,
    //RTU通信停止位
    var rtuCommunicationStopBit: Int? = 1,
    //TCP本机IP地址
    var tcpIpAddress: String? = "",
    //TCP端口
    var tcpPort: Int? = 0,
    //子网掩码
    var tcpMaskAddress: String? = "",
    //网关地址
    var tcpGateway: String? = "",
)
