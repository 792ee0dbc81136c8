/*
 * Copies the three launch beans from the intent's Parcelable extras into
 * AutoBuyGuideOpenGuideActivity, using each field's @Autowired key; a missing extra leaves that
 * field null.
 */
package com.zenrelor.device.ui.autobuy.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AutoBuyGuideOpenGuideActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other object type throws ClassCastException here.
        val target = `object` as AutoBuyGuideOpenGuideActivity
        target.mogosStoreBean = target.intent.getParcelableExtra("autoServiceBean")
        target.mogoBean = target.intent.getParcelableExtra("navigateToUnOpen_MOGO")
        target.mifiStoreBean = target.intent.getParcelableExtra("navigateToUnOpen_Mifi")
    }
}
