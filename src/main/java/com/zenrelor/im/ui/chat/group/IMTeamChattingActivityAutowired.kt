/*
 * Copies IMTeamChattingActivity's routed fields from its launch intent: account, anchor,
 * notifyByLive, unReadCount and locateMsg. Each field keeps its current value when the extra is
 * absent, except the two message fields, which become null. It has to run before the activity
 * reads those fields.
 */
package com.zenrelor.im.ui.chat.group

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alibaba.android.arouter.launcher.ARouter

class `IMTeamChattingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)


        val `instance` = target as IMTeamChattingActivity
        // When the intent has no extras bundle, account keeps its default.
        `instance`.account = if (`instance`.intent.extras == null) `instance`.account else `instance`.intent.extras!!.getString(
            "account",
            `instance`.account
        )


        // A missing extra gives null; a present one is cast to IMMessage.
        `instance`.anchor = `instance`.intent.getSerializableExtra("anchor") as IMMessage?


        `instance`.notifyByLive = `instance`.intent.getBooleanExtra(
            "notifyByLive",
            `instance`.notifyByLive
        )


        `instance`.unReadCount = `instance`.intent.getIntExtra(
            "unReadCount",
            `instance`.unReadCount
        )


        `instance`.locateMsg = `instance`.intent.getSerializableExtra("locateMsg") as IMMessage?
    }
}
