/*
 * Shows the user's reward balance as a count and a level bar, with one pager page per reward
 * level. Initialization runs in order: views are filled from the cached user balance, observers
 * for the view model's reward list and user info are attached, and then both loads start. When the
 * reward list arrives it feeds both the IRewardBar and the pager. A fresh balance from the server
 * updates the count and bar and posts a ProfileUpdateRewardEvent. Events marked not new apply a
 * change to the cached balance.
 */
package com.zenrelor.profile.ui.rewards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.ProfileIRewardListBean
import com.zenrelor.profile.event.ProfileUpdateRewardEvent
import com.zenrelor.profile.ui.rewards.main.ProfileIRewardFragment
import com.zenrelor.profile.ui.rewards.main.ProfileIRewardMainModel
import com.zenrelor.profile.widget.IRewardBar
import router.UrlRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * The route path lets other screens open this activity by path.
 */
@Route(path = "/profile/reward")
class ProfileRewardActivity : BaseActivity<ProfileIRewardMainModel>() {


    override fun getLayoutId(): Int = R.layout.profile_activity_reward

    override fun getPageName(): String {
        return "个人中心_iRewards"
    }

    /**
     * initView runs first so the count text already holds a number when the user-info observer
     * parses it. Observers are attached before the loads start.
     */
    override fun initViewAndEvent() {
        initView()
        initData()
        viewModel.fetchUserInfo()
        viewModel.fetchConvertList()
    }


    private fun initData() {
        // The loading view covers the page until the reward list resolves.
        findViewById<CommonLoadingView>(R.id._i_reward_loading).setBackgroundColor(R.color.black_07003B.getColor())
        findViewById<CommonLoadingView>(R.id._i_reward_loading).showLoading()

        viewModel.getConvertListLiveData().observe(this) {

            // A null resource is treated like a failure, so the retry view appears.
            if (it == null) {
                showLoadError()
                return@observe
            }

            when (it.status) {
                Status.SUCCESS -> {
                    findViewById<CommonLoadingView>(R.id._i_reward_loading).hideWithAnimation()
                    // Success data is asserted non-null, and handlerData may insert an entry at
                    // index 0.
                    handlerData(it.data!!)
                }
                Status.ERROR -> {
                    showLoadError()
                    it.message?.let { msg -> showToast(msg) }
                }
                else -> {

                }
            }
        }


        viewModel.getUserInfoLiveData().observe(this) {

            if (it == null) {
                return@observe
            }

            if (it.status == Status.SUCCESS) {
                it.data?.let { bean ->

                    val amount = bean.ireward_amount

                    // A zero amount is skipped, so the cached value shown by initView stays.
                    if (amount != 0) {
                        val tv = findViewById<TextView>(R.id._tv_i_reward_count)
                        // Only a change from the displayed value updates the bar and posts the
                        // event. For example, cached 120 and server 150 give text "150",
                        // setNewProgress(150), and an event with isNew true, which this activity's
                        // own handler ignores.
                        if (amount != tv.text.toString().toInt()) {
                            tv.text = amount.toString()
                            findViewById<IRewardBar>(R.id._i_reward_seekBar).setNewProgress(amount)
                            EventBus.getDefault().post(ProfileUpdateRewardEvent(amount, true))
                        }
                    }
                }
            }
        }

    }

    private fun initView() {
        findViewById<ImageView>(R.id._iv_i_reward_back).clickWithTrigger { finish() }
        findViewById<TextView>(R.id._tv_i_reward_use_record).clickWithTrigger { navigateToActivity("/profile/ireward/use_record") }

        findViewById<ImageView>(R.id._iv_i_reward_help).clickWithTrigger {
            UrlRouter.openUrl(R.string.profile_i_reward_help_url.getString())
            trackEvent("个人中心_iRewards_关于")
        }

        // With no cached user the count and bar start at 0.
        val bean = UserManager.getUserInfoBean()
        val amount = bean?.ireward_amount ?: 0
        findViewById<TextView>(R.id._tv_i_reward_count).text = amount.toString()
        findViewById<IRewardBar>(R.id._i_reward_seekBar).setNewProgress(amount)
        // The bar is bound to the pager here, before any adapter exists; handlerData sets the
        // adapter later.
        findViewById<ViewPager>(R.id._i_reward_viewPager).apply {
            this@ProfileRewardActivity.findViewById<IRewardBar>(R.id._i_reward_seekBar)
                    .bindViewPager(this)
        }
    }

    /**
     * The bar is hidden until data loads. Retry shows the spinner again and reloads only the
     * reward list, not the user info.
     */
    private fun showLoadError() {
        findViewById<IRewardBar>(R.id._i_reward_seekBar).visibility = View.INVISIBLE
        findViewById<CommonLoadingView>(R.id._i_reward_loading).showError {
            findViewById<CommonLoadingView>(R.id._i_reward_loading).showLoading()
            viewModel.fetchConvertList()
        }
    }

    /**
     * Example: levels 100, 300 and 500 become 0, 100, 300 and 500, giving three pages with page 0
     * showing level 100. A list that already starts at 0 is left as is.
     */
    private fun handlerData(data: ArrayList<ProfileIRewardListBean>) {
        // Prepend a zero level; the pager skips it and shows one page per real level
        if (data.isEmpty() || data.first().ireward.toInt() != 0) {
            data.add(0, ProfileIRewardListBean(0, "0", ""))
        }
        findViewById<IRewardBar>(R.id._i_reward_seekBar).apply {
            setData(data)
            findViewById<IRewardBar>(R.id._i_reward_seekBar).visibility = View.VISIBLE
        }
        findViewById<ViewPager>(R.id._i_reward_viewPager).apply {
            // The limit equals the page count, so every level page stays alive once created.
            offscreenPageLimit = data.size - 1
            adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return data.size -1
                }

                override fun getItem(position: Int): Fragment {
                    // The +1 offset skips the zero level that exists only for the bar.
                    return ProfileIRewardFragment.newInstance(data[position+1])
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar colour is reapplied on every resume so it matches the dark page
        // background.
        BarUtil.setStatusBarColor(this, R.color.black_07003B.getColor())
        BarUtil.setStatusBarLightIcons(this)
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateSeekBarProgress(update: ProfileUpdateRewardEvent) {
        if (!update.isNew) {
            val bean = UserManager.getUserInfoBean()
            if (null != bean) {
                // The update value is treated as a change to the cached balance and clamped at
                // zero. For example, 50 plus -80 gives 0, which is then saved and shown.
                var amount = bean.ireward_amount + update.updateValue
                if (amount < 0) {
                    amount = 0
                }
                bean.ireward_amount = amount
                UserManager.setUserInfo(bean)
                findViewById<TextView>(R.id._tv_i_reward_count).text = amount.toString()
                findViewById<IRewardBar>(R.id._i_reward_seekBar).setNewProgress(amount)
            }
        }
    }
}
