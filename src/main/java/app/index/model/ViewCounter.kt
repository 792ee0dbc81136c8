/*
 * Keeps a shared count that anyone can read but only the companion object can write.
 */
package app.index.model

abstract class ViewCounter internal constructor() {

    companion object {
        private var initialCount = 1
        var count: Int = 0
            private set
    }
}
