/*
 * Shows an introduction page for an automatic-ordering service in one of two visual variants, one
 * for mogosStoreBean and one for mifiStoreBean, chosen by which launch bean is present. initData
 * picks the images and texts, wires the toolbar, buttons and observers, then asks the view model
 * for config. The config result fills in price and country count and, when a bean says an
 * evaluation is needed, schedules a rating dialog. Rating submissions and skips go to the view
 * model, whose result closes the dialog, shows success, or shows a self-dismissing alert. App bar
 * scrolling drives toolbar fading and view order.
 */
package com.zenrelor.device.ui.autobuy.guide

import android.content.DialogInterface
import android.graphics.Color
import android.os.Handler
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.MifiStoreAutoServerBean
import com.zenrelor.common.bean.MogosStoreAutoServerBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.device.R
import com.zenrelor.device.bean.AutobuyGuideConfigBean
import com.zenrelor.device.ui.autobuy.dialog.AutoBuyAppraiseDialog
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import kotlinx.android.synthetic.main.device_activity_autobuy_guide.*
import app.model.Resource
import kotlin.math.abs
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.drawable
import com.zenrelor.mogosdk.ext.finishUntil
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.toPlainDigits

@Route(path = "/device/auto_buy/guide")
class AutoBuyGuideOpenGuideActivity : BaseActivity<GuideModel>() {

    /**
     * Posts the delayed rating-dialog and alert-dismiss actions; all of its pending work is
     * dropped in onDestroy.
     */
    private val handler = Handler()
    /**
     * The current rating dialog, replaced each time showAppraiseDialog runs; handleEvaluateResult
     * uses it to close the dialog or show success.
     */
    private var appraiseDialog: AutoBuyAppraiseDialog? = null
    private var errorDialog: AppAlertDialog? = null

    @JvmField
    @Autowired(name = "autoServiceBean")
    var mogosStoreBean: MogosStoreAutoServerBean? = null

    @JvmField
    @Autowired(name = "navigateToUnOpen_MOGO")
    var mogoBean: DeviceListBean.Mogo? = null

    /**
     * When non-null and mogosStoreBean is null, selects the second variant; it also adds the order
     * id to rating requests and switches the analytics names.
     */
    @JvmField
    @Autowired(name = "navigateToUnOpen_Mifi")
    var mifiStoreBean: MifiStoreAutoServerBean? = null

    /**
     * Last collapse fraction, from 0 to 1, and raw offset, written on every app bar offset change.
     */
    private var scrollFraction = 0f
    private var scrollOffset = 0

