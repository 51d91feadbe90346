package com.selbenex.evzh.charging.work

/**
 * Each invoke builds a new WorkScheduler; nothing is cached here.
 */
internal object SynchronizeWorkerManagerCompanionInstance2 : () -> Any {
    override fun invoke(): Any = WorkScheduler()
}
