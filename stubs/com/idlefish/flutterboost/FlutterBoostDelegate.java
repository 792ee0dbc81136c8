/* Stand-in for FlutterBoost (hybrid Flutter page routing; needs the Flutter engine; cannot run
 * here): the app's router for pages that Flutter asks to open. */
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);

    default boolean popRoute(FlutterBoostRouteOptions options) {
        return false;
    }
}
