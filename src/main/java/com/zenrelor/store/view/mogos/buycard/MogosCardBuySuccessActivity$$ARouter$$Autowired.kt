package com.zenrelor.store.view.mogos.buycard

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "orderResult" parcelable extra from the activity's intent into its orderResult field.
 */
open class `MogosCardBuySuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
      serializationService   = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails for any target other than MogosCardBuySuccessActivity.
        val substitute =target as MogosCardBuySuccessActivity
        substitute.orderResult    = substitute.intent.getParcelableExtra("orderResult")
    }
}
