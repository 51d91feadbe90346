package standin.charger;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the home charger (a device, not had here). It reads the SDK's binary frames (8-byte
 * header with XOR checksum, then the token and body, or under AES the GCM tag and the encrypted
 * token and body), checks the session token, and answers from its own state: login, sys info,
 * status, start/stop, charge and temp smart modes, schedules and eco ranges, time, configuration,
 * metering, network, cards, VIN codes, logs and firmware upgrade. A set stores its value and the
 * matching query returns it. Replies leave through the Link that StandInChargerServer (WebSocket)
 * or StandInChargerGatt (BLE) gives it.
 */
public class StandInCharger {

    /** Where frames for the app go. */
    public interface Link {
        void send(byte[] frame);
    }

    private static final int STATUS_AVAILABLE = 0x00;
    private static final int STATUS_PREPARING = 0x01;
    private static final int STATUS_CHARGING = 0x06;

    /** Query command answered with the body last stored by a set command: set -> query. */
    private static final Map<Integer, Integer> ECHO = new HashMap<>();
    /** What an echoed query answers before its set came: the charger's default in the query's layout. */
    private static final Map<Integer, byte[]> UNSET = new HashMap<>();

    static {
        ECHO.put(0x80, 0x81);   // LED
        ECHO.put(0x83, 0x84);   // LoRa parameters
        ECHO.put(0xA2, 0xA3);   // maximum phase imbalance
        ECHO.put(0xA8, 0xA9);   // home current (family) configuration
        ECHO.put(0xAB, 0xAC);   // home balance
        ECHO.put(0xDC, 0xDD);   // device capacity
        ECHO.put(0xDE, 0xDF);   // 4G module (the query leaves out the APN type)
        ECHO.put(0xD2, 0xE4);   // Wi-Fi network: 02, SSID, 0A, password, 03 in both
        ECHO.put(0xE2, 0xE3);   // smart meter
        ECHO.put(0xEC, 0xED);   // energy meter, answered by energyMeter()
        ECHO.put(0xAF, 0xAA);   // CT list, answered with the CT readings
        ECHO.put(0xC0, 0xE0);   // power control: port and output current
        ECHO.put(0xD4, 0xD3);   // network mode, answered in the network status
        ECHO.put(0xD6, 0xDB);   // OCPP server, answered as the network configuration
        ECHO.put(0xF1, 0xF2);   // electric meter (the query puts a result byte first)
        ECHO.put(0xF3, 0xF4);   // electric meter Modbus (the query puts result and status first)
        ECHO.put(0xF5, 0xF6);   // IO settings (the query puts result 1 first)
        UNSET.put(0x81, new byte[13]);              // LED: mode 0, four colours black
        UNSET.put(0x84, new byte[28]);              // LoRa: all fields 0, empty device id
        UNSET.put(0xA3, new byte[6]);               // phase imbalance off
        UNSET.put(0xA9, new byte[6]);               // home configuration all 0
        UNSET.put(0xE4, new byte[]{2, 0x0A, 3});    // Wi-Fi: empty SSID and password
    }

    /** The modem the charger reports (4G and IMEI queries) and its signal (CSQ). */
    private static final String IMEI = "860000000000017";
    private static final int SIGNAL = 20;

    private final String deviceNumber;
    private final SecureRandom random = new SecureRandom();
    private Link link;

    private byte[] aesKey;
    private byte[] aesAdd;
    private byte[] aesIv;
    private boolean askForAes;
    private int authLevel = 1;

    private byte[] token = new byte[8];
    private boolean lastAes;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    private int status = STATUS_AVAILABLE;
    private int orderSeq;
    private int chargeMode = 1;
    private final Map<Integer, Integer> tempSmartModes = new HashMap<>();
    private byte[] schedules = {0};
    private byte[] ecoRanges = {0};
    private long clockOffsetSeconds;
    private final Map<Integer, byte[]> stored = new HashMap<>();
    private final Map<Integer, byte[]> configurations = new HashMap<>();
    private final LinkedHashSet<String> vinCodes = new LinkedHashSet<>();
    private final List<String> cards = new ArrayList<>();
    private byte[] firmware;
    private int firmwareReceived;
    private int firmwareChecksum;
    private int upgradeResult = -1;
    private final Map<Integer, Byte> locks = new HashMap<>();
    private byte[] modbus = new byte[8];
    private final List<byte[]> logs = new ArrayList<>();
    private final List<byte[]> history = new ArrayList<>();
    private int startedAt;

