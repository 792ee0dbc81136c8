/*
 * Shows the auto-order coverage and fee page for whichever router-supplied bean is present,
 * mifiServerBean or mogoServerBean, and finishes at once if neither is. initUI sets the header
 * background and tracking, wires the collapsing toolbar and both buttons, then subscribes to
 * viewModel.coverAndFeeLiveData. After 300 ms it asks the model to load data. The observer switches
 * between a loading card and the fee list, and its retry goes back through requestStatus. Both
 * buttons pass the same beans on to the next route, and the app bar listener drives the banner,
 * toolbar and status bar from one shared collapse ratio.
 */
package com.zenrelor.device.ui.autobuy.guide

import android.graphics.Color
import android.os.Handler
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.MifiStoreAutoServerBean
import com.zenrelor.common.bean.MogosStoreAutoServerBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.device.R
import com.zenrelor.device.adapter.AutoBuyCoverFeeAdapter
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import kotlin.math.abs
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.drawable
import com.zenrelor.mogosdk.ext.finishUntil
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/device/auto_buy/guide_cover_and_fee")
class AutoBuyGuideCoverAndFeeActivity : BaseActivity<GuideModel>() {

    /**
     * Last collapse fraction written by the app bar listener: 0 when fully expanded, 1 when fully
     * collapsed.
     */
    private var offsetRatio = 0f
    /**
     * Raw app bar offset from the same listener: 0 when expanded, down to minus totalScrollRange
     * when collapsed.
     */
    private var verticalOffset = 0

    private var feeAdapter: AutoBuyCoverFeeAdapter? = null

    @JvmField
    @Autowired(name = "autoServiceBean")
    var mogoServerBean: MogosStoreAutoServerBean? = null

    @JvmField
    @Autowired(name = "navigateToUnOpen_MOGO")
    var mogoDevice: DeviceListBean.Mogo? = null

    /**
     * Its presence selects the second flow throughout: getMifiCoverAndFee(2), the alternative header, the
     * tracking names, the page name and the extras sent onward.
     */
    @JvmField
    @Autowired(name = "navigateToUnOpen_Mifi")
    var mifiServerBean: MifiStoreAutoServerBean? = null

    /**
     * Posts the delayed first load; onDestroy clears it so the request never fires after the page
     * is gone.
     */
    private val handler = Handler()

    private fun initView() {
        // Initial banner text shown before data arrives; the SUCCESS branch rebuilds the same
        // string with the size of the loaded list.
        findViewById<TextView>(R.id._tv_support_countries).text = R.string.device_auto_service_cover_and_fee_banner_title.getString("70")
        // Kept as a field so the observer can hand it new data after it is attached to the list
        // here.
        feeAdapter = AutoBuyCoverFeeAdapter()
        findViewById<RecyclerView>(R.id._rcv_fee).run {
            layoutManager = LinearLayoutManager(this@AutoBuyGuideCoverAndFeeActivity)
            addItemDecoration(LinearDividerItemDecoration(this@AutoBuyGuideCoverAndFeeActivity))
            adapter = feeAdapter
        }

        findViewById<TextView>(R.id._tv_subscribe).clickWithTrigger {
            // Transitions are cleared for this exit, unlike the deduction button, which sets
            // slides; the window keeps whichever transitions were set last.
            window.enterTransition = null
            window.exitTransition = null

            // Extras depend on which bean is present: the mifi path sends its bean and deviceType
            // 2, otherwise the iccid (empty when mogoServerBean or its iccid is null) and
            // mogoDevice are sent; both paths set navigateToUnOpen.
            navigateToActivity("/device/auto_buy/detail") {
                if (mifiServerBean != null) {
                    trackEvent("S2自动订购_覆盖范围页_直接开通_点击")
                    withBoolean("navigateToUnOpen", true)
                        .withParcelable("navigateToUnOpen_Mifi", mifiServerBean)
                        .withInt("deviceType", 2)
                } else {
                    trackEvent("自动订购_覆盖范围页_直接开通_点击")
                    withString("iccid", mogoServerBean?.iccid ?: "")
                        .withBoolean("navigateToUnOpen", true)
                        .withParcelable(
                            "navigateToUnOpen_MOGO",
                            mogoDevice
                        )
                }
                withString("data", "卡片详情页")
            }
            finishUntil("/device/auto_buy/guide", true)
        }

        findViewById<TextView>(R.id._tv_deduction_method).clickWithTrigger {
            // Slides in from the end and out to the start for the step forward into the deduction
            // page; this relies on the transition features requested in initWindow.
            window.enterTransition = Slide(Gravity.END)
            window.exitTransition = Slide(Gravity.START)

            // In the mifi flow only its bean is forwarded; otherwise both the autoServiceBean and
            // the navigateToUnOpen_MOGO extras are sent.
            navigateToActivity("/device/auto_buy/guide_deduction_method", this@AutoBuyGuideCoverAndFeeActivity) {
                if (mifiServerBean != null) {
                    trackEvent("S2自动订购_覆盖范围页_查看扣费方式_点击")
                    withParcelable("navigateToUnOpen_Mifi", mifiServerBean)
                } else {
                    trackEvent("自动订购_覆盖范围页_查看扣费方式_点击")
                    withParcelable("autoServiceBean", mogoServerBean)
                        .withParcelable("navigateToUnOpen_MOGO", mogoDevice)
                }
            }
        }
    }

