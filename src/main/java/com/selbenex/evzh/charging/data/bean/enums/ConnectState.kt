package com.selbenex.evzh.charging.data.bean.enums

/**
 * 设备连接具体状态：近程和远程
 * @param mode 连接设备的模式：蓝牙近程连接、远程连接
 * @param state 设备连接到哪一步了
 * @param isOnline 这个状态是否在线
 */
class ConnectState(
    val mode: Mode,
    val state: State,
    val isOnline: Boolean = false
) {

    enum class Mode(val mode: Int) {
        PROXIMITY(0),
        REMOTE(1)
    }

    enum class State(val state: Int) {
        CONNECTED(0),
        NOT_CONNECTED(1)
    }

    /**
     * Checks only the mode. A remote state may still be NOT_CONNECTED.
     */
    fun isRemoteMode(): Boolean = mode == Mode.REMOTE
}
