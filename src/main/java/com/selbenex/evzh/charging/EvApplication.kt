package com.selbenex.evzh.charging

import android.app.Application
import com.selbenex.evzh.charging.global.AppInitializeManager

/**
 * The application base: keeps the running instance for code that has no context at hand, and runs
 * the start-up steps.
 */
open class EvApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppInitializeManager.initialize(this)
    }

    companion object {
        lateinit var instance: EvApplication
    }
}
