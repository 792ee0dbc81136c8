/*
 * Copies the route extras "account", "isNeedShowAddBtn" and "fromSearchType" into a
 * FriendDetailActivity, and each field keeps its current value when its extra is missing.
 */
package com.zenrelor.im.ui.friend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FriendDetailActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null


  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    var substitute: FriendDetailActivity = `object` as FriendDetailActivity
    // Null extras or an absent key keep the existing account value.
    substitute.account = substitute.intent.extras?.getString("account", substitute.account) ?: substitute.account
    substitute.isNeedShowAddBtn = substitute.intent.getBooleanExtra("isNeedShowAddBtn", substitute.isNeedShowAddBtn)
    substitute.fromSearchType = substitute.intent.getIntExtra("fromSearchType", substitute.fromSearchType)
  }
}
