/*
 * Each invocation builds a new ChargeConfigRepository from a fresh EvDataSource and a fresh
 * DeviceConfigBox, and nothing is cached here.
 */
package com.selbenex.evzh.charging.data.net

import com.selbenex.evzh.charging.data.datasource.EvDataSource
import local.DeviceConfigBox
import repository.ChargeConfigRepository

object UserRepositoryProvider : () -> ChargeConfigRepository {
    override fun invoke(): ChargeConfigRepository = ChargeConfigRepository(
        EvDataSource(),
        DeviceConfigBox()
    )
}
