/*
 * Shows the detail page for one card product and guards the purchase flow. initViewAndEvent first
 * wires the views through initView, so the lateinit sheetBehavior is set before any listener can
 * read it. It then observes detailLiveData and calls fetchDetail. Each successful load fills the
 * header, price and bottom-sheet views and rebuilds mogosCardPurchaseParamBean, which the submit
 * button needs for the order dialog. After a load the bottom sheet is expanded after a short
 * delay, and scrolling can collapse it only after scheduleAutoCollapse's one-second window. Bus
 * events and the phone-binding result either refresh the buy status or finish the page.
 */
package com.zenrelor.store.view.mogoscard.detail

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenrelor.common.event.StoreBuyCardDoneEvent
import com.zenrelor.common.event.UpdateIPointEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.utils.ext.setHtmlStyle
import com.zenrelor.common.widget.ServiceFloatButtonView
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosCardPurchaseParamBean
import com.zenrelor.store.view.mogoscard.purchase.MogosCardCommitOrderDialog
import com.zenrelor.store.view.widget.ApnListBottomDialog
import com.zenrelor.store.view.widget.PurchaseNotesBottomDialog
import glide.GlideImageRequest
import app.appsettings.EncodeUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs
import com.zenrelor.common.utils.ext.setTextSafe
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/store/mogoscard/detail")
class MogosCardDetailActivity : BaseActivity<MogosCardDetailViewModel>() {

    /**
     * Gate read by both the content scroll listener and the app-bar offset listener. While false,
     * both skip their collapse step. scheduleAutoCollapse clears it and sets it again one second
     * later, so the expand after a load and any scroll that load causes do not close the sheet at
     * once.
     */
    private var canAutoCollapse = false

    override fun getLayoutId(): Int {
        return R.layout.store_activity_mogos_card_detail
    }

    override fun initStatusBar() {
        BarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtil.setStatusBarLightIcons(this)
    }

    /**
     * Rebuilt from the detail bean on every successful load and read only by the non-mainland
     * branch of the submit click. Being lateinit, it stays unset until the first SUCCESS with
     * non-null data arrives.
     */
    private lateinit var mogosCardPurchaseParamBean: MogosCardPurchaseParamBean

    /**
     * Assigned in initBottomSheet. The scroll listener registered before that call only runs after
     * layout, by which time the property is set.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<View>

    private fun initView() {
        initTopBar()
        // Any scroll of the content collapses an expanded sheet, but only once canAutoCollapse has
        // been set.
        findViewById<NestedScrollView>(R.id._nsv_content)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                if (canAutoCollapse && sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            })
        // The struck-through original price is only made visible when the loaded detail has status
        // 1.
        findViewById<TextView>(R.id._tv_original_price).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

        initBottomSheet()

        findViewById<TextView>(R.id._tv_purchase_notes).setHtmlStyle()
        findViewById<TextView>(R.id._tv_offer_description).setHtmlStyle()

        findViewById<CommonLoadingView>(R.id._loading_view).setOnReloadListener {
            viewModel.getMogosCardDetails()
        }

        // Checks run in this order: not logged in leads to a toast and the login route; if_pay 1
        // shows the cannot-buy dialog; a user with a blank phone gets the bind-phone prompt;
        // mainland users get the prompt dialog; everyone else gets the order dialog.
        findViewById<TextView>(R.id._tv_submit).clickWithTrigger {
            //提交
            if (LoginManager.isLoggedIn()) {
                // Before any load, latestValue or its data can be null. In that case
                // detail?.if_pay is null, not 1, so the flow goes on to the phone and region
                // checks.
                val detail = viewModel.mogosCardDetailLiveData.currentValue()?.data
                if (detail?.if_pay == 1) {
                    showCannotBuyDialog()
                } else {
                    val userInfo = UserManager.getUserInfoBean()
                    // If getUserInfo returns null, this test fails and the flow continues, with an
                    // empty phone number on the mainland path.
                    if (userInfo != null && userInfo.phone.isNullOrBlank()) {
                        showBindPhoneDialog()
                    } else {
                        if (UserManager.isChinaArea()) {
                            val phoneNumber = userInfo?.phone ?: ""
                            showJumpWeChatProgram(phoneNumber)
                        } else {
                            // Needs a prior successful load, because mogosCardPurchaseParamBean is
                            // lateinit and is only set in the SUCCESS branch.
                            MogosCardCommitOrderDialog.newInstance(mogosCardPurchaseParamBean).show(
                                supportFragmentManager,
                                MogosCardCommitOrderDialog::class.java.simpleName
                            )
                        }
                    }
                }
            } else {
                this.showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
            }
        }
        // The same warning is shown again in onActivityResult after a phone is bound.
        if (UserManager.isChinaArea()) {
            findViewById<SuperTextView>(R.id._tv_offer_warning).visibility = View.VISIBLE
        }
    }

    /**
     * 国内手机用户弹框
     */
    private fun showJumpWeChatProgram(phoneNumber: String) {
        // Neither button navigates anywhere. Each records a tracking event that carries the phone
        // number, and the positive button also calls TimeTextHelper.openWeChat.
        AppAlertDialog.Builder(this)
                .setMessage(R.string.buycard_mobile_cannotbuy.getString())
                .setPositiveText(R.string.profile_transferipoint_popup_ok.getString())
                .setNegativeText(R.string.app_update_cancel.getString())
                .setPositiveListener {
                        trackEvent("商城tab_购卡详情_购买前绑定手机_大陆手机号_点击后记录_好的_点击") {
                            it.put("手机号", phoneNumber)
                        }
                    TimeTextHelper.openWeChat()
                }
                .setNegativeListener {
                    trackEvent("商城tab_购卡详情_购买前绑定手机_大陆手机号_点击后记录_下次_点击") {
                        it.put("手机号", phoneNumber)
                    }
                }
                .create().show()

    }

