/* Stand-in for Google Play services (maps, location, common, tasks; need Google Play services on a
 * device; cannot run here): names one API (e.g. LocationServices.API) added to a GoogleApiClient. */
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
