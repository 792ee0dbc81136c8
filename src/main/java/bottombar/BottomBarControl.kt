/*
 * Interface for showing or hiding an external bottom bar; the two-argument form always animates by
 * passing isAnimate as true.
 */
package bottombar

/**
 * 操控外部的BottomBar
 */
interface BottomBarControl {
    fun setBottomBarVisible(show: Boolean, isForce: Boolean = false) {
        setBottomBarVisible(show, true, isForce)
    }

    fun setBottomBarVisible(show: Boolean, isAnimate: Boolean, isForce: Boolean)

    fun showAppBottomBar(show: Boolean, isForce: Boolean = false)
}
