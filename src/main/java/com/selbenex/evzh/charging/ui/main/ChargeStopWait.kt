/*
 * Awaits ChargeStopBlock's charge mode query through awaitBlock and returns its result.
 */
package com.selbenex.evzh.charging.ui.main

import com.selbenex.evzh.charging.utils.coroutine.awaitBlock

internal suspend fun chargeStopWait(): Any? {
    return awaitBlock(ChargeStopBlock)
}
