package com.selbenex.evzh.charging.flutter;

import android.app.Application;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.selbenex.evzh.charging.flutter.channel.MessageChannel;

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
     * the "<color-rectangle>" view and the two channels of MessageChannel are registered on it.
     */
    public static void setup(Application application) {
        FlutterBoost.instance().setup(application, (FlutterBoostDelegate) flutterBoostDelegate.getValue(), engine -> {
            engine.getPlatformViewsController().getRegistry().registerViewFactory("<color-rectangle>", new ColorRectangleViewFactory());
            MessageChannel.register(engine.getDartExecutor());
        });
    }


}
