/*
 * Groups bridge messages; value holds each module's lowercase string key.
 */
package com.selbenex.evzh.charging.utils.web

enum class BridgeModule(val value: String) {
    COMMON("common"), SMART_CHARGING("smart_charging"), DEVICE("device"), ORDER("order")
}
