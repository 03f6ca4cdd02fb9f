// Stand-in for FlutterBoost under the shortened name the app calls: d.l() = FlutterBoost.instance().
package com.idlefish.flutterboost;

public final class d {
    private d() {
    }

    public static FlutterBoost l() {
        return FlutterBoost.instance();
    }
}
