/*
 * Copies routed values from a PaymentMethodListActivity's intent extras into its Autowired fields.
 */
package com.zenrelor.store.view.topup.pay

import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import com.alibaba.android.arouter.launcher.ARouter

class `PaymentMethodListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as PaymentMethodListActivity
        // The int extras default to the fields' current values, so absent keys leave them at 0. A
        // missing order extra leaves orderBean null, which initViewAndEvent handles by finishing.
        t.orderBean =
            t.intent.getParcelableExtra<Parcelable>("orderBean") as TopUpCommitOrderResultBean?
        t.ipointCount = t.intent.getIntExtra("ipointCount", t.ipointCount)
        t.goodsType = t.intent.getIntExtra("goodsType", t.goodsType)
    }
}
