/*
 * Shows one iReward redemption offer and lets the user either go invite friends or redeem it after
 * confirming in a dialog. The redeem button is enabled only while a locally kept balance, first
 * read from the signed-in user's info, covers the offer's cost. Confirming calls the model's
 * goConvert, whose getExchangeLiveData feeds handleConvertResult. On success it posts a negative
 * balance event and opens the success screen. Balance events received while the fragment is
 * resumed go to onUpdateRewardValue, which adjusts the balance and re-evaluates the button.
 */
package com.zenrelor.profile.ui.rewards.main

import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseFragment
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileIRewardListBean
import com.zenrelor.profile.event.ProfileUpdateRewardEvent
import kotlinx.android.synthetic.main.profile_fragment_share.*
import app.model.Resource
import app.appsettings.EventBusHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

class ProfileIRewardFragment : BaseFragment<ProfileIRewardMainModel>() {

    private lateinit var bean: ProfileIRewardListBean
    /**
     * Local copy of the user's points, changed only by the initial read and by received update
     * events.
     */
    private var currentIReward = 0
    private var lastConvertResult: Resource<*>? = null

    companion object {
        fun newInstance(bean: ProfileIRewardListBean): Fragment {
            val fragment = ProfileIRewardFragment()
            val bundle = Bundle()
            // The "data" key must match the one initViewAndEvent reads back.
            bundle.putParcelable("data", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_fragment_share
    }

    override fun initViewAndEvent() {
        arguments?.let {
            bean = it.getParcelable("data")!!
            val title = bean.title
            _tv_i_reward_fragment_title.text = R.string.profile_use_record_convert.getString(title)
        }
        // With no user info the balance is 0, so the button starts disabled for any positive cost.
        currentIReward = UserManager.getUserInfoBean()?.ireward_amount ?: 0
        if (currentIReward < bean.ireward.toInt()){
            disableConvertButton()
        }
        _tv_i_reward_fragment_to_share.clickWithTrigger {
            navigateToActivity("/profile/invite_friends")
            trackEvent("个人中心_iRewards_去完成_点击")
        }
        _iv_i_reward_fragment_convert.clickWithTrigger {
            AppAlertDialog.Builder(activity)
                .setTitle(R.string.ivoice_number_detail_remove_dialog_title.getString())
                .setNegativeText(R.string.cancel.getString())
                .setPositiveText(R.string.profile_ireward_poopup_button_redeem.getString())
                    .setMessage(HtmlCompat.fromHtml(R.string.profile_ireward_popup_text.getString(bean.ireward, bean.title), HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveListener {
                    viewModel.goConvert(bean.id)
                }
                .create()
                .show()
            trackEvent("个人中心_iRewards_马上兑换_点击")
        }

        viewModel.let { model ->
            model.getExchangeLiveData().observe(viewLifecycleOwner) {
                if (it !== lastConvertResult) {
                    lastConvertResult = it
                    handleConvertResult(it)
                }
            }
        }
    }

    /**用户积分不足的设置/更新数据改变就触发*/
    private fun disableConvertButton() {
        _iv_i_reward_fragment_convert.setSolid(R.color.grey_C8D2E6.getColor())
        _iv_i_reward_fragment_convert.isEnabled = false
    }

    /**
     * Registration lasts only from resume to pause, so balance events posted while paused are not
     * applied here.
     */
    override fun onPause() {
        super.onPause()
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBusHelper.register(this)
    }

    /**更新用户积分*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRewardValue(update: ProfileUpdateRewardEvent) {
        if (!update.isNew) {
            // Non-new events carry a signed delta, e.g. a balance of 500 plus an event of -300
            // gives 200, which disables the button for a cost of 300.
            currentIReward = update.updateValue.plus(currentIReward)
            if (currentIReward < bean.ireward.toInt()) {
                disableConvertButton()
            } else {
                _iv_i_reward_fragment_convert.setSolid(R.color.blue_456EFF.getColor())
                _iv_i_reward_fragment_convert.isEnabled = true
            }
        }
    }

    private fun handleConvertResult(resource: Resource<*>?) {
        resource ?: return
        when (resource.status) {
            Status.SUCCESS -> {
                // The delta is the negated cost and isNew is false, so this fragment's own
                // subscriber lowers its balance as well.
                EventBus.getDefault().post(ProfileUpdateRewardEvent(-bean.ireward.toInt(), false))
                navigateToActivity("/profile/ireward/convert_success") {
                    withString("data", bean.title)
                }
            }
            // Errors without a message show nothing, and statuses other than success and error are
            // ignored.
            Status.ERROR -> resource.message?.let { requireContext().showToast(it) }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
