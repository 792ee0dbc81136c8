/*
 * Shows the details of one iVoice number order, identified by the order_sn route argument, and
 * lets the user request an emailed receipt. The flow is initViewAndEvent to requestOrderDetailData,
 * then result to handleDetailResult, which switches the loading view and, on success, fills every
 * field through setContentData. The receipt path is separate. A card click opens the lazily built
 * email dialog. Its submit goes to OrderReceiptViewModel, and that view model's result drives a
 * confirmation dialog or a toast. Both paths reuse orderSn, which must be non-blank before any of
 * them runs.
 */
package com.zenrelor.profile.ui.order.ivoice

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.coorchice.library.SuperTextView
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.common.utils.ext.setHtmlStyle
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.mogosdk.ext.click
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.IVoiceNumberOrderDetailBean
import com.zenrelor.profile.ui.order.OrderReceiptViewModel
import com.zenrelor.profile.widget.CommitEmailBottomDialog
import glide.GlideImageRequest
import app.model.Resource
import app.appsettings.EncodeUtils
import app.appsettings.TimeUtils
import kotlin.math.ceil
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.toFixedDigits

/**
 * IVoice订单详情页
 *
 * 展示 IVoice 订单的详细信息，包括套餐信息、号码信息、支付信息等。
 * 支持发送邮箱收据功能。
 *
 * @see IVoiceNumberOrderDetailViewModel 对应的ViewModel
 */
@Route(path = "/profile/order/detail-ivoice")
class IVoiceNumberOrderDetailActivity : BaseActivity<IVoiceNumberOrderDetailViewModel>() {

