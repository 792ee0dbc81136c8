/*
 * Writes the detail's shelf id and name, a fixed "iGO" category and category2 into a tracking
 * params map.
 */
package com.zenrelor.store.view.storenew.detail

internal class ConfigHeaderTrackingFiller(
    private val activity: StoreIGoPkgDetailActivity
) : Function1<HashMap<String, Any>, Unit> {
    override fun invoke(params: HashMap<String, Any>) {
        // toString on null gives "null", so every key is written even without a detailBean.
        params["item_id"] =  activity.getStoreIGoDetail()?.shelvesId.toString()
        params["item_name"] = activity.getStoreIGoDetail()?.shelvesName.toString()
        params["item_category"] = "iGO"
        params["item_category2"] = activity.category2.toString()
    }
}
