// Stand-in for FlutterBoost's FlutterBoostDelegate (FlutterBoost is not served here): the app opens Flutter pages.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
