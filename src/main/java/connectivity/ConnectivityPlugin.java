/*
 * Wires connectivity reporting into a Flutter engine. On attach it opens a method channel and a
 * status channel on the engine's binary messenger. It builds one g_2 from the system
 * ConnectivityManager and shares it between the handler that answers the method channel and the
 * broadcast receiver that serves the status stream. On detach it unregisters both handlers, tells
 * the receiver to cancel and drops every reference. Because the fields start out null, attach has
 * to run before detach.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.media.session.g_2;

import channel.Messenger;
import channel.PlatformChannel;

import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver;

import io.flutter.embedding.engine.plugins.FlutterPlugin$FlutterPluginBinding;

import plugin.EnginePlugin;

public final class ConnectivityPlugin implements EnginePlugin {
    public PlatformChannel methodChannel;
    public PlatformChannel statusChannel;
    public ConnectivityBroadcastReceiver receiver;

    @Override
    public final void onAttachedToEngine(FlutterPlugin$FlutterPluginBinding flutterPluginBinding) {
        Messenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        Context applicationContext = flutterPluginBinding.getApplicationContext();
        this.methodChannel = new PlatformChannel(binaryMessenger, "dev.fluttercommunity.plus/connectivity", 1);
        this.statusChannel = new PlatformChannel(binaryMessenger, "dev.fluttercommunity.plus/connectivity_status", 0);
        ConnectivityManager smAndM = (ConnectivityManager)applicationContext.getSystemService("connectivity");
        g_2 manager = new g_2(smAndM, 11);
        ConnectivityMethodHandler methodHandler = new ConnectivityMethodHandler(manager);
        this.receiver = new ConnectivityBroadcastReceiver(applicationContext, manager);
        this.methodChannel.setMethodHandler(methodHandler);
        this.statusChannel.setStreamHandler(this.receiver);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin$FlutterPluginBinding binding) {
        // Handlers are cleared before onCancel, so no channel traffic reaches them while the
        // receiver is being cancelled.
        this.methodChannel.setMethodHandler(null);
        this.statusChannel.setStreamHandler(null);
        this.receiver.onCancel();
        // With the fields nulled, a second detach without a fresh attach would throw a
        // NullPointerException on the first line.
        this.methodChannel = null;
        this.statusChannel = null;
        this.receiver = null;
    }
}
