/*
 * Copies the fragment's two router arguments out of its arguments bundle into the mogo and
 * mifiAutoInfo fields when inject is called. Both are read as Parcelables, and a missing key
 * leaves its field null. The arguments bundle itself must be present.
 */
package com.zenrelor.device.ui.autobuy.unopen

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.MifiStoreAutoServerBean
import com.alibaba.android.arouter.launcher.ARouter

open class `AutoBuySettingUnOpenFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AutoBuySettingUnOpenFragment
        substitute.mogo = substitute.arguments!!.getParcelable<DeviceListBean.Mogo>("mogo")
        substitute.mifiAutoInfo = substitute.arguments!!.getParcelable<MifiStoreAutoServerBean>("mifiAutoInfo")
    }
}
