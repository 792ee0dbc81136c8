/* Stand-in for the Flutter engine embedding (native Dart VM; cannot run here): gives an
 * ActivityAware plugin the activity it is attached to. */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
