/*
 * Hides the renewal goods row once its animation finishes; only the end callback does anything,
 * first setting the row to GONE and then notifying the fragment.
 */
package com.zenrelor.store.view.purchase

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout

import com.zenrelor.store.R

class RenewalGoodsHideAnimatorListener(
        private val fragment: StorePurchaseBottomSheetDialogFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        //隐藏续费选项
        fragment.requireView().findViewById<LinearLayout>(R.id._ll_mogos_renewal_goods).visibility = View.GONE
        // The fragment's handler runs only after the row is already GONE.
        fragment.onMogosRenewalGoodsAnimationEnd()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
