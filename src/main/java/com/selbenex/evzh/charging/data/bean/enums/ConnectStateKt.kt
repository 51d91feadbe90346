/*
 * Derives availability and connection checks from a possibly null ConnectState, and maps library
 * connection types and integer states into its enums.
 */
@file:JvmName("ConnectStateKt")

package com.selbenex.evzh.charging.data.bean.enums

import com.velmetec.charger.library.common.ConnectMode

/**
 * True when connected or online; a null state gives false because both sides turn null into false.
 */
val ConnectState?.isAvailableDevice: Boolean
    get() = this?.state == ConnectState.State.CONNECTED || this?.isOnline ?: false

val ConnectState?.isOnlineDevice: Boolean
    get() = this?.isOnline ?: false

val ConnectState.isProximityConnected: Boolean
    get() = mode == ConnectState.Mode.PROXIMITY && state == ConnectState.State.CONNECTED

val ConnectState.isRemoteConnected: Boolean
    get() = mode == ConnectState.Mode.REMOTE && state == ConnectState.State.CONNECTED

fun ConnectMode.toMode(): ConnectState.Mode = when (this) {
    ConnectMode.WEBSOCKET -> ConnectState.Mode.REMOTE
    else -> ConnectState.Mode.PROXIMITY
}

/**
 * Only exactly 100 counts as connected; 99 or 0 gives NOT_CONNECTED.
 */
fun Int.toState(): ConnectState.State =
    if (this == 100) ConnectState.State.CONNECTED else ConnectState.State.NOT_CONNECTED
