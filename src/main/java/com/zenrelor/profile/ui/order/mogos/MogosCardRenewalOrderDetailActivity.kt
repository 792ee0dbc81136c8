/*
 * Shows the detail of one card renewal order, found by the order number the router injects into
 * orderSn. initViewAndEvent checks that number, wires up the views, starts observing the detail
 * LiveData and then asks the ViewModel to load the order. handleDetail switches the loading view by
 * status, and on success setContentData fills in the fields. When the order allows a receipt,
 * tapping the receipt card opens an email dialog whose commit goes to OrderReceiptViewModel. The
 * outcome is reported in an alert dialog or a toast.
 */
package com.zenrelor.profile.ui.order.mogos

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.MogosRenewalOrderDetailBean
import com.zenrelor.profile.ui.order.OrderReceiptViewModel
import com.zenrelor.profile.widget.CommitEmailBottomDialog
import glide.GlideImageRequest
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.android.synthetic.main.profile_activity_mogos_card_renewal_order_detail.*
import app.model.Resource
import app.appsettings.TimeUtils
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.observeResult
import com.zenrelor.mogosdk.ext.toPlainDigits

/**
 * Mogos Card续费订单详情
 */
@Route(path = "/profile/order/detail-mogos-renewal")
class MogosCardRenewalOrderDetailActivity : BaseActivity<MogosCardRenewalOrderDetailViewModel>() {

    /**
     * Injected by the router from the "order_sn" extra. initViewAndEvent finishes the screen when
     * it is null or blank, so the later `!!` uses all run after that check.
     */
    @Autowired(name = "order_sn")
    @JvmField
    var orderSn: String? = null

    /**
     * Built on the first tap of the receipt card. Its commit listener passes the entered value,
     * the order number and 20 to getOrderReceipt.
     */
    private val commitEmailBottomDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CommitEmailBottomDialog(this).apply {
            setCallback {
                orderReceiptViewModel.getOrderReceipt(it, orderSn!!, 20)
            }
        }
    }

    /**
     * Touched first inside the dialog's commit listener, so this ViewModel and its single receipt
     * observer are created on the first commit and reused for later ones.
     */
    private val orderReceiptViewModel by lazy {
        ViewModelProvider(this).get(OrderReceiptViewModel::class.java).apply {
            result.observeResult(this@MogosCardRenewalOrderDetailActivity) {
                // A null resource is skipped.
                it ?: return@observeResult
                // The message inserts the returned data, or an empty string when the data is null.
                if (it.status == Status.SUCCESS) {
                    AppAlertDialog.Builder(this@MogosCardRenewalOrderDetailActivity)
                        .setTitle(R.string.i_tip_text.getString())
                        .setMessage(
                            R.string.profile_receipt_popup_sentemail_tips.getString(it.data
                                    ?: "")
                        )
                        .setPositiveText(R.string.profile_order_receipt_commit.getString())
                        .setPositiveListener {
                            // nothing to do besides closing the dialog
                        }
                        .create()
                        .show()
                }
                // LOADING and any other status show nothing here.
                if (it.status == Status.ERROR) {
                    this@MogosCardRenewalOrderDetailActivity.showToast(it.message)
                }
            }
        }
    }

    override fun initStatusBar() {
        BarUtil.setTransparentStatusBar(this)
        BarUtil.setStatusBarLightIcons(this)
    }

    /**
     * The observer is registered before the request is sent, so every status the request posts
     * reaches handleDetail.
     */
    override fun initViewAndEvent() {
        if (orderSn.isNullOrBlank()) {
            finish()
            return
        }
        initView()
        observeDetail()
        viewModel.requestOrderDetailData(orderSn!!)
    }

    private fun initView() {
        BarUtil.addStatusBarPadding(this, _iv_back)
        _iv_back.clickWithTrigger {
            onBackPressed()
        }
        // Retrying re-sends the same request, which drives the loading view through LOADING again.
        _loading_view.setOnReloadListener {
            viewModel.requestOrderDetailData(orderSn!!)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setContentData(data: MogosRenewalOrderDetailBean) {
        GlideImageRequest.of(_iv_top_logo)
            .forContext(this)
            .placeholder(R.mipmap.device_mogos_card_cover_default)
            .error(R.mipmap.device_mogos_card_cover_default)
            .roundedCorners(10f.dpToPx(), RoundedCornersTransformation.CornerType.BOTTOM)
            .asBitmap()
            .load(data.faceBagImg)
            .execute()
        _tv_package_name.text = data.goodsName
        _tv_package_tips.text = data.tips
        _tv_original_expiration_date.text = TimeUtils.formatTime(data.currentEndTime)
        _tv_new_expiration_date.text = TimeUtils.formatTime(data.extensionTime)

        _tv_order_code.text = data.orderSn
        _tv_pay_method.text = data.payMethod
        // Matching is exact and case-sensitive. "iPoint" shows the point count, for example "150
        // iPoint". Any other method shows USD with the amount passed through toPlainDigits(2).
        if (data.payMethod == "iPoint") {
            _tv_payment_ipoint.text = "${data.ipoint} iPoint"
        } else {
            _tv_payment_ipoint.text = "USD ${data.amount.toString().toPlainDigits(2)}"
        }
        _tv_buy_time.text = TimeUtils.formatTime(data.addTime)

        _tv_use_account.text = data.iccid
        _tv_card_name.text = data.cardName

        // The card is shown and made clickable only when isReceipt equals 1. Otherwise it keeps
        // whatever visibility the layout gives it.
        if (data.isReceipt == 1) {
            _card_receipt.visibility = View.VISIBLE
            _card_receipt.clickWithTrigger {
                commitEmailBottomDialog.showPopupWindow()
            }
        }
    }

    /**
     * SUCCESS with null data is treated like a failure and shows the error view, so a retry is
     * offered. ERROR also toasts the server message.
     */
    private fun handleDetail(resource: Resource<MogosRenewalOrderDetailBean>?) {
        resource ?: return
        when (resource.status) {
            Status.LOADING -> {
                _loading_view.showLoading()
            }
            Status.SUCCESS -> {
                val data = resource.data
                if (data != null) {
                    setContentData(data)
                    _loading_view.hideWithAnimation()
                } else {
                    _loading_view.showError()
                }
            }
            Status.ERROR -> {
                this.showToast(resource.message)
                _loading_view.showError()
            }
            else -> {
            }
        }
    }

    private fun observeDetail() {
        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.detailLiveData.observe(this, ::handleDetail)
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_activity_mogos_card_renewal_order_detail
    }

}
