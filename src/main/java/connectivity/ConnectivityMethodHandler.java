/*
 * Answers platform-channel calls: a payload equal to "check" is answered with the manager's m()
 * result, and any other payload goes to result.flush().
 */
package connectivity;

import android.support.v4.media.session.g_2;

import audio.MessageHandler;

import channel.CallHandler;

public final class ConnectivityMethodHandler implements CallHandler {
    public final g_2 manager;

    public ConnectivityMethodHandler(g_2 manager) {
        this.manager = manager;
    }

    @Override
    public final void handleCall(MessageHandler call, MessageHandler result) {
        // Calling equals on the literal lets a null payload fall through to flush without a
        // NullPointerException.
        if ("check".equals((String)call.payload)) {
            result.logResult(this.manager.m());
        } else {
            result.flush();
        }
    }
}
