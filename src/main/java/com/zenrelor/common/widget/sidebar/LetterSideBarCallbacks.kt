/*
 * The callbacks of LetterSideBar: TouchListener hears when a finger goes down on or leaves the bar,
 * and which letter (its index and the y offset of its glyph in the bar) is under the finger.
 */
package com.zenrelor.common.widget.sidebar

interface LetterSideBarCallbacks {

    interface TouchListener {
        /** true while a finger is on the bar, false once it is lifted or the gesture is cancelled. */
        fun onTouchStateChanged(isTouched: Boolean)

        fun onLetterSelected(letter: String, index: Int, letterY: Float)
    }
}
