/*
 * Keeps one position's latitude and longitude as char arrays built from the string form of the
 * double values, turns them into a JSON object, and passes both arrays to CharArrayUtil.clear on a
 * background thread. start() queues run() on a new single-thread executor, while toJson() reads
 * the same arrays, so calling toJson() before start() avoids racing with the clearing.
 * sequenceSeed and sequenceValue are static counters shared by every instance.
 */
package com.solretix.util;

import android.location.Location;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationRecord implements Runnable {
    private static int sequenceSeed = 1;
    private static int sequenceValue;
    public char[] latitude;
    public char[] longitude;

    public LocationRecord(Location location) {
        latitude = CharArrayUtil.toCharArray(String.valueOf(location.getLatitude()));
        longitude = CharArrayUtil.toCharArray(String.valueOf(location.getLongitude()));
    }

    /**
     * The no-argument form leaves both arrays null.
     */
    public LocationRecord() {}

    public final void start() {
        int seed = sequenceSeed + 40;
        int next = ((seed | -1) << 1) - ~seed;
        sequenceValue = next % 128;
        boolean odd = next % 2 != 0;
        // run() executes on that other thread, so start can return before the arrays are cleared.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this);
        executor.shutdown();
        if (!odd) {
            return;
        }
        throw null;
    }

    @Override
    public final void run() {
        // Counter bookkeeping; the throwing paths are not reached while sequenceSeed stays odd.
        int seed = sequenceSeed;
        int next = (seed & 101) - ~(seed | 101) - 1;
        sequenceValue = next % 128;
        if (next % 2 == 0) {
            CharArrayUtil.clear(latitude);
            CharArrayUtil.clear(longitude);
            int value = sequenceValue;
            int updated = ((value | 15) << 1) - (~(value & 15) & (value | 15));
            sequenceSeed = updated % 128;
            if (updated % 2 != 0) {
                return;
            }
            throw null;
        }
        CharArrayUtil.clear(latitude);
        CharArrayUtil.clear(longitude);
        throw null;
    }

    public final JSONObject toJson() {
        JSONObject geoLocation = new JSONObject();
        try {
            geoLocation.putOpt("Latitude", CharArrayUtil.toStr(latitude));
            geoLocation.putOpt("Longitude", CharArrayUtil.toStr(longitude));
            int seed = sequenceSeed;
            sequenceValue = ((seed ^ 62) + ((seed & 62) << 1) - 1) % 128;
        } catch (JSONException e) {
            // A JSONException is logged under code 13101, and the object built so far is still
            // returned.
            CardinalLoggerBase.getInstance().logError("13101", e.getLocalizedMessage(), null);
        }
        int value = sequenceValue;
        sequenceSeed = ((value & 113) + (value | 113)) % 128;

        return geoLocation;
    }
}
