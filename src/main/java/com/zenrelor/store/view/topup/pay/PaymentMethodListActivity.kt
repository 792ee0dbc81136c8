/*
 * Full-screen host for PaymentMethodListFragment, with double confirmation on. It builds the
 * fragment by route, listens for pay completion and dismissal, and shows the order amount. When
 * the order has an offer, it also shows a struck-through price taken from ipointCount. The confirm
 * button drives the fragment's confirmPayment, and both listeners close the activity with
 * RESULT_OK.
 */
package com.zenrelor.store.view.topup.pay

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.LogSwitch
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.mogosdk.ext.replaceFragment
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.TopUpCommitOrderResultBean
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToFragment
import com.zenrelor.mogosdk.ext.showToast

@Route(path = "/topup/payment/list")
class PaymentMethodListActivity : BaseActivity<BaseViewModel>() {
    @Autowired(name = "orderBean")
    @JvmField
    var orderBean: TopUpCommitOrderResultBean? = null

    @Autowired(name = "ipointCount")
    @JvmField
    var ipointCount: Int = 0

    @Autowired(name = "goodsType")
    @JvmField
    var goodsType: Int = 0

    /**
     * Readable from outside but assigned only in initViewAndEvent.
     */
    var paymentMethodListFragment: PaymentMethodListFragment? = null
        private set


    override fun getLayoutId(): Int {
        return R.layout.store_activity_payment_method_list3
    }

    override fun initViewAndEvent() {
        // Without an order there is nothing to pay, so the activity closes; the toast appears only
        // in debug builds.
        if (orderBean == null) {
            if (LogSwitch.isDebugMode) {
                this.showToast("paymentMethodList.isNullOrEmpty()")
            }
            finish()
            return
        }
        setToolbar(R.string.store_ipoint_payment_title)

        paymentMethodListFragment =
            navigateToFragment("/topup/payment/list/frag") {
                withParcelable("orderBean", orderBean)
                    .withInt("ipointCount", ipointCount)
                    .withBoolean("isNeedDoubleConfirm", true)
                    .withInt("goodsType", goodsType)
            } as PaymentMethodListFragment?
        paymentMethodListFragment?.setOnPayCompleteListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        paymentMethodListFragment?.setOnPayDismissListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        replaceFragment(paymentMethodListFragment, R.id._fragment_container)

        findViewById<TextView>(R.id._tv_final_pay_price).text = "USD ${orderBean?.amount}"

        if (orderBean?.offer == null) {
            findViewById<TextView>(R.id.tv_total_price).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_total_price).visibility = View.VISIBLE

            // Integer division drops the remainder: an ipointCount of 1250 shows as "USD 12".
            findViewById<TextView>(R.id.tv_total_price).text = "USD ${ipointCount / 100}"

            // 设置中划线
            findViewById<TextView>(R.id.tv_total_price).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
        }

        // Throttled so rapid taps do not trigger confirmPayment repeatedly.
        findViewById<TextView>(R.id._btn_confirm).clickWithTrigger { paymentMethodListFragment?.confirmPayment() }
    }
}
