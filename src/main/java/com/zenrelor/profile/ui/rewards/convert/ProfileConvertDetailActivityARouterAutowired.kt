/*
 * Fills ProfileConvertDetailActivity.data from the launching intent's extras when inject is called
 * with that activity; any other target type fails the cast.
 */
package com.zenrelor.profile.ui.rewards.convert

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProfileConvertDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ProfileConvertDetailActivity
        // If there are no extras, or the key is absent or null, the field keeps its current value,
        // which is normally the empty default.
        substitute.data = substitute.intent.extras?.getString("data", substitute.data) ?: substitute.data
    }
}
