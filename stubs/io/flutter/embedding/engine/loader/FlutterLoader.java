/* Stand-in for the Flutter engine embedding (native Dart VM; cannot run here): would load the Dart
 * snapshot; the stand-in only records that initialisation was asked for. */
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {
    private boolean initialized;

    public void startInitialization(Context applicationContext) {
        initialized = true;
    }

    public boolean initialized() {
        return initialized;
    }
}
