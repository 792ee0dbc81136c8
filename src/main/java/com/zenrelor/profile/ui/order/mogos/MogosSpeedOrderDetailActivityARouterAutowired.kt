/*
 * Copies route extras into the activity: order_sn as a string and is_mogos as a boolean, each
 * keeping the field's current value when the extra is missing.
 */
package com.zenrelor.profile.ui.order.mogos

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MogosSpeedOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
      private  var serializationService:SerializationService? =null
      override fun inject(target: Any?) {
         serializationService =  ARouter.getInstance().navigation( SerializationService::class.java)
          val substitute = target as MogosSpeedOrderDetailActivity
          // A missing extras bundle or key leaves orderSn unchanged.
          substitute.orderSn = substitute.intent.extras?.getString("order_sn",substitute.orderSn)?:substitute.orderSn
          substitute.isMogos = substitute.intent.getBooleanExtra("is_mogos",substitute.isMogos)
      }
}
