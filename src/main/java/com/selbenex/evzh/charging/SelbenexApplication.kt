/*
 * Application entry point that Hilt sets up for dependency injection.
 */
package com.selbenex.evzh.charging

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class SelbenexApplication : Hilt_SelbenexApplication()
