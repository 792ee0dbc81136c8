/*
 * Shows the detail page for one order, found by the order number that arrives under "order_sn".
 * initViewAndEvent closes the page if that number is blank; otherwise it wires the views and
 * observers, then asks the view model to load the detail. Detail, cancel and auto-boost turn-off
 * results arrive as Resource states through LiveData, and setContentData renders a loaded bean. A
 * successful cancel or turn-off starts a fresh load, so the page redraws from the server state.
 * Receipt requests go through a separate OrderReceiptViewModel and an email bottom dialog, both
 * created lazily on first use.
 */
package com.zenrelor.profile.ui.order.mogos2

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.appsettings.EncodeUtils
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import app.model.Resource
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.utils.TimeTextHelper
import com.zenrelor.common.utils.ext.setHtmlStyle
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import com.zenrelor.profile.R
import com.zenrelor.profile.adapter.OrderDetailSpeedListAdapter
import com.zenrelor.profile.bean.Mogos2OrderDetailBean
import com.zenrelor.profile.bean.MogosSpeedItemBean
import com.zenrelor.profile.ui.order.OrderReceiptViewModel
import com.zenrelor.profile.widget.CommitEmailBottomDialog
import kotlinx.android.synthetic.main.profile_activity_mogos2_order_detail.*
import kotlin.math.ceil
import app.AppHolder
import com.zenrelor.common.utils.ext.setHtml
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.toPlainDigits

@Route(path = "/profile/order/detail-mogos2")
class Mogos2OrderDetailActivity : BaseActivity<Mogos2OrderDetailViewModel>() {

