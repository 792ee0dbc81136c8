/*
 * Fills IGlobalDetailActivity's routed fields from its intent: inject casts the target to that
 * activity and copies the iGlobalPackageBean parcelable extra into the field. If the extra is
 * absent, the field is left null.
 */
package com.zenrelor.store.view.iglobal.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.store.bean.IGlobalPackageBean
import com.alibaba.android.arouter.launcher.ARouter

open class `IGlobalDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
	// Any other target type throws ClassCastException.
	val substitute = target as IGlobalDetailActivity
	substitute.iGlobalPackageBean = substitute.intent.getParcelableExtra<IGlobalPackageBean>("iGlobalPackageBean")
    }
}
