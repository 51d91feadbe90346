/*
 * Callback that receives a WebSocket and its new WebSocketState each time the state changes.
 */
package com.velmetec.charger.library.socket.listener;

import com.neovisionaries.ws.client.WebSocketState;
import com.neovisionaries.ws.client.WebSocket;

public interface StateListener {
    void onStateChanged(WebSocket g2, WebSocketState state);
}
