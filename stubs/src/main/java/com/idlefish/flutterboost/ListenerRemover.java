// Stand-in for FlutterBoost's handle that takes an event listener off again.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
