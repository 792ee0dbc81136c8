/*
 * Called through ISyringe to copy the launching intent's "groupId" extra into the groupId field of
 * an IMActivityMemberDelete.
 */
package com.zenrelor.im.ui.setting.member

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IMActivityMemberDelete$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as IMActivityMemberDelete

        // Missing extras or a missing key leave groupId unchanged.
        target.groupId = target.intent.extras?.getString("groupId", target.groupId) ?: target.groupId
    }
}
