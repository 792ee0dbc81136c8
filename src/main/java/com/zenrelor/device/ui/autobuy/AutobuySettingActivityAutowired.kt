/*
 * Copies the routed intent extras into AutobuySettingActivity's fields when ARouter calls inject
 * with the activity; the booleans, ints and strings keep their current values when an extra is
 * absent.
 */
package com.zenrelor.device.ui.autobuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `AutobuySettingActivity$$ARouter$$Autowired` : ISyringe {
    
	private var serializationService: SerializationService? = null
	
	override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as AutobuySettingActivity
		// intent.extras may be null, so both string fields fall back to their existing value in
		// that case.
		substitute.iccid = substitute.intent.extras.let { if (it == null) substitute.iccid else it.getString("iccid", substitute.iccid) }
		substitute.navigateToUnOpen = substitute.intent.getBooleanExtra("navigateToUnOpen", substitute.navigateToUnOpen)
		// The parcelable fields have no fallback, so a missing extra sets them to null.
		substitute.mogoInfo = substitute.intent.getParcelableExtra("navigateToUnOpen_MOGO")
		substitute.deviceType = substitute.intent.getIntExtra("deviceType", substitute.deviceType)
		substitute.mifiInfo = substitute.intent.getParcelableExtra("navigateToUnOpen_Mifi")
		substitute.referrer = substitute.intent.extras.let { if (it == null) substitute.referrer else it.getString("data", substitute.referrer) }
	}
}
