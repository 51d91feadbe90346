// Stand-in for Flutter's EventChannel (the Flutter engine is not served here). The Flutter side listens as soon as
// a stream handler is set; the sink it hands out records every event in the stand-in BinaryMessenger.
package io.flutter.plugin.common;

public final class EventChannel {
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);
    }

    public interface EventSink {
        void success(Object event);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        handler.onListen(null, messenger.sent(name)::add);
    }
}
