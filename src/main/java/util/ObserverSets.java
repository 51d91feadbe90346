package util;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a click within 500 ms of the last accepted one counts as fast.
 */
public final class ObserverSets {
    private static long lastClickTime;

    private ObserverSets() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
