/*
 * Runs the iVoice home screen. On creation it registers for event-bus updates, may prepare a
 * first-run guide, forwards a routed "target" page into the shared container and asks the view
 * model for page data. Page data from the view model's LiveData fills the default-number label and
 * the message counter, and it also writes the free-minute count. That write drives
 * refreshVipStatus, which uses the membership status to decide whether calling is enabled. Each
 * tile pushes a routed fragment into R.id.ivoice_container on the back stack, and onDestroy undoes
 * the registration, guide and countdown set up earlier.
 */
package com.zenrelor.ivoice.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.UpdateUserInfoEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.share.CommonShareHelper
import com.zenrelor.common.utils.CountdownTimers
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.IVoiceMainPagerBean
import com.zenrelor.ivoice.core.IVoiceMainGuideHelper
import com.zenrelor.ivoice.event.UpdateDefaultPhoneEvent
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.ivoice.ui.call.main.IVoiceCallFragment
import com.zenrelor.ivoice.ui.number.IVoiceNumberMainFragment
import com.zenrelor.ivoice.ui.sms.IVoiceSmsMainFragment
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import app.model.Resource
import router.UrlRouter
import org.greenrobot.eventbus.Subscribe
import kotlinx.android.synthetic.main.ivoice_fragment_main.*
import org.greenrobot.eventbus.ThreadMode
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.mActivityList
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragment

@Route(path = "/ivoice/main")
class IVoiceMainFragment : IVoiceBaseFragment<IVoiceMainModel>() {

    /**
     * Set from the route argument "target" by the generated injector. An empty value, or
     * "/ivoice/main" itself, means no page is forwarded to.
     */
    @Autowired(name = "target")
    @JvmField
    var target: String = ""

    /**
     * Non-null only while the first-run guide is pending. It is created when the stored flag is
     * false and cleared by the guide's completion block or by onDestroy. showAppGuide does nothing
     * while it is null.
     */
    private var guideHelper: IVoiceMainGuideHelper? = null

    companion object {
        private val TAG = IVoiceMainFragment::class.java.simpleName
        fun getDefaultTag() = TAG
    }

    override fun getLayoutId(): Int = R.layout.ivoice_fragment_main

    override fun initData() {
        EventBusHelper.register(this@IVoiceMainFragment)
        // Must run before initArguments, because initArguments may call showAppGuide, which does
        // nothing unless guideHelper already exists.
        initGuideHelper()
        initArguments()
        viewModel.loadData()
    }

    /**
     * Runs each time the page becomes visible, so data is reloaded after returning from any pushed
     * page and a routed target gets another chance at the guide.
     */
    override fun onVisible() {
        super.onVisible()
        BarUtil.addStatusBarPadding(activity, _iv_main_back)
        BarUtil.setStatusBarLightIcons(activity)
        showGuideForTarget()
        viewModel.loadData()
    }

    override fun initView() {
        initEvent()
        observeData()

        // Moves both tip views up by the status bar height. For example, a 40 px top margin with a
        // 24 px bar becomes 16 px.
        var layoutParams =
            _tv_main_free_time_tip.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = layoutParams.topMargin - BarUtil.getStatusBarHeight(activity)

        layoutParams = _tv_main_no_free_tip.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = layoutParams.topMargin - BarUtil.getStatusBarHeight(activity)
    }

