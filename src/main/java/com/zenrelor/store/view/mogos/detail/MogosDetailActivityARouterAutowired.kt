/*
 * Copies the intent extras goodsGroup, goodsId and fromFavorite into a MogosDetailActivity when
 * inject is called, and looks up the SerializationService before doing so.
 */
package com.zenrelor.store.view.mogos.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by this exact name to inject the intent extras into MogosDetailActivity.
class `MogosDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is any other type.
        val mogosDetailActivity = target as MogosDetailActivity
        // Each field's current value is passed as the fallback, so a missing extra leaves the
        // activity's default unchanged.
        mogosDetailActivity.goodsGroup =
            mogosDetailActivity.intent.getIntExtra("goodsGroup", mogosDetailActivity.goodsGroup)
        mogosDetailActivity.goodsId =
            mogosDetailActivity.intent.getIntExtra("goodsId", mogosDetailActivity.goodsId)
        mogosDetailActivity.syncCollectState =
            mogosDetailActivity.intent.getBooleanExtra("fromFavorite", mogosDetailActivity.syncCollectState)
    }
}
