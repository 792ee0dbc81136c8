/*
 * Copies the route extras into MogoSCardInfoActivity's fields: cardContent from a parcelable
 * extra, and iccid and autoShowRenewal from string and boolean extras. Each field keeps its
 * current value when its key is missing.
 */
package com.zenrelor.device.ui.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

open class `MogoSCardInfoActivity$$ARouter$$Autowired` : ISyringe  {
  private var serializationService: SerializationService? = null 

  override public fun inject(target: Any)  {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target other than MogoSCardInfoActivity makes this cast throw.
    val substitute = target as MogoSCardInfoActivity
    substitute.`cardContent` = substitute.intent.getParcelableExtra("cardContent")
    substitute.`iccid` = if (substitute.intent.extras == null)
        substitute.iccid
    else
        substitute.intent.extras!!.getString("iccid", substitute.iccid)
    substitute.`autoShowRenewal` = substitute.intent.getBooleanExtra("autoShowRenewal", substitute.autoShowRenewal)
  }
}