    private fun initEvent() {
        _tv_open_soft.clickWithTrigger {
            // Users with no phone and email_authentication equal to 0 get the verification dialog
            // instead of the call page. Having either a phone or a nonzero flag is enough to
            // continue.
            if (UserManager.getUserInfoBean()
                        ?.phone
                        .isNullOrEmpty() && UserManager.getUserInfoBean()?.email_authentication == 0
            )
            {
                showEmailVerifyDialog()
            } else {
                // The call page slides in from the bottom and leaves toward the bottom when
                // popped. Its back-stack name comes from IVoiceCallFragment, so it can be popped
                // by that name.
                navigateToTargetFragment(
                    R.id.ivoice_container,
                    "/ivoice/call",
                    this@IVoiceMainFragment,
                    withAction = {
                        it.setCustomAnimations(
                            R.anim.ivoice_in_from_bottom,
                            R.anim.out_no_anim,
                            0,
                            R.anim.out_to_bottom
                        )
                        it.addToBackStack(IVoiceCallFragment.TAG)
                    })
            }
        }
        _iv_main_back.clickWithTrigger {
            activity?.finish()
        }
        _tv_main_share.clickWithTrigger {
            // Uses the last activity in the stack when this fragment has no activity.
            val context = activity ?: mActivityList.last
            CommonShareHelper(context).showShareDialog("82")
        }
        _tv_main_recharge.clickWithTrigger {
            // The store route is given first and the top-up route second.
            navigateToFragmentWithActivity(
                "/store/display",
                "/topup/frg"
            )
            trackEvent("商城_充值iPoint页_访问") {
                it.put("上一级页面", "iVoice页")
            }
        }
        _et_main_input.clickWithTrigger {
            navigateToTargetFragment(
                R.id.ivoice_container,
                "/ivoice/search",
                this@IVoiceMainFragment,
                withAction = { it.addToBackStack(null) })
        }
        _iv_main_contact.clickWithTrigger {
            navigateToTargetFragment(
                R.id.ivoice_container,
                "/ivoice/contact/main",
                this@IVoiceMainFragment,
                withAction = { it.addToBackStack(null) })
        }
        _tv_main_phone_manager.clickWithTrigger {
            navigateToTargetFragment(
                R.id.ivoice_container,
                "/ivoice/number/main",
                this@IVoiceMainFragment,
                withAction = { it.addToBackStack(IVoiceNumberMainFragment.TAG) })
        }
        _tv_main_price_detail.clickWithTrigger {
            navigateToTargetFragment(
                R.id.ivoice_container,
                "/ivoice/prices",
                this@IVoiceMainFragment,
                withAction = { it.addToBackStack(null) })
        }
        // Passes "data" as true only when the last loaded page reports at least one SMS. Before
        // any page has loaded, smsCount defaults to 0, so the flag is false.
        _card_main_message.clickWithTrigger {
            navigateToTargetFragment(
                R.id.ivoice_container,
                "/ivoice/sms/main",
                this@IVoiceMainFragment,
                { it.addToBackStack(IVoiceSmsMainFragment.tag()) },
                { bundle ->
                    val pageInfo = viewModel.mainData.currentValue()
                    val smsCount = pageInfo?.data?.smsCount ?: 0
                    bundle.putBoolean("data", smsCount > 0)
                }
            )
        }
        _tv_main_free_minutes.clickWithTrigger {
            navigateToTargetFragment(
                R.id.ivoice_container,
                "/ivoice/free/detail",
                this@IVoiceMainFragment,
                withAction = { it.addToBackStack(null) })
        }
        _tv_main_record_call.clickWithTrigger {
            navigateToTargetFragment(
                R.id.ivoice_container,
                "/ivoice/call/history",
                this@IVoiceMainFragment,
                withAction = { it.addToBackStack(null) })
        }
        _iv_main_help.clickWithTrigger {
            UrlRouter.openUrl(R.string.ivoice_main_help_url.getString())
        }
    }

