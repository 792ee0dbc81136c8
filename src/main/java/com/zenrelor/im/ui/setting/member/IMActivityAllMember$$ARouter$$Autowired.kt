/*
 * Fills IMActivityAllMember.teamId from its launching intent. inject casts the target, looks up a
 * SerializationService, and reads the "teamId" extra.
 */
package com.zenrelor.im.ui.setting.member

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `IMActivityAllMember$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IMActivityAllMember
        // When extras are null or lack "teamId", the field keeps its current value.
        substitute.teamId = substitute.intent.extras?.getString("teamId", substitute.teamId) ?: substitute.teamId
    }
}
