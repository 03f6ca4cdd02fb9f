// Stand-in for FlutterBoost's listener of events that a Flutter page sends to the native side.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
