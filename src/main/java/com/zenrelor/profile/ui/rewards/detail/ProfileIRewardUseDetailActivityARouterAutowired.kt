/*
 * Fills ProfileIRewardUseDetailActivity.data with the Parcelable bean stored under the data key of
 * the launching intent.
 */
package com.zenrelor.profile.ui.rewards.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenrelor.profile.bean.ProfileIRewardUseRecordBean
import com.alibaba.android.arouter.launcher.ARouter

class `ProfileIRewardUseDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ProfileIRewardUseDetailActivity
        // Overwrites data every time and leaves it null when the extra is missing; the activity
        // handles that case by skipping bindData.
        substitute.data = substitute.intent.getParcelableExtra<ProfileIRewardUseRecordBean>("data")
    }
}
