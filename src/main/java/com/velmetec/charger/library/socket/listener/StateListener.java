package com.velmetec.charger.library.socket.listener;

import com.neovisionaries.ws.client.WebSocketState;
import com.neovisionaries.ws.client.g_2;

/**
 * Called with the new WebSocketState each time the connection's state changes.
 */
public interface StateListener {
    void onStateChanged(g_2 g2, WebSocketState state);
}
