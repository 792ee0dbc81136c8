/*
 * Shows the detail page of one speed add-on order, chosen by order_sn, and lets the user ask for
 * an emailed receipt. On start, initViewAndEvent rejects a blank order number, wires the back
 * button and reload action, subscribes to the detail LiveData and only then asks the view model to
 * load. Each Resource from that load drives the CommonLoadingView, and a successful bean is
 * rendered by setContentData. setContentData picks the status label, its color and the visible time
 * rows from orderStatus. The receipt card opens a lazily built email dialog whose submission goes
 * to OrderReceiptViewModel, and that model's result becomes a tip dialog or a toast.
 */
package com.zenrelor.profile.ui.order.mogos2

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import app.model.Resource
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.widget.ServiceFloatButtonView
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.Mogos2SpeedOrderDetailBean
import com.zenrelor.profile.ui.order.OrderReceiptViewModel
import com.zenrelor.profile.widget.CommitEmailBottomDialog
import kotlin.jvm.JvmField
import kotlin.math.ceil
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.toPlainDigits

@Route(path = "/profile/order/detail-mogos2-speed")
class Mogos2SpeedOrderDetailActivity : BaseActivity<Mogos2SpeedOrderDetailViewModel>() {

    @JvmField
    @Autowired(name = "order_sn")
    var orderSn: String? = null

