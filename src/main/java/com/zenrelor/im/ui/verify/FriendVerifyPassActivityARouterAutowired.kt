/*
 * Copies the routed Intent extras account, remark and messageId into a FriendVerifyPassActivity.
 * Each field keeps its current value when its extra is absent.
 */
package com.zenrelor.im.ui.verify

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the routed extras into [FriendVerifyPassActivity].
 */
class `FriendVerifyPassActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a FriendVerifyPassActivity; any other type throws ClassCastException.
        val substitute: FriendVerifyPassActivity = target as FriendVerifyPassActivity
        // A null extras bundle leaves the string fields at their defaults.
        substitute.account= if(substitute.intent.extras==null)substitute.account else (substitute.intent.extras!!.getString("account",substitute.account))
        substitute.remark= if(substitute.intent.extras==null)substitute.remark else (substitute.intent.extras!!.getString("remark",substitute.remark))
        // getLongExtra falls back to the current value when there are no extras.
        substitute.messageId = substitute.intent.getLongExtra("messageId", substitute.messageId)
    }

}
