/*
 * Callback that receives a command, an action and data as three strings.
 */
package com.velmetec.charger.library.listener;

public interface CommandLogListener {

    void onLog(String command, String action, String data);

}
