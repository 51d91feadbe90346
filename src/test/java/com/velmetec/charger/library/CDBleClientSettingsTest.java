/*
 * Checks CDBleClient's setting, query and command calls against a ChargerSession that is logged in
 * for each test and closed after it. Most steps go through session.call, which hands the client
 * call a listener and returns the reply typed as the caller expects, so a set followed by its
 * query shows that the StandInCharger kept the value. Calls whose methods declare checked
 * exceptions are wrapped to rethrow them as AssertionError, because the lambda cannot throw them.
 * The firmware and diagnostics tests also attach their own listeners and wait with
 * ChargerSession.until.
 */
package com.velmetec.charger.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velmetec.charger.library.model.BleLED;
import com.velmetec.charger.library.model.BleModbus;
import com.velmetec.charger.library.model.LoraParameter;
import com.velmetec.charger.library.model.SmartMeter;
import com.velmetec.charger.library.request.impl.RequestNormalBody;
import com.velmetec.charger.library.response.ActiveAddCardResponse;
import com.velmetec.charger.library.response.ConfigurationResponse;
import com.velmetec.charger.library.response.HistoryChargeRecordResponse;
import com.velmetec.charger.library.response.QueryCardResponse;
import com.velmetec.charger.library.response.QueryDeviceConfigCapacitateResponse;
import com.velmetec.charger.library.response.QueryEnergyMeterResponse;
import com.velmetec.charger.library.response.QueryFourGModuleResponse;
import com.velmetec.charger.library.response.QueryHomeBalanceResponse;
import com.velmetec.charger.library.response.QueryHomeCurrentConfigResponse;
import com.velmetec.charger.library.response.QueryIMEIResponse;
import com.velmetec.charger.library.response.QueryLEDResponse;
import com.velmetec.charger.library.response.QueryLockConfigResponse;
import com.velmetec.charger.library.response.QueryLogInfoResponse;
import com.velmetec.charger.library.response.QueryLogListResponse;
import com.velmetec.charger.library.response.QueryLoraParameterResponse;
import com.velmetec.charger.library.response.QueryMaximumPhaseImbalanceResponse;
import com.velmetec.charger.library.response.QueryModbusResponse;
import com.velmetec.charger.library.response.QuerySmartMeterResponse;
import com.velmetec.charger.library.response.QueryWifiInfoResponse;
import com.velmetec.charger.library.response.RemoteUpgradeResponse;
import com.velmetec.charger.library.response.ResetChargerPointResponse;
import com.velmetec.charger.library.response.VinCodeResponse;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The configuration, metering, network, card, firmware and diagnostics calls of CDBleClient, each
 * group a set then its query against the stand-in charger.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CDBleClientSettingsTest {

    private ChargerSession session;

    @Before
    public void setUp() throws Exception {
        // login() returns the session, so each test starts with a logged-in link.
        session = new ChargerSession().login();
    }

    @After
    public void tearDown() throws Exception {
        session.close();
    }

    @Test
    public void loadBalancingAndMeteringSetThenQueried() {
        // Of the five arguments, the first three come back as grid capacity 40, grid phase 3 and
        // solar phase 1.
        session.call(l -> session.client.setFamilyConfig(40, 3, 1, 2, 1, l));
        QueryHomeCurrentConfigResponse family = session.call(l -> session.client.queryFamilyConfig(l));
        assertEquals(40, family.getGridCapacity());
        assertEquals(3, family.getGridPhase());
        assertEquals(1, family.getSolarPhase());

        session.call(l -> session.client.setHomeBalance(1, l));
        QueryHomeBalanceResponse balance = session.call(l -> session.client.queryHomeBalance(l));
        // isEnable returns an int, so the enabled state reads as 1.
        assertEquals(1, balance.isEnable());

        // Of the four byte arguments, the third, 32, is the one read back as phaseC.
        session.call(l -> session.client.configureMaximumPhaseImbalance(true, (byte) 2, (byte) 6, (byte) 32, (byte) 5, true, l));
        QueryMaximumPhaseImbalanceResponse imbalance = session.call(l -> session.client.queryMaximumPhaseImbalance(l));
        assertTrue(imbalance.isSupport());
        assertEquals(32, imbalance.getPhaseC());

        // meterType 2 and L3 voltage 230.0 are not among the set arguments, so these values come
        // from the charger's reply, not from the call.
        session.call(l -> session.client.setEnergyMeter(7400, 3, 12, l));
        QueryEnergyMeterResponse meter = session.call(l -> session.client.queryEnergyMeter(l));
        assertEquals(2, meter.getMeterType());
        assertEquals(230.0, meter.getVoltageL3(), 0);

        // Only the fields set here travel to the charger; the IP address and control limit are the
        // ones read back.
        SmartMeter smart = new SmartMeter();
        smart.setEnableSmartMeter(1);
        smart.setModbus("TCP");
        smart.setModbusTcpIpAddress("192.168.1.20");
        smart.setModbusTcpSubnetMaskAddress("255.255.255.0");
        smart.setModbusTcpGetewayAddress("192.168.1.1");
        smart.setEnableLocalLoadManagement(1);
        smart.setControlLimit(40);
        session.call(l -> session.client.setSmartMeter(smart, l));
        SmartMeter readMeter = session.<QuerySmartMeterResponse>call(l -> session.client.querySmartMeter(l)).getSmartMeter();
        assertEquals("192.168.1.20", readMeter.getModbusTcpIpAddress());
        assertEquals(40, readMeter.getControlLimit());

        BleModbus modbus = new BleModbus();
        modbus.setModbusType(1);
        modbus.setTcpIpAddress("192.168.1.30");
        modbus.setTcpMaskAddress("255.255.255.0");
        modbus.setTcpGateway("192.168.1.1");
        session.call(l -> session.client.setModbus(modbus, l));
        assertEquals("192.168.1.30", session.<QueryModbusResponse>call(l -> session.client.queryModbus(l)).getModbus().getTcpIpAddress());
    }

    @Test
    public void networkSettingsSetThenQueried() throws Exception {
        LoraParameter lora = new LoraParameter();
        lora.setMode(1);
        lora.setTransmittedPower(14);
        // The short 0x1234 reads back as the same value.
        lora.setMask((short) 0x1234);
        lora.setFrequencyChannel(868100000);
        lora.setSpreadingFactor(7);
        lora.setSendInterval(60);
        lora.setDeviceId("LORA-0001");
        session.call(l -> session.client.setLoraParameter(lora, l));
        LoraParameter read = session.<QueryLoraParameterResponse>call(l -> session.client.queryLoraParameter(l)).getParameter();
        assertEquals(868100000, read.getFrequencyChannel());
        assertEquals(0x1234, read.getMask());
        // LORA-0001 reads back as LORA0001 once trimmed, so the hyphen is not kept and the field
        // may come back padded.
        assertEquals("LORA0001", read.getDeviceId().trim());

        HashMap<String, String> apn = new HashMap<>();
        apn.put("type", "1");
        apn.put("apn", "iot.example");
        apn.put("username", "user");
        apn.put("password", "secret");
        session.call(l -> {
            try {
                session.client.setFourGModuleParam(apn, l);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The APN and user name are read back; the password is not checked.
        QueryFourGModuleResponse fourG = session.call(l -> session.client.queryFourGModuleParam(l));
        assertEquals("iot.example", fourG.getApn());
        assertEquals("user", fourG.getUsername());

        session.call(l -> {
            try {
                session.client.configurationWifiNetwork("home-net", "pass1234", l);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        QueryWifiInfoResponse wifi = session.call(l -> session.client.queryWifiInfo(l));
        assertEquals("home-net", wifi.getSsid());
        assertEquals("pass1234", wifi.getPassword());

        // The IMEI query reports the charger's number as its serial, with a 15-character 4G IMEI.
        QueryIMEIResponse imei = session.call(l -> session.client.queryIMEI(l));
        assertEquals(ChargerSession.DEVICE, imei.getSn());
        assertEquals(15, imei.getFourGIMEI().length());
    }

    @Test
    public void deviceConfigurationWrittenThenRead() {
        // A write answers code 0; reading the same key returns what was written, and a key that
        // was never written reads as the empty string.
        ConfigurationResponse written = session.call(l -> session.client.writeConfiguration(ConfigurationCMDEnum.NETWORK_OF_WIFI_CONFIGURATION, "ssid=home", l));
        assertEquals(0, written.getCode());
        ConfigurationResponse read = session.call(l -> session.client.readConfiguration(ConfigurationCMDEnum.NETWORK_OF_WIFI_CONFIGURATION, l));
        assertEquals("ssid=home", read.getContent());
        assertEquals("", session.<ConfigurationResponse>call(l -> session.client.readConfiguration(ConfigurationCMDEnum.GSM_CONFIGURATION, l)).getContent());
        // a value with a character of two UTF-8 bytes fills its own frame
        assertEquals(0, session.<ConfigurationResponse>call(l -> session.client.writeConfiguration(ConfigurationCMDEnum.CHARGE_POINT_BASIC_INFORMATION, "name=Café", l)).getCode());

        session.call(l -> session.client.setLockConfig(1, true, 0, l));
        // The query takes the same first argument, 1, and reports isEnable 1 for the true that was
        // passed.
        QueryLockConfigResponse lock = session.call(l -> session.client.queryLockConfig(1, l));
        assertEquals(1, lock.getIsEnable());

        // Colors go in and come back as hex strings; the mode and charging color are checked.
        BleLED led = new BleLED();
        led.setMode(2);
        led.setAwaitColor("#00FF00");
        led.setPluggedInColor("#0000FF");
        led.setChargingColor("#FF8000");
        led.setFinishColor("#FFFFFF");
        session.call(l -> session.client.setLED(led, l));
        BleLED shown = session.<QueryLEDResponse>call(l -> session.client.queryLED(l)).getBleLED();
        assertEquals(2, shown.getMode());
        assertEquals("#FF8000", shown.getChargingColor());

        session.call(l -> session.client.setDeviceConfigCapacitate(1, l));
        QueryDeviceConfigCapacitateResponse capacity = session.call(l -> session.client.queryDeviceConfigCapacitate(l));
        assertEquals(1, capacity.getConfig());
    }

    @Test
    public void cardsAndVinCodesAddedQueriedDeleted() {
        // activeAddCard answers result 0 with the new card's number; the list then holds only that
        // card, and deleting it empties the list.
        ActiveAddCardResponse added = session.call(l -> session.client.activeAddCard(30, l));
        assertEquals(0, added.getResult());
        QueryCardResponse cards = session.call(l -> session.client.queryCard(l));
        assertEquals(List.of(added.getCardNumber()), cards.getCardList());
        session.call(l -> session.client.deleteCard(added.getCardNumber(), l));
        assertTrue(session.<QueryCardResponse>call(l -> session.client.queryCard(l)).getCardList().isEmpty());

        // Two VINs are added and one deleted, so the success data holds only the other.
        session.call(l -> session.client.addVinCode(new String[]{"LSVAU2180N2183294", "WVWZZZ1JZXW000001"}, l));
        session.call(l -> session.client.deleteVinCode(new String[]{"WVWZZZ1JZXW000001"}, l));
        VinCodeResponse vins = session.call(l -> session.client.queryVinCode(l));
        assertEquals(List.of("LSVAU2180N2183294"), vins.getSuccessData());
    }

    @Test
    public void firmwareUpgradeSendsEveryBlockAndReportsTheResult() throws Exception {
        // Each byte is i*7 cut to a byte; for example, i=40 gives 280, which is stored as 24.
        byte[] image = new byte[300];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 7);
        }
        File file = File.createTempFile("firmware", ".bin");
        Files.write(file.toPath(), image);
        // The checksum is computed by RequestNormalBody over the same bytes written to the file.
        String checkCode = new RequestNormalBody().getCheckSum(image);
        List<Integer> codes = new ArrayList<>();
        // Collects every code the upgrade reports, from the first step through the final result.
        ChargerSession.Reply<RemoteUpgradeResponse> progress = new ChargerSession.Reply<RemoteUpgradeResponse>() {
            @Override
            public void onReceive(RemoteUpgradeResponse response) {
                codes.add(response.getCode());
            }
        };
        session.client.remoteUpgrade("1.2.4", checkCode, file.getPath(), progress);
        // Stops at a final code of 0 or 1; a 300-byte image must give 1000, three times 10000,
        // then 0, and the charger's own upgrade result must also be 0.
        ChargerSession.until(() -> codes.contains(0) || codes.contains(1));

        assertEquals(List.of(1000, 10000, 10000, 10000, 0), codes);
        assertEquals(0, session.charger.getUpgradeResult());
    }

    @Test
    public void resetAnsweredWithTheResultAloneSucceeds() {
        // The reply carries only the result, and both code and result must read 0.
        ResetChargerPointResponse reset = session.call(l -> session.client.resetChargerPoint(1, 0, l));
        assertEquals(0, reset.getCode());
        assertEquals(0, reset.getResult());
    }

    @Test
    public void diagnosticsLogsCountsAndDeviceReports() throws Exception {
        // Starting and then stopping a charge gives the charger the two log entries and one
        // history record checked below.
        session.call(l -> session.client.startCharge(l));
        session.call(l -> session.client.stopCharge(l));
        List<String> log = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        // Each entry is the direction plus the first four characters of the data; both listeners
        // are attached after start and stop, so only the queryLogInfo exchange and the custom
        // command show up, each as one entry per direction.
        session.client.setCommandLogListener((device, direction, data) -> log.add(direction + ":" + data.substring(0, 4)));
        // count adds its target and reset adds -1, so each of the two commands gives 1 then -1.
        session.client.setCommandCountListener(new com.velmetec.charger.library.listener.CommandTimeoutCountListener() {
            @Override
            public void count(int target) {
                counts.add(target);
            }

            @Override
            public void reset(int count, boolean encrypted) {
                counts.add(-1);
            }
        });
        QueryLogInfoResponse info = session.call(l -> session.client.queryLogInfo(l));
        assertEquals(2, info.getTotalCount());
        assertEquals(2, info.getMaxSerialNumber());

        // Sent with an empty payload; the wait ends when its reply appears in the log.
        session.client.sendCustomCmd(0xE6, new byte[0]);
        ChargerSession.until(() -> log.contains("C2A:FEE6"));
        assertEquals(List.of("A2C:FEBC", "C2A:FEBC", "A2C:FEE6", "C2A:FEE6"), log);
        assertEquals(List.of(1, -1, 1, -1), counts);

        // queryLogList(2, 10) returns one entry, whose informationCode is 8.
        JSONArray logs = new JSONArray(session.<QueryLogListResponse>call(l -> session.client.queryLogList(2, 10, l)).getData());
        assertEquals(1, logs.length());
        assertEquals(8, logs.getJSONObject(0).getInt("informationCode"));
        HistoryChargeRecordResponse records = session.call(l -> session.client.historyChargeRecord(0, l));
        assertEquals(1, records.getList().size());

        List<byte[]> reports = new ArrayList<>();
        // Keeps the function code and the first two data bytes, so report(5, {1, 2}) arrives as
        // {5, 1, 2}; a report with fewer than two bytes would throw in the listener.
        session.client.setOnDeviceReportListener((function, data) -> reports.add(new byte[]{(byte) function, data[0], data[1]}));
        session.charger.report(5, new byte[]{1, 2});
        ChargerSession.until(() -> !reports.isEmpty());
        assertArrayEquals(new byte[]{5, 1, 2}, reports.get(0));
    }
}
