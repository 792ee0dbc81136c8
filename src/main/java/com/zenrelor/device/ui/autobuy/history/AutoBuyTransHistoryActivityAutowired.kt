/*
 * Copies intent extras into an `AutoBuyTransHistoryActivity`. `inject` casts its target and
 * overwrites `orderId` and `deviceType`.
 */
package com.zenrelor.device.ui.autobuy.history

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AutoBuyTransHistoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AutoBuyTransHistoryActivity
        // A missing extras bundle or key keeps the field's current value.
        substitute.orderId = substitute.intent.extras?.getString("orderId", substitute.orderId) ?: substitute.orderId
        substitute.deviceType = substitute.intent.getIntExtra("device_type", substitute.deviceType)
    }
}
