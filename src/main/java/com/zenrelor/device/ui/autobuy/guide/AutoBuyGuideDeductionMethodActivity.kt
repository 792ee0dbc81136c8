/*
 * Guide page for the auto-subscribe deduction method, opened through ARouter with either a MOGO or
 * an S2 (Mifi) bundle injected into its fields. initData picks the banner, background and
 * description from whichever bean is present, and closes the page if neither is. Only then does it
 * call initToolbar and initView. The toolbar listener maps how far the app bar has collapsed onto
 * header fade, icon choice, toolbar opacity and drawing order. The subscribe button opens the
 * detail route with extras chosen by bean type, then leaves for the guide route.
 */
package com.zenrelor.device.ui.autobuy.guide

import android.graphics.Color
import android.view.Window
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.MifiStoreAutoServerBean
import com.zenrelor.common.bean.MogosStoreAutoServerBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.device.R
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import kotlinx.android.synthetic.main.device_activity_autobuy_guide_deduction_method.*
import kotlin.jvm.JvmField
import kotlin.math.abs
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.drawable
import com.zenrelor.mogosdk.ext.finishUntil
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 自动订购-扣费方式引导页面
 */
@Route(path = "/device/auto_buy/guide_deduction_method")
class AutoBuyGuideDeductionMethodActivity : BaseActivity<BaseViewModel>() {

    @JvmField
    @Autowired(name = "autoServiceBean")
    var mogoAutoBean: MogosStoreAutoServerBean? = null

    /**
     * Read only when the MOGO branch builds extras for the detail page.
     */
    @JvmField
    @Autowired(name = "navigateToUnOpen_MOGO")
    var mogoBean: DeviceListBean.Mogo? = null

    /**
     * A non-null value takes priority over mogoAutoBean when navigating and when naming the page.
     */
    @JvmField
    @Autowired(name = "navigateToUnOpen_Mifi")
    var mifiBean: MifiStoreAutoServerBean? = null

    /**
     * Written by the offset listener on every scroll step.
     */
    private var lastOffset: Int = 0
    private var lastFraction = 0f

