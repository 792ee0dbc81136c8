/* Stand-in for Google Play services (maps, location, common, tasks; need Google Play services on a
 * device; cannot run here): the (legacy) client connection to Google Play services. connect()
 * answers onConnected(null) on the main thread (the stand-in services are always there);
 * disconnect() ends the connection. */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection state lives only in memory and connecting always succeeds: build() drops the added
 * APIs and failure listeners, so onConnectionFailed and onConnectionSuspended never fire, whereas
 * the library reports failures through them and refuses to build without an API.
 */
public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract boolean isConnecting();

    public abstract Context getContext();

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private final List<Api<?>> apis = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public Builder addApi(Api<?> api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new LocalClient(context, callbacks);
        }
    }

    private static final class LocalClient extends GoogleApiClient {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks;
        private final Handler main = new Handler(Looper.getMainLooper());
        private boolean connected;
        private boolean connecting;

        LocalClient(Context context, List<ConnectionCallbacks> callbacks) {
            this.context = context;
            this.callbacks = new ArrayList<>(callbacks);
        }

        @Override
        public void connect() {
            if (connected || connecting) return;
            connecting = true;
            main.post(() -> {
                if (!connecting) return;
                connecting = false;
                connected = true;
                for (ConnectionCallbacks c : callbacks) c.onConnected(null);
            });
        }

        @Override
        public void disconnect() {
            connecting = false;
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return connecting;
        }

        @Override
        public Context getContext() {
            return context;
        }
    }
}
