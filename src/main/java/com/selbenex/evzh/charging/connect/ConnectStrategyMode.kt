package com.selbenex.evzh.charging.connect

/**
 * How the app reaches the charger: near it over the SDK, or through the backend.
 */
enum class ConnectStrategyMode(val value: String) {
    PROXIMITY("proximity"),
    REMOTE("remote")
}
