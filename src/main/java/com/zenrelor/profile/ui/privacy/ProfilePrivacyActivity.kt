/*
 * Shows three privacy switches, loads the user's saved privacy settings to set them, and sends
 * every toggle back as a full update. The switch listeners are attached before the user info is
 * requested. The user-info observer then turns on each switch whose config value is "1". The
 * privacy observer only reports failed updates as toasts, and both observers are bound to this
 * activity.
 */
package com.zenrelor.profile.ui.privacy

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.ISwitchButton
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.profile.R
import kotlinx.android.synthetic.main.profile_activity_privacy.*
import com.zenrelor.mogosdk.ext.observeResult

@Route(path = "/profile/privacy")
class ProfilePrivacyActivity : BaseActivity<ProfilePrivacyViewModel>() {
    // The synthetic _switch_email, _switch_phone and _switch_message views used below come from
    // this layout.
    override fun getLayoutId(): Int {
        return R.layout.profile_activity_privacy
    }

    // Each listener ignores its own isChecked argument and reads all three switches, so every
    // change sends the complete set of flags rather than only the one that changed.
    private fun setupSwitchListeners() {
        _switch_email.setOnCheckedChangeListener(object : ISwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: ISwitchButton, isChecked: Boolean) {
                viewModel.updatePrivacy(_switch_email.isChecked, _switch_phone.isChecked, _switch_message.isChecked)
            }
        })
        _switch_phone.setOnCheckedChangeListener(object : ISwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: ISwitchButton, isChecked: Boolean) {
                viewModel.updatePrivacy(_switch_email.isChecked, _switch_phone.isChecked, _switch_message.isChecked)
            }
        })
        _switch_message.setOnCheckedChangeListener(object : ISwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: ISwitchButton, isChecked: Boolean) {
                viewModel.updatePrivacy(_switch_email.isChecked, _switch_phone.isChecked, _switch_message.isChecked)
            }
        })
    }

    override fun initViewAndEvent() {
        setToolbar(getString(R.string.profile_settings_privacy))
        //设置点击监听
        setupSwitchListeners()

        // The request runs asynchronously, and its result reaches the screen only through the
        // userInfoLiveData observer registered just after.
        viewModel.getUserInfo()
        viewModel.userInfoLiveData.observeResult(this) {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        val userInfoBean = it.data
                        // A null bean or a null privacy_config makes every check below false, so
                        // all switches keep their current state.
                        var privacyConfig = userInfoBean?.privacy_config
                        // Only the exact string "1" turns a switch on; any other value, including
                        // null, leaves it as it is and never switches it off.
                        if (privacyConfig?.findYourselfByEmail == "1") {
                            _switch_email.isChecked = true
                        }
                        if (privacyConfig?.findYourselfByPhone == "1") {
                            _switch_phone.isChecked = true
                        }
                        if (privacyConfig?.allowStramgersSendMsg == "1") {
                            _switch_message.isChecked = true
                        }
                    }
                    Status.ERROR -> this.showToast(it.message)
                    else -> {}
                }
            }
        }
        // A successful update carries nothing this screen uses, so only errors are acted on.
        viewModel.privacyLiveData.observeResult(this) {
            if (it != null) {
                when (it.status) {
                    Status.ERROR -> this.showToast(it.message)
                    else -> {}
                }
            }
        }
    }

    override fun getPageName(): String {
        return "个人中心首页_设置_隐私"
    }
}
