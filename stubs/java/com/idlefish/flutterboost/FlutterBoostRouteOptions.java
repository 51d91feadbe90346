// Stand-in for FlutterBoost's FlutterBoostRouteOptions (FlutterBoost is not served here): a page name and its
// arguments.
package com.idlefish.flutterboost;

import java.util.Map;

/**
 * Holds only a page name and arguments; FlutterBoost's options also carry a request code, unique
 * id and opaque flag.
 */
public final class FlutterBoostRouteOptions {
    private final String pageName;
    private final Map<String, Object> arguments;

    private FlutterBoostRouteOptions(String pageName, Map<String, Object> arguments) {
        this.pageName = pageName;
        this.arguments = arguments;
    }

    public String pageName() {
        return pageName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public static final class Builder {
        private String pageName;
        private Map<String, Object> arguments;

        public Builder pageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder arguments(Map<String, Object> arguments) {
            this.arguments = arguments;
            return this;
        }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(pageName, arguments);
        }
    }
}