    public StandInCharger(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public synchronized void setLink(Link link) {
        this.link = link;
    }

    /**
     * The AES material the charger shares with the app's account (16-byte key, 20-byte additional
     * data); with askForAes its login answer asks for the AES phase.
     */
    public synchronized void setAes(byte[] key, byte[] add, boolean askForAes, int authLevel) {
        this.aesKey = key;
        this.aesAdd = add;
        this.askForAes = askForAes;
        this.authLevel = authLevel;
    }

    /** Ends the session as a token timeout does: the next request is refused with 0x16. */
    public synchronized void expireToken() {
        token = randomToken();
    }

    public synchronized int getUpgradeResult() {
        return upgradeResult;
    }

    public synchronized byte[] getFirmware() {
        return firmware;
    }

    /** Sends an unprompted device report (0xF7): function code and content. */
    public synchronized void report(int function, byte[] content) {
        byte[] payload = new byte[2 + content.length];
        payload[0] = (byte) function;
        payload[1] = (byte) content.length;
        System.arraycopy(content, 0, payload, 2, content.length);
        send(0xF7, 0, payload, lastAes);
    }

    /** A car is plugged in (a physical event): an available charger gets ready to charge. */
    public synchronized void plugIn() {
        if (status == STATUS_AVAILABLE) {
            status = STATUS_PREPARING;
        }
    }

    /** The charger's state on the backend's and the channel's scale: available 2, preparing 3, charging 6. */
    public synchronized int netStatus() {
        return status == STATUS_CHARGING ? 6 : status == STATUS_PREPARING ? 3 : 2;
    }

    /**
     * A command the backend relays, named as its result status, with the request's fields. False where the
     * charger's state refuses it: a start with no car plugged in, a stop when it is not charging.
     */
    public synchronized boolean remote(String type, JSONObject args) throws JSONException {
        switch (type) {
            case "RemoteStartTransaction":
                if (status != STATUS_PREPARING) {
                    return false;
                }
                journal(0xB4);
                status = STATUS_CHARGING;
                orderSeq++;
                return true;
            case "RemoteStopTransaction":
                if (status != STATUS_CHARGING) {
                    return false;
                }
                journal(0xB6);
                status = STATUS_AVAILABLE;
                return true;
            case "SetChargingMode":
                chargeMode = args.getInt("chargingMode");
                return true;
            case "SetChargingScheduleProfile":
                schedules = ranges(args.getJSONArray("chargingScheduleProfile"));
                return true;
            case "SetEconomyChargingScheduleProfile":
                ecoRanges = ranges(args.getJSONArray("chargingScheduleProfile"));
                return true;
            case "SetTemporaryChargeMode":
                tempSmartModes.put(args.getInt("type"), args.getInt("status"));
                return true;
            default:
                return true;
        }
    }

    /** The backend's profiles as the count and 12-byte ranges that a set over the charger's own link stores. */
    private static byte[] ranges(JSONArray profiles) throws JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(profiles.length());
        for (int i = 0; i < profiles.length(); i++) {
            JSONObject p = profiles.getJSONObject(i);
            out.write("Operative".equals(p.getString("open")) ? 1 : 0);
            out.write("Next".equals(p.getString("day")) ? 1 : 0);
            out.write(Integer.parseInt(p.getString("repeat"), 2));
            out.write(le(p.getInt("from"), 4), 0, 4);
            out.write(le(p.getInt("to"), 4), 0, 4);
            out.write(0);
        }
        return out.toByteArray();
    }

