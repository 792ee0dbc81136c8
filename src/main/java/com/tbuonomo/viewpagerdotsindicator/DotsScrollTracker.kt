/*
 * Turns a pager position plus fractional offset into moveDots calls for the pair of dots being
 * crossed, and updateDot calls for dots passed by a jump. It keeps the last left and right dots so
 * each call can compare against the previous one.
 */
package com.tbuonomo.viewpagerdotsindicator

/**
 * This class tracks the scroll progression of the dots.
 *
 * It helps to maintain scroll logic that includes the keeping track of
 * which dots are currently active.
 *
 * The subclasses have to override [updateDot], [pageCount]
 * and [moveDots].
 */
abstract class DotsScrollTracker {
    /**
     * -1 means no scroll has been recorded yet, so the update loops are skipped.
     */
    private var prevLeft = -1
    private var prevRight = -1

    /**
     * Update the position of the dots using the positionOffset float.
     *
     * @param position position of the left dot.
     * @param positionOffset the offset to the next or previous dot.
     */
    fun onScrolled(position: Int, positionOffset: Float) {
        var scrollProgress = position + positionOffset

        // Keep the progress just below the last index so it never lands
        // exactly on it.
        if (scrollProgress == (pageCount() - 1).toFloat()) {
            // For example, with 5 pages, position 4 and offset 0 give 4.0, which is clamped to
            // 3.9999, so dots 3 and 4 move instead of the wrap branch running.
            scrollProgress -= 0.0001f
        }

        val leftDot = scrollProgress.toInt()
        val rightDot = leftDot + 1

        if (leftDot == -1 || pageCount() == 1) return
        if (rightDot > (pageCount() - 1).toFloat()) {
            // Past the last dot the right index wraps to 0; for example, 3 pages at 2.5 call
            // moveDots(2, 0, 0.5), and the previous pair is not stored.
            moveDots(pageCount()-1, 0, scrollProgress % 1)
            return
        } else {
            moveDots(leftDot, rightDot, scrollProgress % 1)
            if (prevLeft != -1) {
                if (leftDot > prevLeft) {
                    // For example, a jump from left dot 1 to left dot 3 updates dots 1 and 2.
                    for (i in prevLeft until leftDot) {
                        updateDot(i)
                    }
                }
                if (rightDot < prevRight) {
                    updateDot(prevRight)
                    for (i in (rightDot + 1)..prevRight) {
                        updateDot(i)
                    }
                }
            }
        }
        prevLeft = leftDot
        prevRight = rightDot
    }

    /**
     * Animate the transition between selectedPosition and nextPosition.
     *
     * @param selectedPosition the left dot position to update.
     * @param nextPosition the right dot position to update.
     * @param positionOffset the progression as float from 0 to 1.
     */
    abstract fun moveDots(selectedPosition: Int, nextPosition: Int, positionOffset: Float)

    /**
     * Update the dot at the given position.
     *
     * @param position the dot position to update.
     */
    abstract fun updateDot(position: Int)

    /**
     * Returns the number of pages.
     */
    abstract fun pageCount(): Int
}