    /**
     * Purely informational, with one button and an empty listener. It opens both from the submit
     * click and automatically when a loaded detail has if_pay 1.
     */
    private fun showCannotBuyDialog() {
        AppAlertDialog.Builder(this)
            .setMessage(R.string.buycard_cannotbuy.getString())
            .setPositiveText(R.string.profile_transferipoint_popup_ok.getString())
            .setPositiveListener {
            }
            .create().show()

    }

    /**
     * Passed to navigateForResult in showBindPhoneDialog and matched in onActivityResult to
     * recognise the return from the bind-phone route.
     */
    private val bindPhoneRequestCode = 161

    private fun showBindPhoneDialog() {
        // Not cancelable, so the user must pick a button. Both buttons record an event with the
        // button text, and only the positive one opens the bind-phone route for a result.
        AppAlertDialog.Builder(this)
            .setMessage(R.string.buycard_mobile_beforebuy.getString())
            .setCancelable(false)
            .setPositiveText(R.string.buycard_mobile_beforebuy_confirm.getString())
            .setNegativeText(R.string.cancel.getString())
            .setPositiveListener {
                    trackEvent("商城tab_购卡详情_购买前绑定手机_点击后记录_去绑定_点击"){
                        it.put("按钮文字",R.string.buycard_mobile_beforebuy_confirm.getString())
                    }
                navigateToActivity("/auth/bind/phone", this, bindPhoneRequestCode)
            }
            .setNegativeListener {
                    trackEvent("商城tab_购卡详情_购买前绑定手机_点击后记录_取消_点击"){
                        it.put("按钮文字",R.string.cancel.getString())
                    }
            }
            .create().show()
    }

    /**
     * Kept as a single instance so that removeCallbacks in scheduleAutoCollapse can cancel a post
     * that is still pending.
     */
    private val allowAutoCollapse = Runnable { canAutoCollapse = true }

    /**
     * Each call disables auto-collapse and restarts the timer, so two calls 300 ms apart leave
     * only the later one-second timer. For a load at t=0, the sheet expands at 100 ms and collapse
     * by scrolling becomes possible from 1000 ms.
     */
    private fun scheduleAutoCollapse() {
        canAutoCollapse = false
        findViewById<NestedScrollView>(R.id._nsv_content).apply {
            removeCallbacks(allowAutoCollapse)
            postDelayed(allowAutoCollapse, 1000)
        }
    }

