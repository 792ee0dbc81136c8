/*
 * Copies the "purchaseResult" parcelable extra from the activity's intent into its field. If the
 * extra is absent, the field stays null.
 */
package com.zenrelor.store.view.purchase

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.store.bean.PurchaseResultBean
import com.alibaba.android.arouter.launcher.ARouter

class `StorePurchaseSuccessActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		// The serialization service is looked up, but only the parcelable extra is read below.
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as StorePurchaseSuccessActivity

		substitute.purchaseResult = substitute.intent.getParcelableExtra<PurchaseResultBean>("purchaseResult")
	}
}