    /**
     * Takes bytes as they arrive (a whole frame or a piece of one) and answers each complete frame.
     */
    public synchronized void receive(byte[] data) {
        pending.write(data, 0, data.length);
        byte[] buffer = pending.toByteArray();
        while (buffer.length >= 8) {
            int length = (buffer[4] & 0xff) | (buffer[5] & 0xff) << 8;
            int size = (buffer[6] == 0x10 ? 24 : 16) + length;
            if (buffer.length < size) {
                break;
            }
            handle(Arrays.copyOf(buffer, size));
            buffer = Arrays.copyOfRange(buffer, size, buffer.length);
        }
        pending.reset();
        pending.write(buffer, 0, buffer.length);
    }

    private void handle(byte[] frame) {
        if (xor(frame) != frame[7]) {
            return;
        }
        int cmd = frame[1] & 0xff;
        boolean aes = frame[6] == 0x10;
        lastAes = aes;
        int length = frame.length - (aes ? 24 : 16);
        if (cmd == 0xFD) {
            aesLogin(frame, length);
            return;
        }
        byte[] plain;
        if (aes) {
            plain = gcm(Cipher.DECRYPT_MODE, concat(Arrays.copyOfRange(frame, 24, frame.length), Arrays.copyOfRange(frame, 8, 24)), aesIv);
            if (plain == null) {
                return;
            }
        } else {
            plain = Arrays.copyOfRange(frame, 8, frame.length);
        }
        byte[] body = Arrays.copyOfRange(plain, 8, plain.length);
        if (cmd == 0xFE) {
            login(body);
            return;
        }
        if (!Arrays.equals(Arrays.copyOf(plain, 8), token)) {
            send(cmd, 0x16, new byte[0], aes);
            return;
        }
        byte[] answer = answer(cmd, body);
        if (answer != null) {
            send(cmd, 0, answer, aes);
        }
        if (cmd == 0xB9 || cmd == 0xBE || cmd == 0xBA) {
            nextUpgradeStep(aes);
        }
    }

