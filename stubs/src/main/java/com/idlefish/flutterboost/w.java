// Stand-in for FlutterBoost's route options under the shortened names the app calls (w = the
// route options, w.b = their builder: i = pageName, f = arguments, j = requestCode, g = build).
package com.idlefish.flutterboost;

import java.util.Map;
import java.util.UUID;

public class w extends FlutterBoostRouteOptions {

    w(String pageName, Map<String, Object> arguments, int requestCode) {
        super(pageName, arguments, requestCode, UUID.randomUUID().toString());
    }

    public static class b {
        private String pageName;
        private Map<String, Object> arguments;
        private int requestCode;

        public b i(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public b f(Map<String, Object> arguments) {
            this.arguments = arguments;
            return this;
        }

        public b j(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public w g() {
            return new w(pageName, arguments, requestCode);
        }
    }
}
