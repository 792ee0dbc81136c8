/*
 * Copies the routed intent extras into the activity's @Autowired fields when inject is called with
 * an AddBankCardDetailActivity.
 */
package com.zenrelor.profile.ui.unionpay.add

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.profile.bean.VerifyBankCardResult
import com.alibaba.android.arouter.launcher.ARouter

open class `AddBankCardDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AddBankCardDetailActivity
    // orderSn and goodsType keep their current values when the extra is absent.
    substitute.orderSn = if (substitute.intent.extras == null) substitute.orderSn else substitute.intent.extras!!.getString("order_sn", substitute.orderSn)
    substitute.goodsType = substitute.intent.getIntExtra("goods_type", substitute.goodsType)
    // bankCardResult has no fallback: a missing extra makes it null.
    substitute.bankCardResult = substitute.intent.getParcelableExtra<VerifyBankCardResult>("bank_card_result")
  }
}