    private fun initToolbar() {
        BarUtil.addStatusBarPadding(this, findViewById<Toolbar>(R.id._tool_bar))
        BarUtil.addStatusBarMargin(this, findViewById<LinearLayout>(R.id._ly_banner_content))
        BarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        // Expands the app bar with animation so the page opens with the banner fully shown.
        findViewById<AppBarLayout>(R.id._device_app_bar)?.setExpanded(true, true)
        ViewCompat.setElevation(findViewById<Toolbar>(R.id._tool_bar), 4f)
        findViewById<AppBarLayout>(R.id._device_app_bar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, i: Int ->

            // Fade the banner out and the toolbar in as the app bar collapses
            val totalScrollRange: Int = appBarLayout.totalScrollRange
            // Collapse fraction from 0 to 1; for example, totalScrollRange 400 with offset -100
            // gives a ratio of 0.25.
            val ratio = abs(i).toFloat() / totalScrollRange
            offsetRatio = ratio
            verticalOffset = i

            // Banner content fades 1.8 times as fast as the collapse and is clamped at 0: ratio
            // 0.25 gives 0.55, and from about 0.56 onward it is fully hidden.
            findViewById<FrameLayout>(
                R.id._device_toolbar_content
            ).alpha = if (1 - 1.8 * ratio < 0) 0f else 1 - 1.8f * ratio
            // Toolbar opacity on a 0..255 scale grows 1.5 times as fast: ratio 0.25 gives 95.6, so
            // the background alpha is 95 and the title alpha is 95/255, about 0.37; both saturate
            // from ratio 2/3.
            val alpha = ratio * 1.5 * 255

            findViewById<Toolbar>(R.id._tool_bar).background?.alpha =
                if (alpha > 255) {
                    255
                } else {
                    alpha.toInt()
                }

            findViewById<TextView>(R.id.tv_toolbar_title)
                .alpha = if (alpha > 255) {
                1f
            } else {
                alpha.toInt() / 255f
            }
            // Past half collapsed, the back icon switches to ic_navigate_back; at or below half it
            // uses the white image.
            if (ratio > 0.5f) {
                //标题显示黑色
                findViewById<ImageView>(R.id._ic_navigate).setImageResource(R.mipmap.ic_navigate_back)
            } else {
                //标题显示白色
                findViewById<ImageView>(R.id._ic_navigate).setImageResource(R.mipmap.ic_navigate_white)
            }
            // The status bar is only touched at the exact ends: fully collapsed sets the light
            // status bar, fully expanded calls BarUtil.isSupported, and intermediate ratios leave
            // it unchanged.
            when (ratio) {
                0f -> {
                    BarUtil.setStatusBarLightIcons(this@AutoBuyGuideCoverAndFeeActivity)
                }
                1f -> {
                    BarUtil.setStatusBarDarkIcons(this@AutoBuyGuideCoverAndFeeActivity)
                }
                else -> {

                }
            }
            // Once ratio exceeds about 0.567 (0.85 / 1.5) the app bar is drawn above the scroll
            // content; below that the scroll content is brought to the front, so the overlapping
            // views swap drawing order partway through the collapse.
            if (ratio * 1.5 > 0.85f) {
                findViewById<AppBarLayout>(R.id._device_app_bar).bringToFront()
            } else {
                findViewById<NestedScrollView>(R.id._device_scroll_content).bringToFront()
            }
        })

