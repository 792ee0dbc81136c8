/*
 * Fills the activity's fields from its launching Intent. The request is read as a Parcelable under
 * "agree_request". The order number and goods type come from the extras and keep the field's
 * current value when the extras or the key are missing. inject has to run before initViewAndEvent
 * reads these fields.
 */
package com.zenrelor.profile.ui.unionpay.verify

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.profile.bean.AgreeUnionRequestBean
import com.alibaba.android.arouter.launcher.ARouter

class `UnionPayVerifyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as UnionPayVerifyActivity
        substitute.agreeRequest = substitute.intent.getParcelableExtra<AgreeUnionRequestBean>("agree_request")
        val orderSn: String?
        orderSn = if (substitute.intent.extras == null) {
            substitute.orderSn
        } else {
            substitute.intent.extras!!.getString("order_sn", substitute.orderSn)
        }
        substitute.orderSn = orderSn
        substitute.goodsType = substitute.intent.getIntExtra("goodsType", substitute.goodsType)
    }
}
