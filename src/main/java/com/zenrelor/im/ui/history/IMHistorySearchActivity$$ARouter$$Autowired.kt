/*
 * Copies the "sessionId" and "sessionType" extras from the activity's intent into its fields.
 * Where an extra is absent, the field keeps its current value.
 */
package com.zenrelor.im.ui.history

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired helper for IMHistorySearchActivity
 */
class `IMHistorySearchActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    val substitute = target as IMHistorySearchActivity

    // If there is no extras bundle, sessionId keeps its prior value; otherwise the getString
    // default covers a missing key.
    substitute.sessionId = if (substitute.intent.extras == null) substitute.sessionId else substitute.intent.extras!!.getString("sessionId", substitute.sessionId)
    // A missing extra leaves sessionType at its default, the P2P value.
    substitute.sessionType = substitute.intent.getIntExtra("sessionType", substitute.sessionType)
  }
}
