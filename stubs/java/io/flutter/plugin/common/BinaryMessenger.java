// Stand-in for Flutter's BinaryMessenger (the Flutter engine is not served here). It plays the Flutter side:
// invokeFromFlutter hands a method call to the handler set on its channel, as the Dart code would, and the events
// native code sends to Flutter are recorded per channel.
package io.flutter.plugin.common;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, List<Object>> sent = new ConcurrentHashMap<>();

    /** The events sent to Flutter on this channel, oldest first. */
    public List<Object> sent(String channel) {
        return sent.computeIfAbsent(channel, name -> new CopyOnWriteArrayList<>());
    }

    /** Calls method on channel as Flutter would; the handler's answer arrives in the returned Reply. */
    public Reply invokeFromFlutter(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    public static final class Reply implements MethodChannel.Result {
        public volatile Object value;
        public volatile boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }
}
