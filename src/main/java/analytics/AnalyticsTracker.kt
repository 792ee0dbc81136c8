/*
 * Wraps Firebase Analytics in a process-wide singleton that must be set up with initialize before
 * getInstance is called. Collection is switched on when the tracker is built. trackEvent turns an
 * optional label and a parameter map into a Bundle of strings, logs each entry and sends it under
 * the event name.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger

class AnalyticsTracker(context: Context, isDebug: Boolean) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: AnalyticsTracker? = null

        @SuppressLint("MissingPermission")
        fun initialize(context: Context, isDebug: Boolean) {
            // Checked twice so only the first call creates the tracker. Later calls keep the first
            // context and flag.
            if (instance == null) {
                synchronized(AnalyticsTracker::class) {
                    if (instance == null) {
                        instance = AnalyticsTracker(context, isDebug)
                    }
                }
            }
        }

        fun getInstance(): AnalyticsTracker {
            if (instance == null) throw IllegalStateException("please init FirebaseAnalytics first!!!")
            return instance!!
        }
    }

    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }


    fun trackEvent(
        eventName: String,
        eventLabel: String?,
        withParams: HashMap<String, Any>
    ) {
        val bundle = Bundle()
        if (eventLabel != null && eventLabel.isNotBlank()) {
            bundle.putString("eventLabel", eventLabel)
        }
        // Every value goes through a string template, so a null becomes "null", and a key named
        // eventLabel replaces the label set above.
        withParams.keys.forEach { bundle.putString(it, "${withParams[it]}") }

        bundle.keySet().forEach { key ->
            Logger.d("$key , value: ${bundle.get(key)}")
        }

        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
