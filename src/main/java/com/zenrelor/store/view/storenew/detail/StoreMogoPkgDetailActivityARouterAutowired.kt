/*
 * Fills a StoreMogoPkgDetailActivity's shelf id, source path, SKU id, second and third category
 * and item list name from the launching intent's extras, one string key per field. Once inject
 * returns for that activity, the fields hold the passed values.
 */
package com.zenrelor.store.view.storenew.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route extras into the activity's fields, keeping the current value when an extra is absent.
class `StoreMogoPkgDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws ClassCastException here.
    val substitute = target as StoreMogoPkgDetailActivity
    // The Elvis fallback covers an intent with no extras bundle, and the getString default covers
    // a missing key.
    substitute.shelveId = substitute.intent.extras?.getString("shelve_id", substitute.shelveId) ?:
        substitute.shelveId
    substitute.fromPath = substitute.intent.extras?.getString("from_path", substitute.fromPath) ?:
        substitute.fromPath
    substitute.skuId = substitute.intent.extras?.getString("sku_id", substitute.skuId) ?:
        substitute.skuId
    substitute.category2 = substitute.intent.extras?.getString("category2", substitute.category2) ?:
        substitute.category2
    substitute.category3 = substitute.intent.extras?.getString("category3", substitute.category3) ?:
        substitute.category3
    substitute.itemListName = substitute.intent.extras?.getString("item_list_name",
        substitute.itemListName) ?: substitute.itemListName
  }
}
