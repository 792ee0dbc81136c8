/*
 * Copies the router's intent extras into the activity: images comes from the serializable extra
 * "images", and index comes from "index", keeping its current value of 0 when that extra is
 * absent.
 */
package com.zenrelor.store.view.storenew.detail.images

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Activity参数自动注入
 */
class `StoreIgoPhotoViewerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as StoreIgoPhotoViewerActivity
        substitute.images = substitute.intent.getSerializableExtra("images") as ArrayList<String>?
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)
    }
}