    /**
     * Built the first time the receipt card is tapped. Reading orderReceiptViewModel inside the
     * listener initialises it and registers the receipt observer before getOrderReceipt runs, so
     * the result is not missed. orderSn!! is non-null here because initViewAndEvent finishes the
     * activity when the number is blank.
     */
    private val commitEmailBottomDialog: CommitEmailBottomDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CommitEmailBottomDialog(this).apply {
            setCallback {
                orderReceiptViewModel.getOrderReceipt(it, orderSn!!, 6)
            }
        }
    }

    /*
     * 订单id
     */
    @JvmField
    @Autowired(name = "order_sn")
    var orderSn: String? = null

    /**
     * Sets a translucent status bar; initView pairs this with BarUtil.addStatusBarPadding on the
     * back button.
     */
    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this)
        BarUtil.setStatusBarLightIcons(this)
    }

    /**
     * The view model is scoped to this activity. The observer is attached once inside the lazy
     * block, so repeated reads never add more observers.
     */
    private val orderReceiptViewModel: OrderReceiptViewModel by lazy {
        ViewModelProvider(this).get(OrderReceiptViewModel::class.java).also {
            it.result.observe(this) { result ->
                handleReceiptResult(result)
            }
        }
    }

    /**
     * On success the tip text is formatted with the result data, which this branch requires to be
     * non-null. The confirm button only closes the alert, and loading states are ignored.
     */
    private fun handleReceiptResult(receiptResult: Resource<*>?) {
        receiptResult?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    AppAlertDialog.Builder(this)
                        .setTitle(R.string.i_tip_text.getString())
                        .setMessage(R.string.profile_receipt_popup_sentemail_tips.getString(it.data!!))
                        .setPositiveText(R.string.profile_order_receipt_commit.getString())
                        .setPositiveListener { }
                        .create()
                        .show()
                }
                Status.ERROR -> {
                    showToast(it.message)
                }
                else -> {}
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.profile_activity_mogos2_order_detail

    override fun initViewAndEvent() {

        // A null or blank number would make every later orderSn!! and request invalid, so the page
        // closes at once and nothing is wired.
        if (orderSn.isNullOrBlank()) {
            finish()
            return
        }
        initView()
        initObservers()
        viewModel.loadDetail(orderSn!!)
    }

    private fun initView() {
        BarUtil.addStatusBarPadding(this, _iv_back)
        _iv_back.clickWithTrigger {
            onBackPressed()
        }

        // Retrying from the empty view repeats the same load with the same order number.
        _loading_view.setOnReloadListener {
            viewModel.loadDetail(orderSn!!)
        }
    }

    private fun initObservers() {
        // All three LiveData use this activity as owner, so their callbacks stop when it is
        // destroyed.
        viewModel.detail.observe(this, ::handleDetailState)
        viewModel.cancelResult.observe(this) { handleCancelResult(it) }
        viewModel.turnOffResult.observe(this) { handleTurnOffResult(it) }
    }

    private fun handleDetailState(state: Resource<*>?) {
        state?.let {
            when (it.status) {
                Status.LOADING -> {
                    _loading_view.showLoading()
                }

                Status.SUCCESS -> {
                    // The cast is nullable, so missing data shows the empty view instead of
                    // throwing; a bean of another type would still throw ClassCastException.
                    val data = it.data as Mogos2OrderDetailBean?
                    if (data != null) {
                        setContentData(data)
                        _loading_view.hideWithAnimation()
                    } else {
                        _loading_view.showNon()
                    }
                }

                // An error both shows a toast and switches to the empty view, where the reload
                // listener can retry.
                Status.ERROR -> {
                    showToast(it.message)
                    _loading_view.showNon()
                }
            }
        }
    }

    private fun handleCancelResult(state: Resource<*>?) {
        state?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    AppHolder.context.showToast(R.string.successful_text)
                    // After a successful cancel the whole detail is reloaded, so status, buttons
                    // and times come from the server instead of being patched locally.
                    viewModel.loadDetail(orderSn!!)
                }
                Status.ERROR -> showToast(it.message)
                else -> {}
            }
        }
    }

    private fun handleTurnOffResult(state: Resource<*>?) {
        state?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    AppHolder.context.showToast(R.string.successful_text)
                    // Uses the same refresh path as cancel, so the reload redraws the auto-boost
                    // row with its new status.
                    viewModel.loadDetail(orderSn!!)
                }
                Status.ERROR -> showToast(it.message)
                else -> {}
            }
        }
    }

    //订单状态 1：待激活 2：使用中 3：已到期 4：已取消 5：已过期
    @SuppressLint("SetTextI18n")
    private fun setContentData(data: Mogos2OrderDetailBean) {
        GlideImageRequest.of(_iv_top_logo).forContext(this).load(data.goodsLogo).execute()
        GlideImageRequest.of(_iv_small_logo).forContext(this).load(data.goodsSmallLogo).execute()

        // These rows are hidden first because setContentData runs again after every reload, and
        // only the matching status branch shows them again.
        _tv_cancel_order.isVisible = false
        _lly_latest_use_time.isVisible = false
        _lly_expiry_time.isVisible = false

        when (data.orderStatus) {
            1 -> {
                // Cancelling is offered only for pending orders whose isCancel is 0.
                if (data.isCancel == 0) {
                    // 显示取消订单按钮
                    _tv_cancel_order.isVisible = true
                    _tv_cancel_order.clickWithTrigger {
                        showCancelDialog(data.orderSn)
                    }
                }


                //是否在7天内到期
                val leftTime = data.expireTime - TimeUtils.nowSeconds()
                // An expireTime of 0 or less means there is no deadline, so the plain pending
                // label shows. Otherwise the time left is counted in seconds, as the 7 * 24 * 3600
                // limit implies, and whole days are rounded up. For example, 90000 seconds gives
                // 90000 / 86400 ≈ 1.04, shown as 2 days; a deadline that passed an hour ago gives
                // ceil(-0.04), shown as 0.
                if (data.expireTime > 0 && leftTime < 7 * 24 * 3600) {
                    val day = ceil(leftTime / (24 * 3600.0)).toInt()
                    _stv_order_status.text = R.string.device_order_expires_after.getString(day)
                    _stv_order_status.setSolid(R.color.red_FF4B55.getColor())
                } else {
                    _stv_order_status.text = R.string.device_order_un_active.getString()
                    _stv_order_status.setSolid(R.color.blue_456EFF.getColor())
                }
                // The latest-use row appears whenever a deadline exists, whichever label the
                // branch above chose.
                if (data.expireTime > 0) {
                    _tv_latest_use_time.text = TimeUtils.formatTime(data.expireTime)
                    _lly_latest_use_time.isVisible = true
                }
            }
            2 -> {
                _stv_order_status.text = R.string.device_order_active_using.getString()
                _stv_order_status.setSolid(R.color.green_6BD152.getColor())

                _tv_active_time.text = TimeUtils.formatTime(data.orderStartDate)
                _lly_active_time.isVisible = true
            }
            3 -> {
                _stv_order_status.text = R.string.profile_package_ended.getString()
                _stv_order_status.setSolid(R.color.grey_8791AA.getColor())
                _tv_active_time.text = TimeUtils.formatTime(data.orderStartDate)
                _tv_end_time.text = TimeUtils.formatTime(data.orderEndDate)
                _lly_active_time.isVisible = true
                // An end date of 0 or less hides the end row, even though its text was already
                // set.
                if (data.orderEndDate > 0){
                    _lly_end_time.isVisible = true
                }else{
                    _lly_end_time.isVisible = false
                }
            }
            4 -> {
                _stv_order_status.text = R.string.profile_coupons_has_cancel.getString()
                _stv_order_status.setSolid(R.color.grey_8791AA.getColor())
                // A null cancel time is formatted as 0.
                _tv_cancel_time.text = TimeUtils.formatTime(data.cancelTime ?: 0)
                _lly_cancel_time.isVisible = true
            }
            5 -> {
                _stv_order_status.text = R.string.device_order_expired.getString()
                _stv_order_status.setSolid(R.color.grey_8791AA.getColor())
                _tv_expiry_time.text = TimeUtils.formatTime(data.expireTime)
                if (data.expireTime > 0){
                    _lly_expiry_time.isVisible = true
                }
            }
            else -> {
                // An unknown status code hides the status label completely.
                _stv_order_status.isVisible = false
            }
        }

        _stv_package_name.text = data.goodsName
        // Only isRepeat of 1 turns the package name into a link to the store detail for this group
        // and goods.
        if (data.isRepeat == 1) {
            _stv_package_name.clickWithTrigger {
                trackEvent("个人中心_我的订单详情页_套餐点击") { it["设备名称"] = "S2" }
                navigateToActivity("/store/mogos2/detail", this) {
                    withInt("groupId", data.groupId)
                    withInt("goodsId", data.goodsId)
                }
            }
        } else {
            _stv_package_name.setShowState(false)
        }

        // The capacity is followed by a period suffix taken from flowType. "-1" adds nothing, "1"
        // adds "/" and the single-day string, and any other value such as "30" adds "/30" and the
        // plural-days string.
        _tv_high_data.text =
            SizeFormatter.format(data.capacity.toString()) + (if (data.flowType != "-1") {
                "/" + if (data.flowType == "1") {
                    R.string.i_day.getString()
                } else {
                    data.flowType + R.string.i_days.getString()
                }
            } else {
                ""
            })

        // 下单日
        _tv_order_day.text = TimeTextHelper.formatDays(data.orderDay)

        // 赠品
        data.giftList?.takeIf { it.isNotEmpty() }?.let {
            _ll_gift_list.isVisible = true
            _tv_gift_list.setHtmlStyle()
            // Each gift is passed through EncodeUtils.encode, and the entries are joined with
            // <br/> so the rich text shows one gift per line. A null or empty list leaves the gift
            // row as the layout has it.
            _tv_gift_list.setHtml(it.joinToString("<br/>") {
                EncodeUtils.fromHtml(it).toString()
            })
        }

        _tv_order_code.text = data.orderSn
        //支付方式
        if (data.paymentMethod.isNullOrBlank() || data.payIpoint == null) {
            _lly_pay_method.isVisible = false
            _lly_payment.isVisible = false
        } else {
            _lly_pay_method.isVisible = true
            _lly_payment.isVisible = true
            _tv_pay_method.text = data.paymentMethod
            _tv_payment_ipoint.text = "${data.payIpoint} iPoint"
            // The USD amount is payIpoint divided by 100, so 1500 iPoint becomes 15.0 before
            // toPlainDigits formats it.
            _tv_payment_usd.text = "= USD ${(data.payIpoint!! / 100.0).toPlainDigits()}"
        }

        _tv_buy_time.text = TimeUtils.formatTime(data.addTime)

        // 自动叠加
        if (data.autoSpeedData != null) {
            // The speed card opens whenever auto-boost data exists, even with no speed packs. The
            // divider under the auto-boost row shows only when a speed list follows it.
            _card_speed_list.isVisible = true
            _ll_auto_speed.isVisible = true
            _tv_auto_speed_name.text =
                R.string.profile_myorder_auto_boost.getString() + " " + SizeFormatter.format(data.autoSpeedData.capacity.toString())
            // Turn-off is offered only while auto-boost is on and the order is pending or in use.
            // If auto-boost is on but the order is ended, cancelled or expired, the row reads as
            // ended; any other case shows the off text.
            _tv_auto_speed_status.setOnClickListener(null)
            if (data.autoSpeedData.autoSpeedStatus == 1 && (data.orderStatus == 1 || data.orderStatus == 2)) {
                _tv_auto_speed_status.text = R.string.profile_myorder_turn_off.getString()
                _tv_auto_speed_status.setTextColor(R.color.red_FF4B55.getColor())
                _tv_auto_speed_status.clickWithTrigger {
                    trackEvent("个人中心_我的订单详情页_S2自动叠加_取消开通") {}
                    showTurnOffDialog(data.orderSn)
                }
            } else if (data.autoSpeedData.autoSpeedStatus == 1 && (data.orderStatus == 3 || data.orderStatus == 4 || data.orderStatus == 5)) {
                // 自动叠加生效，套餐已过期
                if (data.orderStatus == 3 || data.orderStatus == 4 || data.orderStatus == 5) {
                    _tv_auto_speed_status.text = R.string.profile_package_ended.getString()
                    _tv_auto_speed_status.setTextColor(R.color.grey_8791AA.getColor())
                }
            } else {
                _tv_auto_speed_status.text = R.string.profile_myorder_auto_boost_off.getString()
                _tv_auto_speed_status.setTextColor(R.color.grey_8791AA.getColor())
            }
            _view_line_auto_speed.isVisible = !data.speedList.isNullOrEmpty()
        } else {
            // Without auto-boost data the card stays hidden unless the speed-list block below
            // shows it again.
            _card_speed_list.isVisible = false
            _ll_auto_speed.isVisible = false
            _view_line_auto_speed.isVisible = false
        }

        //加速包
        data.speedList?.takeIf { it.isNotEmpty() }?.let { list ->
            _card_speed_list.isVisible = true
            _rv_speed_list.isVisible = true
            _rv_speed_list.layoutManager = LinearLayoutManager(this)
            if (_rv_speed_list.itemDecorationCount == 0) _rv_speed_list.addItemDecoration(LinearDividerItemDecoration(this, 1))

            _rv_speed_list.setHasFixedSize(true)
            _rv_speed_list.isNestedScrollingEnabled = false
            // The adapter receives the list and a flag that is true when groupType is 2;
            // bindToRecyclerView attaches it to the list view.
            val adapter = OrderDetailSpeedListAdapter(list, data.groupType == 2).apply {
                bindToRecyclerView(_rv_speed_list)
            }
            // A click passes the same list and its position on, so the position indexes exactly
            // the list this adapter displays.
            adapter.setOnItemClickListener { _, _, position ->
                openSpeedDetail(list, position)
            }
        }

        //收据
        if (data.isReceipt == 1) {
            // Only isReceipt of 1 shows the receipt card. Its tap opens the lazily built email
            // dialog, whose submit sends the receipt request.
            _card_receipt.isVisible = true
            _card_receipt.clickWithTrigger {
                trackEvent("个人中心_我的订单详情页_收据") { it["设备名称"] = "S2" }
                commitEmailBottomDialog.showPopupWindow()
            }
        }
    }

    /**
     * The positive button calls the view model. The outcome arrives through turnOffResult in
     * handleTurnOffResult, which shows a toast and reloads on success.
     */
    private fun showTurnOffDialog(orderSn: String) {
        AppAlertDialog.Builder(this)
            .setTitle(R.string.profile_myorder_turn_off_auto_boost_title.getString())
            .setMessage(R.string.profile_myorder_turn_off_auto_boost_tip.getString())
            .setPositiveText(R.string.profile_myorder_turn_off_auto_boost_confirm.getString())
            .setPositiveListener {
                confirmTurnOffAutoBoost(orderSn, it)
            }
            .setNegativeText(R.string.cancel.getString())
            .setNegativeListener {
                dismissTurnOffDialog(it)
            }
            .setPositiveTextColor(R.color.theme_color)
            .create()
            .show()
    }

    /**
     * The confirm event is logged before the request is sent, so it is reported whatever the
     * request's outcome.
     */
    private fun confirmTurnOffAutoBoost(orderSn: String, dialog: AppAlertDialog) {
        trackEvent("个人中心_我的订单详情页_S2自动叠加_取消开通_确认") {}
        viewModel.turnOffAutoBoost(orderSn)
    }

    private fun dismissTurnOffDialog(dialog: AppAlertDialog) {
        dialog.dismiss()
    }

    // 显示取消订单弹窗
    private fun showCancelDialog(orderSn: String) {
        // This event fires when the dialog opens, before the user confirms or cancels.
        trackEvent("个人中心_我的订单详情页_取消订单") { it["设备名称"] = "S2" }
        AppAlertDialog.Builder(this)
            .setTitle(R.string.i_tip_text.getString())
            .setMessage(R.string.profile_package_cancelorder_popu.getString())
            .setPositiveText(R.string.device_confirm_cancel.getString())
            .setPositiveListener {
                confirmCancelOrder(orderSn, it)
            }
            .setNegativeText(R.string.cancel.getString())
            .setNegativeListener {
                dismissCancelDialog(it)
            }
            .setPositiveTextColor(R.color.theme_color)
            .create()
            .show()
    }

    /**
     * The outcome returns through cancelResult, where success shows a toast and reloads the
     * detail.
     */
    private fun confirmCancelOrder(orderSn: String, dialog: AppAlertDialog) {
        viewModel.cancelOrder(orderSn)
    }

    private fun dismissCancelDialog(dialog: AppAlertDialog) {
        dialog.dismiss()
    }

    //加速包详情
    private fun openSpeedDetail(list: List<MogosSpeedItemBean>, position: Int) {
        // Routes to the speed-pack detail page, passing that pack's own order number under
        // order_sn, the same key this page reads for its order number.
        navigateToActivity("/profile/order/detail-mogos2-speed", this) {
            withString("order_sn", list[position].speedOrderSn)
        }
        trackEvent("个人中心_我的订单详情页_叠加包_点击") { it["设备名称"] = "S2" }
    }

}
