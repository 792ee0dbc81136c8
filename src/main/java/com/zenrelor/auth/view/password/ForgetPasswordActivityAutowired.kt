/*
 * Copies the routed "method" int extra into ForgetPasswordActivity.method; if the intent lacks it,
 * the field keeps its current value. A SerializationService is also fetched from ARouter.
 */
package com.zenrelor.auth.view.password

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ForgetPasswordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than ForgetPasswordActivity makes this cast throw a ClassCastException.
        val substitute = target as ForgetPasswordActivity
        substitute.method = substitute.intent.getIntExtra(
            "method", substitute.method
        )
    }
}
