/* Stand-in for the Google Maps SDK for Android (needs Google Play services; cannot run here):
 * initialises the maps SDK; the stand-in needs nothing, so it always answers SUCCESS. */
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
