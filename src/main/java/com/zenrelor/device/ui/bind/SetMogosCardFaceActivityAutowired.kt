/*
 * Copies the "iccid" string extra from the activity's intent into its iccid field; the target must
 * be a SetMogosCardFaceActivity or the cast throws.
 */
package com.zenrelor.device.ui.bind

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetMogosCardFaceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetMogosCardFaceActivity
        // With no extras, or no "iccid" key, the field keeps its current value as the default.
        substitute.iccid = if (substitute.intent.extras == null)
            substitute.iccid
        else
            substitute.intent.extras!!.getString("iccid", substitute.iccid);

    }
}
