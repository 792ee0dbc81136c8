/*
 * Fills a Mogos1DetailActivity's goodsGroup, goodsId and fromFavorite from its launching intent
 * when inject is called. The target is cast without a check, so passing any other type throws
 * ClassCastException.
 */
package com.zenrelor.store.view.mogos1.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the intent extras into the activity's fields
class `Mogos1DetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as Mogos1DetailActivity
        // The field's current value is the default, so a missing extra leaves it unchanged.
        substitute.goodsGroup = substitute.intent.getIntExtra("goodsGroup", substitute.goodsGroup)
        substitute.goodsId = substitute.intent.getIntExtra("goodsId", substitute.goodsId)
        substitute.fromFavorite =
            substitute.intent.getBooleanExtra("fromFavorite", substitute.fromFavorite)
    }
}
