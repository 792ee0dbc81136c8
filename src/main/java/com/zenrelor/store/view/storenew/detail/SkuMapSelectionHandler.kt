/*
 * Hands a selection map to the activity's skuAdapter with true, and does nothing while skuAdapter
 * is null.
 */
package com.zenrelor.store.view.storenew.detail

internal class SkuMapSelectionHandler(
  private val activity: StoreIGoPkgDetailActivity
) : Function1<HashMap<String?, String?>, Unit> {
  override fun invoke(map: HashMap<String?, String?>) {
    activity.getSkuPropertyAdapter()?.setSelectedSpecs(map, true)
  }
}
