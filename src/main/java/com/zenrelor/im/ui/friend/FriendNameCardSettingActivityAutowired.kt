/*
 * Copies the "id" extra from the launching intent into FriendNameCardSettingActivity.id. If the
 * intent has no extras, or the "id" key is absent, the field keeps its current value.
 */
package com.zenrelor.im.ui.friend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FriendNameCardSettingActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FriendNameCardSettingActivity?
        substitute!!.id = substitute.getIntent().getExtras()?.getString("id", substitute!!.id)?:substitute.id
    }
}
