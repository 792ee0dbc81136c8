/*
 * Copies router arguments into a StoreIGoShippingRecommendFragment: the "data" key goes into
 * productId and "data1" into pageFlag. Each field keeps its current value when its key is absent.
 */
package com.zenrelor.store.view.recommend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StoreIGoShippingRecommendFragment$$ARouter$$Autowired` : ISyringe {
    private lateinit var serializationService: SerializationService

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as StoreIGoShippingRecommendFragment
        // The fragment must already have arguments when inject runs, because they are read with
        // !!.
        substitute.productId = substitute.arguments!!.getInt("data", substitute.productId)
        substitute.pageFlag = substitute.arguments!!.getString("data1", substitute.pageFlag)
    }
}
