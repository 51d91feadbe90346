package util;

/**
 * Guards against repeated taps: a click within 500 ms of the last accepted one counts as fast.
 */
public final class ObserverSets {
    private static long lastClickTime;

    private ObserverSets() {
    }

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
