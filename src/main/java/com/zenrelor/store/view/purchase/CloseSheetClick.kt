/*
 * Close-button action that dismisses the sheet and then runs the fragment's dismiss callback, if
 * one is set.
 */
package com.zenrelor.store.view.purchase

import android.widget.ImageView

internal class CloseSheetClick(
    private val fragment: StorePurchaseBottomSheetDialogFragment
) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        // State loss is allowed, so dismissing after the state is saved does not throw.
        fragment.dismissAllowingStateLoss()
        fragment.dismissCallback?.invoke()
    }
}
