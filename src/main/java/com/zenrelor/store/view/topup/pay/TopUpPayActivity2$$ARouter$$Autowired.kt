/*
 * This generated ARouter injector copies intent extras into a TopUpPayActivity2. The iPointAmount
 * and goodsType int extras overwrite the matching fields. When an extra is absent, the field keeps
 * its current value.
 */
package com.zenrelor.store.view.topup.pay

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * auto generate class
 */
class `TopUpPayActivity2$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a TopUpPayActivity2; any other object makes this cast throw
        // ClassCastException.
        val substitute = target as TopUpPayActivity2

        substitute.iPointAmount = substitute.intent.getIntExtra("iPointAmount", substitute.iPointAmount)
        substitute.goodsType = substitute.intent.getIntExtra("goodsType", substitute.goodsType)
    }
}
