/*
 * Animation listener that makes the bottom submit-order bar visible as soon as the animation
 * starts, so the bar can be seen while it animates in.
 */
package com.zenrelor.store.view.purchase

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

import com.zenrelor.store.R

class BottomSubmitOrderShowListener(
    private val fragment: StorePurchaseBottomSheetDialogFragment
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        // The bar is shown at start rather than at end; requireView throws if the fragment has no
        // view.
        fragment.requireView().findViewById<RelativeLayout>(R.id._rl_bottom_submit_order).visibility = View.VISIBLE
    }
}
