/*
 * Copies the routing extras into the activity's fields. order_sn is read only when the intent has
 * extras, while is_mogos is always read. Each falls back to the field's current value, so the
 * defaults survive missing keys.
 */
package com.zenrelor.profile.ui.order.mogos

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `MogosOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as MogosOrderDetailActivity
        substitute.orderSn = if (substitute.intent.extras == null) substitute.orderSn else substitute.intent.extras!!.getString("order_sn", substitute.orderSn)
        substitute.isMogos = substitute.intent.getBooleanExtra("is_mogos", substitute.isMogos)
    }
}
