/*
 * Keeps ResultCallbacks in a static map keyed by RemoteKey, so one side can register a callback
 * and another can take it out later.
 */
package app.callback;

import com.bumptech.glide.f;
import com.selbenex.evzh.charging.connect.utils.RemoteKey;

import callback.ResultCallback;

import java.util.HashMap;

public abstract class CallbackRegistry {
    public static final HashMap callbacks = new HashMap<>();

    public static void register(RemoteKey key, ResultCallback callback) {
        f.h(key, "key");
        // Registering again with an equal key replaces the earlier callback.
        callbacks.put(key, callback);
    }

    public static ResultCallback take(RemoteKey key) {
        f.h(key, "key");
        // The callback is removed as it is returned, so each one is handed out once. The result is
        // null if the key was never registered or already taken.
        return (ResultCallback) callbacks.remove(key);
    }
}
