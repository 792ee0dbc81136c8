/*
 * Hosts the auto-order settings screen for two device flows: deviceType 0 takes the mogo path and
 * any other value takes the mifi path. On start, initViewAndEvent shows the un-open fragment at
 * once when the caller passed navigateToUnOpen with device data. Otherwise it sends logged-out
 * users to login, or asks the view model to load. The two LiveData observers then either hand off
 * to the guide screen and finish, or install an opened or un-open fragment in the container.
 * hasNavigated is shared by the start-up path, the observers and the renewal event, and blocks a
 * second hand-off to the guide once content is shown.
 */
package com.zenrelor.device.ui.autobuy

import android.graphics.Color
import android.os.Handler
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.MifiStoreAutoServerBean
import com.zenrelor.common.bean.MogosStoreAutoServerBean
import com.zenrelor.common.event.MogosRenewalSuccessEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.widget.ServiceFloatButtonView
import com.zenrelor.device.R
import com.zenrelor.device.ui.autobuy.unopen.AutoBuySettingUnOpenFragment
import com.zenrelor.mogosdk.ext.*
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import kotlinx.android.synthetic.main.device_activity_vbuy_setting.*

import kotlin.math.abs

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.Subscribe

@Route(path = "/device/auto_buy/detail")
class AutobuySettingActivity : BaseActivity<AutobuySettingViewModel>() {

    /**
     * Set from the same-named extra. When true and the matching device object is also present, the
     * start-up path shows the un-open fragment without loading anything.
     */
    @JvmField
    @Autowired(name = "navigateToUnOpen")
    var navigateToUnOpen = false
    /**
     * Mogo device supplied by the caller; the start-up path hands it to the un-open fragment.
     */
    @JvmField
    @Autowired(name = "navigateToUnOpen_MOGO")
    var mogoInfo: DeviceListBean.Mogo? = null
    /**
     * Selects the flow, where 0 means mogo and anything else means mifi; initViewAndEvent
     * overwrites it from mifiInfo when that is present.
     */
    @JvmField
    @Autowired(name = "deviceType")
    var deviceType: Int = 0
    @JvmField
    @Autowired(name = "navigateToUnOpen_Mifi")
    var mifiInfo: MifiStoreAutoServerBean? = null
    /**
     * Passed to loadData, with null replaced by an empty string.
     */
    @JvmField
    @Autowired(name = "iccid")
    var iccid: String? = null

    /**
     * Once true, the observers show content in place instead of redirecting to the guide, and
     * onRenewSuccess starts reloading.
     */
    private var hasNavigated = false
    /**
     * Kept so the offset listener can tell an AutoBuySettingUnOpenFragment that the bar has fully
     * collapsed.
     */
    private var contentFragment: Fragment? = null
    /**
     * Posts app bar expansions so they run after the fragment is added; onDestroy clears its
     * queue.
     */
    private val handler = Handler()

    /**
     * Sent as page_referrer in the page-view event, and "其他" is sent when it is null.
     */
    @Autowired(name = "data")
    @JvmField
    var referrer: String? = null

    override fun getLayoutId() = R.layout.device_activity_vbuy_setting

    override fun initViewAndEvent() {
        // A mifi object overrides the deviceType extra; a null device_type becomes 0, which
        // switches to the mogo flow.
        if (mifiInfo != null) {
            deviceType = mifiInfo!!.device_type ?: 0
        }
        initTopBar()
        val float = ServiceFloatButtonView()
        float.attach(m_root_view, lifecycle, hashMapOf("客服入口" to "自动订购",
            "设备类型" to deviceType.toString()))
        // Starts collapsed with no animation; each content path expands it later through
        // handler.post.
        _app_bar_layout.setExpanded(false, false)
        observeData()
        if (deviceType == 0) {
            // The caller already holds the data, so no request is made and the return also skips
            // the login check.
            if (navigateToUnOpen && mogoInfo != null && !hasNavigated) {
                contentFragment = navigateToFragment("/device/auto_buy/un_open") {
                    withParcelable("mogo", mogoInfo)
                }
                addFragment(contentFragment, R.id._fragment_container)
                handler.post { expandAppBarMogoUnOpen() }
                hasNavigated = true
                return
            }
            // Logged-out users are sent to login and this screen closes without loading.
            if (!LoginManager.isLoggedIn()) {
                navigateToActivity("/auth/login")
                finish()
            } else {
                viewModel.loadCardAndSubscribeInfo(iccid ?: "")
            }
        } else {
            if (navigateToUnOpen && mifiInfo != null && !hasNavigated) {
                contentFragment = navigateToFragment("/device/auto_buy/un_open") {
                    withParcelable("mifiAutoInfo", mifiInfo)
                }
                addFragment(contentFragment, R.id._fragment_container)
                handler.post { expandAppBarMifiUnOpen() }
                hasNavigated = true
                return
            }
            if (!LoginManager.isLoggedIn()) {
                navigateToActivity("/auth/login")
                finish()
            } else {
                // The mifi flow loads by device type, not by iccid.
                viewModel.loadMifiAutoStatus(deviceType)
            }
        }
    }

