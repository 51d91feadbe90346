/*
 * Drives the singleton CDBleClient through whole charging jobs against a StandInCharger reached
 * over a loopback WebSocket. Each test gets a fresh ChargerSession from setUp and closes it in
 * tearDown, so no socket or server outlives its test. Most tests log in first and then chain
 * requests through session.call, which blocks until that request's reply arrives. Later steps then
 * read back state that earlier steps wrote into the charger, such as mode, schedules and charge
 * status. The AES test instead stops after the socket opens and finishes the handshake by hand.
 */
package com.velmetec.charger.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velmetec.charger.library.common.ConnectMode;
import com.velmetec.charger.library.listener.NotificationListener;
import com.velmetec.charger.library.model.CostEffectiveTimeRange;
import com.velmetec.charger.library.model.ScheduledChargeTimeRange;
import com.velmetec.charger.library.notify.CTStatusNotify;
import com.velmetec.charger.library.notify.DeviceChargeStatusNotify;
import com.velmetec.charger.library.notify.DeviceStatusNotify;
import com.velmetec.charger.library.notify.ResultStatusNotify;
import com.velmetec.charger.library.request.RequestContext;
import com.velmetec.charger.library.response.ConfigureCostEffectiveResponse;
import com.velmetec.charger.library.response.QueryChargeModeResponse;
import com.velmetec.charger.library.response.QuerySysInfoResponse;
import com.velmetec.charger.library.response.QueryTempSmartModeResponse;
import com.velmetec.charger.library.response.ReadStatusResponse;
import com.velmetec.charger.library.response.ScheduledChargeResponse;
import com.velmetec.charger.library.response.SetChargeModeResponse;
import com.velmetec.charger.library.response.SetTempSmartModeResponse;
import com.velmetec.charger.library.response.StartChargeResponse;
import com.velmetec.charger.library.response.StopChargeResponse;
import com.velmetec.charger.library.response.SyncTimeResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The charging jobs of CDBleClient over the WebSocket channel to the stand-in charger.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CDBleClientSocketTest {

    private ChargerSession session;

    @Before
    public void setUp() {
        session = new ChargerSession();
    }

    @After
    public void tearDown() throws Exception {
        session.close();
    }

    @Test
    public void initThenPlainLoginConnects() throws Exception {
        // The three-argument init passes no socket URL, so the client learns the MAC address but
        // stays disconnected until login opens the socket and connects.
        session.client.init(ChargerSession.MAC, ChargerSession.DEVICE, 7);
        assertEquals(ChargerSession.MAC, session.client.getMacAddress());
        assertFalse(session.client.isConnect());

        session.login();

        assertEquals(CDBleClient.REQUEST_SUCCESS, session.connectResult.get());
        assertTrue(session.client.isConnect());
        // Both version strings come back from the charger during login, so they are only set once
        // connectResult reports success.
        assertEquals("1.2.3", session.client.getSoftwareVersion());
        assertEquals("3.13", session.client.getCommunicationVersion());
    }

    @Test
    public void aesPhaseLogsInAndEncryptsLaterCommands() throws Exception {
        // The charger gets its key as sixteen 0x5A bytes, and the hex string passed to setSecKey
        // below spells the same sixteen bytes, so both ends share one key.
        byte[] key = new byte[16];
        Arrays.fill(key, (byte) 0x5A);
        byte[] add = Arrays.copyOf("0123456789ab".getBytes(), 20);
        session.charger.setAes(key, add, true, 1);
        // connectSocket is used instead of login because login waits for a nonzero connect result,
        // and that result only arrives after doEncryptTwoPhase. The needEncrypt callback is the
        // point where the client is ready for its keys.
        session.connectSocket();
        ChargerSession.until(session.needEncrypt::get);

        session.client.setSecKey("5A5A5A5A5A5A5A5A5A5A5A5A5A5A5A5A");
        session.client.setSecSalt("00112233445566778899AABBCCDDEEFF");
        session.client.setSecIv(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12});
        session.client.setAesAdd("0123-4567-89ab");
        // Every key, salt, IV and additional-data value must be set before this call, since the
        // two-phase exchange starts from them.
        session.client.doEncryptTwoPhase();
        ChargerSession.until(() -> session.connectResult.get() != 0);

        assertEquals(CDBleClient.REQUEST_SUCCESS, session.connectResult.get());
        assertTrue(session.client.isConnect());
        assertEquals(CDBleClient.BLE_AUTH_ALL, session.client.getAuthVersion());
        // Start and read status run after the handshake, so they travel encrypted. Status 6 with
        // 16 A shows that the charger decoded the start command.
        session.call(l -> session.client.startCharge(l));
        ReadStatusResponse status = session.call(l -> session.client.readStatus(l));
        assertEquals(6, status.getStatusCode());
        assertEquals(16.0, status.getChargeCurrent(), 0.001);
    }

    @Test
    public void startChargingMakesTheNextStatusCharging() throws Exception {
        session.login();
        // Status 0 is the idle state before a start. Status 6 follows startCharge, and stopCharge
        // returns it to 0, so each read reflects the command just before it.
        ReadStatusResponse before = session.call(l -> session.client.readStatus(l));
        assertEquals(0, before.getStatusCode());

        StartChargeResponse start = session.call(l -> session.client.startCharge(l));
        assertEquals(0, start.getCode());
        ReadStatusResponse charging = session.call(l -> session.client.readStatus(l));
        assertEquals(6, charging.getStatusCode());
        assertEquals(230.0, charging.getChargeVoltage(), 0.001);

        StopChargeResponse stop = session.call(l -> session.client.stopCharge(l));
        assertEquals(0, stop.getCode());
        ReadStatusResponse after = session.call(l -> session.client.readStatus(l));
        assertEquals(0, after.getStatusCode());
    }

    @Test
    public void chargeModeSetThenQueried() throws Exception {
        session.login();
        // Mode 3 is stored on the charger, and the query reads back that stored value.
        SetChargeModeResponse set = session.call(l -> session.client.setChargeMode(3, l));
        assertEquals(0, set.getCode());
        QueryChargeModeResponse query = session.call(l -> session.client.queryChargeMode(l));
        assertEquals(3, query.getMode());
    }

    @Test
    public void tempSmartModeSetThenQueried() throws Exception {
        session.login();
        // The first argument is the type and the second the enable flag. The query takes the same
        // type, 2, and returns both values.
        SetTempSmartModeResponse set = session.call(l -> session.client.setTempSmartMode(2, 1, l));
        assertEquals(0, set.getCode());
        QueryTempSmartModeResponse query = session.call(l -> session.client.queryTempSmartMode(2, l));
        assertEquals(2, query.getType());
        assertEquals(1, query.isEnable());
    }

    @Test
    public void schedulesAndEcoRangesSetThenQueried() throws Exception {
        session.login();
        List<ScheduledChargeTimeRange> schedule = new ArrayList<>();
        // A first argument of 1 writes the given ranges. A 0 with a null list then reads them back
        // in order, so index 1 is the second range added.
        schedule.add(new ScheduledChargeTimeRange(true, false, (byte) 0x1F, 3600, 7200, (byte) 16));
        // This range's end of 3600 is below its start of 79200. The test checks that the start
        // comes back unchanged.
        schedule.add(new ScheduledChargeTimeRange(true, true, (byte) 0x60, 79200, 3600, (byte) 10));
        session.call(l -> session.client.scheduledCharge((byte) 1, schedule, l));
        ScheduledChargeResponse schedules = session.call(l -> session.client.scheduledCharge((byte) 0, null, l));
        assertEquals(2, schedules.getRanges().size());
        assertEquals(79200, schedules.getRanges().get(1).getFrom());

        List<CostEffectiveTimeRange> eco = new ArrayList<>();
        eco.add(new CostEffectiveTimeRange(true, true, (byte) 0x7F, 82800, 21600, (byte) 32));
        session.call(l -> session.client.configureCostEffective((byte) 1, eco, l));
        // The eco call follows the same pattern, except the read passes an empty list instead of
        // null.
        ConfigureCostEffectiveResponse ecoRanges = session.call(l -> session.client.configureCostEffective((byte) 0, new ArrayList<>(), l));
        assertEquals(1, ecoRanges.getRanges().size());
        assertEquals(21600, ecoRanges.getRanges().get(0).getTo());
    }

    @Test
    public void sysInfoAndSyncTime() throws Exception {
        session.login();
        // Mode 2 is set first so that querySysInfo can be checked to report the charger's current
        // mode rather than a fixed value.
        session.call(l -> session.client.setChargeMode(2, l));
        QuerySysInfoResponse info = session.call(l -> session.client.querySysInfo(l));
        assertEquals(ChargerSession.DEVICE, info.getDeviceNumber());
        assertEquals(2, (int) info.getChargeModeInt());
        assertEquals(32, (int) info.getRatedCurrent());

        SyncTimeResponse time = session.call(l -> session.client.syncTime(l));
        // The 5000 ms tolerance lets the device timestamp differ from the local clock by up to
        // five seconds.
        assertEquals(System.currentTimeMillis(), time.getTimestamps(), 5000.0);
    }

    @Test
    public void expiredTokenResetsTheTokenAndDisconnects() throws Exception {
        session.login();
        // Once the charger marks the token expired, the next request is expected to end the
        // connection and never reach the Reply.
        session.charger.expireToken();
        ChargerSession.Reply<ReadStatusResponse> reply = new ChargerSession.Reply<>();
        session.client.readStatus(reply);
        ChargerSession.until(() -> !session.client.isConnect());
        // RequestContext is a process-wide singleton, so the token reset to sixteen zeros is
        // visible here after the disconnect.
        assertEquals("0000000000000000", RequestContext.getInstance().getToken());
        assertNull(reply.response);
    }

    @Test
    public void devicePushesReachTheNotificationListener() throws Exception {
        session.login();
        List<Object> pushes = new ArrayList<>();
        // All four callbacks add to one list, so the test can wait for a count of four and then
        // look each push up by its type.
        session.client.registerNotificationListener(new NotificationListener() {
            @Override
            public void statusNotify(DeviceStatusNotify deviceStatus) {
                pushes.add(deviceStatus);
            }

            @Override
            public void ctStatusNotify(CTStatusNotify status) {
                pushes.add(status);
            }

            @Override
            public void chargeStatusNotify(DeviceChargeStatusNotify status) {
                pushes.add(status);
            }

            @Override
            public void resultStatus(ResultStatusNotify status) {
                pushes.add(status);
            }
        });
        session.server.pushStatus(1, 3, "", 0, 0);
        // The pushed 1650 and 12345 are expected back as 16.5 and 12.345, that is, divided by 100
        // and 1000 on the way to the listener.
        session.server.pushChargeStatus(1, 1650, 23012, 12345, 60);
        session.server.pushCtValue(1, 800, 0);
        session.server.pushResultStatus("RemoteStartTransaction", 1);
        // Pushes arrive on the socket's thread and are delivered through the main looper, which
        // until idles. Waiting for all four avoids reading the list while it is still filling.
        ChargerSession.until(() -> pushes.size() == 4);

        DeviceStatusNotify status = find(pushes, DeviceStatusNotify.class);
        assertEquals(3, status.getStatus());
        assertEquals(16.5f, find(pushes, DeviceChargeStatusNotify.class).getCurrentA(), 0.001f);
        assertEquals(12.345f, find(pushes, DeviceChargeStatusNotify.class).getTotalPower(), 0.001f);
        assertEquals(800, find(pushes, CTStatusNotify.class).getCTList().get(0).getCurrent());
        ResultStatusNotify result = find(pushes, ResultStatusNotify.class);
        assertEquals("RemoteStartTransaction", result.getType());
        assertEquals(1, result.getStatus());
    }

    /**
     * Returns the first element of the requested type and fails with the type's name when none was
     * pushed, so a missing push reads clearly in the test output.
     */
    private static <T> T find(List<Object> list, Class<T> type) {
        for (Object o : list) {
            if (type.isInstance(o)) {
                return type.cast(o);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not pushed");
    }
}
