/*
 * No-argument callback that asks the purchase fragment to reload through refreshData.
 */
package com.zenrelor.store.view.purchase.esim

class InitDataRefreshLambda(fragment: StoreESimPurchaseFragment) : Function0<Unit> {
  val fragment: StoreESimPurchaseFragment = fragment

  override fun invoke() {
    fragment.refreshData()
  }
}
