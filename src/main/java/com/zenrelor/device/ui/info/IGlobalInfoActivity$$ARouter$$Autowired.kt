/*
 * Reads the "cardContent" parcelable extra from the activity's launching intent and stores it in
 * IGlobalInfoActivity.cardContent.
 */
package com.zenrelor.device.ui.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IGlobalInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java!!)
        // Any other target type fails this cast with a ClassCastException. A missing extra leaves
        // the field null.
        val substitute = target as IGlobalInfoActivity
        substitute.cardContent = substitute.intent.getParcelableExtra("cardContent")
    }
}
