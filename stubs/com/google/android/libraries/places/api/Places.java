/* Stand-in for the Google Places SDK for Android (a Google web service; cannot be reached here):
 * the Places entry point: initialize keeps the key (not checked), createClient makes a stand-in
 * client. */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
