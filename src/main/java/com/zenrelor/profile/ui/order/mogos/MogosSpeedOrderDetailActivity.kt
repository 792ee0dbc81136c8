/*
 * Shows one order's detail. It reads the order number and a device flag from the route, asks the
 * view model to load the detail, and fills the status, data, payment, related-package and receipt
 * sections from the result. initViewAndEvent sets the order of calls: it closes the screen when
 * there is no order number, passes the device flag to the view model, then wires the views and the
 * detail observer before the first load. The receipt card opens an email sheet, and confirming it
 * goes through a separate receipt view model whose outcome is shown as a dialog or a toast.
 */
package com.zenrelor.profile.ui.order.mogos

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.appsettings.SizeFormatter
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.widget.ServiceFloatButtonView
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.observeResult
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.MogosSpeedDetailBean
import com.zenrelor.profile.ui.order.OrderReceiptViewModel
import com.zenrelor.profile.widget.CommitEmailBottomDialog
import kotlinx.android.synthetic.main.profile_activity_mogos_speed_order_detail.*
import com.zenrelor.common.ext.screenView
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.toPlainDigits

@Route(path = "/profile/order/detail-mogos-speed")
class MogosSpeedOrderDetailActivity : BaseActivity<MogosSpeedOrderDetailViewModel>() {

    // Route parameter; initViewAndEvent finishes the activity when it is null or blank, which is
    // what lets the later non-null assertions hold.
    @Autowired(name = "order_sn")
    @JvmField
    var orderSn: String? = null

