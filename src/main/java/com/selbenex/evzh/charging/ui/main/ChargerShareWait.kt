/*
 * Awaits ChargerShareStartBlock's charger share query through awaitBlock and returns its result.
 */
package com.selbenex.evzh.charging.ui.main

import com.selbenex.evzh.charging.utils.coroutine.awaitBlock

internal suspend fun chargerShareWait(): Any? {
    return awaitBlock(ChargerShareStartBlock)
}
