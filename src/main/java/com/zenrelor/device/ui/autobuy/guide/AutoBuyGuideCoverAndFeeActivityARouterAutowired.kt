/*
 * Copies three Parcelable intent extras into the activity's @JvmField fields when the router calls
 * inject, using the same keys as the @Autowired names; an absent extra leaves its field null.
 */
package com.zenrelor.device.ui.autobuy.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.MifiStoreAutoServerBean
import com.zenrelor.common.bean.MogosStoreAutoServerBean
import com.alibaba.android.arouter.launcher.ARouter

class `AutoBuyGuideCoverAndFeeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is called with any other object.
        val target = `object` as AutoBuyGuideCoverAndFeeActivity
        target.mogoServerBean = target.intent.getParcelableExtra<MogosStoreAutoServerBean>("autoServiceBean")
        target.mogoDevice = target.intent.getParcelableExtra<DeviceListBean.Mogo>("navigateToUnOpen_MOGO")
        target.mifiServerBean = target.intent.getParcelableExtra<MifiStoreAutoServerBean>("navigateToUnOpen_Mifi")
    }
}
