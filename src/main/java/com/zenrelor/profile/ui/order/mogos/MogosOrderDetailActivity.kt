/*
 * Shows the detail page for one device order, identified by the routed order number, by loading it
 * through the screen's view model and filling the layout from the result. initViewAndEvent turns
 * away a blank order number, then sets up the views and observers before the first
 * requestOrderDetailData, so the LOADING state reaches the loading view. Detail, cancel and receipt
 * results all arrive as Resource values, and a successful cancel triggers a fresh load. The receipt
 * view model is created lazily on the first email submit, and its observer is registered at that
 * moment. setContentData maps the order status code to the status label and time rows, then fills
 * the package, data, gift, payment, add-on and receipt sections.
 */
package com.zenrelor.profile.ui.order.mogos

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.appsettings.EncodeUtils
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import app.model.Resource
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.utils.ext.setHtmlStyle
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.zenrelor.profile.R
import com.zenrelor.profile.adapter.OrderDetailSpeedListAdapter
import com.zenrelor.profile.bean.MogosOrderDetailBean
import com.zenrelor.profile.ui.order.OrderReceiptViewModel
import com.zenrelor.profile.widget.CommitEmailBottomDialog
import kotlinx.android.synthetic.main.profile_activity_mogos_order_detail.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ext.toPlainDigits

/**
 ## MOGOS 订单详情

 路由参数:
 - order_sn: 订单号
 */

@Route(path = "/profile/order/detail-mogos")
class MogosOrderDetailActivity : BaseActivity<MogosOrderDetailViewModel>() {

    // Filled from the "order_sn" intent extra by the injector. initViewAndEvent finishes the
    // activity when this is null or blank, and the later !! uses rely on that.
    @Autowired(name = "order_sn")
    @JvmField
    var orderSn: String? = null

    // Picks between the two device variants. It sets the receipt type (1 or 2), the store route
    // and the device name in tracking events, and stays true when the extra is absent.
    @Autowired(name = "is_mogos")
    @JvmField
    var isMogos = true

