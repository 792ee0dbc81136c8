/*
 * Holds an optional ScreenTracker and returns it as nullable, so every caller has to handle a null
 * tracker.
 */
package app.screen

object ScreenTrackerHolder {
    private var tracker: ScreenTracker? = null

    fun getScreenTracker(): ScreenTracker? {
        return tracker
    }
}
