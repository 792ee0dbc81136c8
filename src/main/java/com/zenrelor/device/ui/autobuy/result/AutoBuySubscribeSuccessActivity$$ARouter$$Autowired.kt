/*
 * Copies the routed intent's extras into AutoBuySubscribeSuccessActivity's fields: the parcelable
 * subscribeResult and the iccid string. If iccid is absent, the field keeps its current value
 * instead of being set to null.
 */
package com.zenrelor.device.ui.autobuy.result

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AutoBuySubscribeSuccessActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AutoBuySubscribeSuccessActivity
    substitute.subscribeResult = substitute.intent.getParcelableExtra("subscribeResult")
    substitute.iccid = substitute.intent.extras?.getString("iccid", substitute.iccid) ?: substitute.iccid
  }
}