    private byte[] answer(int cmd, byte[] body) {
        journal(cmd);
        switch (cmd) {
            case 0xB1:
                return sysInfo();
            case 0xB5:
                return readStatus();
            case 0xB4:
                status = STATUS_CHARGING;
                orderSeq++;
                return new byte[]{0};
            case 0xB6:
                status = STATUS_AVAILABLE;
                return le(orderSeq, 4);
            case 0xB3:
                chargeMode = body[0] & 0xff;
                return new byte[]{0};
            case 0xE6:
                return new byte[]{(byte) chargeMode};
            case 0xAD:
                tempSmartModes.put(body[0] & 0xff, body[1] & 0xff);
                return new byte[]{body[0], 0};
            case 0xAE:
                Integer enabled = tempSmartModes.get(body[0] & 0xff);
                return new byte[]{body[0], (byte) (enabled == null ? 0 : enabled)};
            case 0xA7:
                return ranges(body, true);
            case 0xA6:
                return ranges(body, false);
            case 0xB0:
                clockOffsetSeconds = leInt(body, 0) - System.currentTimeMillis() / 1000;
                return le((int) (System.currentTimeMillis() / 1000 + clockOffsetSeconds), 4);
            case 0xBF: case 0xC1: case 0xC2: case 0xC3: case 0xC4: case 0xC5: case 0xC6: case 0xC7:
            case 0xC8: case 0xC9: case 0xCF:
                return configuration(cmd, body);
            case 0xFB:
                return vin(body);
            case 0xD0:
                String card = String.format("%016d", cards.size() + 1);
                cards.add(card);
                return concat(new byte[]{0}, card.getBytes(StandardCharsets.US_ASCII));
            case 0x82:
                cards.remove(new String(body, StandardCharsets.US_ASCII).trim());
                return new byte[]{0};
            case 0xE1:
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(cards.size());
                for (String c : cards) {
                    out.write(c.getBytes(StandardCharsets.US_ASCII), 0, 16);
                }
                return out.toByteArray();
            case 0xBC:
                return concat(le(logs.isEmpty() ? 0 : 1, 4), concat(le(logs.size(), 4), le(logs.size(), 2)));
            case 0xBD:
                return records(logs, Math.max(leInt(body, 0) - 1, 0), body[4] & 0xff, new byte[0]);
            case 0xB7:
                int from = (body[1] & 0xff) | (body[2] & 0xff) << 8;
                int page = Math.max(0, Math.min(history.size() - from, 20));
                return records(history, from, page, concat(le(from, 2), concat(le(history.size(), 2), le(page, 2))));
            case 0xB8:
                return le(150 * history.size(), 4);
            case 0xE7:
                locks.put(body[0] & 0xff, body[1]);
                return new byte[]{body[0], 0, 0, 0};
            case 0xEB:
                return new byte[]{body[0], locks.getOrDefault(body[0] & 0xff, (byte) 0)};
            case 0xE8:
                byte[] rest = body.length > 1 ? body : modbus;
                modbus = Arrays.copyOf(concat(new byte[]{body[0]}, Arrays.copyOfRange(rest, 1, rest.length)), (body[0] & 0x0F) == 1 ? 15 : 8);
                return new byte[]{0};
            case 0xE9:
                return modbus;
            case 0xED:
                return energyMeter(stored.get(0xED));
            case 0xE5:
                boolean metered = stored.containsKey(0xED) || stored.getOrDefault(0xE3, new byte[1])[0] == 1;
                return concat(new byte[]{(byte) (metered ? 1 : 0)}, le(0, 4));
            case 0xAA:
                return ctReadings(body[0], stored.getOrDefault(0xAA, new byte[1]));
            case 0xE0:
                byte[] power = stored.getOrDefault(0xE0, new byte[]{1, 32});
                return new byte[]{power[0], 32, power[1]};
            case 0xD3:
                return new byte[]{0, stored.getOrDefault(0xD3, new byte[1])[0], 0x00, 0x02};
            case 0xDB:
                return netConfig(stored.get(0xDB));
            case 0xDF:
                byte[] apn = stored.get(0xDF);
                return concat(apn == null || apn.length == 0 ? new byte[3] : apn, concat(pad(IMEI, 18), concat(new byte[16], new byte[]{SIGNAL})));
            case 0xF9:
                ByteArrayOutputStream id = new ByteArrayOutputStream();
                id.write(0);
                for (String text : new String[]{"STANDIN-4G", deviceNumber, IMEI}) {
                    id.write(text.length());
                    id.write(text.getBytes(StandardCharsets.US_ASCII), 0, text.length());
                }
                id.write(SIGNAL);
                id.write(new byte[3], 0, 3);                     // no BLE, Wi-Fi or Ethernet MAC given
                return id.toByteArray();
            case 0xF0:
                return new byte[]{body[1], body[0], 0, 1, 0, 0};   // type, result, one empty byte of content
            case 0xF2:
                return concat(new byte[]{0}, stored.getOrDefault(0xF2, new byte[4]));
            case 0xF4:
                byte[] link = stored.get(0xF4);
                return concat(new byte[]{0, (byte) (link == null ? 0 : 1)}, link == null ? new byte[1] : link);
            case 0xF6:
                return concat(new byte[]{1}, stored.getOrDefault(0xF6, new byte[4]));
            case 0xB9:
            case 0xBE:
                firmware = new byte[leInt(body, 4)];
                firmwareChecksum = leInt(body, 8);
                firmwareReceived = 0;
                upgradeResult = -1;
                return new byte[]{0};
            case 0xBA:
                int size = leInt(body, 4);
                byte[] block = Arrays.copyOfRange(body, 8, 8 + size);
                if (leInt(body, 0) != additiveSum(block) || firmwareReceived + size > firmware.length) {
                    upgradeResult = 1;
                } else {
                    System.arraycopy(block, 0, firmware, firmwareReceived, size);
                    firmwareReceived += size;
                }
                return null;
            default:
                break;
        }
        Integer query = ECHO.get(cmd);
        if (query != null) {
            stored.put(query, cmd == 0xDE ? Arrays.copyOfRange(body, 1, body.length) : body);
            return new byte[]{0};
        }
        if (ECHO.containsValue(cmd)) {
            byte[] value = stored.get(cmd);
            return value != null ? value : UNSET.getOrDefault(cmd, new byte[]{0});
        }
        // Any other command is taken and acknowledged.
        return new byte[]{0};
    }

