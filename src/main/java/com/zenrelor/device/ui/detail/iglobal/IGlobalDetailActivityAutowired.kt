/*
 * Copies the "IGlobalContent" parcelable extra from the starting intent into the activity's
 * iGlobalContent field whenever ARouter injects the activity.
 */
package com.zenrelor.device.ui.detail.iglobal

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zenrelor.common.bean.DeviceListBean

class `IGlobalDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IGlobalDetailActivity
        // A missing extra leaves the field null, which makes initView finish the activity.
        substitute.iGlobalContent = substitute.intent.getParcelableExtra<DeviceListBean.Iglobal>("IGlobalContent")
    }
}
