package com.selbenex.evzh.charging

import android.app.Application

/**
 * The application base: keeps the running instance for code that has no context at hand.
 */
open class EvApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: EvApplication
    }
}
