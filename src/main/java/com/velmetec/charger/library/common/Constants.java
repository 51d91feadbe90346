package com.velmetec.charger.library.common;

/**
 * Process-wide SDK state: the debug flag, the host package, the granted GATT MTU and what the
 * charger last reported about itself.
 */
public class Constants {

    public static boolean DEBUG = false;

    public static String packageName = "";

    /**
     * The MTU the link granted; 23 is the BLE default before any request.
     */
    public static int gattCurrentMtuSize = 23;

    public static String communicationVersion = "";

    public static String softwareVersion = "";

    /**
     * MD5 of the manufacturer code from the last sys-info reply.
     */
    public static String currentManufacturer = "";
}
