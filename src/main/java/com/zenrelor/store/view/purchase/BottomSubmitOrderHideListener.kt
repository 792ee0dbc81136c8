/*
 * Animation listener that hides the fragment's bottom submit-order bar once the animation ends, so
 * the bar stays on screen while it animates out.
 */
package com.zenrelor.store.view.purchase

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout

import com.zenrelor.store.R

class BottomSubmitOrderHideListener(
    private val fragment: StorePurchaseBottomSheetDialogFragment
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // requireView throws if the fragment has no view when the animation ends.
        fragment.requireView().findViewById<RelativeLayout>(R.id._rl_bottom_submit_order).visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
