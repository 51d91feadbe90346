package handlers;

import com.selbenex.evzh.charging.flutter.channel.MessageChannel;

import io.flutter.plugin.common.EventChannel;

/**
 * Listens on the call_native event channel: once Flutter listens, MessageChannel sends its events
 * through this sink.
 */
public final class ContextOwner implements EventChannel.StreamHandler {
    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        MessageChannel.eventSink = events;
    }
}
