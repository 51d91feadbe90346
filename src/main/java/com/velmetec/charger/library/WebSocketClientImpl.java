/*
 * Implements the Bluetooth client interface over the shared WebSocket connection from
 * SocketHelper, and leaves many Bluetooth operations empty. connect parses a comma-separated
 * address, records deviceId to deviceNumber, and starts a timed identity-auth loop that reports
 * through bleConnectResponse. writeNoRsp sends bytes as RemoteConfiguration text for the recorded
 * device number. Incoming RemoteConfiguration messages go to notify responses whose key equals the
 * message's deviceNumber. Connect results, status changes and notifications are posted through
 * BluetoothContext.
 */
package com.velmetec.charger.library;

import android.content.Context;
import android.text.TextUtils;

import com.velmetec.charger.library.common.IBluetoothClient;
import com.velmetec.charger.library.connect.listener.BleConnectStatusListener;
import com.velmetec.charger.library.connect.listener.BluetoothStateListener;
import com.velmetec.charger.library.connect.options.BleConnectOptions;
import com.velmetec.charger.library.connect.response.BleConnectResponse;
import com.velmetec.charger.library.connect.response.BleMtuResponse;
import com.velmetec.charger.library.connect.response.BleNotifyResponse;
import com.velmetec.charger.library.connect.response.BleReadResponse;
import com.velmetec.charger.library.connect.response.BleReadRssiResponse;
import com.velmetec.charger.library.connect.response.BleUnnotifyResponse;
import com.velmetec.charger.library.connect.response.BleWriteResponse;
import com.velmetec.charger.library.receiver.listener.BluetoothBondListener;
import com.velmetec.charger.library.search.SearchRequest;
import com.velmetec.charger.library.search.response.SearchResponse;
import com.velmetec.charger.library.socket.SocketHelper;
import com.velmetec.charger.library.socket.listener.RemoteConfigurationListener;
import com.velmetec.charger.library.utils.BluetoothLog;
import com.velmetec.charger.library.utils.ByteUtils;
import com.velmetec.charger.library.utils.ListUtils;
import com.velmetec.charger.library.utils.proxy.ProxyInterceptor;
import com.neovisionaries.ws.client.WebSocket;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

final class WebSocketClientImpl implements IBluetoothClient, ProxyInterceptor {

    private static final String TAG = "WebSocketClientImpl";
    /**
     * Single shared instance built by getInstance; it is volatile so the double-checked lock sees
     * a fully built object.
     */
    private static volatile IBluetoothClient sInstance;
    private final int DEFAULT_IDENTITY_AUTH_RETRY_COUNT = 3;
    private final long DEFAULT_IDENTITY_AUTH_TIMEOUT = 3000;
    /**
     * Connect status listeners per address; refreshStateCharged posts the current socket state to
     * every one of them.
     */
    private HashMap<String, List<BleConnectStatusListener>> mConnectStatusListeners;
    /**
     * Maps the deviceId (first address field at connect) to the deviceNumber (second field);
     * writeNoRsp uses it to pick the send key.
     */
    private HashMap<String, String> mDeviceNumbers;
    /**
     * Notify responses keyed by the mac given to notify, with an inner map also keyed by that mac;
     * processingRemoteData walks all of them.
     */
    private HashMap<String, HashMap<String, List<BleNotifyResponse>>> mNotifyResponses;
    private Context mContext;

    /**
     * Receives the messages SocketHelper passes up and forwards them to processingRemoteData.
     */
    private RemoteConfigurationListener mRemoteConfigurationListener =
            (g, s, data) -> processingRemoteData(g, s, data);

    private WebSocketClientImpl(Context context) {
        // Keeps the application context, so the singleton does not hold on to a caller's Activity
        // or Service.
        mContext = context.getApplicationContext();
        BluetoothContext.set(mContext);
        mNotifyResponses = new HashMap<>();
        mConnectStatusListeners = new HashMap<>();
        mDeviceNumbers = new HashMap<>();
        // Registered after the maps are created, so processingRemoteData finds them initialised.
        SocketHelper.getInstance().setRemoteConfigurationListener(mRemoteConfigurationListener);
    }

    /**
     * Builds the instance on the first call only; later calls ignore context and return the same
     * object.
     */
    public static IBluetoothClient getInstance(Context context) {
        if (sInstance == null) {
            synchronized (WebSocketClientImpl.class) {
                if (sInstance == null) {
                    sInstance = new WebSocketClientImpl(context);
                }
            }
        }
        return sInstance;
    }

    @Override
    public boolean onIntercept(Object target, Method method, Object[] args) {
        return true;
    }

    @Override
    public void search(SearchRequest request, SearchResponse response) {
    }

    @Override
    public void stopSearch() {

    }

