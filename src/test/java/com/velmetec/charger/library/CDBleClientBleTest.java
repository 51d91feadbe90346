/*
 * Exercises CDBleClient's search and BLE connection under Robolectric's Bluetooth shadows. setUp
 * grants the two Bluetooth permissions, enables the adapter and creates a ChargerSession, whose
 * client, charger, connect result and wait helpers the tests use; tearDown closes it. connectBle
 * makes each GATT connection to ChargerSession.MAC reach a StandInChargerGatt, then inits the
 * client with a device number and connects over BLE, waiting until the connect result leaves 0.
 * The tests cover search events, a successful login whose reply arrives split across
 * notifications, a login with the wrong number, and a link that never connects.
 */
package com.velmetec.charger.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Intent;

import com.velmetec.charger.library.common.ConnectMode;
import com.velmetec.charger.library.listener.SearchListener;
import com.velmetec.charger.library.response.QuerySysInfoResponse;
import com.velmetec.charger.library.search.SearchResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.charger.StandInChargerGatt;

/**
 * Search and the BLE link through Robolectric's Bluetooth shadows, with the stand-in charger
 * behind a simulated GATT server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CDBleClientBleTest {

    private ChargerSession session;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        session = new ChargerSession();
    }

    @After
    public void tearDown() throws Exception {
        session.close();
    }

    @Test
    public void searchReportsFoundChargersThenTimesOut() {
        List<String> events = new ArrayList<>();
        // The events list records the callbacks in order, each found charger as name@address.
        session.client.search(new SearchListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onFounded(SearchResult result) {
                events.add(result.getName() + "@" + result.getAddress());
            }

            @Override
            public void onStop() {
                events.add("stop");
            }

            @Override
            public void onTimeout() {
                events.add("timeout");
            }
        }, 5000);
        // Discovery is already running on the adapter when search returns.
        assertTrue(adapter.isDiscovering());

        Intent found = new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(ChargerSession.MAC))
                .putExtra(BluetoothDevice.EXTRA_NAME, ChargerSession.DEVICE);
        RuntimeEnvironment.getApplication().sendBroadcast(found);
        // Advancing the looper 5 seconds reaches the search's 5000 limit, which fires onTimeout.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);

        // The expected list also shows that onStop was not called before the timeout.
        assertEquals(List.of("start", ChargerSession.DEVICE + "@" + ChargerSession.MAC, "timeout"), events);
    }

    @Test
    public void bleConnectLogsInAndReassemblesSplitReplies() {
        connectBle(ChargerSession.DEVICE);

        assertEquals(CDBleClient.REQUEST_SUCCESS, session.connectResult.get());
        assertTrue(session.client.isConnect());
        // the sys-info reply is over 100 bytes and comes in notifications of 20 bytes
        QuerySysInfoResponse info = session.call(l -> session.client.querySysInfo(l));
        assertEquals(ChargerSession.DEVICE, info.getDeviceNumber());
        assertEquals("1.2.3", info.getSoftVersion());
    }

    @Test
    public void bleLoginOfAnotherChargerFails() {
        // The client is given a number other than the charger's, so its login is refused.
        connectBle("EVC0999");
        assertEquals(CDBleClient.REQUEST_FAILED, session.connectResult.get());
    }

    @Test
    public void bleLinkThatNeverConnectsFailsAtTheTimeout() {
        // No interceptor is installed, so the link never reports a connection; the 15 seconds of
        // looper time end in REQUEST_FAILED.
        session.client.init(ChargerSession.MAC, ChargerSession.DEVICE, 7);
        session.client.connect(ConnectMode.BLE, session);
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(CDBleClient.REQUEST_FAILED, session.connectResult.get());
    }

    private void connectBle(String deviceNumber) {
        StandInChargerGatt gattServer = new StandInChargerGatt(session.charger);
        // The order matters: the service and notifications are set up and the wrapped callback
        // installed before notifyConnection, so the connection event reaches that callback.
        shadowOf(adapter.getRemoteDevice(ChargerSession.MAC)).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            shadow.addDiscoverableService(gattServer.getService());
            for (BluetoothGattCharacteristic characteristic : gattServer.getService().getCharacteristics()) {
                shadow.allowCharacteristicNotification(characteristic);
            }
            shadow.setGattCallback(gattServer.attach(gatt, shadow.getGattCallback()));
            shadow.notifyConnection(ChargerSession.MAC);
        });
        session.client.init(ChargerSession.MAC, deviceNumber, 7);
        session.client.connect(ConnectMode.BLE, session);
        // Waits for either result; 0 stands for no answer yet, so this relies on connectResult
        // starting at 0.
        ChargerSession.until(() -> session.connectResult.get() != 0);
    }
}