    /**
     * The guide is only prepared while the persisted flag "app_guide_ivoice_flag" is false. When
     * the guide's block runs, it clears guideHelper, and later showAppGuide calls then do nothing.
     */
    private fun initGuideHelper() {
        if (!MmkvStore.getBoolean("app_guide_ivoice_flag", false)) {
            guideHelper = IVoiceMainGuideHelper(this, view)
            guideHelper!!.setOnDismissCallback(cb = {
                this@IVoiceMainFragment.guideHelper = null
            })
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 200 with RESULT_OK carries the chosen default number's label and colour.
        // The colour is applied only when the label text is non-empty after the label extra has
        // been handled.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("defaultPhoneLabel")?.let {
                _tv_main_phone_label.text = it
            }

            data?.getStringExtra("defaultPhoneLabelColor")?.let {
                if (_tv_main_phone_label.text.toString().isNotEmpty()) {
                    _tv_main_phone_label.setStrokeColor(Color.parseColor(it))
                    _tv_main_phone_label.setTextColor(Color.parseColor(it))
                }
            }
        }
    }

    /**
     * Undoes initData's bus registration, releases any pending guide and cancels the guide
     * countdown. The cancel uses the same key that showAppGuide starts it with.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this@IVoiceMainFragment)
        guideHelper?.let { helper ->
            helper.release()
            guideHelper = null
        }
        target = ""
        CountdownTimers.cancel(IVoiceMainFragment.hashCode())
    }

    private fun observeData() {
        // Every change to free minutes re-evaluates the VIP section, including the change posted
        // by updateFreeMinutes below.
        UserManager.freeMinutes.observe(viewLifecycleOwner) {
            refreshVipStatus()
        }
        viewModel.mainData
            .observe(viewLifecycleOwner) { resource: Resource<IVoiceMainPagerBean?>? ->
                handleResource(resource, onSuccess = {
                    _tv_main_phone_label.text = it.defaultNumberLabel
                    // An empty label is hidden. The colour is applied only when the label is
                    // visible and the colour string is non-empty.
                    if (it.defaultNumberLabel.isNullOrEmpty()) {
                        _tv_main_phone_label.visibility = View.GONE
                    } else {
                        _tv_main_phone_label.visibility = View.VISIBLE
                        it.defaultNumberLabelColor?.let { color ->
                            if (color.isNotEmpty()) {
                                // The server may send the colour with or without a leading '#'
                                val colorString = if (color.contains("#")) {
                                    color
                                } else {
                                    "#$color"
                                }
                                _tv_main_phone_label.setStrokeColor(Color.parseColor(colorString))
                                _tv_main_phone_label.setTextColor(Color.parseColor(colorString))
                            }
                        }
                    }

                    // Unread messages take priority. With unreadCount 3, the unread string is
                    // shown in blue. With unreadCount 0 and smsCount 12, the total string with 12
                    // is shown in grey.
                    if (it.unreadCount > 0) {
                        _tv_main_message_count.text =
                            R.string.ivoice_sms_number_unread.getString(it.unreadCount)
                        _tv_main_message_count.setTextColor(R.color.blue_456EFF.getColor())
                    } else {
                        _tv_main_message_count.text =
                            R.string.ivoice_hp_smsnumber.getString(it.smsCount)
                        _tv_main_message_count.setTextColor(R.color.grey_8791AA.getColor())
                    }
                    // Writing this value triggers the free-minute observer above, so the VIP
                    // section is refreshed after every page load.
                    LiveDataUtils.setValueSafely(UserManager.freeMinutes, it.freeMinutes)
                })
            }
    }

    /**
     * The label text is always replaced by the event's label. The colour is applied only when both
     * the colour and the resulting text are non-empty, and "FF0000" becomes "#FF0000". Otherwise
     * the label is set to transparent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateDefaultPhoneNumber(event: UpdateDefaultPhoneEvent) {
        _tv_main_phone_label?.let { label ->
            event.label.let { label.text = it }
            if (!event.labelColor.isNullOrEmpty() && !label.text.isNullOrEmpty()) {
                val colorString =
                    if (event.labelColor!!.contains("#")) event.labelColor else "#${event.labelColor}"
                label.setStrokeColor(Color.parseColor(colorString))
                label.setTextColor(Color.parseColor(colorString))
            } else {
                label.setStrokeColor(Color.TRANSPARENT)
                label.setTextColor(Color.TRANSPARENT)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(event: UpdateUserInfoEvent) {
        refreshVipStatus()
        showAppGuide()
    }

    private fun buyVip() {
        UrlRouter.openFlutter(requireContext(), "buy_member_page")
        trackEvent("membership_purchase_pageview") {
            it.put("page_referrer", "iVoice页")
        }
    }

    /**
     * Does nothing when userInfo or member_info is null. Statuses -1, 2 and 3 show the buy button
     * and disable calling. Status 0 shows the activation tip without the buy button. Any other
     * value, such as 1, enables calling and shows free minutes.
     */
    private fun refreshVipStatus() {
        UserManager.getUserInfoBean()?.member_info?.let {
            if (it.member_status == -1 || it.member_status == 2 || it.member_status == 3) {
                vip_buy.visibility = View.VISIBLE
                vip_tip.visibility = View.VISIBLE
                vip_tip.text = R.string.ivoice_not_vip_tip.getString()
                _group_free_view.visibility = View.GONE
                _group_no_free.visibility = View.GONE
                _tv_open_soft.setSolid(R.color.grey_C8D2E6.getColor())
                _tv_open_soft.isEnabled = false
                // The click listener is set again on every refresh that reaches this branch.
                vip_buy.clickWithTrigger {
                    buyVip()
                }
            } else if (it.member_status == 0) {
                vip_buy.visibility = View.GONE
                vip_tip.visibility = View.VISIBLE
                vip_tip.text =
                    R.string.i_profile_vip_active_tip.getString()
                _group_free_view.visibility = View.GONE
                _group_no_free.visibility = View.GONE
                _tv_open_soft.setSolid(R.color.grey_C8D2E6.getColor())
                _tv_open_soft.isEnabled = false
            } else {
                vip_buy.visibility = View.GONE
                vip_tip.visibility = View.GONE
                _tv_open_soft.setSolid(R.color.black_07003B.getColor())
                _tv_open_soft.isEnabled = true
                // A missing LiveData value counts as 0, which still shows the free-time view. Only
                // a negative count, such as -1, shows the no-free group instead.
                val minutes = UserManager.freeMinutes.value ?: 0
                if (minutes >= 0) {
                    _group_no_free.visibility = View.GONE
                    _group_free_view.visibility = View.VISIBLE
                    _tv_main_free_time.text = TimeTextHelper.formatMinutes(minutes)
                } else {
                    _group_no_free.visibility = View.VISIBLE
                    _group_free_view.visibility = View.GONE
                }
            }
        }
    }

    private fun showEmailVerifyDialog() {
        AppAlertDialog.Builder(activity)
            .setTitle(R.string.i_tip_text.getString())
            .setMessage(R.string.Emailauthentication_14.getString())
            .setPositiveText(R.string.Emailauthentication_16.getString())
            .setNegativeText(R.string.Emailauthentication_15.getString())
            .setCancelable(false)
            .setPositiveListener { dialog ->
                navigateToActivity("/auth/verify_email", activity)
            }
            .setNegativeListener { dialog ->
            }
            .create()
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getPageName() = "iVoice首页"

    /**
     * Needs member status 1 and a pending guideHelper. The guide is shown from the countdown's
     * callback, which is started with a count of 1.
     */
    private fun showAppGuide() {
        if (!isMemberActive()) {
            return
        }
        guideHelper?.let {
            // Keyed by the companion's hash so that onDestroy can cancel it
            CountdownTimers.start(IVoiceMainFragment.hashCode(), 1) {
                guideHelper!!.show()
            }
        }
    }

    private fun isMemberActive(): Boolean {
        return UserManager.getUserInfoBean()?.member_info?.member_status == 1
    }

    /**
     * Covers the routed-target case, where initArguments returned before showAppGuide. The guide
     * is retried each time the page becomes visible.
     */
    private fun showGuideForTarget() {
        if (target.isNotEmpty() && target != "/ivoice/main") {
            showAppGuide()
        }
    }

    private fun initArguments() {
        // Forwards this fragment's own arguments to the target page. The back-stack name is the
        // simple class name of a fragment created from the same route. The early return skips the
        // guide here.
        if (target.isNotEmpty() && target != "/ivoice/main") {
            navigateToTargetFragment(
                R.id.ivoice_container,
                target,
                this,
                withAction = {
                    it.addToBackStack(navigateToFragment(target).javaClass.simpleName)
                },
                replaceBundle = arguments
            )
            return
        }
        showAppGuide()
    }
}
