package com.zenrelor.auth.view.verify

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by its name, so the name must stay as it is
open class `VerifyEmailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().let {
            serviceManager ->
            serviceManager.navigation(SerializationService::class.java)
        }
        val substitute  = target as VerifyEmailActivity
        substitute.email = substitute.intent.extras?.getString("email", substitute.email)?:substitute.email
    }
}
