/*
 * Holds the application context in a static and wraps one main-looper Handler that
 * BluetoothClient's posted and delayed callbacks go through.
 */
package com.velmetec.charger.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application context the SDK runs in and the main-thread queue its callbacks go through.
 */
public class BluetoothContext {

    /**
     * Null until set; BluetoothUtils and BluetoothClient's BLE calls need it.
     */
    private static Context sContext;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void set(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context get() {
        return sContext;
    }

    public static void post(Runnable runnable) {
        sHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        sHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Matches by identity, so only the very Runnable that was posted is removed.
     */
    public static void removeCallbacks(Runnable runnable) {
        sHandler.removeCallbacks(runnable);
    }
}