    private void nextUpgradeStep(boolean aes) {
        if (firmware == null) {
            return;
        }
        if (upgradeResult < 0 && firmwareReceived < firmware.length) {
            int from = firmwareReceived + 1;
            int to = Math.min(firmware.length, firmwareReceived + 128);
            send(0xBA, 0, concat(le(from, 4), le(to, 4)), aes);
            return;
        }
        if (upgradeResult < 0) {
            upgradeResult = additiveSum(firmware) == firmwareChecksum ? 0 : 1;
        }
        send(0xBB, 0, new byte[]{(byte) upgradeResult}, aes);
        firmware = null;
    }

    private void login(byte[] body) {
        byte[] id = des(Arrays.copyOfRange(body, 2, 2 + 56));
        boolean mine = isMine(id);
        int startCode = !mine ? 0xFF : askForAes ? 0x01 : 0x00;
        token = mine && !askForAes ? randomToken() : new byte[8];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(startCode);
        out.write(pad("HW-STANDIN", 20), 0, 20);
        out.write(new byte[]{3, 2, 1, 13, 3}, 0, 5);
        out.write(token, 0, 8);
        sendFrame(0xFE, 0, 0, new byte[8], out.toByteArray());
    }

    private void aesLogin(byte[] frame, int length) {
        byte[] args = Arrays.copyOfRange(frame, 24, 24 + length);
        aesIv = Arrays.copyOfRange(args, 37, 49);
        byte[] id = gcm(Cipher.DECRYPT_MODE, concat(Arrays.copyOf(args, 37), Arrays.copyOfRange(args, 49, 65)), aesIv);
        boolean mine = isMine(id);
        token = mine ? randomToken() : new byte[8];
        sendSealed(0xFD, 0, concat(new byte[]{(byte) (mine ? 0 : 1), (byte) authLevel}, token));
    }

    /** The SDK sends the serial without its dashes. */
    private boolean isMine(byte[] id) {
        return id != null && deviceNumber.replace("-", "").equals(new String(id, 0, 20, StandardCharsets.US_ASCII).trim());
    }