        // The drag callback is installed once the app bar has been laid out and its behavior resolved;
        // canDrag returning true lets the user drag the app bar directly in every state.
        findViewById<AppBarLayout>(R.id._device_app_bar).post {
            with((findViewById<AppBarLayout>(R.id._device_app_bar).layoutParams as? CoordinatorLayout.LayoutParams)?.behavior) {
                val behavior = this
                if (behavior is AppBarLayout.Behavior) {
                    behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                            return true
                        }
                    })
                }
            }
        }

        // The toolbar back icon behaves like the system back press.
        findViewById<ImageView>(R.id._ic_navigate).clickWithTrigger {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        // Drops the pending delayed request before teardown.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initWindow() {
        super.initWindow()
        // Enable window transitions for the slide animations between guide pages
        supportRequestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        supportRequestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
    }

    override fun initViewAndEvent() {

        // mogoServerBean is checked first here. With neither bean, the page finishes and returns
        // before any view or observer setup.
        when {
            mogoServerBean != null -> {
                findViewById<FrameLayout>(R.id._device_toolbar_content)
                    .background =
                    R.drawable.device_bg_autobuy_guide_top.drawable()
                trackEvent("自动订购_覆盖范围页_访问")
            }
            mifiServerBean != null -> {
                findViewById<FrameLayout>(R.id._device_toolbar_content)
                    .background =
                    R.drawable.device_bg_autobuy_guide_top_s2.drawable()
                trackEvent("S2自动订购_覆盖范围页_访问")
            }
            else -> {
                finish()
                return
            }
        }
        initToolbar()

        initView()

        // The observer is attached before the load is requested, so every status the request
        // produces reaches it.
        observeViewModel()

        // The first load waits 300 ms on the handler.
        handler.postDelayed({
            requestStatus()
        }, 300)

    }

    /**
     * Also used as the error retry; the mifi flow passes 2 to loadData, and the other flow uses
     * its default argument.
     */
    private fun requestStatus() {
        if (mifiServerBean != null) {
            viewModel.getMifiCoverAndFee(2)
        } else {
            viewModel.getCoverAndFee()
        }
    }

    private fun observeViewModel() {
        // Lifecycle-bound observer; the list card is set INVISIBLE rather than GONE, so the layout
        // keeps its space while loading or on error.
        viewModel.coverAndFeeLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    findViewById<CardView>(R.id._cv_loading_view).visibility = View.VISIBLE
                    findViewById<CardView>(R.id._cv_list).visibility = View.INVISIBLE
                    findViewById<CommonLoadingView>(R.id._loading_view).showLoading()
                }
                Status.SUCCESS -> {
                    // A null or empty list shows the error state with a retry and returns early,
                    // leaving the loading card and list visibility as they were.
                    if (it.data.isNullOrEmptyList()) {
                        findViewById<CommonLoadingView>(R.id._loading_view).showError {
                            requestStatus()
                        }
                        return@observe
                    }
                    findViewById<CommonLoadingView>(R.id._loading_view)
                        .hideWithAnimation()
                    findViewById<CardView>(R.id._cv_loading_view).visibility = View.INVISIBLE
                    findViewById<CardView>(R.id._cv_list).visibility = View.VISIBLE
                    feeAdapter?.setNewData(it.data)
                    // The banner count now reflects the loaded list size, or 0 if data is null.
                    findViewById<TextView>(R.id._tv_support_countries).text =
                        R.string.device_auto_service_cover_and_fee_banner_title.getString((it.data?.size ?: 0).toString())
                }
                Status.ERROR -> {
                    findViewById<CardView>(R.id._cv_loading_view).visibility = View.VISIBLE
                    findViewById<CardView>(R.id._cv_list).visibility = View.INVISIBLE
                    // Retry reruns requestStatus, which picks the same loadData variant as the
                    // first request.
                    findViewById<CommonLoadingView>(R.id._loading_view).showError {
                        requestStatus()
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun getPageName(): String {
        // The page name follows the same mifi-first test as requestStatus and the buttons.
        return if (mifiServerBean != null) {
            "自动订购_S2_覆盖范围"
        } else {
            "自动订购_SIM_覆盖范围"
        }
    }

    override fun getLayoutId(): Int = R.layout.device_activity_autobuy_guide_cover_and_fee

}