    // Built the first time the receipt card is clicked. Submitting an email sends it with the
    // order number and a type of 1 when isMogos is true, otherwise 2.
    private val commitEmailBottomDialog: CommitEmailBottomDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CommitEmailBottomDialog(this@MogosOrderDetailActivity).apply {
            setCallback { email ->
                orderReceiptViewModel.getOrderReceipt(email, orderSn!!, if (isMogos) 1 else 2)
            }
        }
    }

    // Lazy, so the result observer is registered once, on first access, with this activity
    // as lifecycle owner.
    private val orderReceiptViewModel: OrderReceiptViewModel by lazy {
        ViewModelProvider(this@MogosOrderDetailActivity)[OrderReceiptViewModel::class.java].also {
            it.result.observe(this, ::onReceiptResult)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_mogos_order_detail
    }

    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this)
        BarUtil.setStatusBarLightIcons(this)
    }

    override fun initViewAndEvent() {
        if (orderSn.isNullOrBlank()) {
            finish()
            return
        }

        // The variant is handed over before requestOrderDetailData runs, so the view model already
        // has it for the first request.
        viewModel.isMogos = isMogos
        initView()
        observeData()
        // Runs after observeData, so the detail observer is attached when loading starts.
        viewModel.requestOrderDetailData(orderSn!!)
    }

    private fun initView() {
        _iv_back.run {
            BarUtil.addStatusBarPadding(this@MogosOrderDetailActivity, this)
            clickWithTrigger {
                onBackPressed()
            }
        }

        // Retry from the loading view repeats the same request for the same order number.
        _loading_view.setOnReloadListener {
            viewModel.requestOrderDetailData(orderSn!!)
        }
    }

    private fun observeData() {
        viewModel.detailLiveData.observe(this, ::onDetailResult)
        viewModel.cancelLiveData.observe(this, ::onCancelResult)
    }

    // Null resources are ignored. ERROR shows the message and then the empty state. A SUCCESS with
    // null data also ends in the empty state, so the content is shown only with a bean to fill it.
    private fun onDetailResult(resource: Resource<*>?) {
        resource?.let {
            when (resource.status) {
                Status.LOADING -> {
                    _loading_view.run {
                        showLoading()
                    }
                }
                Status.ERROR -> {
                    this@MogosOrderDetailActivity.showToast(resource.message)
                    _loading_view.run {
                        showNon()
                    }
                }
                Status.SUCCESS -> {
                    val item = resource.data as MogosOrderDetailBean?
                    if (null != item) {
                        setContentData(item)
                        _loading_view.run {
                            hideWithAnimation()
                        }
                    } else {
                        _loading_view.run {
                            showNon()
                        }
                    }
                }
            }
        }
    }

    // Only ERROR and SUCCESS are handled. On success the detail is loaded again, so the status
    // label and cancel button reflect the cancelled order.
    private fun onCancelResult(resource: Resource<*>?) {
        resource?.let {
            when (resource.status) {
                Status.ERROR -> {
                    this@MogosOrderDetailActivity.showToast(resource.message)
                }
                Status.SUCCESS -> {
                    this@MogosOrderDetailActivity.showToast(R.string.successful_text)
                    viewModel.requestOrderDetailData(orderSn!!)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    // Suppressed because several texts below are built by string concatenation.
    @SuppressLint("SetTextI18n")
    private fun setContentData(item: MogosOrderDetailBean) {
        GlideImageRequest.of(_iv_top_logo)
            .forContext(this)
            .load(item.markLogoLink)
            .execute()
        GlideImageRequest.of(_iv_small_logo)
            .forContext(this)
            .load(item.goodsLogoLink)
            .execute()

        // 重置状态
        _tv_cancel_order.visibility = View.GONE
        _lly_expiry_time.visibility = View.GONE

        // Codes 0 and 1 share the not-yet-activated view, 2 and 3 show start and end times, 4
        // shows the cancel time and 5 the expiry. Any other code hides the status label entirely.
        when (item.orderStatus) {
            0, 1 -> {
                _stv_order_status.text = R.string.device_order_un_active.getString()
                _stv_order_status.setSolid(R.color.blue_456EFF.getColor())

                // The cancel button appears only when isCancel is 0. Because it was hidden just
                // above, a later bind with a different value does not leave it showing.
                if (item.isCancel == 0) {
                    _tv_cancel_order.visibility = View.VISIBLE
                    _tv_cancel_order.clickWithTrigger {
                        showCancelDialog(item.orderSn)
                    }
                }

                // The expiry row appears only for a positive expireDate. For example, 0 keeps it
                // hidden and skips formatting.
                if (item.expireDate > 0) {
                    _lly_expiry_time.visibility = View.VISIBLE
                    _tv_expiry_time_title.setText(R.string.profile_myorder_gift_last_active_time)
                    _tv_expiry_time.text = TimeUtils.formatTime(item.expireDate)
                } else {
                    _lly_expiry_time.visibility = View.GONE
                }
            }

            // Statuses 2 and 3 fill the same start and end rows and differ only in label text and
            // color.
            2 -> {
                _stv_order_status.text = R.string.device_order_active_using.getString()
                _stv_order_status.setSolid(R.color.green_6BD152.getColor())

                _tv_active_time.text = TimeUtils.formatTime(item.startDate)
                _tv_end_time.text = TimeUtils.formatTime(item.endDate)
                _lly_active_time.visibility = View.VISIBLE
                _lly_end_time.visibility = View.VISIBLE
            }

            3 -> {
                _stv_order_status.text = R.string.profile_package_ended.getString()
                _stv_order_status.setSolid(R.color.grey_8791AA.getColor())

                _tv_active_time.text = TimeUtils.formatTime(item.startDate)
                _tv_end_time.text = TimeUtils.formatTime(item.endDate)
                _lly_active_time.visibility = View.VISIBLE
                _lly_end_time.visibility = View.VISIBLE
            }

            4 -> {
                _stv_order_status.text = R.string.profile_coupons_has_cancel.getString()
                _stv_order_status.setSolid(R.color.grey_8791AA.getColor())

                // A null cancelTime is formatted as 0 rather than skipping the row.
                _tv_cancel_time.text = TimeUtils.formatTime(item.cancelTime ?: 0)
                _lly_cancel_time.visibility = View.VISIBLE
            }

            5 -> {
                _stv_order_status.text = R.string.device_order_expired.getString()
                _stv_order_status.setSolid(R.color.grey_8791AA.getColor())
                // Unlike codes 0 and 1, this branch keeps the expiry title as it is in the layout
                // and only fills the time.
                if (item.expireDate > 0) {
                    _lly_expiry_time.visibility = View.VISIBLE
                    _tv_expiry_time.text = TimeUtils.formatTime(item.expireDate)
                }
            }

            else -> {
                _stv_order_status.visibility = View.GONE
            }
        }

        // 套餐
        _stv_package_name.text = item.goodsName

        // The package name opens the store page only for orders with isRepeat 1 and a non-null
        // goodsGroup. The route depends on the variant, and both the group and goodsId are passed.
        if (item.isRepeat == 1 && item.goodsGroup != null) {
            _stv_package_name.clickWithTrigger {
                trackEvent("个人中心_我的订单详情页_套餐点击") { event ->
                    event.put("设备名称", if (isMogos) "MOGO S" else "S1")
                }
                val url = if (isMogos) {
                    "/store/mogos/detail"
                } else {
                    "/store/mogos1/detail"
                }
                navigateToActivity(url) {
                    withInt("goodsGroup", item.goodsGroup!!)
                    withInt("goodsId", item.goodsId)
                }
            }
        } else {
            _stv_package_name.setShowState(false)
        }

        // 流量
        _tv_high_data.text = "${item.volume}${if (item.volumeType == 1) "/" + R.string.i_day.getString() else ""}"
        // The line above adds "/" plus the i_day string only when volumeType is 1, so a volume of
        // 1GB becomes 1GB/ followed by that text. The low-speed row is made visible only when
        // lowSpeed is 0.
        if (item.lowSpeed == 0) {
            _ll_low_data.visibility = View.VISIBLE
        }

        //天数
        _tv_order_day.text = TimeTextHelper.formatDays(item.day)

        // 赠送流量列表
        item.giftList?.let { giftList ->
            if (giftList.isNotEmpty()) {
                _ll_gift_list.visibility = View.VISIBLE
                _tv_gift_list.setHtmlStyle()
                // Each gift entry is decoded from HTML to plain text before the entries are joined
                // with <br/>, so each gift takes its own line.
                val giftListHtml = giftList.joinToString("<br/>") { EncodeUtils.fromHtml(it).toString() }
                _tv_gift_list.setHtml(giftListHtml)
            }
        }

        // 订单号
        _tv_order_code.text = item.orderSn

        // 支付方式
        if (item.isGift == 1) {
            // Gift orders (isGift 1) hide both payment rows and label the time row as gift time
            // instead of order time.
            _lly_payment.visibility = View.GONE
            _lly_pay_method.visibility = View.GONE
            _tv_buy_time_title.setText(R.string.profile_myorder_gift_time)
        } else {
            // 付费
            _lly_payment.visibility = View.VISIBLE
            _lly_pay_method.visibility = View.VISIBLE
            _tv_buy_time_title.setText(R.string.profile_myorder_order_time)

            _tv_pay_method.text = item.payMethod

            // For example, an ipoint of 1250 shows "1250 iPoint" here and passes 12.5 to
            // toPlainDigits below, since 100 iPoint count as one USD.
            _tv_payment_ipoint.text = "${item.ipoint} iPoint"
            _tv_payment_usd.text = "= USD " + (item.ipoint / 100.0).toPlainDigits()
        }

        // 使用帐号
        _tv_use_account.text = item.deviceNumber

        // 下单时间
        _tv_buy_time.text = TimeUtils.formatTime(item.orderTime)

        // 叠加包
        item.speedList?.let { speedList ->
            if (speedList.isNotEmpty()) {
                // The card stays hidden when speedList is null or empty.
                _card_speed_list.visibility = View.VISIBLE
                _rv_speed_list.run {
                    layoutManager = LinearLayoutManager(this@MogosOrderDetailActivity)
                    if (itemDecorationCount == 0) addItemDecoration(
                        LinearDividerItemDecoration(
                            context = this@MogosOrderDetailActivity,
                            orientation = LinearLayoutManager.VERTICAL
                        )
                    )
                    // The list sits inside the scrolling page, so its own nested scrolling is
                    // turned off and its size is declared fixed.
                    isNestedScrollingEnabled = false
                    setHasFixedSize(true)
                }
                OrderDetailSpeedListAdapter(speedList).apply {
                    bindToRecyclerView(_rv_speed_list)
                    // A click opens the add-on order detail using that entry's speedOrderSn and
                    // the same variant flag. The position indexes speedList, the same list the
                    // adapter was built from.
                    setOnItemClickListener { _, _, position ->
                        trackEvent("个人中心_我的订单详情页_叠加包_点击") { event ->
                            event.put("设备名称", if (isMogos) "MOGO S" else "S1")
                        }
                        navigateToActivity("/profile/order/detail-mogos-speed", this@MogosOrderDetailActivity) {
                            withString("order_sn", speedList[position].speedOrderSn)
                            withBoolean("is_mogos", isMogos)
                        }
                    }
                }
            }
        }

        // 收据
        if (item.isReceipt == 1) {
            // The receipt card appears only when isReceipt is 1. Its click opens the email dialog,
            // and the outcome comes back through onReceiptResult.
            _card_receipt.visibility = View.VISIBLE
            _card_receipt.clickWithTrigger {
                trackEvent("个人中心_我的订单详情页_收据") { event ->
                    event.put("设备名称", if (isMogos) "MOGO S" else "S1")
                }
                commitEmailBottomDialog.showPopupWindow()
            }
        }
    }

    // ERROR shows the message. SUCCESS fills the confirmation text's format argument with
    // resource.data, asserted non-null, and the positive button only closes the alert.
    private fun onReceiptResult(resource: Resource<*>?) {
        resource?.let {
            when (resource.status) {
                Status.ERROR -> {
                    this.showToast(resource.message)
                }

                Status.SUCCESS -> {
                    AppAlertDialog.Builder(this)
                        .setTitle(R.string.i_tip_text.getString())
                        .setMessage(R.string.profile_receipt_popup_sentemail_tips.getString(resource.data!!))
                        .setPositiveText(R.string.profile_order_receipt_commit.getString())
                        .setPositiveListener { }
                        .create()
                        .show()
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    // Records the tracking event first, then asks for confirmation. Only the positive button calls
    // cancelOrder, and its result flows into onCancelResult.
    private fun showCancelDialog(tradeNo: String) {
        trackEvent("个人中心_我的订单详情页_取消订单") { event ->
            event.put("设备名称", if (isMogos) "MOGO S" else "S1")
        }
        AppAlertDialog.Builder(this@MogosOrderDetailActivity)
            .setTitle(R.string.i_tip_text.getString())
            .setMessage(R.string.profile_package_cancelorder_popu.getString())
            .setPositiveText(R.string.device_confirm_cancel.getString())
            .setPositiveListener { viewModel.cancelOrder(tradeNo) }
            .setNegativeText(R.string.cancel.getString())
            .setNegativeListener { dialog -> dialog.dismiss() }
            .setPositiveTextColor(R.color.theme_color)
            .create()
            .show()
    }
}