    private fun initToolbar() {
        // 1.toolbar向下平移状态栏高度
        BarUtil.addStatusBarPadding(this, this._tool_bar)
        // The header content also gets the status-bar padding, so it lines up under the toolbar.
        BarUtil.addStatusBarPadding(this, this._device_toolbar_content)
        BarUtil.setStatusBarColor(this, Color.TRANSPARENT)


        // 2.toolbar添加阴影
        ViewCompat.setElevation(this._tool_bar, 4f)

        // 3.appBar默认展开
        this._device_app_bar?.setExpanded(true, true)

        // 4.列表滚动toolbar改变样式
        val that = this
        // Runs on every app-bar offset change, so all collapse-driven styling is derived from the
        // current offset alone.
        this._device_app_bar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val total = appBarLayout.totalScrollRange.toFloat()
            // Collapse ratio from 0 (expanded) to 1 (collapsed). For example, a scroll range of
            // 600 and an offset of -300 gives 0.5.
            var fraction = abs(verticalOffset) / total
            val BASELINE = 0.85f
            this.lastFraction = fraction
            this.lastOffset = verticalOffset

            // 随滚动淡出顶部内容
            this._device_toolbar_content.alpha = if (1 - 1.8 * fraction < 0) 0f else 1 - 1.8f * fraction

            // The back icon replaces the white one once the bar is more than half collapsed.
            if (fraction > 0.5f) {
                that._ic_navigate.setImageResource(R.mipmap.ic_navigate_back)
            } else {
                // 导航图标
                that._ic_navigate.setImageResource(R.mipmap.ic_navigate_white)
            }

            // 添加文字和背景的变化
            val alpha = fraction * 1.5
            // Scaled by 1.5 so the toolbar becomes fully opaque before full collapse. A fraction
            // of 0.4 gives 153, and 255 is reached at about 0.667.
            val alph = 255 * alpha

            // Clamped so the background alpha stays within 0..255.
            this._tool_bar.background?.alpha = if (alph > 255) 255 else alph.toInt()

            val tvToolbarTitle = findViewById<TextView>(R.id.tv_toolbar_title)
            // The title fades in step with the toolbar background.
            tvToolbarTitle.alpha = if (alph > 255) 1f else alph.toInt() / 255f

            // The status bar is only changed at the exact ends. Offsets in between leave it as it
            // was.
            if (fraction == 0f) {
                // 到顶显示透明状态栏
                BarUtil.setStatusBarLightIcons(that)
            } else if (fraction == 1f) {
                // 灰色文字状态栏
                BarUtil.setStatusBarDarkIcons(that)
            }

            // alpha exceeds 0.85 once the fraction passes about 0.567. From there the app bar is
            // drawn above the scroll content; below that, the content is drawn above it.
            if (alpha > BASELINE) {
                that._device_app_bar.bringToFront()
            } else {
                that._device_scroll_content.bringToFront()
            }
        })
        // The drag callback is installed after the app bar has been laid out.
        // Returning true lets the user drag the app bar itself.
        _device_app_bar.post {
            // 拖拽回弹
            val params: CoordinatorLayout.LayoutParams? = _device_app_bar.layoutParams as? CoordinatorLayout.LayoutParams
            val behavior = params?.behavior
            if (behavior is AppBarLayout.Behavior) {
                behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return true
                    }
                })
            }
        }
        _ic_navigate.clickWithTrigger {
            onBackPressed()
        }
    }


    override fun initWindow() {
        super.initWindow()
        // These window features enable activity and content transitions for this page.
        this.supportRequestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        this.supportRequestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
    }

    override fun getLayoutId(): Int {
        return R.layout.device_activity_autobuy_guide_deduction_method
    }

    /**
     * 数据初始化
     *
     */
    override fun initViewAndEvent() {
        // mogoAutoBean is checked first, so it wins if both beans are present.
        if (mogoAutoBean != null) {
            _device_toolbar_content.background = R.drawable.device_bg_autobuy_guide_top.drawable()
            _iv_banner.setImageResource(R.mipmap.device_ic_autobuy_guide_top_content3)

            _tv_title1_desc.text = R.string.device_auto_service_pkg_subscribe_desc.getString()
        } else if (mifiBean != null) {
            _device_toolbar_content.background = R.drawable.device_bg_autobuy_guide_top_s2.drawable()
            _iv_banner.setImageResource(R.mipmap.device_ic_autobuy_guide_top_content3_s2)

            _tv_title1_desc.text = R.string.device_mogo_s2_subscription_deduction_method_pkg_subscription_desc.getString()
        } else {
            // With neither bean, the page closes before the toolbar or click handlers are set up.
            finish()
            return
        }
        initToolbar()

        initView()
    }

    private fun initView() {
        _tv_subscribe.clickWithTrigger {
            // Transitions are cleared so navigating away from here doesn't animate with them.
            this.window.enterTransition = null
            this.window.exitTransition = null
            navigateToActivity("/device/auto_buy/detail", this) {
                if (mifiBean != null) {
                    trackEvent("S2自动订购_扣费方式页_马上开通_点击")

                    // The S2 path marks deviceType 2 and forwards the Mifi bean.
                    withBoolean("navigateToUnOpen", true)
                            .withParcelable("navigateToUnOpen_Mifi", mifiBean)
                            .withInt("deviceType", 2)
                } else {
                    trackEvent("自动订购_扣费方式页_马上开通_点击")

                    // The iccid falls back to an empty string when the MOGO bean is null.
                    withString("iccid", mogoAutoBean?.iccid ?: "")
                            .withBoolean("navigateToUnOpen", true)
                            .withParcelable("navigateToUnOpen_MOGO", mogoBean)
                }
                withString("data", "卡片详情页")
            }

            // Runs right after the detail route is opened, so this page is finished once both
            // routes are started.
            finishUntil("/device/auto_buy/guide", true)
        }
    }

    /**
     * The page name depends only on whether the Mifi bean is present.
     */
    override fun getPageName(): String = if (mifiBean != null) "自动订购_S2_扣费方式" else "自动订购_SIM_扣费方式"
}
