/*
 * Callback that hands a JSON payload to the listener along with the WebSocket it came from and a
 * MAC address.
 */
package com.velmetec.charger.library.socket.listener;

import com.neovisionaries.ws.client.WebSocket;

import org.json.JSONObject;

public interface RemoteConfigurationListener {
     void onRemoteData(WebSocket g2, String macAddress,JSONObject obj);
}
