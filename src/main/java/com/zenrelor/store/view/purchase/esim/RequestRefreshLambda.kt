/*
 * No-argument callback that reloads the purchase fragment by calling refreshData.
 */
package com.zenrelor.store.view.purchase.esim

class RequestRefreshLambda(fragment: StoreESimPurchaseFragment) : Function0<Unit> {
  val fragment: StoreESimPurchaseFragment = fragment

  override fun invoke() {
    fragment.refreshData()
  }
}
