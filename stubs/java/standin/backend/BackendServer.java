// Stand-in for the app's backend (a server that commands chargers; not rebuilt): a plain HTTP server on loopback
// answering the /selbenex-app/... endpoints the app calls, from its own in-memory users, devices and schedules,
// in the envelope {status, message, data, timestamp} that ApiResponseConverter reads. "/app/..." answers a plain page.
// A linked stand-in charger (link) is commanded as the real backend commands chargers: after the backend's answer,
// each remote command for its serial goes to it, and its state is the status the backend gives.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import standin.charger.StandInChargerServer;

/**
 * Each API request is handled in a fixed order: the body is parsed (anything but a JSON object
 * counts as an empty object), the EVC-Token header is looked up among the tokens that login
 * issued, and only then is the path dispatched, so an unknown or expired token gets HTTP 401 with
 * status 4125 on every endpoint. The device is taken from the body's number, or else its
 * deviceNumber. Bind creates the device record the first time a number is seen and refuses an
 * owned one with 1014. Every other device endpoint needs the caller to own the device, or it
 * answers 1017. Commands are forwarded to a linked charger 300 ms after the reply, on one daemon
 * thread. The charging-data status comes from the linked charger when there is one, and from the
 * record otherwise.
 */
public final class BackendServer {

    /** A charger as the backend knows it. */
    public static final class Device {
        public final long id;
        public final String number;
        public Long ownerId;
        public int chargeMode = 1;
        public int economyType = 2;
        public int temporaryChargeMode = 0;
        public Integer timezone;
        public int status = 2;
        public long chargeStartedAt;
        public String chargeSerial;
        public String address;
        public int supportChargeShare = 1;
        public final Map<Integer, List<JsonObject>> profiles = new ConcurrentHashMap<>();

