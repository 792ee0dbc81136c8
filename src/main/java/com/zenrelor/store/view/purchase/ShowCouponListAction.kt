/*
 * Runs as a no-argument callback that sizes the coupon list area, then shows the coupon list,
 * content scroller and title and sets coupon state 1.
 */
package com.zenrelor.store.view.purchase

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.zenrelor.store.R

internal class ShowCouponListAction(
        private val ext: SelectCouponViewExt,
        private val fragment: StorePurchaseBottomSheetDialogFragment
) : () -> Unit {
    override fun invoke() {
        // The list gets the peek height minus the coupon row's top, so a peek of 800 with the row
        // at 300 leaves 500.
        ext.setContentHeight(fragment.sheetBehavior.peekHeight -
                fragment.requireView().findViewById<RelativeLayout>(R.id._rl_select_coupon).top)

        fragment.showCouponList()
        fragment.requireView().findViewById<NestedScrollView>(R.id._nsv_content).visibility = View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id._tv_title).visibility = View.VISIBLE
        fragment.updateCouponState(1)
    }
}
