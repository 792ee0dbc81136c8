/*
 * Shows the order summary for buying a number of iPoint and, once the user accepts the prepaid
 * service agreement, opens the payment method list. The ARouter injector fills iPointAmount and
 * goodsType from intent extras. initViewAndEvent fills the fixed price rows, wires the agreement
 * checkbox and the next-step button, starts observing the view model and then asks it to load the
 * order. A loaded order toggles the offer rows and sets the final price, while a load error shows
 * a toast and closes the screen. When the payment list returns RESULT_OK for request code 170,
 * this screen passes RESULT_OK back and finishes.
 */
package com.zenrelor.store.view.topup.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.store.R
import link.ClickableLinkSpan
import link.LinkTextHelper
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.getString

@Route(path = "/topup/pay")
class TopUpPayActivity2 : BaseActivity<TopUpPayViewModel>() {

    /**
     * Number of iPoint to buy, taken from the iPointAmount extra; a value below 1 closes the
     * screen at once.
     */
    @Autowired
    @JvmField
    var iPointAmount: Int = 0

    /**
     * Taken from the goodsType extra and passed only to loadOrder.
     */
    @Autowired(name = "goodsType")
    @JvmField
    var goodsType: Int = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 170: 支付方式列表页的请求码
        if (requestCode == 170 && resultCode == RESULT_OK) {
            // Only a success is forwarded upward; any other result code leaves this screen open.
            setResult(RESULT_OK)
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViewAndEvent() {
        // This guard runs before any view work, so an amount of 0 or less finishes the screen and
        // returns early.
        if (iPointAmount < 1) {
            finish()
            return
        }

        setToolbar(R.string.store_ivoice_payment_title)

        // 显示 iPoint 数量和价格
        findViewById<TextView>(R.id._tv_ipoint_amount).text = "$iPointAmount iPoint"
        // The price is the iPoint count divided by 100, so 250 iPoint shows "USD 2.5"; the
        // struck-through total uses the same formula.
        findViewById<TextView>(R.id._tv_ipoint_price).text = "USD ${iPointAmount / 100.0}"

        // 下一步按钮点击事件
        findViewById<TextView>(R.id._btn_next_step).clickWithTrigger {
            val cboxServiceAgreement = findViewById<CheckBox>(R.id._cbox_service_agreement)
            // The agreement must be checked first. Otherwise a toast names the agreement and no
            // navigation happens.
            if (!cboxServiceAgreement.isChecked) {
                this@TopUpPayActivity2.showToast(R.string.i_reg_agree_terms_toast.getString(
                        R.string.store_ipoint_prepaid_service_agreement.getString()
                    ))
            } else {
                goNextStep()
            }
        }

        // 设置勾选文案和链接
        val linkText = R.string.store_ipoint_prepaid_service_agreement.getString()
        // The agreement title is placed inside the order sentence and made clickable. Tapping it
        // opens the agreement page, whose address is built from ApiConfig.getBaseUrl().
        val content = R.string.store_ipoint_order_agreement.getString(linkText)
        val link = ClickableLinkSpan(linkText).setOnClick {
            WebActivity.open(
                R.string.i_url_topup_service_agreement.getString(
                    ApiConfig.getBaseUrl()
                )
            )
        }
        findViewById<CheckBox>(R.id._cbox_service_agreement).apply {
            text = content
            LinkTextHelper.setLinks(this, link)
        }

        // 观察ViewModel的结果
        observeViewModel()

        // 加载订单信息
        viewModel.commitOrder(iPointAmount, goodsType)
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Only SUCCESS and ERROR are handled; other statuses and a null resource do nothing.
        viewModel.commitOrderLiveData.observe(this) { resource ->
            resource?.let { res ->
                when (res.status) {
                    Status.SUCCESS -> {
                        // Null data leaves the views unchanged. With an offer, the dashed lines,
                        // the offer rows and the original total become visible; without one, they
                        // are all hidden.
                        res.data?.let { result ->
                            // 显示优惠信息
                            if (result.offer != null) {
                                findViewById<View>(R.id.view_dash_line1).visibility = View.VISIBLE
                                findViewById<View>(R.id.view_dash_line2).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id._ll_offer).visibility = View.VISIBLE
                                findViewById<LinearLayout>(R.id._lly_offer_amount).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_total_price).visibility = View.VISIBLE

                                findViewById<TextView>(R.id._tv_offer_desc).text = result.offer?.offer_desc ?: ""
                                // The offer amount from the result is printed after a minus sign,
                                // so a discount of 1.5 shows "USD -1.5".
                                findViewById<TextView>(R.id._tv_offer_amount).text = "USD -${result.offer?.offer_amount}"
                            }else{
                                findViewById<View>(R.id.view_dash_line1).visibility = View.GONE
                                findViewById<View>(R.id.view_dash_line2).visibility = View.GONE
                                findViewById<LinearLayout>(R.id._ll_offer).visibility = View.GONE
                                findViewById<LinearLayout>(R.id._lly_offer_amount).visibility = View.GONE
                                findViewById<TextView>(R.id.tv_total_price).visibility = View.GONE
                            }

                            // 显示最终金额
                            findViewById<TextView>(R.id._tv_final_pay_price).text = "USD ${result.amount}"
                            // The original total is worked out again from iPointAmount and struck
                            // through; it is seen only when an offer exists.
                            val price = iPointAmount / 100.0
                            findViewById<TextView>(R.id.tv_total_price).text = "USD $price"
                            findViewById<TextView>(R.id.tv_total_price).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
                        }
                    }
                    Status.ERROR -> {
                        // A load error shows the error text and closes the screen without setting
                        // a result.
                        this@TopUpPayActivity2.showToast(res.message)
                        finish()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun goNextStep() {
        // Opens the payment list with request code 170, which onActivityResult matches. It passes
        // the order bean and the iPoint count, and sends goodsType as the fixed value 2.
        navigateToActivity("/topup/payment/list", this, 170) {
            withParcelable("orderBean", viewModel.commitOrderResult)
                .withInt("ipointCount", iPointAmount).withInt("goodsType", 2)
        }
    }

    override fun getLayoutId(): Int = R.layout.store_activity_top_up_pay2

    companion object
}