        Device(long id, String number) {
            this.id = id;
            this.number = number;
        }
    }

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final Map<String, StandInChargerServer> chargers = new ConcurrentHashMap<>();
    private final ScheduledExecutorService relay = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "backend-relay");
        thread.setDaemon(true);
        return thread;
    });

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/selbenex-app/", this::api);
        server.createContext("/app/", this::page);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Signs a user in and returns the token the app sends as EVC-Token. */
    public String login(long userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /** Ends a session on the server side; later requests with its token get 4125. */
    public void expire(String token) {
        tokens.remove(token);
    }

    /** Links a stand-in charger (through its channel) to the device record of its serial. */
    public BackendServer link(StandInChargerServer charger) {
        chargers.put(charger.deviceNumber(), charger);
        return this;
    }

    public Device device(String number) {
        return devices.get(number);
    }

    /** Unbinds a device on the server side (as another client would); the app's requests for it then get 1017. */
    public void unbind(String number) {
        Device device = devices.get(number);
        if (device != null) device.ownerId = null;
    }

    private void page(HttpExchange exchange) throws IOException {
        send(exchange, 200, "text/html", "<html><body><h1>" + exchange.getRequestURI().getPath() + "</h1></body></html>");
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/selbenex-app".length());
        JsonObject body;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        Long userId = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("EVC-Token")));
        if (userId == null) {
            error(exchange, 401, 4125, "token expired");
            return;
        }
        if (path.equals("/app/device/v2/user/devicesInUser")) {
            List<Object> list = new ArrayList<>();
            for (Device d : devices.values()) if (userId.equals(d.ownerId)) list.add(simpleInfo(d));
            ok(exchange, list);
            return;
        }
        String number = body.has("number") ? body.get("number").getAsString()
                : body.has("deviceNumber") ? body.get("deviceNumber").getAsString() : "";
        if (path.equals("/app/device/v2/bind")) {
            Device d = devices.computeIfAbsent(number, n -> new Device(devices.size() + 1L, n));
            if (d.ownerId != null) {
                error(exchange, 400, 1014, "device already bound");
                return;
            }
            d.ownerId = userId;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("number", number);
            info.put("chargeMode", d.chargeMode);
            info.put("deviceBindCount", 0);
            ok(exchange, info);
            return;
        }
        Device d = devices.get(number);
        if (d == null || !userId.equals(d.ownerId)) {
            error(exchange, 400, 1017, "device not bound");
            return;
        }
        switch (path) {
            case "/app/device/v3/info": {
                Map<String, Object> info = simpleInfo(d);
                info.put("economyType", d.economyType);
                info.put("temporaryChargeMode", d.temporaryChargeMode);
                info.put("softwareVersion", "1.0.0");
                info.put("address", d.address);
                info.put("supportChargeShare", d.supportChargeShare);
                ok(exchange, info);
                return;
            }
            case "/app/device/v2/getChargingData": {
                Map<String, Object> data = new LinkedHashMap<>();
                StandInChargerServer charger = chargers.get(number);
                int status = charger != null ? charger.netStatus() : d.status;
                data.put("status", status);
                data.put("duration", status == 6 ? (System.currentTimeMillis() - d.chargeStartedAt) / 1000 : 0);
                ok(exchange, data);
                return;
            }
            case "/app/device/v2/remoteStartTransaction":
                d.status = 6;
                d.chargeStartedAt = System.currentTimeMillis();
                d.chargeSerial = UUID.randomUUID().toString();
                ok(exchange, Map.of("startChargeSerial", d.chargeSerial));
                relay(number, "RemoteStartTransaction", body);
                return;
            case "/app/device/v2/remoteStopTransaction":
                d.status = 2;
                ok(exchange, Map.of("startChargeSerial", d.chargeSerial == null ? "" : d.chargeSerial));
                relay(number, "RemoteStopTransaction", body);
                return;
            case "/app/device/v2/appointList":
                ok(exchange, profileInfos(d, body.get("type").getAsInt()));
                return;
            case "/app/device/v2/economy/time/list": {
                List<Object> list = new ArrayList<>();
                for (JsonObject p : d.profiles.getOrDefault(4, List.of())) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("day", "Next".equals(p.get("day").getAsString()) ? 1 : 0);
                    item.put("startTime", p.get("from").getAsInt());
                    item.put("endTime", p.get("to").getAsInt());
                    item.put("repeat", p.get("repeat").getAsString());
                    item.put("type", "Operative".equals(p.get("open").getAsString()) ? 1 : 0);
                    list.add(item);
                }
                ok(exchange, Map.of("list", list));
                return;
            }
            case "/app/device/v2/updateDeviceInfo":
                // The app sends the economy type; the address page sends the address.
                if (body.has("economyType")) d.economyType = body.get("economyType").getAsInt();
                if (body.has("address")) d.address = body.get("address").getAsString();
                ok(exchange, "");
                return;
            case "/instruction/dateTransfer/setChargingMode":
                d.chargeMode = body.get("chargingMode").getAsInt();
                ok(exchange, "");
                relay(number, "SetChargingMode", body);
                return;
            case "/instruction/dateTransfer/setChargingScheduleProfile": {
                List<JsonObject> list = new ArrayList<>();
                JsonArray profiles = body.getAsJsonArray("chargingScheduleProfile");
                for (JsonElement p : profiles) list.add(p.getAsJsonObject());
                d.profiles.put(body.get("chargingMode").getAsInt(), list);
                ok(exchange, "");
                relay(number, body.get("chargingMode").getAsInt() == 2 ? "SetChargingScheduleProfile" : "SetEconomyChargingScheduleProfile", body);
                return;
            }
            case "/instruction/dateTransfer/setTemporaryChargeMode":
                d.temporaryChargeMode = body.get("status").getAsInt() == 1 ? body.get("type").getAsInt() : 0;
                ok(exchange, "");
                relay(number, "SetTemporaryChargeMode", body);
                return;
            case "/instruction/dateTransfer/setTimezone":
                d.timezone = body.get("timezone").getAsInt();
                ok(exchange, "");
                relay(number, "SetTimezone", body);
                return;
            default:
                error(exchange, 404, 404, "no such endpoint " + path);
        }
    }

    /** Hands a remote command to the linked charger of that serial once the answer is sent (the device's round trip). */
    private void relay(String number, String type, JsonObject body) {
        StandInChargerServer charger = chargers.get(number);
        if (charger != null) {
            relay.schedule(() -> charger.command(type, body.toString()), 300, TimeUnit.MILLISECONDS);
        }
    }

    private static Map<String, Object> simpleInfo(Device d) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", d.id);
        info.put("number", d.number);
        info.put("chargeMode", d.chargeMode);
        return info;
    }

    private static List<Object> profileInfos(Device d, int type) {
        List<Object> list = new ArrayList<>();
        long id = 1;
        for (JsonObject p : d.profiles.getOrDefault(type, List.of())) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", id++);
            info.put("deviceId", d.id);
            info.put("repeat", p.get("repeat").getAsString());
            info.put("startedAt", p.get("from").getAsInt());
            info.put("finishedAt", p.get("to").getAsInt());
            info.put("open", "Operative".equals(p.get("open").getAsString()) ? 1 : 0);
            list.add(info);
        }
        return list;
    }

    private void ok(HttpExchange exchange, Object data) throws IOException {
        envelope(exchange, 200, 200, "success", data);
    }

    private void error(HttpExchange exchange, int httpCode, int status, String message) throws IOException {
        envelope(exchange, httpCode, status, message, null);
    }

    private void envelope(HttpExchange exchange, int httpCode, int status, String message, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", status);
        envelope.put("message", message);
        envelope.put("data", data);
        envelope.put("timestamp", String.valueOf(System.currentTimeMillis()));
        send(exchange, httpCode, "application/json", gson.toJson(envelope));
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
