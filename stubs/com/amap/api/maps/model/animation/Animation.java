/* Stand-in for the AMap (Gaode) Android SDK (native map engine and location/search services;
 * cannot run here): a marker animation with a duration in milliseconds. */
package com.amap.api.maps.model.animation;

public abstract class Animation {
    private long duration = 250;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
