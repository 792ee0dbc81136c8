/*
 * Copies the "screenshot" intent extra into ProfileFeedbackActivity for ARouter, keeping the
 * field's current value when there are no extras or no such key.
 */
package com.zenrelor.profile.ui.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProfileFeedbackActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws if any other target is passed.
        val substitute = target as ProfileFeedbackActivity
        substitute.screenshot = if (substitute.intent.extras == null) substitute.screenshot
        else substitute.intent.extras!!.getString("screenshot", substitute.screenshot)
    }

}
