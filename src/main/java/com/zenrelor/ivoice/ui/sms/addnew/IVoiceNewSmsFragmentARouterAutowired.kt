/*
 * Fills IVoiceNewSmsFragment.data from its "data" argument when ARouter injects the fragment.
 */
package com.zenrelor.ivoice.ui.sms.addnew

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IVoiceNewSmsFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IVoiceNewSmsFragment

        // Keeps the current value when the key is absent and needs the arguments to be set.
        substitute.data = substitute.arguments!!.getString("data", substitute.data)
    }

}
