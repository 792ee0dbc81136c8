/*
 * Copies the routed extras groupId, goodsId and fromFavorite from the activity's launching intent
 * into its fields when ARouter calls inject. Each field's current value is the default, so an
 * absent extra leaves that field unchanged.
 */
package com.zenrelor.store.view.mogos2.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the activity's routed extras; found by ARouter through this class name
class `Mogos2DetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a Mogos2DetailActivity, or this cast throws; a null target throws as
        // well.
        val substitute = target as Mogos2DetailActivity
        substitute.groupId = substitute.intent.getIntExtra("groupId", substitute.groupId)
        substitute.goodsId = substitute.intent.getIntExtra("goodsId", substitute.goodsId)
        substitute.fromFavorite = substitute.intent.getBooleanExtra("fromFavorite", substitute.fromFavorite)
    }
}
