/*
 * Awaits a ScheduleQueryBlock built for viewModel through awaitBlock and returns its result.
 */
package com.selbenex.evzh.charging.ui.main

import com.selbenex.evzh.charging.utils.coroutine.awaitBlock

internal suspend fun scheduleQueryWait(viewModel: MineViewModel): Any? {
    return awaitBlock(ScheduleQueryBlock(viewModel))
}
