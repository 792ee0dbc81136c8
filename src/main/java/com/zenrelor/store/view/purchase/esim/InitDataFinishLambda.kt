/*
 * Click handler that finishes the activity hosting the purchase fragment; the clicked view is
 * ignored.
 */
package com.zenrelor.store.view.purchase.esim

import com.coorchice.library.SuperTextView

class InitDataFinishLambda(val fragment: StoreESimPurchaseFragment) : Function1<SuperTextView, Unit> {
    override fun invoke(it: SuperTextView) {
        fragment.requireActivity().finish()
    }
}