    @Override
    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        // Stored before validation, so a malformed address still reports its failure here; a later
        // connect replaces it for every pending result.
        bleConnectResponse = response;
        // The address needs exactly five comma-separated fields, e.g. "A,B,c,d,e" records A -> B;
        // the last three fields are not used.
        String[] split = mac.split(",");
        if (split.length != 5) {
            if (bleConnectResponse != null) {
                // Reported inline, unlike the other connect results, which are posted.
                bleConnectResponse.onResponse(-1, null);
            }
            return;
        }
        String deviceId = split[0];
        String deviceNumber = split[1];
        // Notifies existing status listeners before the socket check, so they hear the state even
        // when this connect fails.
        refreshStateCharged();
        boolean isConnectSuccess = SocketHelper.getInstance().isConnectStatus();
        if (isConnectSuccess) {
            mDeviceNumbers.put(deviceId, deviceNumber);
            // Resets the counter that IdentityAuthRunnable checks; see autoIdentityAuth for the
            // trace.
            retryCount = 1;
            autoIdentityAuth();
        } else {
            // Socket not connected: posts failure -1 to bleConnectResponse.
            BluetoothContext.post(new DispatchRunnable(this, 1));
        }
    }

    /**
     * Posts one ConnectStatusRunnable per listener per address, mode 0 when SocketHelper reports
     * connected and 1 otherwise; the state is read again for each listener.
     */
    private void refreshStateCharged() {
        if (mConnectStatusListeners != null) {
            for (Map.Entry<String, List<BleConnectStatusListener>> entry : mConnectStatusListeners.entrySet()) {
                String s = entry.getKey();
                List<BleConnectStatusListener> mListeners = entry.getValue();
                for (final BleConnectStatusListener listener : mListeners) {
                    BluetoothContext.post(SocketHelper.getInstance().isConnectStatus() ?
                            new ConnectStatusRunnable(listener, s, 0) :
                            new ConnectStatusRunnable(listener, s, 1));
                }
            }
        }
    }

    @Override
    public void disconnect(String mac) {
        // Cancels the pending auth retry, ending the loop's further results; a result already
        // posted still runs.
        BluetoothContext.removeCallbacks(runnableIdentityAuth);
        clearNotifyListener(mac);
    }

    @Override
    public int getConnectStatus(String mac) {
        // The mac is ignored; the status is that of the shared socket.
        return SocketHelper.getInstance().getConnectStatus();
    }

    @Override
    public void refreshCache(String mac) {

    }

    @Override
    public void readRssi(String mac, BleReadRssiResponse response) {

    }

    @Override
    public void requestMtu(String mac, int mtu, BleMtuResponse response) {

    }

    @Override
    public void write(String mac, UUID w, UUID n, byte[] data, BleWriteResponse response) {

    }

    @Override
    public void writeDescriptor(String mac, UUID write, UUID service, UUID character, byte[] data, BleWriteResponse response) {

    }

    @Override
    public void writeNoRsp(String mac, UUID write, UUID service, byte[] data, BleWriteResponse response) {
        BluetoothLog.v("WebSocket: writeNoRsp: " + TAG);
        BluetoothLog.v("WebSocket: writeNoRsp: mac=" + mac);
        // Expects the deviceId used at connect; an address never connected returns without calling
        // response.
        String key = mDeviceNumbers.get(mac);
        BluetoothLog.v("WebSocket: writeNoRsp: key=" + key);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Sends under the RemoteConfiguration identity, the one processingRemoteData accepts, and
        // reports 0 or -1 inline.
        boolean isSuccess = SocketHelper.getInstance().sendText("RemoteConfiguration", key, data);
        response.onResponse(isSuccess ? 0 : -1);
        BluetoothLog.v("WebSocket: writeNoRsp: result=" + isSuccess);
    }

    @Override
    public void read(String mac, UUID write, UUID service, BleReadResponse response) {

    }

    @Override
    public void readDescriptor(String mac, UUID write, UUID service, UUID character, BleReadResponse response) {

    }

    @Override
    public void indicate(String key, UUID uuid, UUID service, BleNotifyResponse response) {

    }

    @Override
    public void unindicate(String s, UUID uuid, UUID service, BleUnnotifyResponse response) {
        // Delegates the whole call, so indications and notifications share one bookkeeping table.
        unnotify(s, uuid, service, response);
    }

    @Override
    public void notify(String mac, UUID uuid, UUID service, final BleNotifyResponse response) {
        // Registered before reporting 0, so the response is in place for the next
        // RemoteConfiguration message; 0 is reported inline even when an empty mac was skipped.
        saveNotifyListener(mac, uuid, service, response);
        response.onResponse(0);
    }

    @Override
    public void unnotify(String mac, UUID uuid, UUID service, BleUnnotifyResponse response) {
        // Reports 0 inline whether or not a response was registered for mac.
        removeNotifyListener(mac, uuid, service);
        response.onResponse(0);
    }

    @Override
    public void clearRequest(String mac, int type) {

    }

    @Override
    public void registerBluetoothStateListener(BluetoothStateListener listener) {

    }

    @Override
    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {

    }

    @Override
    public void registerBluetoothBondListener(BluetoothBondListener listener) {

    }

    @Override
    public void unregisterBluetoothBondListener(BluetoothBondListener listener) {

    }

    @Override
    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        // Creates the list on first use even when listener is null; a listener already present is
        // not added twice, so each is called once per status post.
        List<BleConnectStatusListener> mListeners = mConnectStatusListeners.get(mac);
        if (mListeners == null) {
            mListeners = new ArrayList<>();
            mConnectStatusListeners.put(mac, mListeners);
        }
        if (listener != null) {
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    @Override
    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        // A null listener, an unknown mac or an empty list is ignored; an emptied list stays in
        // the map.
        List<BleConnectStatusListener> mListeners = mConnectStatusListeners.get(mac);
        if (listener != null) {
            if (!ListUtils.isEmpty(mListeners)) {
                mListeners.remove(listener);
            }
        }
    }

    /**
     * 保存Notify回调
     */
    private void saveNotifyListener(String mac, UUID service, UUID character, BleNotifyResponse response) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        // Both map levels are keyed by mac and the UUIDs are not stored, so each address holds at
        // most one response.
        HashMap<String, List<BleNotifyResponse>> services = mNotifyResponses.get(mac);
        if (services == null) {
            services = new HashMap<>();
            mNotifyResponses.put(mac, services);
        }
        List<BleNotifyResponse> characters = services.get(mac);
        if (characters == null) {
            characters = new ArrayList<>();
            services.put(mac, characters);
        }
        // Clearing first makes a later notify for the same mac replace the earlier response.
        characters.clear();
        characters.add(response);
    }

    private void removeNotifyListener(String mac, UUID service, UUID character) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        HashMap<String, List<BleNotifyResponse>> services = mNotifyResponses.get(mac);
        if (services != null) {
            // Drops the inner entry; the outer entry stays as an empty map, which
            // processingRemoteData then skips.
            services.remove(mac);
        }
    }

    private void clearNotifyListener(String mac) {
        // Empties the whole table, so every address loses its notify responses, whatever mac is.
        mNotifyResponses.clear();
    }

    /**
     * 处理远程数据
     */
    private void processingRemoteData(WebSocket g, String identity, JSONObject data) {
        // Only RemoteConfiguration messages are routed; other identities are dropped.
        if (Objects.equals(identity, "RemoteConfiguration")) {
            if (mNotifyResponses != null) {
                for (Map.Entry<String, HashMap<String, List<BleNotifyResponse>>> service : mNotifyResponses.entrySet()) {
                    String key = service.getKey();
                    Iterator<Map.Entry<String, List<BleNotifyResponse>>> characters = service.getValue().entrySet().iterator();
                    while (characters.hasNext()) {
                        for (BleNotifyResponse notifyResponse : characters.next().getValue()) {
                            // Any RemoteConfiguration message, whatever its deviceNumber, cancels
                            // the pending auth retry once one response is registered; with none
                            // registered the retry loop keeps running.
                            BluetoothContext.removeCallbacks(runnableIdentityAuth);
                            // The match runs inside the posted task: a response registered under
                            // "X" receives the message only when its deviceNumber is "X", with
                            // originalData converted by ByteUtils.stringToBytes.
                            BluetoothContext.post(() -> {
                                String originalData = data.optString("originalData");
                                String id = data.optString("deviceNumber");
                                if (key.equals(id)) {
                                    notifyResponse.onNotify(key, ByteUtils.stringToBytes(originalData));
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared with IdentityAuthRunnable, which reads and increments it; connect resets it to 1.
     */
    int retryCount = 1;
    /**
     * Each call schedules the next check after DEFAULT_IDENTITY_AUTH_TIMEOUT and posts success 0
     * at once. Trace from connect: count 1 at 0, 2 at 3000, 3 at 6000; at 9000 the count is 3, so
     * failure -1 is posted. The response thus sees 0 three times before -1 unless the retry is
     * cancelled.
     */
    final void autoIdentityAuth() {
        BluetoothContext.postDelayed(runnableIdentityAuth, DEFAULT_IDENTITY_AUTH_TIMEOUT);
        BluetoothContext.post(new DispatchRunnable(this, 0));
    }

    /**
     * Latest connect callback; DispatchRunnable reads it directly or through
     * IdentityAuthRunnable's owner.
     */
    BleConnectResponse bleConnectResponse;

    /**
     * One shared instance, so disconnect and processingRemoteData can cancel the pending retry
     * with removeCallbacks.
     */
    private final Runnable runnableIdentityAuth = new IdentityAuthRunnable(this);
}