    private byte[] sysInfo() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(pad(deviceNumber, 20), 0, 20);
        out.write(1);                                    // one connector
        out.write(102);                                  // manufacturer code
        out.write(pad("SIM", 4), 0, 4);                  // magic number
        out.write(new byte[]{13, 3, 3, 2, 1}, 0, 5);     // comm 3.13, software 1.2.3
        out.write(pad("STANDIN-HOME-7KW", 20), 0, 20);
        out.write(new byte[]{0, 0, 0, 32, 0}, 0, 5);     // other info, rated current 32 A
        out.write(chargeMode);
        out.write(new byte[]{0, 0, 23, 59}, 0, 4);
        out.write(0);                                    // voice off
        out.write(le((int) (System.currentTimeMillis() / 1000 + clockOffsetSeconds), 4), 0, 4);
        out.write(2);                                    // connector states: one entry of 2 bytes
        out.write(new byte[]{1, (byte) status}, 0, 2);
        return out.toByteArray();
    }

    private byte[] readStatus() {
        if (status != STATUS_CHARGING) {
            return new byte[]{(byte) status, 1};
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(STATUS_CHARGING);
        out.write(0);                                    // single phase
        out.write(le(orderSeq, 4), 0, 4);
        out.write(le(150, 2), 0, 2);                     // 1.50 kWh
        out.write(le(23000, 4), 0, 4);                   // 230.00 V
        out.write(le(1600, 2), 0, 2);                    // 16.00 A
        out.write(le(600, 4), 0, 4);                     // 600 s
        out.write(32);
        out.write(1);
        out.write(30);
        return out.toByteArray();
    }

    /** Enable 1 stores the count and ranges; enable 0 asks for them back. */
    private byte[] ranges(byte[] body, boolean schedule) {
        if (body[0] == 1) {
            byte[] value = Arrays.copyOfRange(body, 1, body.length);
            if (schedule) {
                schedules = value;
            } else {
                ecoRanges = value;
            }
            return new byte[]{0};
        }
        return concat(new byte[]{0}, schedule ? schedules : ecoRanges);
    }

    /** Action 1 reads, 2 writes the item's text; the answer starts with the action. */
    private byte[] configuration(int cmd, byte[] body) {
        if (body[0] == 2) {
            configurations.put(cmd, Arrays.copyOfRange(body, 1, body.length));
            return new byte[]{2};
        }
        byte[] value = configurations.get(cmd);
        return concat(new byte[]{1}, value == null || value.length == 0 ? new byte[1] : value);
    }

    /** Mode 1 adds, 2 lists, 3 deletes; answers list the codes concerned, then no failures. */
    private byte[] vin(byte[] body) {
        int mode = body[0];
        List<String> codes = new ArrayList<>();
        for (int i = 0; mode != 2 && i < (body[1] & 0xff); i++) {
            codes.add(new String(body, 2 + i * 17, 17, StandardCharsets.UTF_8).replace("\u0000", ""));
        }
        if (mode == 1) {
            vinCodes.addAll(codes);
        } else if (mode == 3) {
            vinCodes.removeAll(codes);
        } else {
            codes = new ArrayList<>(vinCodes);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(mode);
        out.write(codes.size());
        for (String code : codes) {
            out.write(pad(code, 17), 0, 17);
        }
        if (mode != 2) {
            out.write(0);
            out.write(0);
        }
        return out.toByteArray();
    }

    /** Notes a start (log: app start), stop (log: app stop, and a history record) or time sync in the charger's records. */
    private void journal(int cmd) {
        int now = (int) (System.currentTimeMillis() / 1000 + clockOffsetSeconds);
        if (cmd == 0xB4 || cmd == 0xB6 || cmd == 0xB0) {
            logs.add(concat(le(logs.size() + 1, 4), concat(le(now, 4), concat(new byte[]{2}, le(cmd == 0xB4 ? 5 : cmd == 0xB6 ? 8 : 32, 4)))));
        }
        if (cmd == 0xB4) {
            startedAt = now;
        } else if (cmd == 0xB6 && status == STATUS_CHARGING) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(le(orderSeq, 2), 0, 2);
            out.write(le(orderSeq, 4), 0, 4);
            out.write(le(150, 2), 0, 2);                 // 1.50 kWh, as the status reports
            out.write(new byte[22], 0, 22);              // start, netting, user and id types, user id
            out.write(le(startedAt, 4), 0, 4);
            out.write(le(now, 4), 0, 4);
            out.write(le(now - startedAt, 4), 0, 4);
            out.write(new byte[]{8, 1}, 0, 2);           // stopped by the app, connector 1
            history.add(out.toByteArray());
        }
    }

    /** Up to count records from index on, after head. */
    private static byte[] records(List<byte[]> list, int index, int count, byte[] head) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(head, 0, head.length);
        for (int i = index; i < Math.min(list.size(), index + count); i++) {
            out.write(list.get(i), 0, list.get(i).length);
        }
        return out.toByteArray();
    }

    /** Enable, meter type (2 three-phase, from the phases set), mode, state 0, then volts, amps and direction per phase. */
    private byte[] energyMeter(byte[] set) {
        boolean three = set != null && set[1] == 3;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) (set == null ? 0 : 1), (byte) (three ? 2 : 1), 0, 0}, 0, 4);
        for (int phase = 0; phase < (three ? 3 : 1); phase++) {
            out.write(le(23000, 4), 0, 4);
            out.write(le(status == STATUS_CHARGING ? 1600 : 0, 4), 0, 4);
            out.write(0);
        }
        return out.toByteArray();
    }

    /** Mode, three voltages, then for each CT set its number, current (0.01 A) and state. */
    private byte[] ctReadings(byte mode, byte[] set) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(mode);
        for (int phase = 0; phase < 3; phase++) {
            out.write(le(23000, 4), 0, 4);
        }
        int count = set.length == 0 ? 0 : set[0] & 0xff;
        out.write(count);
        for (int i = 1; i <= count; i++) {
            out.write(new byte[]{set[i], 0, 0, 1}, 0, 4);
        }
        return out.toByteArray();
    }

    /**
     * The OCPP server set (enable, domain, port, protocol type, version text, key, TLS, optional
     * tag) as the network configuration: type, version 0, domain, port, own server, TLS, 0, tag.
     */
    private static byte[] netConfig(byte[] set) {
        if (set == null) {
            return new byte[8];
        }
        int n = set[1] & 0xff;
        int tls = 16 + n + (set[15 + n] & 0xff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{set[4 + n], 0}, 0, 2);
        out.write(set, 1, n + 3);
        out.write(new byte[]{0, set[tls], 0}, 0, 3);
        int tag = tls + (set[tls] == 1 ? 8 : 1);
        out.write(set, tag, set.length - tag);
        return out.toByteArray();
    }

    private void send(int cmd, int result, byte[] payload, boolean aes) {
        if (aes) {
            sendSealed(cmd, result, concat(token, payload));
        } else {
            sendFrame(cmd, result, 0, token, payload);
        }
    }

    /** AES-GCM seals plain: the cipher text is the payload, the 16-byte tag goes in the header. */
    private void sendSealed(int cmd, int result, byte[] plain) {
        byte[] sealed = gcm(Cipher.ENCRYPT_MODE, plain, aesIv);
        sendFrame(cmd, result, 0x10, Arrays.copyOfRange(sealed, plain.length, sealed.length), Arrays.copyOf(sealed, plain.length));
    }

    /** The header, then from byte 8 the prefix (8-byte token or 16-byte tag) and the payload; XOR check at byte 7. */
    private void sendFrame(int cmd, int result, int flags, byte[] prefix, byte[] payload) {
        byte[] frame = new byte[8 + prefix.length + payload.length];
        header(frame, cmd, result, payload.length, flags);
        System.arraycopy(prefix, 0, frame, 8, prefix.length);
        System.arraycopy(payload, 0, frame, 8 + prefix.length, payload.length);
        frame[7] = xor(frame);
        if (link != null) {
            link.send(frame);
        }
    }

    private static void header(byte[] frame, int cmd, int result, int length, int flags) {
        frame[0] = (byte) (cmd == 0xBA ? 0xAA : 0xFE);
        frame[1] = (byte) cmd;
        frame[2] = (byte) result;
        frame[4] = (byte) length;
        frame[5] = (byte) (length >> 8);
        frame[6] = (byte) flags;
    }

    /** XOR of every byte but the checksum byte itself. */
    private static byte xor(byte[] frame) {
        byte sum = 0;
        for (int i = 0; i < frame.length; i++) {
            if (i != 7) {
                sum ^= frame[i];
            }
        }
        return sum;
    }

    /** Sum of the data as little-endian 32-bit words, the last one padded with zeros. */
    private static int additiveSum(byte[] data) {
        int sum = 0;
        for (int i = 0; i < data.length; i += 4) {
            sum += leInt(Arrays.copyOf(Arrays.copyOfRange(data, i, Math.min(data.length, i + 4)), 4), 0);
        }
        return sum;
    }

    private byte[] gcm(int mode, byte[] data, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
            cipher.updateAAD(aesAdd);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /** The login block is DES-ECB under the all-zero key the SDK uses. */
    private static byte[] des(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[8], "DES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    private byte[] randomToken() {
        byte[] t = new byte[8];
        random.nextBytes(t);
        return t;
    }

    private static byte[] pad(String text, int size) {
        return Arrays.copyOf(text.getBytes(StandardCharsets.US_ASCII), size);
    }

    private static byte[] le(int value, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (value >> (8 * i));
        }
        return b;
    }

    private static int leInt(byte[] b, int off) {
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8 | (b[off + 2] & 0xff) << 16 | (b[off + 3] & 0xff) << 24;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
