/* Stand-in for the Flutter engine embedding (native Dart VM; cannot run here): a method call on a
 * channel: method name and arguments (a Map for keyed arguments). */
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) return null;
        if (arguments instanceof Map) return (T) ((Map<?, ?>) arguments).get(key);
        if (arguments instanceof org.json.JSONObject) return (T) ((org.json.JSONObject) arguments).opt(key);
        throw new ClassCastException("arguments are not a map: " + arguments.getClass());
    }

    public boolean hasArgument(String key) {
        if (arguments instanceof Map) return ((Map<?, ?>) arguments).containsKey(key);
        if (arguments instanceof org.json.JSONObject) return ((org.json.JSONObject) arguments).has(key);
        return false;
    }

    @Override
    public String toString() {
        return method + "(" + arguments + ")";
    }
}
