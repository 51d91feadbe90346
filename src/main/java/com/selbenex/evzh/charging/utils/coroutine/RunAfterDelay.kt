/*
 * Suspends for delayMillis, then runs the job's block if one is set.
 */
package com.selbenex.evzh.charging.utils.coroutine

import kotlinx.coroutines.delay

/**
 * 延迟一定时间后执行动作
 */
suspend fun runAfterDelay(delayMillis: Long, job: DelayedJob) {
    delay(delayMillis)
    job.block?.invoke()
}