    /**
     * 订单收据邮箱发送ViewModel
     */
    private val orderReceiptViewModel by lazy {
        // The observer is attached inside the lazy initializer, so it is registered exactly once
        // and only when the first email is submitted. An emission that arrives before that is not
        // shown.
        ViewModelProvider(this).get(OrderReceiptViewModel::class.java).apply {
            result.observe(this@IVoiceNumberOrderDetailActivity) { resource ->
                resource?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // The data holds the address shown in the confirmation message. The
                            // confirm listener is empty, so the button only closes the dialog.
                            AppAlertDialog.Builder(this@IVoiceNumberOrderDetailActivity)
                                .setTitle(R.string.i_tip_text.getString())
                                .setMessage(
                                    R.string.profile_receipt_popup_sentemail_tips.getString(it.data!!)
                                )
                                .setPositiveText(
                                    R.string.profile_order_receipt_commit.getString()
                                )
                                .setPositiveListener { }
                                .create()
                                .show()
                        }

                        // LOADING and any other status fall into the else branch and show nothing
                        // while the receipt request is in flight.
                        Status.ERROR -> {
                            this@IVoiceNumberOrderDetailActivity.showToast(it.message)
                        }

                        else -> {
                            // 其他状态不处理
                        }
                    }
                }
            }
        }
    }

    /**
     * 提交邮箱收据弹窗
     */
    private val commitEmailBottomDialog by lazy {
        // The dialog is built on the first receipt-card click. Each submit sends the email, the
        // current orderSn and the fixed value 8 to getOrderReceipt.
        CommitEmailBottomDialog(this).apply {
            setCallback { email ->
                orderReceiptViewModel.getOrderReceipt(email, orderSn!!, 8)
            }
        }
    }

    /** 订单号，从路由参数传入 */
    @Autowired(name = "order_sn")
    @JvmField
    var orderSn: String? = null

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_i_voice_number_order_detail
    }

    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this)
        BarUtil.setStatusBarLightIcons(this)
    }

    /**
     * A null or blank order number closes the page before any view or observer is set up. That
     * check is what lets the later orderSn!! calls in initView and in the email path go through.
     */
    override fun initViewAndEvent() {
        if (orderSn.isNullOrBlank()) {
            finish()
            return
        }
        // The observer is registered before requestOrderDetailData, so every status the load
        // emits, including LOADING, passes through handleDetailResult.
        initView()
        observeViewModel()
        viewModel.requestOrderDetailData(orderSn!!)
    }

    private fun observeViewModel() {
        viewModel.result.observe(this) { handleDetailResult(it) }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 返回按钮
        BarUtil.addStatusBarPadding(this, findViewById<ImageView>(R.id._iv_back))
        // The reload listener set below reuses the same orderSn, so a retry after an error repeats
        // the identical request.
        findViewById<ImageView>(R.id._iv_back).click { onBackPressed() }

        // 加载视图
        findViewById<CommonLoadingView>(R.id._loading_view)
            .setOnReloadListener { viewModel.requestOrderDetailData(orderSn!!) }
    }

    /**
     * 处理详情数据响应
     */
    private fun handleDetailResult(resource: Resource<IVoiceNumberOrderDetailBean>?) {
        // A null resource is ignored and leaves the loading view in its current state.
        resource ?: return
        when (resource.status) {
            Status.SUCCESS -> {
                // A SUCCESS that carries null data is shown as the empty state instead of content.
                resource.data?.let {
                    setContentData(it)
                    findViewById<CommonLoadingView>(R.id._loading_view).hideWithAnimation()
                } ?: findViewById<CommonLoadingView>(R.id._loading_view).showNon()
            }

            // On failure the message is toasted and the empty state is shown. The user can then
            // retry through the reload listener registered in initView.
            Status.ERROR -> {
                showToast(resource.message)
                findViewById<CommonLoadingView>(R.id._loading_view).showNon()
            }

            Status.LOADING -> {
                findViewById<CommonLoadingView>(R.id._loading_view).showLoading()
            }
        }
    }

    /**
     * 设置页面内容数据
     */
    @SuppressLint("SetTextI18n")
    private fun setContentData(data: IVoiceNumberOrderDetailBean) {
        // Logo图片
        GlideImageRequest.of(findViewById<ImageView>(R.id._iv_top_logo))
            .forActivity(this)
            .load(data.largePicture)
            .execute()
        GlideImageRequest.of(findViewById<ImageView>(R.id._iv_small_logo))
            .forActivity(this)
            .load(data.smallPicture)
            .execute()

        // 订单状态
        val endTime = data.endTime
        // Only statuses 1, 2 and 4 show a label and a date row. Any other value hides the status
        // label and leaves both date rows at their layout defaults.
        when (data.orderStatus) {
            1 -> { // 可使用
                // Both values are in seconds, so leftTime is negative once endTime has passed.
                val leftTime = endTime - TimeUtils.nowSeconds()
                // The warning applies only when a real end time exists and less than 604800
                // seconds (7 days) remain. An endTime of 0 falls through to the normal branch.
                if (endTime > 0 && leftTime < 7 * 24 * 3600) { // 即将到期
                    // 计算剩余天数（向上取整）
                    val dayLeft = ceil(leftTime / 86400.0).toInt()
                    // Example: 90000 seconds left gives 90000 / 86400 = 1.04, which rounds up to 2
                    // days. A slightly negative leftTime such as -3600 rounds up to 0.
                    findViewById<SuperTextView>(R.id._stv_order_status).apply {
                        text = R.string.device_order_expires_after.getString(dayLeft)
                        setSolid(R.color.red_FF4B55.getColor())
                    }
                } else { // 正常使用
                    findViewById<SuperTextView>(R.id._stv_order_status).apply {
                        text = R.string.device_order_active_using.getString()
                        setSolid(R.color.green_6BD152.getColor())
                    }
                }
                // The end-time row is made visible only here and in status 2, so it stays hidden
                // for other statuses.
                findViewById<TextView>(R.id._tv_end_time).text = TimeUtils.formatDate(endTime)
                findViewById<LinearLayout>(R.id._lly_end_time).visibility = View.VISIBLE
            }

            2 -> { // 已到期
                findViewById<SuperTextView>(R.id._stv_order_status).apply {
                    text = R.string.device_order_expired.getString()
                    setSolid(R.color.grey_8791AA.getColor())
                }
                findViewById<TextView>(R.id._tv_end_time).text = TimeUtils.formatDate(endTime)
                findViewById<LinearLayout>(R.id._lly_end_time).visibility = View.VISIBLE
            }

            4 -> { // 已续费
                findViewById<SuperTextView>(R.id._stv_order_status).apply {
                    text = R.string.device_order_extended.getString()
                    setSolid(R.color.blue_456EFF.getColor())
                }
                // A null renewal time is passed to formatDate as 0 instead of being skipped.
                findViewById<TextView>(R.id._tv_renewal_time).text =
                    TimeUtils.formatDate(data.renewalTime?.toInt() ?: 0)
                findViewById<LinearLayout>(R.id._lly_renewal_time).visibility = View.VISIBLE
            }

            else -> { // 其他状态
                findViewById<SuperTextView>(R.id._stv_order_status).visibility = View.GONE
            }
        }

        // 套餐名称（点击跳转套餐详情）
        findViewById<SuperTextView>(R.id._stv_package_name).apply {
            text = data.goodsName
            // Only when isRepeat is 1 does the package name open the store detail page with this
            // goodsId. Otherwise `setShowState` is called with false and no click handler is set.
            if (data.isRepeat == 1) {
                click {
                    navigateToActivity("/store/ivoice/detail", withExtAction = { withInt("goodsId", data.goodsId) })
                }
            } else { // 不可跳转
                setShowState(false)
            }
        }

        // 号码信息
        findViewById<TextView>(R.id._tv_number).text = PhoneNumberUtils.formatNumber(
            data.virtualNumber,
            data.isoCode
        )

        // 功能支持
        findViewById<TextView>(R.id._tv_support).text = data.typeText

        // 套餐时长
        findViewById<TextView>(R.id._tv_order_day).text = data.durationText

        // 赠品列表（有数据才展示）
        val giftList = data.giftList
        // A null or empty gift list leaves the gift section at its layout default.
        if (!giftList.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id._ll_gift_list).visibility = View.VISIBLE
            findViewById<TextView>(R.id._tv_gift_list).apply {
                setHtmlStyle()
                // Each gift string goes through EncodeUtils.fromHtml before being joined with
                // <br/>. The joined text is then rendered as HTML with links enabled, so one entry
                // per line is shown.
                val formatList = giftList.joinToString(separator = "<br/>") {
                    EncodeUtils.fromHtml(it).toString()
                }
                setHtml(formatList)
            }
        }

        // 订单编号
        findViewById<TextView>(R.id._tv_order_code).text = data.orderSn

        // 支付方式
        findViewById<TextView>(R.id._tv_pay_method).text = data.paymentMethod

        // 支付积分
        findViewById<TextView>(R.id._tv_payment_ipoint).text = "${data.paymentPoint} iPoint"

        // 支付美元
        val money = (data.paymentPoint / 100f).toFixedDigits()
        // Points are divided by 100 as a float before toFixedDigits, so 250 points becomes 2.5
        // before formatting.
        findViewById<TextView>(R.id._tv_payment_usd).text = "= USD $money"

        // 购买时间
        findViewById<TextView>(R.id._tv_buy_time).text = TimeUtils.formatDate(data.orderTime)

        // 收据区域（条件展示）
        if (data.isReceipt == 1) {
            // The receipt card is shown only when isReceipt is 1. Its click shows the lazily
            // created email dialog.
            findViewById<CardView>(R.id._card_receipt).apply {
                visibility = View.VISIBLE
                click { commitEmailBottomDialog.showPopupWindow() }
            }
        }
    }
}
