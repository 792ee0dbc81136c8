/*
 * Fills TopUpResultActivity's topUpResult from the parcelable stored under extra_topup_result in
 * its launching intent, and leaves it null when that extra is absent.
 */
package com.zenrelor.store.view.topup.result

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.store.bean.TopUpResultBean
import com.alibaba.android.arouter.launcher.ARouter

class `TopUpResultActivity$$ARouter$$Autowired` constructor() : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast fails for any target other than TopUpResultActivity.
    val substitute = target as com.zenrelor.store.view.topup.result.TopUpResultActivity
    substitute.topUpResult = substitute.intent.getParcelableExtra<TopUpResultBean>("extra_topup_result")
  }
}
