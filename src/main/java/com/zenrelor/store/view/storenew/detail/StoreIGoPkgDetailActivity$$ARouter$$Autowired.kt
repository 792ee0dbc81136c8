/*
 * Copies launch extras from the activity's Intent into StoreIGoPkgDetailActivity fields when
 * inject runs, and each field keeps its current value when its extra is missing.
 */
package com.zenrelor.store.view.storenew.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 从 Intent 的参数中读取值并填充到 StoreIGoPkgDetailActivity 的字段
class `StoreIGoPkgDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * Casts target to StoreIGoPkgDetailActivity, so any other type throws ClassCastException.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    (target as StoreIGoPkgDetailActivity).shelveId = target.getIntent().getIntExtra("shelveId",  target.shelveId)
    // getExtras() is null when the Intent carries no extras, and then the field keeps its default.
    // Keys can differ from field names, for example "sku_id" fills skuId.
    target.skuId = if ( target.getIntent().getExtras() == null)  target.skuId else  target.getIntent().getExtras()!!.getString("sku_id",  target.skuId)
    target.category2 = if ( target.getIntent().getExtras() == null)  target.category2 else  target.getIntent().getExtras()!!.getString(
            "category2",  target.category2)
    target.itemListName = if ( target.getIntent().getExtras() == null)  target.itemListName else  target.getIntent().getExtras()!!.getString(
            "item_list_name", target.itemListName)
  }
}
