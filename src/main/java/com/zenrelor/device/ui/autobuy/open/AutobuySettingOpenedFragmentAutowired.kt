/*
 * Fills the fragment's three Autowired fields from its arguments bundle, reading each key as a
 * Parcelable. The router's injector calls inject with the fragment itself.
 */
package com.zenrelor.device.ui.autobuy.open

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.MifiStoreAutoServerBean
import com.zenrelor.common.bean.MogosPackageBean
import com.alibaba.android.arouter.launcher.ARouter

class `AutobuySettingOpenedFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * This requires the target to be AutobuySettingOpenedFragment and its arguments to be
     * non-null. A key that is absent from the bundle leaves its field null.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AutobuySettingOpenedFragment
        substitute.autoPackage = substitute.arguments!!.getParcelable<MogosPackageBean.AutoPackage>("autoPackage")
        substitute.mogo = substitute.arguments!!.getParcelable<DeviceListBean.Mogo>("mogo")
        substitute.mifiAutoInfo = substitute.arguments!!.getParcelable<MifiStoreAutoServerBean>("mifiAutoInfo")
    }
}
