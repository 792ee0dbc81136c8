/*
 * Fills the chat activity's fields from its launch intent. Each read falls back to the field's
 * current value when the extra is missing, except the two messages, which become null. It must run
 * before initData reads these fields.
 */
package com.zenrelor.im.ui.chat.p2p

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.netease.nimlib.sdk.msg.model.IMMessage

import com.alibaba.android.arouter.launcher.ARouter

class `IMP2PChattingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as IMP2PChattingActivity
    // When the intent has no extras bundle at all, account keeps its current value.
    substitute.account = if (null == substitute.getIntent().getExtras()) substitute.account else substitute.getIntent().getExtras().getString("account", substitute.account)
    substitute.anchor = substitute.getIntent().getSerializableExtra("anchor") as IMMessage?
    substitute.secretChatId = substitute.getIntent().getLongExtra("secretChatId", substitute.secretChatId!!)
    substitute.unReadCount = substitute.getIntent().getIntExtra("unReadCount", substitute.unReadCount)
    substitute.locateMsg = substitute.getIntent().getSerializableExtra("locateMsg") as IMMessage?
  }
}
