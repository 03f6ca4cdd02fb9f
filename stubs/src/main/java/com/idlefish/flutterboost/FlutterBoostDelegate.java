// Stand-in for FlutterBoost's delegate (FlutterBoost, a Flutter host engine): the app's side that
// opens native pages and Flutter pages.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
