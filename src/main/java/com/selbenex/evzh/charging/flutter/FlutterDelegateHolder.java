package com.selbenex.evzh.charging.flutter;

import android.app.Application;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.selbenex.evzh.charging.flutter.channel.MessageChannel;

import app.channel.MethodCallDispatcher;

import handlers.ContextOwner;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Lazy;

import views.ColorRectangleViewFactory;

public abstract class FlutterDelegateHolder  {

    /**
     * Built on the first getValue() and shared for the whole process. Startup reads it when
     * installing the boost plugin delegate.
     */
    public static final Lazy flutterBoostDelegate =kotlin.LazyKt.lazy(FlutterBoostDelegateProvider.INSTANCE);

    /**
     * Startup's Flutter step: FlutterBoost caches its engine as "flutter_boost_default_engine";
     * the "<color-rectangle>" view and both channels are registered on it. Calls from Flutter
     * arrive on call_Flutter; events to Flutter leave on call_native. Both names must match the
     * ones used on the Dart side.
     */
    public static void setup(Application application) {
        FlutterBoost.instance().setup(application, (FlutterBoostDelegate) flutterBoostDelegate.getValue(), engine -> {
            engine.getPlatformViewsController().getRegistry().registerViewFactory("<color-rectangle>", new ColorRectangleViewFactory());
            new MethodChannel(engine.getDartExecutor(), "com.velmetec.flutter/call_Flutter").setMethodCallHandler(new MethodCallDispatcher());
            MessageChannel.nativeMethodChannel = new EventChannel(engine.getDartExecutor(), "com.velmetec.flutter/call_native");
            MessageChannel.nativeMethodChannel.setStreamHandler(new ContextOwner());
        });
    }


}
