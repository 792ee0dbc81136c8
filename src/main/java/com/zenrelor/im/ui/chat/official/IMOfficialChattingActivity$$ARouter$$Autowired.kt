/*
 * Copies the activity's route arguments from intent extras into its fields, keeping each field's
 * current value when its extra is absent.
 */
package com.zenrelor.im.ui.chat.official

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alibaba.android.arouter.launcher.ARouter

class `IMOfficialChattingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as IMOfficialChattingActivity
        // The extras bundle is read only when it is non-null, and getString falls back to the
        // current account.
        target.account = if (target.intent.extras == null) target.account else target.intent.extras!!.getString("account", target.account)
        // The anchor has no fallback: a missing extra sets it to null.
        target.anchor = target.intent.getSerializableExtra("anchor") as IMMessage?
        target.unReadCount = target.intent.getIntExtra("unReadCount", target.unReadCount)
        target.isOfficialHotLine = target.intent.getBooleanExtra("isOfficialHotLine", target.isOfficialHotLine)
    }
}
