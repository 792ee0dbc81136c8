/*
 * Builds an invite page whose six icons each start a share through ProfileShare to one channel.
 * The page needs no data or view-model logic, so it uses the base view model. It only sets the
 * title and wires the clicks, and each icon calls its matching share method directly.
 */
package com.zenrelor.profile.ui.invite

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.utils.ProfileShare
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.R
import kotlinx.android.synthetic.main.profile_activity_invite_friends.*
import com.zenrelor.mogosdk.ext.clickWithTrigger

@Route(path = "/profile/invite_friends")
class ProfileInviteFriendsActivity : BaseActivity<BaseViewModel>() {

    override fun initViewAndEvent() {
        setToolbar(R.string.profile_invitefriends_title)
        // Each icon is bound to its own share call, so adding a channel means one more view in the
        // layout and one more line here.
        _iv_facebook.clickWithTrigger { ProfileShare.shareFacebook() }
        _iv_weChat.clickWithTrigger { ProfileShare.shareWechat() }
        _iv_moments.clickWithTrigger { ProfileShare.shareWechatMoments() }
        _iv_line.clickWithTrigger { ProfileShare.shareLine() }
        _iv_twitter.clickWithTrigger { ProfileShare.shareTwitter() }
        _iv_link.clickWithTrigger { ProfileShare.shareSystem() }
    }

    override fun getLayoutId(): Int = R.layout.profile_activity_invite_friends

    override fun getPageName(): String {
        return "个人中心_iRewards_邀请"
    }
}
