/*
 * Runs when the select-card view is ready: it sizes that view, notifies the fragment, shows the
 * content and title, and sets page state 1.
 */
package com.zenrelor.store.view.purchase

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.zenrelor.store.R

internal class InitSelectCardViewCallback(
    private val ext: SelectMogosCardViewExt,
    private val fragment: StorePurchaseBottomSheetDialogFragment
) : () -> Unit {
    /**
     * Example: a peek height of 900 px with the row's top at 300 px gives 600 px. Each view!!
     * throws if the fragment has no view.
     */
    override fun invoke() {
        // Height left for the card list below the select-card row within the peek height
        ext.setContentHeight(
            fragment.sheetBehavior.peekHeight - fragment.view!!.findViewById<RelativeLayout>(R.id._rl_select_card).top
        )
        fragment.onSelectCardReady()
        fragment.view!!.findViewById<NestedScrollView>(R.id._nsv_content).visibility = View.VISIBLE
        fragment.view!!.findViewById<TextView>(R.id._tv_title).visibility = View.VISIBLE
        // The page state is set last, after the content and title are already visible.
        fragment.updatePageState(1)
    }
}
