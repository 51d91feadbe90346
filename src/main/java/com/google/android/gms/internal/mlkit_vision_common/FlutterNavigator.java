package com.google.android.gms.internal.mlkit_vision_common;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.Map;

/**
 * Opens a Flutter page by its route; FlutterBoost hands it to the app's delegate.
 */
public final class FlutterNavigator {
    public static void openPage(String route, Map<String, Object> arguments) {
        FlutterBoost.instance().open(new FlutterBoostRouteOptions.Builder().pageName(route).arguments(arguments).build());
    }
}
