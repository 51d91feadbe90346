/*
 * Event names carried as element 2 of the JSON message arrays on the WebSocket; SocketHelper
 * switches on incoming names and sends HEARTBEAT and REMOTE_CONFIGURATION frames.
 */
package com.velmetec.charger.library.socket;

public final class SocketCMD {
    public static final String NOTIFICATION_STATUS = "NotificationStatus";
    public static final String NOTIFICATION_CHARGE_STATUS = "NotificationChargeStatus";
    public static final String NOTIFICATION_CT_VALUE = "NotificationCtValue";
    public static final String REMOTE_CONFIGURATION = "RemoteConfiguration";
    public static final String NOTIFICATION_RESULT_STATUS = "NotificationResultStatus";

    public static final String HEARTBEAT = "Heartbeat";
    public static final String CONNECTION_STATUS = "ConnectionStatus";

}
