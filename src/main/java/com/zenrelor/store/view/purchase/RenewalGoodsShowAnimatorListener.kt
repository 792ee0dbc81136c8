/*
 * Reveals the renewal goods row: at animation start the row is set one pixel tall and made
 * visible, and at the end the fragment is notified. Cancel and repeat are ignored.
 */
package com.zenrelor.store.view.purchase

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout

import com.zenrelor.store.R

class RenewalGoodsShowAnimatorListener(
        private val fragment: StorePurchaseBottomSheetDialogFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // The height is set and a layout requested before the row turns VISIBLE, so it first
        // appears one pixel tall instead of at its earlier size.
        fragment.requireView().findViewById<LinearLayout>(R.id._ll_mogos_renewal_goods).layoutParams.height = 1
        fragment.requireView().findViewById<LinearLayout>(R.id._ll_mogos_renewal_goods).requestLayout()

        fragment.requireView().findViewById<LinearLayout>(R.id._ll_mogos_renewal_goods).visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.onMogosRenewalGoodsAnimationEnd()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
