/*
 * Pile states, each with a status code, a Bluetooth code and a network code; ON_NETWORK and
 * OFF_NETWORK share -3, and DEFAULT and OFF_NETWORK share network code 9.
 */
package com.selbenex.evzh.charging.data.bean

// 连接状态值定义
enum class PileState(val statusCode: Int, val stateBle: Int, val stateNet: Int) {
    DEFAULT(-1, -1, 9),
    ON_NETWORK(-3, -3, 1), // 上网
    AVAILABLE(0, 0, 2),
    PREPARING(1, 1, 3),
    SUSPENDED_EV(2, 2, 4),
    SUSPENDED_EVSE(4, 4, 5),
    CHARGING(6, 6, 6),
    FINISHING(8, 8, 7),
    UNAVAILABLE(14, 14, 8),
    OFF_NETWORK(-3, -3, 9), // 下网
    FAULTED(15, 15, 10),
    RESERVED(3, 3, 11)
}
