/*
 * Keeps one process-wide client that, on each call, either forwards to the socket client or works
 * on the current BleLink. A BLE connect builds a BleLink, whose GATT events are posted to the main
 * thread and dropped once another link replaces it. Notify and write find their characteristic
 * only after service discovery, so they need a finished connect. Writes are cut into a queue that
 * the link sends one piece at a time, resumed after each MTU, descriptor-write or
 * characteristic-write event. Search keeps its own state (mSearchResponse, mSearchTasks, a
 * broadcast receiver and a delayed runnable), and endSearch tears all of it down together.
 */
package com.velmetec.charger.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.velmetec.charger.library.common.ConnectMode;
import com.velmetec.charger.library.common.Constants;
import com.velmetec.charger.library.common.IBluetoothClient;
import com.velmetec.charger.library.connect.listener.BleConnectStatusListener;
import com.velmetec.charger.library.connect.listener.IBluetoothGattResponse;
import com.velmetec.charger.library.connect.options.BleConnectOptions;
import com.velmetec.charger.library.connect.response.BleConnectResponse;
import com.velmetec.charger.library.connect.response.BleMtuResponse;
import com.velmetec.charger.library.connect.response.BleNotifyResponse;
import com.velmetec.charger.library.connect.response.BleWriteResponse;
import com.velmetec.charger.library.connect.response.BluetoothGattResponse;
import com.velmetec.charger.library.model.BleGattProfile;
import com.velmetec.charger.library.search.SearchRequest;
import com.velmetec.charger.library.search.SearchResult;
import com.velmetec.charger.library.search.SearchTask;
import com.velmetec.charger.library.search.response.SearchResponse;
import com.velmetec.charger.library.utils.BluetoothUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The link CDBleClient talks through. In BLE mode it drives Android's GATT client itself (connect,
 * service discovery, MTU, notifications, writes without response); in WEBSOCKET mode it hands the
 * calls to WebSocketClientImpl. Searching is classic discovery on the phone's adapter in either
 * mode. Callbacks arrive on the main thread; link states are 16 connected and 32 disconnected.
 */
public class BluetoothClient {

    /**
     * The standard Client Characteristic Configuration descriptor UUID; notify writes the enable
     * value into it.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built client.
     */
    private static volatile BluetoothClient sInstance;

    /**
     * Set once in the constructor; every forwarding call goes through it, and connect-status
     * listener registration reaches it in both modes.
     */
    private final IBluetoothClient mSocketClient;
    /**
     * Read on each call, so a switch applies only to the next call; it doesn't close anything the
     * other side has open.
     */
    private ConnectMode mMode = ConnectMode.BLE;

    /**
     * The one BLE connection in use; callbacks of an earlier one are ignored.
     */
    private BleLink mLink;
    /**
     * Lists per MAC, filled by registerConnectStatusListener and read only by the BLE side's
     * dispatchConnectStatus.
     */
    private final HashMap<String, List<BleConnectStatusListener>> mConnectStatusListeners = new HashMap<>();

