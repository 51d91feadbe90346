package standin.charger;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.LockSupport;

/**
 * Stand-in for the charger's cloud channel: a WebSocket server on loopback that speaks the SDK's
 * envelope ([type, id, event, payload] arrays). It confirms each session with ConnectionStatus,
 * hands the hex frames of RemoteConfiguration messages (originalData) to a StandInCharger and
 * sends its frames back the same way, and pushes Notification* events: among them the outcome of each
 * remote command that the backend stand-in relays to the charger (command), and the charger's state. The port is the caller's
 * (0 picks a free one), or the system property standin.charger.port.
 */
public class StandInChargerServer extends WebSocketServer {

    private final StandInCharger charger;
    private final String deviceNumber;
    private final CountDownLatch started = new CountDownLatch(1);
    private final AtomicLong ids = new AtomicLong();
    private volatile WebSocket session;

    public StandInChargerServer(StandInCharger charger, String deviceNumber) {
        this(charger, deviceNumber, Integer.getInteger("standin.charger.port", 0));
    }

    public StandInChargerServer(StandInCharger charger, String deviceNumber, int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.charger = charger;
        this.deviceNumber = deviceNumber;
        setReuseAddr(true);
    }

    /** Starts listening and returns the address to give the SDK (ws://loopback:port/). */
    public String startAndGetUrl() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
        return "ws://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort() + "/";
    }

    public String deviceNumber() {
        return deviceNumber;
    }

    /** The charger's state on the backend's scale. */
    public int netStatus() {
        return charger.netStatus();
    }

    /** A car is plugged into the charger (a physical event): it gets ready to charge and reports its state. */
    public void plugIn() {
        charger.plugIn();
        pushState();
    }

    /**
     * A remote command the backend relays (its result status name and the request's JSON): the charger acts
     * on it from its own state, then its outcome (1 done, 0 refused) and its new state are pushed.
     */
    public void command(String type, String request) {
        boolean done;
        try {
            done = charger.remote(type, new JSONObject(request));
        } catch (JSONException e) {
            done = false;
        }
        pushResultStatus(type, done ? 1 : 0);
        pushState();
    }

    /** The charger's state (plugged: preparing code 1) and, while it charges, its readings. */
    private void pushState() {
        int status = netStatus();
        pushStatus(1, status, "", 0, status == 3 ? 1 : 0);
        if (status == 6) {
            pushChargeStatus(1, 1600, 23000, 1500, 0);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        session = conn;
        charger.setLink(frame -> send(2, "RemoteConfiguration", remoteData(frame)));
        // A session is confirmed only for a bearer token.
        String auth = handshake.getFieldValue("Authorization");
        send(3, "ConnectionStatus", put(new JSONObject(), "status", auth.startsWith("Bearer ") ? 1 : 0));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        try {
            JSONArray array = new JSONArray(message);
            if ("RemoteConfiguration".equals(array.optString(2))) {
                charger.receive(hexToBytes(array.getJSONObject(3).getString("originalData")));
            }
        } catch (JSONException e) {
            conn.send(new JSONArray().put(4).put("").put("FormationViolation").put(e.getMessage()).toString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        if (session == conn) {
            session = null;
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    /** Pushes NotificationStatus: a connector's state and its fault, suspend and preparing codes. */
    public void pushStatus(int connectorNo, int status, String faultCode, int suspendCode, int preparingCode) {
        JSONObject data = new JSONObject();
        put(data, "connectorNo", connectorNo);
        put(data, "status", status);
        put(data, "deviceNumber", deviceNumber);
        put(data, "faultCode", faultCode);
        put(data, "suspendCode", suspendCode);
        put(data, "preparingCode", preparingCode);
        send(2, "NotificationStatus", data);
    }

    /** Pushes NotificationChargeStatus; currents and voltages in hundredths, totalPower in Wh. */
    public void pushChargeStatus(int connectorNo, int currentA, int voltageA, int totalPower, int duration) {
        JSONObject data = new JSONObject();
        put(data, "connectorNo", connectorNo);
        put(data, "deviceNumber", deviceNumber);
        put(data, "currentA", currentA);
        put(data, "voltageA", voltageA);
        put(data, "totalPower", totalPower);
        put(data, "duration", duration);
        send(2, "NotificationChargeStatus", data);
    }

    /** Pushes NotificationCtValue with one CT reading. */
    public void pushCtValue(int id, int value, int status) {
        JSONObject ct = new JSONObject();
        put(ct, "id", id);
        put(ct, "value", value);
        put(ct, "status", status);
        JSONObject data = new JSONObject();
        put(data, "deviceNumber", deviceNumber);
        put(data, "CTList", new JSONArray().put(ct));
        send(2, "NotificationCtValue", data);
    }

    /** Pushes NotificationResultStatus: the outcome of a remote operation. */
    public void pushResultStatus(String type, int status) {
        JSONObject data = new JSONObject();
        put(data, "type", type);
        put(data, "status", status);
        send(2, "NotificationResultStatus", data);
    }

    private JSONObject remoteData(byte[] frame) {
        StringBuilder hex = new StringBuilder();
        for (byte b : frame) {
            hex.append(String.format("%02X", b));
        }
        JSONObject data = new JSONObject();
        put(data, "deviceNumber", deviceNumber);
        put(data, "originalData", hex.toString());
        return data;
    }

    private void send(int type, String event, JSONObject data) {
        WebSocket conn = session;
        if (conn != null && conn.isOpen()) {
            conn.send(new JSONArray().put(type).put(String.valueOf(ids.incrementAndGet())).put(event).put(data).toString());
            // The library's selector thread may take back the write demand this send just made (it
            // can be finishing an earlier write meanwhile), leaving the frame queued until the
            // app's next message: ask again until the frame has left.
            while (conn.isOpen() && conn.hasBufferedData()) {
                onWriteDemand(conn);
                LockSupport.parkNanos(1_000_000);
            }
        }
    }

    private static JSONObject put(JSONObject object, String key, Object value) {
        try {
            return object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
