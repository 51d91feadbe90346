/*
 * Cable lock settings keyed by integer code; code 0 is UNKNOWN_LOCK.
 */
package com.selbenex.evzh.charging.data.bean.enums

enum class CableLockEnum(val type: Int) {
    UNKNOWN_LOCK(0),
    ALWAYS_LOCK(1),
    AUTO_LOCK(2)
}
