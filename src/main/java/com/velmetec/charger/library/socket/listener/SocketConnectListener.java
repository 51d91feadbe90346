/*
 * Callback pair that signals when a socket connection is made and when it is lost.
 */
package com.velmetec.charger.library.socket.listener;

public interface SocketConnectListener {

    void onConnected();

    void onDisconnected();

}
