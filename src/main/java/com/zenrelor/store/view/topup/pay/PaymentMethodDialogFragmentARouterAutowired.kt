/*
 * Copies routed values from a PaymentMethodDialogFragment's arguments bundle into its Autowired
 * fields.
 */
package com.zenrelor.store.view.topup.pay

import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import com.alibaba.android.arouter.launcher.ARouter

class `PaymentMethodDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as PaymentMethodDialogFragment
        // Throws if the fragment has no arguments. The int reads default to the fields' current
        // values, so missing keys keep 0.
        t.orderBean = t.arguments!!.getParcelable<Parcelable>("orderBean") as TopUpCommitOrderResultBean?
        t.ipointCount = t.arguments!!.getInt("ipointCount", t.ipointCount)
        t.goodsType = t.arguments!!.getInt("goodsType", t.goodsType)
    }
}
