/*
 * Reads the "cardContent" parcelable extra from the launching intent and stores it in
 * MogoS1InfoActivity.cardContent.
 */
package com.zenrelor.device.ui.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MogoS1InfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java!!)
        val substitute = target as MogoS1InfoActivity
        // The key must match the @Autowired name on the field. A missing extra leaves the field
        // null.
        substitute.cardContent = substitute.intent.getParcelableExtra("cardContent")
    }
}
