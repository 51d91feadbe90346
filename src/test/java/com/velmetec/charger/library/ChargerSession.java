/*
 * Wraps the SDK as an app would set it up and connects it over WebSocket to a StandInCharger
 * served on loopback. The session acts as the client's ConnectListener, recording the connect
 * result and whether encryption was requested. Those atomics and the main-looper polling in until
 * let tests wait for replies that arrive on other threads. A session must be closed, because
 * CDBleClient is a singleton and a still-open socket or server would carry over into the next
 * test.
 */
package com.velmetec.charger.library;

import android.app.Application;

import com.velmetec.charger.library.common.ConnectMode;
import com.velmetec.charger.library.listener.ConnectListener;
import com.velmetec.charger.library.listener.WriteListener;
import com.velmetec.charger.library.response.CDBleResponse;
import com.velmetec.charger.library.socket.listener.SocketConnectListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.charger.StandInCharger;
import standin.charger.StandInChargerServer;

/**
 * Test helper: the SDK as the app sets it up, facing a stand-in charger on loopback.
 */
public final class ChargerSession implements ConnectListener {

    static final String DEVICE = "EVC-0001";
    static final String MAC = "AA:BB:CC:DD:EE:01";

    final StandInCharger charger = new StandInCharger(DEVICE);
    final CDBleClient client;
    StandInChargerServer server;
    /**
     * Holds 0 until onResponse arrives, so login treats 0 as no answer yet.
     */
    final AtomicInteger connectResult = new AtomicInteger();
    final AtomicBoolean needEncrypt = new AtomicBoolean();

    ChargerSession() {
        Application app = RuntimeEnvironment.getApplication();
        // Initialising the SDK before getInstance makes sure the singleton is set up for this
        // Robolectric application.
        CDSDKInitializer.initialize(app, false);
        client = CDBleClient.getInstance();
        client.setUserId(42);
    }

    /** Opens the WebSocket channel to the stand-in and connects the SDK through it. */
    ChargerSession connectSocket() throws Exception {
        server = new StandInChargerServer(charger, DEVICE, 0);
        String url = server.startAndGetUrl();
        // The client is given the same URL and auth header as the socket below, so init and
        // connectSocket agree on the server.
        client.init(MAC, DEVICE, 7, url, "Bearer test", "home");
        AtomicBoolean open = new AtomicBoolean();
        client.connectSocket(url, "Bearer test", "home", new SocketConnectListener() {
            @Override
            public void onConnected() {
                open.set(true);
            }

            @Override
            public void onDisconnected() {
            }
        });
        // The SDK-level connect is only issued once the WebSocket reports it is open, so the
        // handshake has a channel to travel on.
        until(open::get);
        client.connect(ConnectMode.WEBSOCKET, this);
        return this;
    }

    ChargerSession login() throws Exception {
        connectSocket();
        until(() -> connectResult.get() != 0);
        return this;
    }

    /**
     * Disconnects the charger session before closing the socket, then stops the server. Server
     * stays null when only a plain session was built, hence the check.
     */
    void close() throws Exception {
        client.disconnect();
        client.disConnectSocket();
        if (server != null) {
            server.stop(1000);
        }
    }

    /** Sends a request and waits for its reply. */
    <T extends CDBleResponse> T call(java.util.function.Consumer<WriteListener<T>> request) {
        // Only onReceive fills the Reply. A request that answers just with a result code leaves it
        // empty, and the wait then fails after 30 s.
        Reply<T> reply = new Reply<>();
        request.accept(reply);
        until(() -> reply.response != null);
        return reply.response;
    }

    /** Idles the main looper until condition holds; fails after 30 s. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling the main looper runs callbacks the SDK posts there. The 5 ms sleep gives the
            // socket and server threads time to deliver the next message.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void onResponse(ConnectMode connectMode, int response) {
        connectResult.set(response);
    }

    @Override
    public void needEncrypt(ConnectMode connectMode, int response) {
        needEncrypt.set(true);
    }

    @Override
    public void onStatusChange(ConnectMode connectMode, int status) {
    }

    static class Reply<T extends CDBleResponse> implements WriteListener<T> {
        /**
         * Written from the thread that delivers the reply and read by the polling loop in until,
         * so it must be visible across threads.
         */
        volatile T response;

        @Override
        public void onResponse(int code) {
        }

        @Override
        public void onReceive(T response) {
            this.response = response;
        }
    }
}
