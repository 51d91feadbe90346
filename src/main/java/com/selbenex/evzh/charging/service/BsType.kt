package com.selbenex.evzh.charging.service

/**
 * 扫描状态
 */
enum class BsType(val value: Int) {
    /**
     * value is the Int code for each state; -1 is for an unknown state.
     */
    UNKNOWN(-1),            // 未知状态
    BIND_SEARCH(0),         // 扫描模式
    BIND_STATE_START(1),    // 开始连接设备
    BIND_STATE_FOUND_DEVICE(2),  // 扫描到设备
    BIND_STATE_STOP(3),
    BIND_STATE_TIMEOUT(4)   // 连接超时
}
