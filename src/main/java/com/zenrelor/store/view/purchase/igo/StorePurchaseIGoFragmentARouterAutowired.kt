/*
 * Copies navigation arguments from a StorePurchaseIGoFragment's Bundle into its fields when inject
 * runs, keeping each int or string field's current value when its key is absent. The arguments
 * must be set before injection, or the !! calls throw.
 */
package com.zenrelor.store.view.purchase.igo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.store.bean.StoreIGoDetailBean
import com.alibaba.android.arouter.launcher.ARouter

class `StorePurchaseIGoFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        target as StorePurchaseIGoFragment

        target.itemId = target.arguments!!.getInt("data3", target.itemId)
        target.name = target.arguments!!.getString("data1", target.name)
        // Unlike the other keys, a missing "data2" sets sku to null instead of keeping its current
        // value.
        target.sku =
            target.arguments!!.getParcelable<StoreIGoDetailBean.Sku>("data2")
        target.quantity = target.arguments!!.getInt("data", target.quantity)
        target.itemVariant = target.arguments!!.getString("item_variant", target.itemVariant)
        target.category = target.arguments!!.getString("category2", target.category)
        target.itemListName = target.arguments!!.getString("item_list_name", target.itemListName)
    }
}