    // Route parameter, true by default; it picks the receipt type (4 or 5), the device value
    // passed when opening the related order (1 or 2), and the device name sent with tracking
    // events.
    @Autowired(name = "is_mogos")
    @JvmField
    var isMogos:Boolean =true
    // Built on the first receipt-card click; confirming an email submits a receipt for this order,
    // with type 4 when isMogos is true and 5 otherwise.
    private val commitEmailBottomDialog: CommitEmailBottomDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        CommitEmailBottomDialog(this).apply {
            setCallback { email ->
                orderReceiptViewModel.getOrderReceipt(email, orderSn!!,   if(isMogos)4 else 5)
            }
        }
    }
    // Lazy, so the submit-result observer is registered on the first email confirmation, just
    // before the first getOrderReceipt call.
    private val orderReceiptViewModel by lazy {
        ViewModelProvider(this).get(OrderReceiptViewModel::class.java).apply {
            result.observe(this@MogosSpeedOrderDetailActivity) { resource ->
                when (resource?.status) {
                    // On success the returned data is inserted into the sent-email message and is
                    // required to be non-null.
                    Status.SUCCESS -> {
                        AppAlertDialog.Builder(this@MogosSpeedOrderDetailActivity)
                            .setTitle(R.string.i_tip_text.getString())
                            .setMessage(
                                R.string.profile_receipt_popup_sentemail_tips.getString(resource.data!!)
                            )
                            .setPositiveText(R.string.profile_order_receipt_commit.getString())
                            .setPositiveListener { }
                            .create()
                            .show()
                    }
                    // Errors only toast the message; loading and null states change nothing.
                    Status.ERROR -> {
                        showToast(resource.message)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun initView() {
        // Works together with the transparent status bar set in initStatusBar.
        BarUtil.addStatusBarPadding(this, _iv_back)
        _iv_back.clickWithTrigger { onBackPressed() }
        // Retrying from the error state reloads the same order, and the result comes back through
        // the observer set in initEvent.
        _loading_view.setOnReloadListener {
            viewModel.requestOrderDetailData(orderSn!!)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setContentData(data: MogosSpeedDetailBean) {
        GlideImageRequest.of(_iv_top_logo).forContext(this).load(data.markLogoLink).execute()
        GlideImageRequest.of(_iv_small_logo).forContext(this).load(data.goodsLogoLink).execute()
        // The end-time row starts hidden and is shown only for status 3 with a positive end date;
        // an endDate of 0 keeps it hidden.
        _lly_end_time.visibility = View.GONE
        // Status 2 gets the in-use label, a green color and the order time as activation time.
        // Status 3 gets the ended label, a grey color and the end date. Any other status hides the
        // status label.
        when (data.orderStatus) {
            2 -> {
                _stv_order_status.text = R.string.device_order_active_using.getString()
                _stv_order_status.setSolid(R.color.green_6BD152.getColor())
                _tv_active_time.text = TimeUtils.formatTime(data.speedOrderTime)
                _lly_active_time.visibility = View.VISIBLE
            }
            3 -> {
                _stv_order_status.text = R.string.profile_package_ended.getString()
                _stv_order_status.setSolid(R.color.grey_8791AA.getColor())
                _tv_end_time.text = TimeUtils.formatTime(data.endDate)
                if (data.endDate > 0) _lly_end_time.visibility = View.VISIBLE
            }
            else -> _stv_order_status.visibility = View.GONE
        }

        _stv_package_name.text = data.speedName
        _tv_high_data.text = SizeFormatter.format(data.capacity.toString())
        // The low-speed row is made visible only when lowSpeed is 0; otherwise it keeps the
        // visibility set in the layout.
        if(data.lowSpeed == 0) _ll_low_data.visibility = View.VISIBLE
        _tv_order_code.text = data.speedOrderSn

        // For isMogos, subMethod 3 shows an iPoint payment, subMethod 6 relabels the payment
        // fields to show converted data and hides the pay-method row, and other values leave those
        // fields as the layout has them; the other device always uses the iPoint layout.
        if (isMogos ) {
            if (data.subMethod == 3) {
                _tv_pay_method.text = data.payMethod
                _tv_payment_ipoint.text = "${data.ipoint} iPoint"
                // iPoint converts to USD at 100 per dollar, so 250 iPoint becomes 2.5 before
                // toPlainDigits formats it.
                _tv_payment_usd.text = "= USD ${(data.ipoint/ 100.0).toPlainDigits()}"
                _tv_buy_time.text = TimeUtils.formatTime(data.speedOrderTime)
            } else if (data.subMethod == 6) {
                _tv_payment_tip.text = R.string.profile_myorder_mogos_covert_flow.getString()
                _tv_payment_ipoint.text = SizeFormatter.format(data.actualAmount)
                _tv_buy_time_tip.text = R.string.profile_myorder_mogos_covert_time.getString()
                _tv_buy_time.text = TimeUtils.formatTime(data.speedOrderTime)
                _lly_pay_method?.visibility = View.GONE
            }
        } else  {
            _tv_pay_method.text = data.payMethod
            _tv_payment_ipoint.text = "${data.ipoint} iPoint"
            _tv_payment_usd.text = "= USD ${(data.ipoint/ 100.0).toPlainDigits()}"
            _tv_buy_time.text = TimeUtils.formatTime(data.speedOrderTime)
        }
        /**
         * 关联套餐
         */
        _tv_package_name.text = data.packageOrder.goodsName
        _tv_package_tips.text = data.packageOrder.goodsTips

        // Opens the related package order with 1 or 2 by device and the package's subMethod, using
        // 1 when that subMethod is null.
        _card_related_package.clickWithTrigger {
            trackEvent("个人中心_我的订单详情页_叠加包_对应套餐点击") { event ->
                event.put("设备名称", if (isMogos) "MOGO S" else "S1")
            }
            // 打开套餐详情
            ActionUtil.openOrderDetail(
                    data.packageOrder.orderSn, if (isMogos) 1 else 2,
                    data.packageOrder.subMethod ?: 1,
                    this
            )
            // Records a page visit after the related order is opened.
            screenView("个人中心_我的订单详情页_访问")
        }
        /**
         * 收据
         */

        if(data.isReceipt== 1){
            // The receipt card is shown only when isReceipt() returns 1.
            _card_receipt.visibility = View.VISIBLE
            _card_receipt.clickWithTrigger {
                trackEvent("个人中心_我的订单详情页_收据") { event ->
                    event.put("设备名称", if (isMogos) "MOGO S 加速包" else "S1 加速包")
                }
                // The first click builds the email sheet; its confirm callback submits the
                // receipt.
                commitEmailBottomDialog.showPopupWindow()
            }
        }
    }


    // Makes the status bar transparent; initView offsets the back button to match.
    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this)
        BarUtil.setStatusBarLightIcons(this)
    }

    override fun initViewAndEvent() {
        // With no order number nothing can be loaded, so the activity closes right away.
        if (orderSn.isNullOrBlank()) {
            finish()
            return
        }
        // The device flag reaches the view model before the load that follows.
        viewModel.isMogos = isMogos
        // Attaches the floating service button to the root view, bound to this activity's
        // lifecycle.
        ServiceFloatButtonView().attach(m_root_view,lifecycle)
        initView()
        // The detail observer is registered before requestOrderDetailData, so it receives the
        // loading and result states that load emits.
        initEvent()
        viewModel.requestOrderDetailData(orderSn!!)
    }

    private fun initEvent() {
        // SUCCESS with data fills the content. SUCCESS without data, or ERROR, shows the reload
        // state. LOADING shows the spinner.
        viewModel.liveData.observeResult(this) {
            if (it?.status == Status.SUCCESS) {
                val data = it.data
                val msg = it.message
                if (data != null) {
                    setContentData(data)
                    _loading_view.hideWithAnimation()
                } else {
                    _loading_view.showError()
                }
            }
            // Errors toast the message and show the reload state, where the reload listener can
            // retry.
            if (it?.status == Status.ERROR) {
                val msg = it.message
                val code = it.code
                val data = it.data
                showToast(msg)
                _loading_view.showError()
            }
            if (it?.status == Status.LOADING) {
                _loading_view.showLoading()
            }
        }
    }

    // The layout whose views are reached through the synthetic properties with names starting in
    // an underscore.
    override fun getLayoutId(): Int = R.layout.profile_activity_mogos_speed_order_detail
}
