/* Stand-in for the Flutter engine embedding (native Dart VM; cannot run here): the engine's
 * messenger. Keeps the handler of each channel and a log of the calls sent towards Dart
 * (sentToDart); see BinaryMessenger for the stand-in link. Handlers run on the main thread. */
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();
    private final List<String> sent = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void sendToDart(String channel, MethodCall call, MethodChannel.Result callback) {
        synchronized (sent) {
            sent.add(channel + " " + call);
        }
        if (callback != null) main.post(callback::notImplemented);
    }

    @Override
    public void invokeMethodFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        Runnable run = () -> {
            MethodChannel.MethodCallHandler handler = handlers.get(channel);
            if (handler == null) {
                result.notImplemented();
            } else {
                handler.onMethodCall(call, result);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) run.run();
        else main.post(run);
    }

    /** Stand-in hook: "channel method(arguments)" of every call sent towards Dart, oldest first. */
    public List<String> sentToDart() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    public boolean hasHandler(String channel) {
        return handlers.containsKey(channel);
    }
}
