/* Stand-in for FlutterBoost (hybrid Flutter page routing; needs the Flutter engine; cannot run
 * here): the FlutterBoost singleton. setup() makes the (Dart-less) engine, once per application, hands it to the
 * callback so the app registers its plugins, and follows the activities: the current one is
 * currentActivity(), and the engine's ActivityAware plugins are attached to each Flutter page
 * activity while it is in front. open() asks the delegate to push the Flutter route (as the
 * library does); without a delegate it starts a FlutterBoostActivity that names the route. */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import io.flutter.embedding.engine.FlutterEngine;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FlutterBoost {
    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static FlutterBoost instance;

    private Application application;
    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;
    private WeakReference<Activity> current = new WeakReference<>(null);

    private FlutterBoost() {
    }

    public static synchronized FlutterBoost instance() {
        if (instance == null) instance = new FlutterBoost();
        return instance;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        if (application == this.application) return;
        this.application = application;
        this.delegate = delegate;
        engine = new FlutterEngine(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
                if (activity instanceof FlutterBoostActivity || FlutterBoostFragment.isHostedIn(activity)) {
                    engine.attachToActivity(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (engine.getAttachedActivity() == activity) engine.detachFromActivity();
                if (current.get() == activity) current = new WeakReference<>(null);
            }
        });
        if (callback != null) callback.onStart(engine);
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public Activity currentActivity() {
        return current.get();
    }

    public FlutterBoostDelegate getPlugin() {
        return delegate;
    }

    public void open(FlutterBoostRouteOptions options) {
        if (delegate != null) {
            delegate.pushFlutterRoute(options);
            return;
        }
        Activity from = currentActivity();
        FlutterBoostActivity.CachedEngineIntentBuilder builder =
                new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity.class).url(options.pageName());
        if (options.arguments() != null) builder.urlParams(options.arguments());
        Intent intent = builder.build(from != null ? from : application);
        if (from == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else if (options.requestCode() != 0) {
            from.startActivityForResult(intent, options.requestCode());
        } else {
            from.startActivity(intent);
        }
    }

    public void open(String pageName, java.util.Map<String, Object> arguments) {
        open(new FlutterBoostRouteOptions.Builder().pageName(pageName)
                .arguments(arguments == null ? new HashMap<>() : arguments).build());
    }
}
