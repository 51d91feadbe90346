package com.velmetec.charger.library.socket.listener;

import com.neovisionaries.ws.client.g_2;

import org.json.JSONObject;

/**
 * Delivers remote data together with the MAC address it belongs to.
 */
public interface RemoteConfigurationListener {
     void onRemoteData(g_2 g2, String macAddress,JSONObject obj);
}
