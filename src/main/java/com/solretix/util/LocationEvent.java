/*
 * Builds a timestamped record of a named event or a named error and renders it as JSON. The two
 * factories differ only in which name they fill and whether eventFlag is set, and toJson reads
 * that flag to choose the key. The value string is kept out of the JSON and is read through
 * getValue.
 */
package com.solretix.util;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationEvent {
    private String detail;
    private String errorName;
    // Set for error entries, which are written under "error" instead of "event"
    private boolean eventFlag;
    private String eventName;
    private String timestamp;
    private String value;

    public static LocationEvent forEvent(String eventName, String detail, String value) {
        LocationEvent locationEvent = new LocationEvent();
        locationEvent.eventName = eventName;
        locationEvent.detail = detail;
        locationEvent.value = value;
        // Stores whole seconds since the epoch, truncated, as text: 1999 ms gives "1".
        locationEvent.timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        return locationEvent;
    }

    public static LocationEvent forError(String errorName, String detail, String value) {
        LocationEvent locationEvent = new LocationEvent();
        locationEvent.errorName = errorName;
        locationEvent.detail = detail;
        locationEvent.value = value;
        locationEvent.timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        locationEvent.eventFlag = true;
        return locationEvent;
    }

    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Only one of event or error is written, so an error object never carries an event
            // name.
            if (!this.eventFlag) {
                jSONObject.put("event", this.eventName);
            } else {
                jSONObject.put("error", this.errorName);
            }
            jSONObject.put("detail", this.detail);
            jSONObject.put("timestamp", this.timestamp);
            return jSONObject;
        } catch (JSONException e) {
            // A failed put yields null rather than a partial object, so callers must check for
            // null.
            return null;
        }
    }

    final String getValue() {
        return this.value;
    }
}