    private fun expandAppBarMifiUnOpen() {
        _app_bar_layout.setExpanded(true, true)
    }

    private fun expandAppBarMogoUnOpen() {
        _app_bar_layout.setExpanded(true, true)
    }

    private fun expandAppBarMifiOpened() {
        _app_bar_layout.setExpanded(true, true)
    }

    private fun expandAppBarMogoOpened() {
        _app_bar_layout.setExpanded(true, true)
    }

    private fun initTopBar() {
        _tool_bar.let {
            BarUtil.addStatusBarPadding(this, it)
            BarUtil.setStatusBarColor(this, Color.TRANSPARENT)
            BarUtil.setStatusBarLightIcons(this)
        }

        if (deviceType == 0) {
            _iv_card_cover.setImageResource(R.mipmap.device_bg_autobuy_banner)
            _tv_vbuy_tip2.text = getString(R.string.profile_subscriptionplan_guide_text)
        } else {
            _iv_card_cover.setImageResource(R.mipmap.device_bg_autobuy_banner_s2)
            _tv_vbuy_tip2.text = getString(R.string.profile_subscriptionplan_guide_text_s2)
        }

        // percentage is the collapsed fraction: for example, a verticalOffset of -150 with a
        // totalScrollRange of 300 gives 0.5.
        _app_bar_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            val percentage = abs(verticalOffset).toFloat() / totalScrollRange

            _rl_header.alpha = 1 - percentage
            _tv_bar_title.alpha = percentage

            // Past 10% collapse the bar gets the banner background; below that it stays
            // transparent so the cover image shows.
            if (percentage > 0.1) {
                _app_bar_layout.setBackgroundResource(R.drawable.bg_shape_banner_bottom)
            } else {
                _app_bar_layout.setBackgroundColor(Color.TRANSPARENT)
            }
            // Below halfway the back arrow is white and the title is hidden; at exactly 0.5 and
            // above, the title appears, the arrow turns black and the status bar switches to dark.
            if (percentage < 0.5) {
                _iv_bar_back.setImageResource(R.mipmap.ic_arrow_left_white)
                _tv_bar_title.visibility = View.GONE
                BarUtil.setStatusBarLightIcons(this)
            } else {
                _tv_bar_title.visibility = View.VISIBLE
                _iv_bar_back.setImageResource(R.mipmap.ic_arrow_left_black)
                //设置黑色状态栏
                BarUtil.setStatusBarDarkIcons(this)
            }

            // The header is hidden and the un-open fragment notified only at full collapse, tested
            // by exact float equality with 1.0f.
            if (percentage == 1.0f) {
                if (contentFragment is AutoBuySettingUnOpenFragment) {
                    (contentFragment as AutoBuySettingUnOpenFragment).collapseBottomSheet()
                }
                _rl_header.visibility = View.INVISIBLE
            } else {
                _rl_header.visibility = View.VISIBLE
            }
        })

        _iv_bar_back.clickWithTrigger {
            onBackPressed()
        }
    }

    private fun observeData() {

        // A success result pairs the mogo device (first) with its auto-order info (second).
        viewModel.cardInfo.observe(this) { resource ->
            when (resource?.status) {
                Status.ERROR -> {
                    showToast(resource.message)
                    finish()
                }
                Status.SUCCESS -> {
                    val mogo = resource.data?.first
                    val mogoAutoInfo = resource.data?.second
                    // A missing or false auth closes the screen with a toast, before hasNavigated
                    // is touched.
                    if (mogoAutoInfo?.auth != true) {
                        showToast(R.string.device_subscription_mode_auth_false)
                        finish()
                        return@observe
                    } else if (mogo != null && mogo.status != 2) {
                        // service_status 1 or 4 counts as opened and is shown directly.
                        if (mogoAutoInfo.service_status == 1 || mogoAutoInfo.service_status == 4) {
                            initContentFragment(mogo, mogoAutoInfo)
                            handler.post { expandAppBarMogoOpened() }
                        } else if (!hasNavigated) {
                            navigateToActivity("/device/auto_buy/guide") {
                                val postCard = this
                                postCard.withParcelable("autoServiceBean", mogoAutoInfo)
                                postCard.withParcelable("navigateToUnOpen_MOGO", mogo)
                                postCard.withTransition(
                                    R.anim.activity_transition_alpha_appear,
                                    R.anim.activity_transition_alpha_disapear
                                )
                            }
                            finish()
                            return@observe
                        } else {
                            initContentFragment(mogo, mogoAutoInfo)
                            handler.post { expandAppBarMogoOpened() }
                        }
                    } else {
                        finish()
                    }
                    // Reached after content was shown, or after finish() for a missing mogo.
                    hasNavigated = true
                }
                else -> {}
            }
        }

        viewModel.mifiAutoInfo.observe(this) { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    showToast(resource.message)
                    finish()
                }
                Status.SUCCESS -> {
                    val mifiAutoInfo = resource.data
                    // Without auth nothing is shown, and hasNavigated stays as it was.
                    if (mifiAutoInfo?.auth == true) {
                        // The screen counts as un-open unless the last order has order_status 3; a
                        // missing last order also counts as un-open.
                        val unOpen = mifiAutoInfo.last_auto_order?.order_status != 3
                        if (unOpen && !hasNavigated) {
                            navigateToActivity("/device/auto_buy/guide") {
                                val postCard = this
                                postCard.withParcelable("navigateToUnOpen_Mifi", mifiAutoInfo)
                                postCard.withTransition(
                                    R.anim.activity_transition_alpha_appear,
                                    R.anim.activity_transition_alpha_disapear
                                )

                            }
                            finish()
                            return@observe
                        } else {
                            initMifiContentFragment(mifiAutoInfo)
                            handler.post { expandAppBarMifiOpened() }
                        }
                        hasNavigated = true
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Picks opened-mogos for service_status 1 or 4 and un-open otherwise, swaps it in with
     * showFragment, then logs the page view.
     */
    private fun initContentFragment(mogo: DeviceListBean.Mogo?, mogoAutoInfo: MogosStoreAutoServerBean?) {
        contentFragment = if (mogoAutoInfo?.service_status == 1 || mogoAutoInfo?.service_status == 4) {
            navigateToFragment("/device/auto_buy/opened-mogos") {
                withParcelable("mogo", mogo)
            }
        } else {
            navigateToFragment("/device/auto_buy/un_open") {
                withParcelable("mogo", mogo)
            }
        }
        replaceFragment(contentFragment, R.id._fragment_container)
        trackEvent("elitedataservice_pageview") {
            it["page_referrer"] = referrer ?: "其他"
        }
    }

    private fun initMifiContentFragment(mifiAutoInfo: MifiStoreAutoServerBean?) {
        // order_status 3 selects the opened fragment; any other value, or null, selects un-open.
        val unOpen = mifiAutoInfo?.last_auto_order?.order_status == 3
        contentFragment = if (unOpen) {
            navigateToFragment("/device/auto_buy/opened") {
                withParcelable("mifiAutoInfo", mifiAutoInfo)
            }
        } else {
            navigateToFragment("/device/auto_buy/un_open") {
                withParcelable("mifiAutoInfo", mifiAutoInfo)
            }
        }
        replaceFragment(contentFragment, R.id._fragment_container)
    }

    override fun onDestroy() {
        // Drops pending expansion posts so none runs against views after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Does nothing until hasNavigated is set. After that it re-checks login and reloads by iccid,
     * and because hasNavigated is true the observer rebuilds the content instead of redirecting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRenewSuccess(event: MogosRenewalSuccessEvent) {
        if (hasNavigated) {
            if (!LoginManager.isLoggedIn()) {
                navigateToActivity("/auth/login")
                finish()
            } else {
                viewModel.loadCardAndSubscribeInfo(iccid ?: "")
            }
        }
    }
}
