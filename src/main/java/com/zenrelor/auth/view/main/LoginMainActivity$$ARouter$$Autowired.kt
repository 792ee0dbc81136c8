/*
 * Copies route extras into a LoginMainActivity's data, data1 and data2 fields when inject is
 * called with that activity. A field is replaced only when the intent has extras, and a missing
 * key keeps the field's current value because that value is passed as the getString default. It
 * also looks up a serialization service from ARouter on every call.
 */
package com.zenrelor.auth.view.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `LoginMainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException when target is not a LoginMainActivity.
        val substitute = target as LoginMainActivity
        val extras = substitute.intent.extras
        substitute.data =
            if (null == extras) substitute.data else extras.getString("data", substitute.data)
        substitute.data1 =
            if (null == extras) substitute.data1 else extras.getString("data1", substitute.data1)
        substitute.data2 =
            if (null == extras) substitute.data2 else extras.getString("data2", substitute.data2)
    }
}
