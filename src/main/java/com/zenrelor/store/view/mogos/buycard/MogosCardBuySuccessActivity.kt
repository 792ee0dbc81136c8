/*
 * Shows the receipt for a completed card purchase, built entirely from the MogosCardBuyResult
 * injected as "orderResult". Every read of that object is null-safe, so a missing extra leaves
 * fields blank rather than crashing. The Done action and the back key both go through
 * onBackPressed. That method posts StoreBuyCardDoneEvent, opens "/store/display_new/mogo_single"
 * and closes this screen.
 */
package com.zenrelor.store.view.mogos.buycard

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.StoreBuyCardDoneEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosCardBuyResult
import app.appsettings.EventBusHelper
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/store/mogos_card/buy_success")
class MogosCardBuySuccessActivity : BaseActivity<BaseViewModel>() {
    /**
     * Filled by the Autowired injector from the intent extra of the same name; JvmField exposes it
     * as a plain field for that injector.
     */
    @JvmField
    @Autowired(name = "orderResult")
    var orderResult: MogosCardBuyResult? = null

    override fun getLayoutId(): Int = R.layout.store_activity_mogos_card_buy_success

    override fun initViewAndEvent() {
        setToolbar(R.string.store_paysucess_title.getString())
        findViewById<TextView>(R.id.tv_toolbar_fun)?.apply {
            setText(R.string.store_success_done)
            visibility = View.VISIBLE
            clickWithTrigger {
                onBackPressed()
            }
        }
        // Removing the navigation icon leaves Done and the back key as the only ways out, and both
        // post the done event.
        findViewById<Toolbar>(R.id.toolbar_custom).navigationIcon = null

        GlideImageRequest.of(findViewById<ImageView>(R.id._iv_package_logo)).forContext(this)
            .load(orderResult?.product_card?.small_img)
            .execute()
        findViewById<TextView>(R.id._tv_goods_name).text = orderResult?.product_card?.name ?: ""
        findViewById<TextView>(R.id._tv_card_count).text =
            "${orderResult?.product_card?.num ?: ""} ${R.string.buycard_detail_unit.getString()}"
        // Opens the order detail for order_sn through ActionUtil and records an analytics event
        // that names this page as the previous page.
        findViewById<RelativeLayout>(R.id._rly_card_content).clickWithTrigger {
            ActionUtil.openOrderDetail(orderResult?.order_sn ?: "", 1, 4, this@MogosCardBuySuccessActivity)
            trackEvent("个人中心_我的订单详情页_访问") {
                it["上一级页面"] = "支付完成页"
            }
        }

        // The ipoint block is shown only when the order includes product_ipoint and is hidden
        // otherwise, so no stale layout placeholders remain.
        if (orderResult?.product_ipoint != null) {
            findViewById<RelativeLayout>(R.id._rly_ipoint_content).visibility = View.VISIBLE
            findViewById<TextView>(R.id._tv_ipoint_title).text = orderResult?.product_ipoint?.name
            findViewById<TextView>(R.id._tv_ipoint_desc).text =
                orderResult?.product_ipoint?.description
            GlideImageRequest.of(findViewById<ImageView>(R.id._iv_ipoint_logo)).forContext(this)
                .load(orderResult?.product_ipoint?.ipoint_img)
                .execute()
        } else {
            findViewById<RelativeLayout>(R.id._rly_ipoint_content).visibility = View.GONE
        }
        findViewById<TextView>(R.id._tv_order_number).text = orderResult?.order_sn
        findViewById<TextView>(R.id._tv_device_number).text = orderResult?.payment_method_name
        findViewById<TextView>(R.id._tv_pay_ipoint).text =
            "${orderResult?.currency ?: ""} ${orderResult?.actual_amount ?: 0.0}"
        // Passes an empty currency when the order has none, so deduction lines print just the sign
        // and amount.
        val deductionAdapter=DeductionAdapter(orderResult?.currency ?: "")
        findViewById<RecyclerView>(R.id._rcv_deduction).adapter=deductionAdapter
        findViewById<RecyclerView>(R.id._rcv_deduction).layoutManager=LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        // A null deduction_amount leaves the list empty.
        deductionAdapter.setNewData(orderResult?.deduction_amount)
        findViewById<RecyclerView>(R.id._rcv_deduction).setHasFixedSize(true)
        // add_time is formatted for display as year/month/day hour:minute.
        findViewById<TextView>(R.id._tv_purchase_date).text =
            TimeUtils.formatTime(orderResult?.add_time, "yyyy/MM/dd HH:mm")
    }

    /**
     * Overridden so the system back key behaves the same as Done instead of returning to the
     * payment screen.
     */
    override fun onBackPressed() {
        EventBusHelper.post(StoreBuyCardDoneEvent())
        navigateToActivity("/store/display_new/mogo_single")
        finish()
    }
}