    override fun initWindow() {
        super.initWindow()
        // Enables activity and content transitions so the Slide transitions set before navigation
        // can take effect.
        supportRequestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        supportRequestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)

    }

    override fun initViewAndEvent() {
        // mogosStoreBean wins if both beans are set; with neither, the activity finishes and
        // returns before any view setup or config request.
        if (mogosStoreBean != null) {
            _device_toolbar_content.background = R.drawable.device_bg_autobuy_guide_top.drawable()
            _iv_banner.setImageResource(R.mipmap.device_ic_autobuy_guide_top_content1)
            _iv_subscribe.setImageResource(R.mipmap.device_ic_guide_start_service)
            _iv_location.setImageResource(R.mipmap.device_ic_guide_location)
            _iv_local_rate.setImageResource(R.mipmap.device_ic_guide_charges)
            _iv_simcard.setImageResource(R.mipmap.device_ic_guide_simcard)
            _iv_unsubscribe.setImageResource(R.mipmap.device_ic_guide_unsubscribe)
            _tv_enjoin_4g.text = R.string.device_auto_service_sim_4g.getString()
            trackEvent("自动订购_首页_访问")
        } else if (mifiStoreBean != null) {
            _device_toolbar_content.background =
                R.drawable.device_bg_autobuy_guide_top_s2.drawable()
            _iv_banner.setImageResource(R.mipmap.device_ic_autobuy_guide_top_content1_s2)
            _iv_subscribe.setImageResource(R.mipmap.device_ic_guide_start_service_s2)
            _iv_location.setImageResource(R.mipmap.device_ic_guide_location_s2)
            _iv_local_rate.setImageResource(R.mipmap.device_ic_guide_charges_s2)
            _iv_simcard.setImageResource(R.mipmap.device_ic_guide_simcard_s2)
            _iv_unsubscribe.setImageResource(R.mipmap.device_ic_guide_unsubscribe_s2)
            _tv_enjoin_4g.text = R.string.device_mogo_s2_subscription_enjoy_4g_title.getString()
            trackEvent("S2自动订购_首页_访问")
        } else {
            finish()
            return
        }
        initToolbar()
        initView()
        observeViewModel()

        // Requests config type 2 for the mifi variant and 1 otherwise; the result arrives through
        // configResult, which is observed just above.
        viewModel.getGuideConfig(if (mifiStoreBean != null) 2 else 1)
    }

    private fun initView() {
        // Placeholder values shown until handleConfigResult replaces them with the server config.
        _tv_fee_low_to.text =
            R.string.device_auto_service_charge_low_to.getString("2")
        _tv_cover_count.text =
            R.string.device_auto_service_support_countries.getString("72")
        _tv_subscribe.clickWithTrigger {
            window.apply {
                // Window transitions persist between clicks, so they are cleared here to undo any
                // Slide set by the fee-detail button.
                enterTransition = null
                exitTransition = null
            }
            if (mifiStoreBean != null) {
                navigateToActivity("/device/auto_buy/detail", this@AutoBuyGuideOpenGuideActivity) {
                    withBoolean("navigateToUnOpen", true)
                        .withParcelable("navigateToUnOpen_Mifi", mifiStoreBean)
                        .withInt("deviceType", 2)
                    withString("data", "卡片详情页")
                }
                trackEvent("S2自动订购_首页_直接开通_点击")
            } else {
                navigateToActivity("/device/auto_buy/detail", this@AutoBuyGuideOpenGuideActivity) {
                    withString("iccid", mogosStoreBean?.iccid ?: "")
                        .withBoolean("navigateToUnOpen", true)
                        .withParcelable("navigateToUnOpen_MOGO", mogoBean)
                    withString("data", "卡片详情页")
                }
                trackEvent("自动订购_首页_直接开通_点击")
            }

            // Runs right after starting the detail page and passes this activity's own route path.
            finishUntil("/device/auto_buy/guide", true)
        }

        _tv_fee_detail.clickWithTrigger {
            //进入动画
            window.apply {
                // The new page slides in from the end while this one slides out toward the start.
                enterTransition = Slide(Gravity.END)
                exitTransition = Slide(Gravity.START)
            }

            if (mifiStoreBean != null) {
                trackEvent("S2自动订购_首页_查看覆盖范围_点击")
                navigateToActivity("/device/auto_buy/guide_cover_and_fee", this@AutoBuyGuideOpenGuideActivity) {
                    withParcelable("navigateToUnOpen_Mifi", mifiStoreBean)
                }
            } else {
                trackEvent("自动订购_首页_查看覆盖范围_点击")
                navigateToActivity("/device/auto_buy/guide_cover_and_fee", this@AutoBuyGuideOpenGuideActivity) {
                    withParcelable("autoServiceBean", mogosStoreBean)
                        .withParcelable("navigateToUnOpen_MOGO", mogoBean)
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.guideConfigLiveData.observe(this) {
            handleConfigResult(it)
        }
        viewModel.appraiseLiveData.observe(this) {
            handleEvaluateResult(it)
        }
    }

    /**
     * The alert may already be gone, for example after a tap outside, so it is only dismissed
     * while still showing.
     */
    private fun dismissIfShowing(dialog: AppAlertDialog) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun submitAppraise(params: HttpParams, isSkip: Boolean) {
        if (mifiStoreBean != null) {
            // Only the mifi variant adds the last auto order id; the first argument to
            // submitEvaluation is true for that variant and false otherwise.
            params.put("auto_order_id", mifiStoreBean?.last_auto_order?.auto_order_id.toString())
            viewModel.doAppraise(true, params, isSkip)
        } else {
            viewModel.doAppraise(false, params, isSkip)
        }
    }

    private fun handleConfigResult(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // A null payload falls back to 2.0 as the minimum price and 70 as the country
                // count.
                _tv_fee_low_to.text = R.string.device_auto_service_charge_low_to.getString(((resource.data as AutobuyGuideConfigBean?)?.min_price ?: 2.0).toPlainDigits())

                _tv_cover_count.text = R.string.device_auto_service_support_countries.getString(((resource.data as AutobuyGuideConfigBean?)?.count ?: 70).toString())

                // The rating dialog is scheduled on both success and error, so a failed config
                // load does not suppress it; any other status is ignored.
                scheduleAppraiseDialog()
            }
            Status.ERROR -> {
                scheduleAppraiseDialog()
            }
            else -> Unit
        }
    }

    private fun handleEvaluateResult(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                if (mifiStoreBean != null)
                    trackEvent("S2自动订购_已结束评分_访问")
                else
                    trackEvent("自动订购_已结束评分_访问")
                // The payload is read as a Boolean, with null counting as true: true dismisses the
                // dialog, and false shows its success state.
                if (resource.data as Boolean? ?: true) {
                    appraiseDialog?.dismiss()
                } else {
                    appraiseDialog?.showSubmitSuccess()
                }
            }
            Status.ERROR -> {
                // The same flag applies on error: true just closes the dialog, while false keeps
                // it and shows an alert with the server message or a default text.
                if (resource.data as Boolean? ?: true) {
                    appraiseDialog?.dismiss()
                } else {
                    val dialog =
                        AppAlertDialog.Builder(this).setMessage(resource.message
                            ?: R.string.device_auto_service_appraise_request_failed.getString())
                            .create()
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                    errorDialog = dialog
                    // Closes the alert after four seconds unless it is already gone; onDestroy
                    // cancels this if the activity ends first.
                    handler.postDelayed({ dismissIfShowing(dialog) }, 4000L)
                }
            }
            else -> Unit
        }
    }

    private fun initToolbar() {
        BarUtil.addStatusBarPadding(this, _tool_bar)
        BarUtil.addStatusBarPadding(this, _device_toolbar_content)
        BarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        ViewCompat.setElevation(_tool_bar, 4f)
        _device_app_bar?.setExpanded(true, true)
        // Every collapse step calls onAppBarOffsetChanged, which fades the toolbar and reorders
        // the views.
        _device_app_bar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(this::onAppBarOffsetChanged))
        // The drag callback is installed once the app bar has been laid out;
        // canDrag returning true lets the user drag the bar itself.
        _device_app_bar.post {
            val behavior = _device_app_bar.layoutParams.let { layoutParams ->
                if (layoutParams is CoordinatorLayout.LayoutParams) layoutParams.behavior else null
            }
            if (behavior is AppBarLayout.Behavior) {
                behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return true
                    }
                })
            }
        }
        _ic_navigate.clickWithTrigger { onBackPressed() }
        // The history link appears only when a bean has record_status 1; otherwise it is hidden
        // and no click handler is attached.
        if (mogosStoreBean?.record_status == 1 || mifiStoreBean?.record_status == 1) {
            _tv_open_history.visibility = View.VISIBLE
        } else {
            _tv_open_history.visibility = View.GONE
            return
        }
        _tv_open_history.clickWithTrigger {
            //开通历史
            navigateToActivity("/device/auto_buy/history") {
                if (mifiStoreBean != null) {
                    trackEvent("S2自动订购_首页_开通历史_点击")
                    // The history page gets the mifi bean's device_type, defaulting to 2, or 0 for
                    // the other variant.
                    withInt("device_type", mifiStoreBean?.device_type ?: 2)
                } else {
                    trackEvent("自动订购_首页_开通历史_点击")
                    withInt("device_type", 0)
                }
            }
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Collapse fraction; for example, offset -300 with range 600 gives 0.5. That makes the
        // header alpha 1 - 0.9 = 0.1, the toolbar background 0.75 × 255 → 191, and the title alpha
        // about 0.75. The white back icon is kept and the scroll content stays on top.
        val rate = abs(offset) / appBarLayout.totalScrollRange.toFloat()
        scrollFraction = rate
        scrollOffset = offset
        // The header fades 1.8 times faster than the collapse and is clamped to 0 once rate passes
        // about 0.56.
        _device_toolbar_content.alpha =
            if (1 - 1.8 * rate < 0) 0.0f else 1 - 1.8f * rate
        // The toolbar background and title reach full opacity at rate 2/3 and are capped there.
        _tool_bar.background?.alpha =
            ((rate * 1.5) * 255).let { if (it > 255) 255 else it.toInt() }
        tv_toolbar_title.alpha = ((rate * 1.5) * 255.0f).let {
            if (it > 255) 1f else it.toInt() / 255f
        }
        // Dark back icon past half collapse, white icon before it.
        if (rate > 0.5f) {
            _ic_navigate.setImageResource(R.mipmap.ic_navigate_back)
        } else {
            _ic_navigate.setImageResource(R.mipmap.ic_navigate_white)
        }

        if (rate == 0f) {
            BarUtil.setStatusBarLightIcons(this)
        } else if (rate == 1f) {
            BarUtil.setStatusBarDarkIcons(this)
        }
        // Past a rate of about 0.57 the app bar is drawn above the scroll content; below that, the
        // content is in front.
        if (rate * 1.5 > 0.85f) {
            _device_app_bar?.bringToFront()
        } else {
            _device_scroll_content?.bringToFront()
        }
    }

    /**
     * Submits the appraisal as skipped when the dialog is cancelled and no request is pending.
     */
    private fun onAppraiseDialogCancel(di: DialogInterface) {
        // A skip is only sent when rxDisposable exists and holds no entries; with a null
        // rxDisposable nothing is sent.
        if (createDisposable()?.size() == 0) {
            val params = HttpParams()
            params.put("is_skip", "1")
            submitAppraise(params, true)
        }
    }

    private fun scheduleAppraiseDialog() {
        // Shown 300 ms later, and only if the mogos bean or the mifi bean's last order has
        // need_evaluate 1.
        if (mogosStoreBean?.need_evaluate == 1 || mifiStoreBean?.last_auto_order?.need_evaluate == 1) handler.postDelayed(
            {
                showAppraiseDialog()
            },
            300L
        )
    }

    private fun showAppraiseDialog() {
        // Closes a still-open earlier dialog so repeated config results never stack two rating
        // dialogs.
        if (appraiseDialog != null && appraiseDialog!!.isShowing) {
            appraiseDialog?.dismiss()
        }
        appraiseDialog =
            AutoBuyAppraiseDialog(this, mifiStoreBean == null) { httpParams ->
                if (httpParams.urlParamsMap["is_skip"] as String == "1") {
                    if (mifiStoreBean != null) {
                        trackEvent("S2自动订购_已结束评分_跳过_点击")
                    } else {
                        trackEvent("自动订购_已结束评分_跳过_点击")
                    }
                    submitAppraise(httpParams, true)
                } else {
                    if (mifiStoreBean != null) {
                        trackEvent("S2自动订购_已结束评分_提交评价_点击")
                    } else {
                        trackEvent("自动订购_已结束评分_提交评价_点击")
                    }
                    submitAppraise(httpParams, false)
                }
            }.apply {
                // Cancelling the dialog, by back press or an outside tap, goes through
                // onAppraiseDialogCancel, which may send a skip on its own.
                setOnCancelListener {
                    onAppraiseDialogCancel(it)
                }
            }

        appraiseDialog?.show()
    }

    override fun onDestroy() {
        // Drops pending dialog shows and alert dismissals so none of them run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        if (appraiseDialog?.isShowing == true) appraiseDialog?.dismiss()
        errorDialog?.let { dismissIfShowing(it) }
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.device_activity_autobuy_guide
    override fun getPageName(): String {
        // The page name differs by variant, using the same mifiStoreBean check as the rest of the
        // page.
        return if (mifiStoreBean != null) {
            "自动订购_S2_业务介绍"
        } else {
            "自动订购_SIM_业务介绍"
        }
    }

}