    /**
     * Created on first access, which in this class happens only when the email dialog is built.
     * Its result observer is attached at that moment and tied to this activity's lifecycle, so
     * receipt results are observed from the first receipt tap on.
     */
    private val orderReceiptViewModel by lazy {
        ViewModelProvider(this).get(OrderReceiptViewModel::class.java).apply {
            result.observe(this@Mogos2SpeedOrderDetailActivity) { handleReceiptState(this@Mogos2SpeedOrderDetailActivity, it) }
        }
    }
    /**
     * Built once, on the first tap of the receipt card. Submitting passes the typed email, the
     * order number and the fixed value 7 to getOrderReceipt, whose outcome reaches
     * handleReceiptState.
     */
    private val commitEmailDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CommitEmailBottomDialog(this).apply {
            setCallback { inputEmail ->
                orderReceiptViewModel.getOrderReceipt(inputEmail, orderSn!!, 7)
            }
        }
    }

    /**
     * Pads the back button below the status bar. Sets the loading view's reload action to fetch
     * the same order again, which is the only retry path after an error or an empty result.
     */
    private fun initView() {
        BarUtil.addStatusBarPadding(this, findViewById<ImageView>(R.id._iv_back))
        findViewById<ImageView>(R.id._iv_back).clickWithTrigger {
            onBackPressed()
        }
        findViewById<CommonLoadingView>(R.id._loading_view).setOnReloadListener {
            viewModel.loadDetail(orderSn!!)
        }
    }

    /**
     * Fills every section from one bean. Only the latest-use row is reset to hidden first; the
     * other time rows are only ever switched to visible by the status branches.
     */
    @SuppressLint("SetTextI18n")
    private fun setContentData(data: Mogos2SpeedOrderDetailBean) {
        GlideImageRequest.of(findViewById<ImageView>(R.id._iv_top_logo))
            .forContext(this)
            .load(data.goodsLogo)
            .execute()
        GlideImageRequest.of(findViewById<ImageView>(R.id._iv_small_logo))
            .forContext(this)
            .load(data.goodsSmallLogo)
            .execute()
        findViewById<LinearLayout>(R.id._lly_latest_use_time).visibility = View.GONE
        when (data.orderStatus) {
            1 -> {
                // Fewer than seven days left: show the remaining days in red
                var timeLess7Days = false
                if (data.endDate > 0) {
                    // leftTime is compared against 7 * 24 * 3600 and divided by 24 * 3600 per day,
                    // so both sides are treated as seconds.
                    val leftTime = data.endDate - TimeUtils.nowSeconds()
                    if (leftTime < 7 * 24 * 3600) {
                        timeLess7Days = true
                        // A partial day is rounded up: a leftTime of 200000 gives 200000 / 86400 =
                        // 2.31, shown as 3 days.
                        val days = ceil(leftTime / (24 * 3600.0)).toInt()
                        findViewById<SuperTextView>(R.id._stv_order_status).apply {
                            text = R.string.device_order_expires_after.getString(days)
                            setSolid(R.color.red_FF4B55.getColor())
                        }
                    }
                }
                // When endDate is not positive or at least seven days away, status 1 falls back to
                // the blue active label.
                if (!timeLess7Days) {
                    findViewById<SuperTextView>(R.id._stv_order_status).apply {
                        text = R.string.device_order_active_using.getString()
                        setSolid(R.color.blue_456EFF.getColor())
                    }
                }
                // The latest-use row appears only for a positive end date, independent of which
                // label was chosen above.
                if (data.endDate > 0) {
                    findViewById<TextView>(R.id._tv_latest_use_time).text = TimeUtils.formatTime(data.endDate)
                    findViewById<LinearLayout>(R.id._lly_latest_use_time).visibility = View.VISIBLE
                }
            }
            // Status 2 uses the same active text as status 1 but in green, and shows both the
            // activation and end time rows.
            2 -> {
                findViewById<SuperTextView>(R.id._stv_order_status).apply {
                    text = R.string.device_order_active_using.getString()
                    setSolid(R.color.green_6BD152.getColor())
                }
                // The activation time is taken from speedOrderTime, the same value shown as the
                // buy time further down.
                findViewById<TextView>(R.id._tv_active_time).text = TimeUtils.formatTime(data.speedOrderTime)
                findViewById<LinearLayout>(R.id._lly_active_time).visibility = View.VISIBLE
                findViewById<TextView>(R.id._tv_end_time).text = TimeUtils.formatTime(data.endDate)
                findViewById<LinearLayout>(R.id._lly_end_time).visibility = View.VISIBLE
            }
            3 -> {
                findViewById<SuperTextView>(R.id._stv_order_status).apply {
                    text = R.string.profile_package_ended.getString()
                    setSolid(R.color.grey_8791AA.getColor())
                }
                findViewById<TextView>(R.id._tv_end_time).text = TimeUtils.formatTime(data.endDate)
                findViewById<LinearLayout>(R.id._lly_end_time).visibility = View.VISIBLE
            }
            5 -> {
                findViewById<SuperTextView>(R.id._stv_order_status).apply {
                    text = R.string.device_order_expired.getString()
                    setSolid(R.color.grey_8791AA.getColor())
                }
                // The expiry text is always written, but its row becomes visible only when endDate
                // is positive.
                findViewById<TextView>(R.id._tv_expiry_time).text = TimeUtils.formatTime(data.endDate)
                if (data.endDate > 0) {
                    findViewById<LinearLayout>(R.id._lly_expiry_time).visibility = View.VISIBLE
                }
            }
            else -> {
                // Any status other than 1, 2, 3 or 5 hides the status label instead of showing a
                // default.
                findViewById<SuperTextView>(R.id._stv_order_status).visibility = View.GONE
            }
        }
        findViewById<SuperTextView>(R.id._stv_package_name).text = data.areaName
        findViewById<TextView>(R.id._tv_high_data).text =
            SizeFormatter.format(data.capacity.toString())
        findViewById<TextView>(R.id._tv_order_code).text = data.speedOrderSn
        //支付方式
        if (data.paymentMethod.isNullOrBlank() || data.payIpoint == null) {
            findViewById<LinearLayout>(R.id._lly_pay_method).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id._lly_payment).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id._lly_pay_method).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id._lly_payment).visibility = View.VISIBLE
            findViewById<TextView>(R.id._tv_pay_method).text = data.paymentMethod

            findViewById<TextView>(R.id._tv_payment_ipoint).text = "${data.payIpoint} iPoint"
            // iPoint converts to USD at 100 to 1: 1250 iPoint gives 12.5, which toPlainDigits then
            // formats.
            findViewById<TextView>(R.id._tv_payment_usd).text =
                "= USD ${((data.payIpoint!!.toInt()) / 100.0).toPlainDigits()}"
        }
        findViewById<TextView>(R.id._tv_buy_time).text =
            TimeUtils.formatTime(data.speedOrderTime)
        findViewById<TextView>(R.id._tv_package_name).text = data.packageOrder.goodsName
        findViewById<TextView>(R.id._tv_package_tips).text = data.packageOrder.goodsTips
        // Opens the base package order this add-on belongs to, after sending an analytics event.
        // subMethod falls back to 1 when it is absent.
        findViewById<CardView>(R.id._card_related_package).clickWithTrigger {
            trackEvent("个人中心_我的订单详情页_叠加包_对应套餐点击") { event -> event.put("设备名称", "S2") }
            ActionUtil.openOrderDetail(
                data.packageOrder.orderSn,
                4,
                data.packageOrder.subMethod?.toInt() ?: 1,
                this
            )
        }

        // The receipt card is made visible only here, when isReceipt() returns 1. Tapping it first
        // creates the email dialog and, through it, the receipt view model.
        if (data.isReceipt == 1) {
            findViewById<CardView>(R.id._card_receipt).visibility = View.VISIBLE
            findViewById<CardView>(R.id._card_receipt).clickWithTrigger {
                trackEvent("个人中心_我的订单详情页_收据") { event -> event.put("设备名称", "S2叠加包") }
                commitEmailDialog.showPopupWindow()
            }
        }
    }

    override fun getLayoutId() =
        R.layout.profile_activity_mogos2_speed_order_detail

    /**
     * The status bar becomes transparent, which is why initView adds top padding to the back
     * button.
     */
    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this)
        BarUtil.setStatusBarLightIcons(this)
    }

    /**
     * Setup runs only for a non-blank order number. The observer is registered before loadDetail
     * so that both the LOADING emission and the result are received.
     */
    override fun initViewAndEvent() {
        if (orderSn.isNullOrBlank()) {
            finish()
            return
        }
        // Attaches the floating service button to the root layout, bound to this activity's
        // lifecycle.
        ServiceFloatButtonView().attach(findViewById<RelativeLayout>(R.id.m_root_view), lifecycle)
        initView()
        observeViewModel()
        viewModel.loadDetail(orderSn!!)
    }

    private fun observeViewModel() {
        viewModel.detailLiveData.observe(this) { handleDetailState(this, it) }
    }

    /**
     * A null resource is ignored. SUCCESS with data renders it and then hides the loading view.
     * SUCCESS without data and ERROR both fall back to the placeholder, and ERROR also toasts its
     * message. Other statuses change nothing.
     */
    private fun handleDetailState(
        activity: Mogos2SpeedOrderDetailActivity,
        it: Resource<Mogos2SpeedOrderDetailBean>?
    ) {
        if (it == null) return
        when (it.status) {
            Status.LOADING -> {
                activity.findViewById<CommonLoadingView>(R.id._loading_view).showLoading()
            }
            Status.SUCCESS -> {
                val bean = it.data
                if (bean != null) {
                    activity.setContentData(bean)
                    activity.findViewById<CommonLoadingView>(R.id._loading_view).hideWithAnimation()
                } else {
                    activity.findViewById<CommonLoadingView>(R.id._loading_view).showError()
                }
            }
            Status.ERROR -> {
                activity.showToast(it.message)
                activity.findViewById<CommonLoadingView>(R.id._loading_view).showError()
            }
            else -> {}
        }
    }

    /**
     * On SUCCESS, shows a tip dialog whose message is built from the returned string. On ERROR,
     * the message is shown as a toast. A null resource and any other status are ignored.
     */
    private fun handleReceiptState(
        activity: Mogos2SpeedOrderDetailActivity,
        it: Resource<String>?
    ) {
        if (it == null) return
        when (it.status) {
            Status.SUCCESS -> {
                AppAlertDialog.Builder(activity)
                    .setTitle(R.string.i_tip_text.getString())
                    .setMessage(
                        R.string.profile_receipt_popup_sentemail_tips.getString(it.data!!)
                    )
                    .setPositiveText(R.string.profile_order_receipt_commit.getString())
                    .setPositiveListener {
                    }
                    .create()
                    .show()
            }
            Status.ERROR -> {
                activity.showToast(it.message)
            }
            else -> {}
        }
    }
}
