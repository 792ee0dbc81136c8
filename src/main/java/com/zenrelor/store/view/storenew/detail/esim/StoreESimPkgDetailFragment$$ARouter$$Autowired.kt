/*
 * Fills the fragment's routed fields from its arguments bundle: keys "data" through "data5" go to
 * groupId, productId, supplierNumber, title, esimPurchaseInfo and specificCardPackage. Each key
 * falls back to the field's current value when it is absent. inject must run before the fragment
 * reads these fields, and arguments!! throws if there is no bundle.
 */
package com.zenrelor.store.view.storenew.detail.esim

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StoreESimPkgDetailFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as StoreESimPkgDetailFragment
    substitute.groupId = substitute.arguments!!.getString("data",substitute.groupId)
    substitute.productId = substitute.arguments!!.getString("data1",substitute.productId)
    substitute.supplierNumber = substitute.arguments!!.getString("data2",substitute.supplierNumber)
    substitute.title = substitute.arguments!!.getString("data3",substitute.title)
    substitute.esimPurchaseInfo = substitute.arguments!!.getString("data4",substitute.esimPurchaseInfo)
    substitute.specificCardPackage = substitute.arguments!!.getString("data5",substitute.specificCardPackage)
  }
}
