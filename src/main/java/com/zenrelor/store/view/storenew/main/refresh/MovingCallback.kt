/*
 * Reports the drag of a refresh header or footer: whether the finger is still down and how far
 * the view has been pulled, as a fraction of its trigger height.
 */
package com.zenrelor.store.view.storenew.main.refresh

interface MovingCallback {
    fun onMoving(isDragging: Boolean, percent: Float)
}
