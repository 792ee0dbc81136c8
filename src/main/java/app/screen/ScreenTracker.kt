/*
 * Contract for reporting that a screen, identified by its name, has been shown.
 */
package app.screen

interface ScreenTracker {
    fun trackScreen(screenName: String)
}
