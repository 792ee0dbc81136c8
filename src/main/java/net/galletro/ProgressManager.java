/*
 * Tracks download progress per URL. getClient builds one OkHttpClient whose network interceptor
 * wraps each response body in ProgressResponseBody, and every read then goes to dispatch. dispatch
 * looks up the listener registered for that exact URL string. Listeners are held weakly in a
 * synchronized map, so once a listener is collected its entry is dropped on the next dispatch. A
 * listener sees only progress read after addListener was called.
 */
package net.galletro;

import android.text.TextUtils;

import com.bumptech.glide.load.engine.GlideException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps per-URL progress listeners and provides a client that reports download progress to them.
 */
public class ProgressManager {
    private static final ProgressListener progressListener = ProgressManager::dispatch;
    private static OkHttpClient client;
    /**
     * Weak references keep this static map from holding registered listeners alive.
     */
    private static Map<String, WeakReference<ProgressListener>> listeners = (Collections.synchronizedMap(new HashMap<String, WeakReference<ProgressListener>>()));

    private static Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The key is the full request URL text, so a listener must register with the identical
        // string, query included.
        String url = request.url().toString();
        return response.newBuilder().body(new ProgressResponseBody(url, response.body(), progressListener)).build();
    }

    private static void dispatch(String url, long progress, long total, boolean done, GlideException e) {
        if (listeners == null || listeners.size() == 0) return;
        WeakReference<ProgressListener> reference = listeners.get(url);
        if (reference != null) {
            ProgressListener l = reference.get();
            if (l == null) {
                // The listener has been collected, so its entry is pruned rather than kept until
                // removeListener.
                listeners.remove(url);
            } else {
                l.onProgress(url, progress, total, done, e);
            }
        }
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            // Registered as a network interceptor so that it wraps the body that comes from the
            // network. The client is created once and cached in a static field.
            client = new OkHttpClient.Builder().addNetworkInterceptor(chain -> ProgressManager.intercept(chain)).build();
        }
        return client;
    }

    public static void removeListener(String url) {
        if (TextUtils.isEmpty(url)) return;
        listeners.remove(url);
    }

    public static void addListener(String url, ProgressListener l) {
        if (l == null) return;
        if (TextUtils.isEmpty(url)) return;
        // The first registration for a URL wins. Later calls for that URL are ignored until
        // removeListener runs or the entry is pruned.
        if (listeners.get(url) == null) {
            listeners.put(url, new WeakReference<>(l));
        }
    }
}