    private fun initBottomSheet() {
        sheetBehavior =
            BottomSheetBehavior.from(findViewById<RelativeLayout>(R.id._rl_bottom_sheet))
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The arrow turns with the sheet. slideOffset 1 (expanded) gives 0 degrees, 0.5
                // gives 90, and 0 (collapsed) gives 180.
                findViewById<ImageView>(R.id._iv_package_down).rotation =
                    180 * (1 - slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })
        // Any state other than expanded, including dragging or settling, is treated as closed, so
        // a tap expands the sheet.
        findViewById<TextView>(R.id._tv_package_details_title).clickWithTrigger {
            if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun initTopBar() {
        BarUtil.addStatusBarPadding(this, findViewById<LinearLayout>(R.id._rl_top_bar))
        findViewById<TextView>(R.id._tv_toolbar_title).text = "MOGO S"
        findViewById<ImageView>(R.id._iv_bar_back).clickWithTrigger {
            onBackPressed()
        }
        // offsetAlpha is the fraction of the app bar that has collapsed, since verticalOffset runs
        // from 0 down to -totalScrollRange. With a range of 400 and an offset of -100 it is 0.25:
        // header alpha 0.75, title hidden, white arrow. With -300 it is 0.75: title alpha 0.75,
        // black arrow and dark status bar.
        findViewById<AppBarLayout>(R.id._app_bar_layout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            val verticalOffsetAbs = abs(verticalOffset)
            val offsetAlpha = verticalOffsetAbs.toFloat() / totalScrollRange
            findViewById<RelativeLayout>(R.id._rl_header).alpha = 1 - offsetAlpha
            if (offsetAlpha < 0.5) {
                findViewById<TextView>(R.id._tv_toolbar_title).alpha = 0f
                findViewById<ImageView>(R.id._iv_bar_back).setImageResource(R.mipmap.ic_arrow_left_white)
                BarUtil.setStatusBarLightIcons(this)
            } else {
                findViewById<TextView>(R.id._tv_toolbar_title).alpha = offsetAlpha
                findViewById<ImageView>(R.id._iv_bar_back).setImageResource(R.mipmap.ic_arrow_left_black)
                BarUtil.setStatusBarDarkIcons(this)
            }
            // Only at full collapse (offsetAlpha exactly 1) is the header hidden, and any smaller
            // offset shows it again.
            if (offsetAlpha == 1f) {
                findViewById<RelativeLayout>(R.id._rl_header).visibility = View.INVISIBLE
            } else {
                findViewById<RelativeLayout>(R.id._rl_header).visibility = View.VISIBLE
            }
            // Moving the app bar counts as scrolling, with the same gate as the content scroll
            // listener.
            if (canAutoCollapse && sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        })
    }

    private var apnDialog: ApnListBottomDialog? = null

    /**
     * Created on the first tap of the view-more-notes button, reused afterwards, and cleared in
     * onDestroy.
     */
    private var purchaseNotesDialog: PurchaseNotesBottomDialog? = null

    override fun initViewAndEvent() {
        ServiceFloatButtonView().attach(findViewById<CoordinatorLayout>(R.id.m_root_view),lifecycle)
        initView()
        val _this = this
        viewModel.mogosCardDetailLiveData.observe(this) {
            // Null emissions are ignored and the current view state is kept.
            it ?: return@observe
            when (it.status) {
                Status.LOADING -> {
                    findViewById<CommonLoadingView>(R.id._loading_view).showLoading()
                }
                Status.SUCCESS -> {
                    val detailBean = it.data
                    if (detailBean != null) {

                        // Rebuilt on every success, so the order dialog always receives the most
                        // recently loaded detail.
                        mogosCardPurchaseParamBean = MogosCardPurchaseParamBean(detailBean)

                        findViewById<TextView>(R.id._tv_package_name).text =
                            detailBean.card_product?.name
                        findViewById<TextView>(R.id._tv_package_desc).text =
                            detailBean.card_product?.goods_des
                        findViewById<TextView>(R.id._tv_toolbar_title).text =
                            detailBean.card_product?.name

                        findViewById<TextView>(R.id._tv_purchase_notes).setTextSafe(
                            (EncodeUtils.fromHtml(detailBean.card_product?.goods_remark_add).toString())
                        )

                        findViewById<TextView>(R.id._tv_offer_description).setTextSafe(
                            (EncodeUtils.fromHtml(detailBean.card_product?.offer_details).toString())
                        )

                        findViewById<TextView>(R.id._tv_sheet_package_name).text =
                            detailBean.card_product?.name
                        // The quantity line always shows 1 followed by the unit string.
                        findViewById<TextView>(R.id._tv_package_data).text =
                            "1 %s".format(R.string.buycard_detail_unit.getString())
                        // With status 1 the discount price becomes the total and the original
                        // price stays visible. Otherwise price is the total and the original is
                        // hidden. A missing value gives "USD " with nothing after it.
                        val totalPrice = if (detailBean.status == 1)
                            detailBean.card_product?.discount_price ?: ""
                        else
                            detailBean.card_product?.price ?: ""
                        findViewById<TextView>(R.id._tv_total_point).text =
                            "USD %s".format(totalPrice)
                        findViewById<TextView>(R.id._tv_original_price).text =
                            "USD %s".format(detailBean.card_product?.price)
                        if (detailBean.status == 1) {
                            findViewById<TextView>(R.id._tv_original_price).visibility =
                                View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id._tv_original_price).visibility =
                                View.GONE
                        }

                        GlideImageRequest.of(findViewById<ImageView>(R.id._iv_package_bg))
                            .forContext(this)
                            .load(detailBean.card_product?.big_img)
                            .execute()
                        GlideImageRequest.of(findViewById<ImageView>(R.id._iv_bottom_package_logo))
                            .forContext(this)
                            .load(detailBean.card_product?.small_img)
                            .execute()
                        // The listener is replaced on every success, so it always shows the
                        // goods_remark of the latest detail.
                        findViewById<TextView>(R.id._tv_view_more_notes).clickWithTrigger {
                            if (purchaseNotesDialog == null) {
                                purchaseNotesDialog = PurchaseNotesBottomDialog(_this)
                            }
                            purchaseNotesDialog!!
                                .setTitleText(detailBean.card_product?.goods_remark ?: "")
                                .show()
                        }
                        // The expand runs 100 ms later. That falls inside the one-second window
                        // that scheduleAutoCollapse opens below, so the listeners do not undo it.
                        findViewById<NestedScrollView>(R.id._nsv_content).postDelayed({
                            if (sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }, 100)
                        findViewById<CommonLoadingView>(R.id._loading_view).hideWithAnimation()
                        scheduleAutoCollapse()

                        // For a card that is already paid, the submit button is relabelled and
                        // greyed out. The cannot-buy dialog also opens as soon as the detail
                        // loads.
                        if (detailBean.if_pay==1){
                            findViewById<TextView>(R.id._tv_submit).setText(R.string.buycard_bought)
                            findViewById<TextView>(R.id._tv_submit).backgroundTintList=
                                ColorStateList.valueOf(R.color.grey_C8D2E6.getColor())
                            showCannotBuyDialog()
                        }
                    } else {
                        //empty
                        findViewById<CommonLoadingView>(R.id._loading_view).hideWithAnimation()
                    }

                }
                Status.ERROR -> {
                    _this.showToast(it.message)
                    // The error view's reload listener, set in initView, calls fetchDetail again.
                    findViewById<CommonLoadingView>(R.id._loading_view).showError()
                }
                else -> {}
            }
        }

        viewModel.getMogosCardDetails()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyCardSuccess(event: StoreBuyCardDoneEvent) {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to a successful bind-phone result. It shows the mainland warning again and
        // refreshes the buy status with true, while the point-update event passes false.
        if (requestCode == bindPhoneRequestCode && resultCode == Activity.RESULT_OK) {
            if (UserManager.isChinaArea()) {
                findViewById<SuperTextView>(R.id._tv_offer_warning).visibility = View.VISIBLE
            }
            viewModel.getMogosCardDetails(true)
        }
    }

    override fun onDestroy() {
        // The reference to the ApnListBottomDialog is dropped after it is dismissed, and the notes
        // dialog reference is dropped too, so neither outlives the activity through these fields.
        apnDialog?.dismiss()
        apnDialog = null
        purchaseNotesDialog = null
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateIPointEvent(event: UpdateIPointEvent) {
        viewModel.getMogosCardDetails(false)
    }


}
