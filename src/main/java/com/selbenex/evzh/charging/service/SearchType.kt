/*
 * Declares three constants, SEARCH, ONLY_BLE and AUTO, with no fields.
 */
package com.selbenex.evzh.charging.service

enum class SearchType {
    SEARCH,
    ONLY_BLE,
    AUTO,
}
