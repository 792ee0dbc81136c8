/*
 * Copies StorePurchaseIVoiceFragment's route arguments into its @Autowired fields, using the key
 * declared on each field.
 */
package com.zenrelor.store.view.purchase.reconstruction.ivoice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zenrelor.store.bean.ShelvesDetailBean

class `StorePurchaseIVoiceFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast ties inject to this fragment type.
        target as StorePurchaseIVoiceFragment
        // Parcelable reads replace the field outright, so a missing key leaves it null.
        target.shelvesDetail= target.arguments!!.getParcelable<ShelvesDetailBean>("data")
        target.sku = target.arguments!!.getParcelable<ShelvesDetailBean.Sku>("data1")
        // String and Boolean reads pass the field's current value as the default, so a missing key
        // keeps its initial value.
        target.phoneNumber = target.arguments!!.getString("data2", target.phoneNumber)
        target.isDirectPurchase = target.arguments!!.getBoolean("data3", target.isDirectPurchase)
        target.itemVariant = target.arguments!!.getString("item_variant", target.itemVariant)
        target.itemListName = target.arguments!!.getString("item_list_name", target.itemListName)
    }
}