    /**
     * Non-null exactly while a search runs; endSearch uses it as the running flag, so the receiver
     * is unregistered only after it was registered.
     */
    private SearchResponse mSearchResponse;
    /**
     * Runs still to start; nextSearchTask polls one per run.
     */
    private final ArrayDeque<SearchTask> mSearchTasks = new ArrayDeque<>();
    /**
     * Kept in a field so removeCallbacks in endSearch can match the same Runnable that was posted.
     */
    private final Runnable mSearchTaskEnd = this::nextSearchTask;
    private final BroadcastReceiver mSearchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Classic discovery reports each find as an ACTION_FOUND broadcast; the null check
            // drops finds that arrive after the search ended. The broadcast's name is preferred,
            // with device.getName() as the fallback.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (mSearchResponse == null || device == null) {
                return;
            }
            String name = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
            mSearchResponse.onDeviceFounded(new SearchResult(device, name != null ? name : device.getName()));
        }
    };

    private BluetoothClient(Context context) {
        // Only the socket client gets the context here; BLE calls use BluetoothContext.get(), so
        // BluetoothContext.set must run before them.
        mSocketClient = WebSocketClientImpl.getInstance(context);
    }

    /**
     * Only the first call's context is used; later calls return the same instance.
     */
    public static BluetoothClient getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BluetoothClient.class) {
                if (sInstance == null) {
                    sInstance = new BluetoothClient(context);
                }
            }
        }
        return sInstance;
    }

    public ConnectMode getMode() {
        return mMode;
    }

    public void setMode(ConnectMode mode) {
        mMode = mode;
    }

    private boolean isSocket() {
        return mMode == ConnectMode.WEBSOCKET;
    }

    /**
     * BLE: key is the MAC. The response gets 0 and the services once they are discovered, or -1 when
     * the link fails or the options' timeout passes first.
     */
    public void connect(String key, BleConnectOptions options, BleConnectResponse response) {
        if (isSocket()) {
            mSocketClient.connect(key, options, response);
            return;
        }
        // An earlier link is closed first, so its listeners get 32 if it was connected and its
        // late GATT events are ignored.
        closeLink();
        BluetoothAdapter adapter = BluetoothUtils.getBluetoothAdapter();
        // With no adapter the response gets -1 at once and no link is stored.
        if (adapter == null) {
            response.onResponse(-1, null);
            return;
        }
        BleLink link = new BleLink(key, response);
        // Stored before connectGatt so the link is already current when its first event is
        // handled.
        mLink = link;
        // Posted before connecting; the timer runs until services are discovered or the link
        // closes, so it covers discovery too. With the default of 15000 ms, fail() runs after 15
        // s.
        BluetoothContext.postDelayed(link.connectTimeout, options.getConnectTimeout());
        // autoConnect false asks for a direct connection; TRANSPORT_LE forces LE on dual-mode
        // devices.
        link.gatt = adapter.getRemoteDevice(key)
                .connectGatt(BluetoothContext.get(), false, new BluetoothGattResponse(link), BluetoothDevice.TRANSPORT_LE);
    }

    public void disconnect(String mac) {
        if (isSocket()) {
            mSocketClient.disconnect(mac);
            return;
        }
        // Closes whatever BLE link is current; mac is not compared.
        closeLink();
    }

    /**
     * Drops the notification callbacks of the BLE link; a WebSocket disconnect already dropped its
     * own.
     */
    public void cleanNotify(String mac) {
        if (mLink != null && mLink.mac.equals(mac)) {
            mLink.notifyResponses.clear();
        }
    }

    public int getConnectStatus(String mac) {
        if (isSocket()) {
            return mSocketClient.getConnectStatus(mac);
        }
        // connected turns true at the GATT connect, before discovery, so 16 can be seen before
        // connect's response arrives.
        return mLink != null && mLink.mac.equals(mac) && mLink.connected ? 16 : 32;
    }

    /**
     * BLE: clears the phone's cached services of the device (BluetoothGatt's hidden refresh).
     */
    public void refreshCache(String mac) {
        if (isSocket()) {
            mSocketClient.refreshCache(mac);
            return;
        }
        if (mLink != null && mLink.gatt != null) {
            try {
                // refresh isn't public API, so it is looked up by reflection; both its boolean
                // result and any failure are ignored.
                BluetoothGatt.class.getMethod("refresh").invoke(mLink.gatt);
            } catch (Exception e) {
                // not offered by this platform
            }
        }
    }

    public void requestMtu(String mac, int mtu, BleMtuResponse response) {
        if (isSocket()) {
            mSocketClient.requestMtu(mac, mtu, response);
            return;
        }
        BleLink link = mLink;
        // gatt exists as soon as connect runs, so the MTU can be requested before discovery ends.
        if (link == null || link.gatt == null) {
            response.onResponse(-1, null);
            return;
        }
        // Set before the request so onMtuChanged finds it. There is a single slot, so a second
        // request made before the answer replaces the first response.
        link.mtuResponse = response;
        // false means the platform didn't take the request, so no answer is expected and the slot
        // is cleared here.
        if (!link.gatt.requestMtu(mtu)) {
            link.mtuResponse = null;
            response.onResponse(-1, null);
        }
    }

    /**
     * BLE: enables notifications of the characteristic, on the phone and through its client
     * configuration descriptor; response gets 0 once the descriptor is written.
     */
    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        if (isSocket()) {
            mSocketClient.notify(mac, service, character, response);
            return;
        }
        BleLink link = mLink;
        // find returns null before discovery or when either UUID is absent; a non-null result also
        // guarantees link is non-null in the next check.
        BluetoothGattCharacteristic characteristic = link == null ? null : link.find(service, character);
        if (characteristic == null || !link.gatt.setCharacteristicNotification(characteristic, true)) {
            response.onResponse(-1);
            return;
        }
        // Registered before the descriptor write, so notifications that arrive first are already
        // delivered; the entry stays even if the write below fails.
        link.notifyResponses.put(character, response);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        // Without a configuration descriptor the local enable is all that can be done, and it
        // counts as success.
        if (descriptor == null) {
            response.onResponse(0);
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // Only one descriptor response is pending at a time; onDescriptorWrite takes it.
        link.descriptorResponse = response;
        if (!link.gatt.writeDescriptor(descriptor)) {
            link.descriptorResponse = null;
            response.onResponse(-1);
        }
    }

    /**
     * BLE: the data goes out in pieces of the granted MTU less 3, one write at a time; response gets
     * 0 once they are queued.
     */
    public void writeNoRsp(String mac, UUID service, UUID character, byte[] data, BleWriteResponse response) {
        if (isSocket()) {
            mSocketClient.writeNoRsp(mac, service, character, data, response);
            return;
        }
        BleLink link = mLink;
        BluetoothGattCharacteristic characteristic = link == null ? null : link.find(service, character);
        if (characteristic == null) {
            response.onResponse(-1);
            return;
        }
        // Three bytes of each packet are the ATT header; 20 is the floor that matches the default
        // 23. For example, MTU 185 gives pieces of 182 and MTU 23 gives 20.
        int size = Math.max(Constants.gattCurrentMtuSize - 3, 20);
        // For example, 45 bytes at size 20 become pieces 0–20, 20–40 and 40–45. Empty data queues
        // nothing but still reports 0.
        for (int from = 0; from < data.length; from += size) {
            link.writes.add(new Object[]{characteristic, Arrays.copyOfRange(data, from, Math.min(data.length, from + size))});
        }
        // Nothing reports the outcome of the individual piece writes.
        response.onResponse(0);
        // Starts draining unless a write is already outstanding.
        link.writeNext();
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        // Registered on the socket side too, whatever the mode, so a later mode switch keeps the
        // listener.
        mSocketClient.registerConnectStatusListener(mac, listener);
        List<BleConnectStatusListener> listeners = mConnectStatusListeners.get(mac);
        // A list is created even for a null listener, which is then not added; duplicates are
        // skipped.
        if (listeners == null) {
            listeners = new ArrayList<>();
            mConnectStatusListeners.put(mac, listeners);
        }
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        mSocketClient.unregisterConnectStatusListener(mac, listener);
        List<BleConnectStatusListener> listeners = mConnectStatusListeners.get(mac);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Runs the request's discovery runs one after another. Each device found is reported; the end of
     * the last run is reported as onSearchTimeout, a stopSearch as onSearchStopped, and a search the
     * adapter can't start as onSearchCanceled.
     */
    public void search(SearchRequest request, SearchResponse response) {
        // A running search ends without any callback to its response before the new one starts.
        endSearch();
        // With Bluetooth off or absent the search is canceled at once and nothing is registered.
        if (!BluetoothUtils.isBluetoothEnabled()) {
            response.onSearchCanceled();
            return;
        }
        mSearchResponse = response;
        // With no tasks, nextSearchTask ends the search at once, so onSearchStarted is followed
        // directly by onSearchTimeout.
        mSearchTasks.addAll(request.getTasks());
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // Context.RECEIVER_EXPORTED exists from API 33; older versions use the unflagged overload.
        if (Build.VERSION.SDK_INT >= 33) {
            BluetoothContext.get().registerReceiver(mSearchReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            BluetoothContext.get().registerReceiver(mSearchReceiver, filter);
        }
        response.onSearchStarted();
        nextSearchTask();
    }

    public void stopSearch() {
        SearchResponse response = endSearch();
        if (response != null) {
            response.onSearchStopped();
        }
    }

    private void nextSearchTask() {
        // The task's search type isn't read; every run is a startDiscovery lasting the task's
        // duration.
        SearchTask task = mSearchTasks.poll();
        BluetoothAdapter adapter = BluetoothUtils.getBluetoothAdapter();
        if (task == null) {
            SearchResponse response = endSearch();
            if (response != null) {
                response.onSearchTimeout();
            }
            return;
        }
        // Cancelled first so each run starts a fresh inquiry. For example, two 5000 ms runs start
        // discovery twice, and onSearchTimeout comes after about 10 s.
        adapter.cancelDiscovery();
        // If the adapter refuses, the search ends with onSearchCanceled and the remaining runs are
        // dropped.
        if (!adapter.startDiscovery()) {
            SearchResponse response = endSearch();
            if (response != null) {
                response.onSearchCanceled();
            }
            return;
        }
        // When the duration is up, mSearchTaskEnd calls back here and starts the next run.
        BluetoothContext.postDelayed(mSearchTaskEnd, task.getSearchDuration());
    }

    /**
     * Tears down all search state and returns the response it held, so each caller picks its own
     * closing callback; null means no search was running and nothing is touched.
     */
    private SearchResponse endSearch() {
        SearchResponse response = mSearchResponse;
        if (response == null) {
            return null;
        }
        mSearchResponse = null;
        mSearchTasks.clear();
        BluetoothContext.removeCallbacks(mSearchTaskEnd);
        BluetoothContext.get().unregisterReceiver(mSearchReceiver);
        BluetoothAdapter adapter = BluetoothUtils.getBluetoothAdapter();
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
        return response;
    }

    /**
     * Clears mLink first, so onMain and writeNext drop every event of this link still queued on
     * the main thread. The link's pending connect response is not answered here; fail answers it.
     */
    private void closeLink() {
        BleLink link = mLink;
        if (link == null) {
            return;
        }
        mLink = null;
        BluetoothContext.removeCallbacks(link.connectTimeout);
        if (link.gatt != null) {
            // close after disconnect releases the platform GATT client and ends its callbacks; no
            // state-change event is awaited.
            link.gatt.disconnect();
            link.gatt.close();
        }
        // Listeners hear 32 only after they heard 16; a link that never connected closes silently.
        if (link.connected) {
            dispatchConnectStatus(link.mac, 32);
        }
    }

    private void dispatchConnectStatus(String mac, int status) {
        List<BleConnectStatusListener> listeners = mConnectStatusListeners.get(mac);
        if (listeners == null) {
            return;
        }
        // A copy is iterated and each call is posted, so changes to the list during dispatch don't
        // disturb it, and the listeners run after the current main-thread work.
        for (BleConnectStatusListener listener : new ArrayList<>(listeners)) {
            BluetoothContext.post(() -> listener.onConnectStatusChanged(mac, status));
        }
    }

    /**
     * One GATT connection. Its callbacks come on a binder thread and are handled on the main
     * thread, and only while it is the client's current link.
     */
    private final class BleLink implements IBluetoothGattResponse {
        final String mac;
        /**
         * Set by connectGatt right after construction and null until then.
         */
        BluetoothGatt gatt;
        /**
         * True from the GATT connect until close; decides whether closeLink reports 32.
         */
        boolean connected;
        /**
         * Non-null until the connect is answered, exactly once, by onServicesDiscovered or fail.
         */
        BleConnectResponse connectResponse;
        BleMtuResponse mtuResponse;
        BleNotifyResponse descriptorResponse;
        /**
         * Keyed by characteristic UUID alone, so equal characteristic UUIDs under two services
         * share one entry.
         */
        final Map<UUID, BleNotifyResponse> notifyResponses = new HashMap<>();
        /**
         * Pairs of characteristic and bytes, in send order.
         */
        final ArrayDeque<Object[]> writes = new ArrayDeque<>();
        /**
         * True while a write is outstanding; onCharacteristicWrite clears it.
         */
        boolean writing;
        /**
         * A fixed Runnable so removeCallbacks can cancel it.
         */
        final Runnable connectTimeout = () -> fail();

        BleLink(String mac, BleConnectResponse connectResponse) {
            this.mac = mac;
            this.connectResponse = connectResponse;
        }

        BluetoothGattCharacteristic find(UUID service, UUID character) {
            // A null gatt or service UUID yields null rather than an exception.
            BluetoothGattService gattService = gatt == null || service == null ? null : gatt.getService(service);
            return gattService == null ? null : gattService.getCharacteristic(character);
        }

        void writeNext() {
            if (writing || writes.isEmpty() || mLink != this) {
                return;
            }
            Object[] write = writes.peek();
            BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) write[0];
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            characteristic.setValue((byte[]) write[1]);
            // The piece leaves the queue only when the platform accepts the write. A refused piece
            // stays first and is tried again at the next MTU, descriptor-write or
            // characteristic-write event.
            writing = gatt.writeCharacteristic(characteristic);
            if (writing) {
                writes.poll();
            }
        }

        private void fail() {
            // Taken and cleared first, so timeout, disconnect and failed discovery together answer
            // the connect at most once.
            BleConnectResponse response = connectResponse;
            connectResponse = null;
            // Only the current link is closed, so an event of a replaced link can't close its
            // successor.
            if (mLink == this) {
                closeLink();
            }
            if (response != null) {
                response.onResponse(-1, null);
            }
        }

        private void onMain(Runnable runnable) {
            // The check happens when the runnable runs, not when it is posted, so events queued
            // before closeLink or a new connect are dropped.
            BluetoothContext.post(() -> {
                if (mLink == this) {
                    runnable.run();
                }
            });
        }

        @Override
        public void onConnectionStateChange(int status, int newState) {
            onMain(() -> {
                // On a successful connect, listeners get 16 at once and discovery starts;
                // connect's own response waits for onServicesDiscovered.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    connected = true;
                    dispatchConnectStatus(mac, 16);
                    if (!gatt.discoverServices()) {
                        fail();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Any disconnect closes the link, including a drop after a completed connect,
                    // when only listeners hear of it because connectResponse is already null.
                    // Other state and status pairs change nothing.
                    fail();
                }
            });
        }

        @Override
        public void onServicesDiscovered(int status) {
            onMain(() -> {
                BleConnectResponse response = connectResponse;
                // Null once the connect was answered, so a later discovery result is ignored.
                if (response == null) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail();
                    return;
                }
                // Cleared, and the timer cancelled, before answering, so a timeout can't report -1
                // after success.
                connectResponse = null;
                BluetoothContext.removeCallbacks(connectTimeout);
                response.onResponse(0, new BleGattProfile(gatt.getServices()));
            });
        }

        @Override
        public void onMtuChanged(int mtu, int status) {
            onMain(() -> {
                BleMtuResponse response = mtuResponse;
                mtuResponse = null;
                if (response != null) {
                    // The reported mtu is passed on even when the status is a failure.
                    response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? 0 : -1, mtu);
                }
                // Resumes any piece left at the head of the queue.
                writeNext();
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status) {
            onMain(() -> {
                BleNotifyResponse response = descriptorResponse;
                descriptorResponse = null;
                if (response != null) {
                    response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? 0 : -1);
                }
                writeNext();
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, int status, byte[] value) {
            onMain(() -> {
                // This event is what clears writing, so the queue advances one piece per write
                // event; its status is not checked.
                writing = false;
                writeNext();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
            // Copied on the calling thread so the main-thread handler sees the bytes as they
            // arrived; null becomes an empty array.
            byte[] copy = value == null ? new byte[0] : value.clone();
            onMain(() -> {
                // The lookup happens on the main thread, so a response removed by cleanNotify in
                // between receives nothing.
                BleNotifyResponse response = notifyResponses.get(characteristic.getUuid());
                if (response != null) {
                    response.onNotify(mac, copy);
                }
            });
        }

        /**
         * BleLink issues no reads, descriptor reads or RSSI requests, so these events carry
         * nothing it waits for.
         */
        @Override
        public void onCharacteristicRead(BluetoothGattCharacteristic characteristic, int status, byte[] value) {
        }

        @Override
        public void onDescriptorRead(BluetoothGattDescriptor descriptor, int status, byte[] value) {
        }

        @Override
        public void onReadRemoteRssi(int rssi, int status) {
        }
    }
}
