/* Stand-in for the Flutter engine embedding (native Dart VM; cannot run here): the message link
 * between platform and Dart. There is no Dart side here, so the stand-in link carries decoded
 * method calls instead of bytes: channels register their handler by name, and invokeMethodFromDart
 * (a stand-in hook for tests and demos) delivers a call to that handler as the Dart code would.
 * Calls sent towards Dart are recorded and answered notImplemented. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Platform to Dart: no Dart code runs here. */
    void sendToDart(String channel, MethodCall call, MethodChannel.Result callback);

    /** Stand-in hook, Dart to platform: runs the channel's handler; notImplemented when none. */
    void invokeMethodFromDart(String channel, MethodCall call, MethodChannel.Result result);
}
