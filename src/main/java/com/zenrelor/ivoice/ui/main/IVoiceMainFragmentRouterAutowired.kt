/*
 * Copies the "target" string from the fragment's arguments into IVoiceMainFragment.target, keeping
 * the current value when the key is absent. It also looks up a SerializationService and keeps it
 * in a field.
 */
package com.zenrelor.ivoice.ui.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "target" route argument into [IVoiceMainFragment]; ARouter finds this class by its name.
 */
class `IVoiceMainFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as IVoiceMainFragment
        substitute.apply {
            this.target = arguments!!.getString("target",
                this.target)
        }
    }
}
