/* Stand-in for the Flutter engine embedding (native Dart VM; cannot run here): an engine without a
 * Dart VM: it holds the messenger (DartExecutor), the plugins, and the activity the plugins are
 * attached to. Plugins are attached as they are added; ActivityAware plugins also get the current
 * activity (see attachToActivity/detachFromActivity). */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library's engine, this one starts no Dart VM and loads no native code. Activity
 * attachment is done by attachToActivity and detachFromActivity on the engine itself. The library
 * does this through the engine's activity control surface instead.
 */
public class FlutterEngine {
    public interface EngineLifecycleListener {
        void onPreEngineRestart();

        void onEngineWillDestroy();
    }

    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final List<EngineLifecycleListener> lifecycleListeners = new ArrayList<>();
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private Activity activity;
    private final PluginRegistry registry = new PluginRegistry() {
        @Override
        public void add(FlutterPlugin plugin) {
            if (plugin == null || plugins.containsKey(plugin.getClass())) return;
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(pluginBinding);
            if (activity != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(binding(activity));
            }
        }

        @Override
        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.containsKey(pluginClass);
        }

        @Override
        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.get(pluginClass);
        }

        @Override
        public void remove(Class<? extends FlutterPlugin> pluginClass) {
            FlutterPlugin plugin = plugins.remove(pluginClass);
            if (plugin == null) return;
            if (activity != null && plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
            plugin.onDetachedFromEngine(pluginBinding);
        }

        @Override
        public void removeAll() {
            for (Class<? extends FlutterPlugin> c : new ArrayList<>(plugins.keySet())) remove(c);
        }
    };

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(this.context, this, dartExecutor);
    }

    private static ActivityPluginBinding binding(Activity activity) {
        return () -> activity;
    }

    public PluginRegistry getPlugins() {
        return registry;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public void addEngineLifecycleListener(EngineLifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    public void removeEngineLifecycleListener(EngineLifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    /** Attaches the ActivityAware plugins to the activity now showing Flutter pages. */
    public void attachToActivity(Activity newActivity) {
        if (newActivity == activity) return;
        detachFromActivity();
        activity = newActivity;
        for (FlutterPlugin p : new ArrayList<>(plugins.values())) {
            if (p instanceof ActivityAware) ((ActivityAware) p).onAttachedToActivity(binding(newActivity));
        }
    }

    public void detachFromActivity() {
        if (activity == null) return;
        activity = null;
        for (FlutterPlugin p : new ArrayList<>(plugins.values())) {
            if (p instanceof ActivityAware) ((ActivityAware) p).onDetachedFromActivity();
        }
    }

    public Activity getAttachedActivity() {
        return activity;
    }

    /**
     * This stub's destroy only notifies the listeners, then detaches and removes the plugins.
     * There is no native engine to release here, unlike in the library.
     */
    public void destroy() {
        for (EngineLifecycleListener l : new ArrayList<>(lifecycleListeners)) l.onEngineWillDestroy();
        detachFromActivity();
        registry.removeAll();
    }
}
