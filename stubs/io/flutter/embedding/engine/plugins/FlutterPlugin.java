/* Stand-in for the Flutter engine embedding (native Dart VM; cannot run here): a plugin attached
 * to an engine. */
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Unlike the library's binding, this one gives no texture registry, no platform view registry
     * and no Flutter assets.
     */
    class FlutterPluginBinding {
        private final Context applicationContext;
        private final FlutterEngine engine;
        private final BinaryMessenger binaryMessenger;

        public FlutterPluginBinding(Context applicationContext, FlutterEngine engine, BinaryMessenger binaryMessenger) {
            this.applicationContext = applicationContext;
            this.engine = engine;
            this.binaryMessenger = binaryMessenger;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        @Deprecated
        public FlutterEngine getFlutterEngine() {
            return engine;
        }

        public BinaryMessenger getBinaryMessenger() {
            return binaryMessenger;
        }
    }
}
