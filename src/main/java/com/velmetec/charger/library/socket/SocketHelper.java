/*
 * Keeps one process-wide WebSocket link to a charger backend and translates between its JSON array
 * messages and the library's listener callbacks. connect() starts an asynchronous handshake; the
 * adapter then arms a 10-second watchdog, which a ConnectionStatus message cancels, reporting
 * onConnected when its status is 1 and disconnecting otherwise. Reaching OPEN starts a 30-second
 * heartbeat that reposts itself until the socket leaves OPEN. Incoming frames go to
 * processingData, which posts device, charge and CT notifications through BluetoothContext as
 * SocketNotifyTask objects that call back into the private parsers, and delivers configuration and
 * result messages directly.
 */
package com.velmetec.charger.library.socket;

import com.velmetec.charger.library.BluetoothContext;
import com.velmetec.charger.library.listener.NotificationListener;
import com.velmetec.charger.library.notify.CTStatusNotify;
import com.velmetec.charger.library.notify.CTValue;
import com.velmetec.charger.library.notify.DeviceChargeStatusNotify;
import com.velmetec.charger.library.notify.DeviceStatusNotify;
import com.velmetec.charger.library.notify.ResultStatusNotify;
import com.velmetec.charger.library.socket.listener.RemoteConfigurationListener;
import com.velmetec.charger.library.socket.listener.SocketConnectListener;
import com.velmetec.charger.library.socket.listener.StateListener;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;
import com.velmetec.charger.library.utils.StringUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketHelper {

    private static final String TAG = "SocketHelper";

    /**
     * Delay both before the first heartbeat after the socket opens and between later ones: 30 *
     * 1000 = 30000 ms.
     */
    private static final long HEARTBEAT_INTERVAL = 30 * 1000;

    /**
     * Current socket; each connect() call overwrites it, and the heartbeat, watchdog, send and
     * status methods all read it.
     */
    private WebSocket ws;

    private WebSocketFactory wsFactory;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile SocketHelper sInstance;

    /**
     * Set by connect(); gets onConnected only after the server's ConnectionStatus reply, and
     * onDisconnected for both failed handshakes and later drops.
     */
    private SocketConnectListener mSocketConnectListener;

    /**
     * Receives device, charge, CT and result notifications; while it is null, those messages are
     * dropped without being parsed further.
     */
    private NotificationListener mNotificationListener;

    private RemoteConfigurationListener mRemoteConfigurationListener;

    private StateListener mStateListener;

    // 心跳发送
    private final Runnable runnableHeartbeatSender = new Runnable() {
        @Override
        public void run() {
            // Each run sends one Heartbeat frame and reposts itself, so one chain ticks every 30 s
            // while the socket is OPEN; once it is not, pending copies are removed and the chain
            // stops. An exception before the repost also ends the chain until the next OPEN state.
            try {
                if (ws != null && ws.getState() == WebSocketState.OPEN) {
                    sendText(generateSendCommunicationData(SocketCMD.HEARTBEAT).toString());
                    BluetoothContext.postDelayed(this, HEARTBEAT_INTERVAL);
                } else {
                    BluetoothContext.removeCallbacks(this);
                }
            } catch (Exception exception) {
            }
        }
    };

    /**
     * Watchdog posted 10 s after the handshake; it reads ws when it runs, so it closes whichever
     * socket is current at that moment.
     */
    private Runnable runnableDisconnect = new Runnable() {
        @Override
        public void run() {
            disconnectSocket(ws);
        }
    };

    private final WebSocketAdapter webSocketAdapter = new WebSocketAdapter() {

        @Override
        public void onStateChanged(WebSocket websocket, WebSocketState newState) {
            BluetoothLog.v("WebSocket: onStateChanged: newState=" + newState);
            // OPEN schedules the first heartbeat one interval later instead of sending at once;
            // CLOSED cancels both the watchdog and any pending heartbeat so neither fires against
            // a closed socket.
            if (newState == WebSocketState.OPEN) {
                // send heartbeat
                BluetoothContext.postDelayed(runnableHeartbeatSender, HEARTBEAT_INTERVAL);
            } else if (newState == WebSocketState.CLOSED) {
                // remove heartbeats
                BluetoothContext.removeCallbacks(runnableDisconnect);
                BluetoothContext.removeCallbacks(runnableHeartbeatSender);
            }
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
            BluetoothLog.v("WebSocket: onConnected: headers=" + headers);
            // disconnect unless the server confirms the connection in time
            BluetoothContext.postDelayed(runnableDisconnect, 10 * 1000);
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) {
            // Handshake failures use the same onDisconnected callback as a dropped link, so the
            // listener sees one callback for both cases.
            BluetoothLog.v("WebSocket: onConnectError: exception=" + exception);
            if (mSocketConnectListener != null) {
                mSocketConnectListener.onDisconnected();
            }
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
            BluetoothLog.v("WebSocket: onDisconnected: closedByServer=" + closedByServer);
            if (mSocketConnectListener != null) {
                mSocketConnectListener.onDisconnected();
            }
        }

        @Override
        public void onFrameSent(WebSocket websocket, WebSocketFrame frame) {
            BluetoothLog.v("WebSocket: onFrameSent: frame=" + frame);
        }

        @Override
        public void onError(WebSocket websocket, WebSocketException cause) {
            BluetoothLog.v("WebSocket: onError: cause=" + cause);
        }

        @Override
        public void onSendError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) {
            BluetoothLog.v("WebSocket: onSendError: cause=" + cause);
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws JSONException {
            BluetoothLog.v("WebSocket: onTextMessage: text=" + text);
            // Frames must be JSON arrays whose element 0 is the message type; text that is not an
            // array makes this constructor throw JSONException out of the callback. A missing or
            // non-numeric type yields -1, which, like any type other than 2, 3 or 4, is ignored.
            JSONArray jsonArray = new JSONArray(text);
            int messageType = jsonArray.optInt(0, -1);
            switch (messageType) {
                case 2:
                case 3:
                    // Types 2 and 3 are handled alike: element 2 is read as the event name and
                    // element 3 as its payload object.
                    processingData(websocket, jsonArray);
                    break;
                case 4:   // error
                    BluetoothLog.e(jsonArray.getString(3));
                    break;
            }
        }

    };

    /**
     * Static bridges that let SocketNotifyTask, when BluetoothContext runs it, reach the private
     * parsers of the given instance.
     */
    public static void handleDeviceStatus(SocketHelper socketHelper, JSONObject data) {
        socketHelper.onDeviceStatus(data);
    }

    public static void handleCtStatus(SocketHelper socketHelper, JSONObject data) {
        socketHelper.onCtStatus(data);
    }

    public static void handleChargeStatus(SocketHelper socketHelper, JSONObject data) {
        socketHelper.onChargeStatus(data);
    }


    private SocketHelper() {
        wsFactory = new WebSocketFactory();
        wsFactory.setConnectionTimeout(30000);
    }

    /**
     * The unsynchronized first check skips locking once the instance exists; the second check
     * inside the lock stops two threads from both constructing one.
     */
    public static SocketHelper getInstance() {
        if (sInstance == null) {
            synchronized (SocketHelper.class) {
                if (sInstance == null) {
                    sInstance = new SocketHelper();
                }
            }
        }
        return sInstance;
    }

    public void registerNotificationListener(NotificationListener listener) {
        this.mNotificationListener = listener;
    }

    public void setRemoteConfigurationListener(RemoteConfigurationListener remoteConfigurationListener) {
        this.mRemoteConfigurationListener = remoteConfigurationListener;
    }

    public void setStateListener(StateListener stateListener) {
        this.mStateListener = stateListener;
    }

    public void unregisterNotificationListener() {
        this.mNotificationListener = null;
    }

    private JSONArray generateSendCommunicationData(final String event) throws JSONException {
        return generateSendCommunicationData(event, null, null);
    }

    /**
     * Builds an outgoing frame [2, id, event, payload] with a fresh id from StringUtils. Only
     * REMOTE_CONFIGURATION fills the payload; it then needs data of at least two bytes and writes
     * data[1] as two uppercase hex digits, e.g. byte 0x8A gives 8A. Every other event gets an
     * empty object, e.g. [2, id, "Heartbeat", {}].
     */
    private JSONArray generateSendCommunicationData(String event, String deviceNumber, byte[] data) throws JSONException {
        JSONArray jsonArray = new JSONArray()
                .put(2)
                .put(StringUtils.generateCommunicationNumber())
                .put(event);
        JSONObject jsonData = new JSONObject();
        switch (event) {

            case SocketCMD.REMOTE_CONFIGURATION:
                jsonData.put("timestamp", StringUtils.currentUtcString());
                jsonData.put("instructType", String.format("%02X", data[1]));
                jsonData.put("originalData", ByteUtils.byteToString(data));
                jsonData.put("deviceNumber", deviceNumber);
                break;
        }
        jsonArray.put(jsonData);
        return jsonArray;
    }

    /**
     * Stores the listener first so the adapter callbacks can reach it, then adds the Authorization
     * and EVC-AppKind headers and starts the handshake without blocking; the outcome arrives later
     * through the adapter. If creating the socket throws, the error is only logged and no listener
     * callback fires.
     */
    public void connect(String url, String header, String appKind, SocketConnectListener listener) {
        mSocketConnectListener = listener;
        try {
            ws = wsFactory
                    .createSocket(url)
                    .addHeader("Authorization", header)
                    .addHeader("EVC-AppKind", appKind);
            ws.addListener(webSocketAdapter);
            ws.connectAsynchronously();
        } catch (Exception e) {
            BluetoothLog.e(e.toString());
            e.printStackTrace();
        }
    }

    public void disconnectSocket() {
        disconnectSocket(ws);
    }

    private void disconnectSocket(WebSocket webSocket) {
        if (webSocket != null) {
            webSocket.disconnect();
        }
    }

    /**
     * Returns true whenever a socket object exists, without checking that it is OPEN, so true
     * means the text was handed to the socket, not that it arrived.
     */
    public boolean sendText(String text) {
        if (ws == null) {
            return false;
        }
        ws.sendText(text);
        return true;
    }

    public boolean isConnectStatus() {
        if (ws == null) {
            return false;
        }
        if (ws.getState() == WebSocketState.OPEN) {
            return true;
        }
        return false;
    }

    /**
     * Returns 16 only when the socket exists and is OPEN, and 32 in every other case, including
     * before any connect().
     */
    public int getConnectStatus() {
        if (ws == null) {
            return 32;
        }
        if (ws.getState() == WebSocketState.OPEN) {
            return 16;
        }
        return 32;
    }

    /**
     * Any failure while building the frame, such as a REMOTE_CONFIGURATION call with null data or
     * fewer than two bytes, is caught and reported as false instead of thrown.
     */
    public boolean sendText(String event, String deviceNumber, byte[] data) {
        boolean success = false;
        try {
            JSONArray jsonArray =
                    generateSendCommunicationData(event, deviceNumber, data);
            success = sendText(jsonArray.toString());
            BluetoothLog.v("WebSocket: sendText: result=" + success + " jsonArray=" + jsonArray);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return success;
    }

    private void onDeviceStatus(JSONObject data) {
        if (mNotificationListener != null) {
            // Absent fields default to 0 or an empty string, so a payload without deviceNumber
            // still produces a notification with an empty device number.
            int connectorNo = data.optInt("connectorNo", 0);
            int status = data.optInt("status", 0);
            String deviceNumber = data.optString("deviceNumber", "");
            String faultCode = data.optString("faultCode", "");

            int suspendCode = data.optInt("suspendCode",0);
            int preparingCode = data.optInt("preparingCode",0);

            DeviceStatusNotify notify = new DeviceStatusNotify();
            notify.setOriginal(data.toString());
            notify.setDeviceNumber(deviceNumber);
            notify.setConnectorNo(connectorNo);
            notify.setStatus(status);
            notify.setFaultCode(faultCode);
            notify.setSuspendCode(suspendCode);
            notify.setPreparingCode(preparingCode);

            mNotificationListener.statusNotify(notify);
        }
    }

    private void onChargeStatus(JSONObject data) {
        if (mNotificationListener != null) {
            int connectorNo = data.optInt("connectorNo", 0);
            String deviceNumber = data.optString("deviceNumber", "");
            int duration = data.optInt("duration", 0);
            String startTime = data.optString("startTime", "");
            int currentA = data.optInt("currentA", 0);
            int currentB = data.optInt("currentB", 0);
            int currentC = data.optInt("currentC", 0);
            int voltageA = data.optInt("voltageA", 0);
            int voltageB = data.optInt("voltageB", 0);
            int voltageC = data.optInt("voltageC", 0);
            int totalPower = data.optInt("totalPower", 0);
            int totalMoney = data.optInt("totalMoney", 0);
            int soc = data.optInt("soc", 0);
            int temperature = data.optInt("temperature", 0);

            DeviceChargeStatusNotify notify = new DeviceChargeStatusNotify();
            notify.setOriginal(data.toString());
            notify.setDeviceNumber(deviceNumber);
            notify.setConnectorNo(connectorNo);
            // Currents and voltages arrive as integer hundredths and are divided by 100, e.g.
            // voltageA 23012 becomes 230.12; totalPower is divided by 1000, so 12345 becomes
            // 12.345. Duration, money, soc and temperature pass through unscaled.
            notify.setCurrentA(currentA / 100f);
            notify.setCurrentB(currentB / 100f);
            notify.setCurrentC(currentC / 100f);
            notify.setVoltageA(voltageA / 100f);
            notify.setVoltageB(voltageB / 100f);
            notify.setVoltageC(voltageC / 100f);
            notify.setDuration(duration);
            notify.setStartTime(startTime);
            notify.setTotalPower(totalPower / 1000f);
            notify.setTotalMoney(totalMoney);
            notify.setSoc(soc);
            notify.setTemperature(temperature);

            mNotificationListener.chargeStatusNotify(notify);
        }
    }


    private void onCtStatus(JSONObject data) {
        if (mNotificationListener != null) {
            CTStatusNotify notify = new CTStatusNotify();
            String deviceNumber = data.optString("deviceNumber", "");
            String timestamp = data.optString("timestamp", "");
            int voltageL1 = data.optInt("voltageL1", 0);
            int voltageL2 = data.optInt("voltageL2", 0);
            int voltageL3 = data.optInt("voltageL3", 0);
            int chargeMode = data.optInt("chargeMode", 0);
            // Each flag is true only for exactly 1; 0, 2 or an absent key all give false.
            boolean balance = data.optInt("balance", 0) == 1;
            boolean boost = data.optInt("boost", 0) == 1;
            boolean share = data.optInt("share", 0) == 1;
            boolean solar = data.optInt("solar", 0) == 1;
            boolean safe = data.optInt("safe", 0) == 1;

            notify.setOriginal(data.toString());
            notify.setDeviceNumber(deviceNumber);
            notify.setTimestamp(timestamp);
            notify.setVoltageL1(voltageL1);
            notify.setVoltageL2(voltageL2);
            notify.setVoltageL3(voltageL3);
            notify.setChargeMode(chargeMode);
            notify.setBalance(balance);
            notify.setBoost(boost);
            notify.setShare(share);
            notify.setSolar(solar);
            notify.setSafe(safe);

            try {
                // CTList is required: getJSONArray throws when it is missing or not an array, and
                // the catch below only logs, so ctStatusNotify is never called for that message.
                // An empty list still notifies, with no CT values.
                JSONArray datas = data.getJSONArray("CTList");
                ArrayList<CTValue> ctValues = new ArrayList<>();
                for (int i = 0; i < datas.length(); i++) {
                    CTValue ctValue = new CTValue();
                    JSONObject jsonObject = datas.optJSONObject(i);
                    // No default is given for id, so a missing id becomes 0.
                    ctValue.setSerialNumber(jsonObject.optInt("id"));
                    ctValue.setCurrent(jsonObject.optInt("value", 0));
                    ctValue.setStatus(jsonObject.optInt("status", 0));
                    ctValues.add(ctValue);
                }
                notify.setCTList(ctValues);
                mNotificationListener.ctStatusNotify(notify);
            } catch (JSONException e) {
                BluetoothLog.e(e.toString());
                e.printStackTrace();
            }
        }
    }

    private void processingData(WebSocket webSocket, JSONArray jsonArray) {
        String event = jsonArray.optString(2, "");
        JSONObject jsonData = jsonArray.optJSONObject(3);
        // The three notification events are posted with codes 0, 2 and 1, matching the switch in
        // SocketNotifyTask.run; remote configuration and result status run directly on the thread
        // that called onTextMessage. Unknown events are ignored.
        switch (event) {

            case SocketCMD.NOTIFICATION_STATUS:
                BluetoothContext.post(new SocketNotifyTask(this, jsonData, 0));
                break;
            case SocketCMD.NOTIFICATION_CT_VALUE:
                BluetoothContext.post(new SocketNotifyTask(this, jsonData, 2));
                break;
            case SocketCMD.NOTIFICATION_CHARGE_STATUS:
                BluetoothContext.post(new SocketNotifyTask(this, jsonData, 1));
                break;
            case SocketCMD.REMOTE_CONFIGURATION:
                if (mRemoteConfigurationListener != null) {
                    mRemoteConfigurationListener.onRemoteData(webSocket, event, jsonData);
                }
                break;
            case SocketCMD.CONNECTION_STATUS:
                // Any ConnectionStatus reply cancels the watchdog; only status 1 reports
                // onConnected, while any other value or a missing status closes the socket that
                // sent it.
                BluetoothContext.removeCallbacks(runnableDisconnect);
                if (jsonData.optInt("status", -1) != 1) {
                    disconnectSocket(webSocket);
                } else {
                    if (mSocketConnectListener != null) {
                        mSocketConnectListener.onConnected();
                    }
                }
                break;
            case SocketCMD.NOTIFICATION_RESULT_STATUS:
                if (mNotificationListener != null) {
                    ResultStatusNotify resultStatusNotify = new ResultStatusNotify();
                    resultStatusNotify.setOriginal(jsonData.toString());
                    resultStatusNotify.setType(jsonData.optString("type", ""));
                    // A missing status defaults to 2 and a missing type to an empty string.
                    resultStatusNotify.setStatus(jsonData.optInt("status", 2));
                    mNotificationListener.resultStatus(resultStatusNotify);
                }
                break;
        }
    }
}
