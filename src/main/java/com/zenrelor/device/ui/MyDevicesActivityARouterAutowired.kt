/*
 * Copies the "data" extra from the launch intent into MyDevicesActivity.data, keeping the current
 * value when the intent has no extras or no such key.
 */
package com.zenrelor.device.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyDevicesActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a non-null MyDevicesActivity. The !! below throws for null.
    val substitute = target as MyDevicesActivity?
    substitute!!.data =
        if (substitute.intent.extras == null) substitute.data
        else substitute.intent.extras!!.getString("data", substitute.data)
  }
}
