/*
 * Shows the screen that follows a completed purchase: a title, a "done" toolbar action, and a list
 * of the purchased orders topped by header cards that show the iPoint spent and the remaining
 * balance. The type code in purchaseResult drives every choice here, including page name, title,
 * summary text, which views are visible and which extra headers appear. Headers go onto the
 * adapter in a fixed order: the summary first, then the auto-speed card, then the priority card.
 * Tapping an order card routes to that order's page and closes this screen.
 */
package com.zenrelor.store.view.purchase

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.ext.tcClick
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.adapter.PurchaseSuccessOrderListAdapter
import com.zenrelor.store.bean.PurchaseResultBean
import app.LogSwitch
import kotlinx.android.synthetic.main.store_activity_purchase_success.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

@Route(path = "/store/purchase/success")
class StorePurchaseSuccessActivity : BaseActivity<BaseViewModel>() {
    // Filled from the "purchaseResult" intent extra by the injector; initViewAndEvent closes the
    // screen if it is still null.
    @Autowired
    @JvmField
    var purchaseResult: PurchaseResultBean? = null

    private lateinit var purchaseSuccessOrderListAdapter: PurchaseSuccessOrderListAdapter

    override fun getPageName(): String {
        // Only types 7 and 9 get a named page; every other type, and a null result, gives an empty
        // string.
        return when(purchaseResult?.type) {
            1, 2, 8, 3, 4, 5, 6 -> ""

            7 -> "SIM卡详情_续期成功"

            9 -> {
                // For type 9, auto_speed 1 selects the auto-stacking wording and any other value
                // selects the one-off top-up wording.
                if (purchaseResult!!.auto_speed == 1){
                    "S2详情_流量_自动叠加开通成功"
                }else {
                    "S2详情_流量_叠加包_购买成功"
                }
            }
            else -> ""
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViewAndEvent() {
        // All later steps read purchaseResult, so a missing extra ends the screen at once; the
        // toast appears only in debug builds.
        if (purchaseResult == null) {
            if (LogSwitch.isDebugMode) {
                showToast("purchaseResult  == null")
            }
            finish()
            return
        }
        // Type 7 gets the renewal title, type 9 with auto_speed 1 gets the auto-service text, and
        // every other case gets the generic payment-success title.
        if (purchaseResult!!.type == 7) {
            setToolbar(R.string.store_mogos_card_renewed_success_title)
        } else if (purchaseResult!!.type == 9) {
            if (purchaseResult!!.auto_speed == 1){
                setToolbar(R.string.device_auto_service_subscribe_successful_title.getString())
            }else {
                setToolbar(R.string.store_paysucess_title)
            }
        }else {
            setToolbar(R.string.store_paysucess_title)
        }
        // The toolbar action acts as "done" and leaves through onBackPressed; its tracking event
        // is recorded once, while it is being set up.
        findViewById<TextView>(R.id.tv_toolbar_fun)?.run {
            trackEvent("支付完成页_完成")
            setText(R.string.store_success_done)
            visibility = View.VISIBLE
            clickWithTrigger {
                onBackPressed()
            }
        }

        val toolbarCustom = findViewById<Toolbar>(R.id.toolbar_custom)
        // With the navigation icon removed, the "done" action is the only way out through the
        // toolbar.
        toolbarCustom.navigationIcon = null

        _rl_purchase_order.layoutManager = LinearLayoutManager(this)
        purchaseSuccessOrderListAdapter = PurchaseSuccessOrderListAdapter()
        // The adapter is bound before any data or header views are added to it.
        purchaseSuccessOrderListAdapter.bindToRecyclerView(_rl_purchase_order)
        purchaseSuccessOrderListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id._card_order) {
                purchaseSuccessOrderListAdapter.getItem(position)?.let {item ->
                    tcClick("支付完成页_查看订单",item.goodsName.toString(), position)
                    // A null or blank order_sn does nothing, and the screen stays open.
                    item.order_sn?.let { orderSN ->
                        if (orderSN.isNotBlank()) {
                            //按订单类型跳转到对应的订单页
                            when (item.type) {
                                // Each item type maps to its own argument pair for jumpToOrder, so
                                // type 4 becomes (orderSN, 3, 1); a type with no branch, such as
                                // 3, jumps nowhere but the screen still closes.
                                1 -> ActionUtil.openOrderDetail(orderSN, 1, 1)
                                2 -> ActionUtil.openOrderDetail(orderSN, 2, 1)
                                4 -> ActionUtil.openOrderDetail(orderSN, 3, 1)
                                5 -> ActionUtil.openOrderDetail(orderSN, 1, 3)
                                6 -> ActionUtil.openOrderDetail(orderSN, 2, 2)
                                7 -> ActionUtil.openOrderDetail(orderSN, 1, 2)
                                8 -> ActionUtil.openOrderDetail(orderSN, 4, 1)
                                9 -> ActionUtil.openOrderDetail(orderSN, 4, 2)
                            }
                            finish()
                        }
                    }

                }
            }
        }
        // This link is made visible only for type 4; it opens the ivoice routes and then closes
        // this screen.
        _tv_goto_ivoice.clickWithTrigger {
            navigateToFragmentWithActivity("/ivoice/display", "/ivoice/main")
            finish()
        }

        // The header is inflated against the list's parent to get layout params, but it is not
        // attached here; it is added to the adapter further down.
        val header = layoutInflater.inflate(R.layout.store_header_purchase_success, _rl_purchase_order.parent as ViewGroup, false)
        val tvCardSuccess = header.findViewById<TextView>(R.id.tv_card_success)
        val tvUserIpoint = header.findViewById<TextView>(R.id.tv_user_ipoint)
        val tvPayIpoint = header.findViewById<TextView>(R.id.tv_pay_ipoint)


        purchaseResult?.let {
            tvUserIpoint.text = "${R.string.store_ipoint_balance.getString()}: ${it.user_ipoint} iPoint"
            // The total starts at this purchase's cost. For type 1 the renewal cost is added to
            // it, so 100 plus 30 shows "-130 iPoint".
            var payIpoint = it.pay_ipoint
            when (it.type) {
                7 -> {
                    tvCardSuccess.text = R.string.store_mogos_card_renewed_success.getString()
                }
                9 -> {
                    if (it.auto_speed == 1){
                        tvCardSuccess.text = R.string.device_auto_service_subscribe_successful_content.getString()
                        //自动叠加成功的页面就不需要 购买 iPoint数量啊, 和剩余的 ipoint了。
                        tvUserIpoint.visibility = View.GONE
                        tvPayIpoint.visibility = View.GONE
                    }
                }
                4 -> {
                    _tv_goto_ivoice.visibility = View.VISIBLE
                    // The tutorial entry shows only when show_tutorial is 1.
                    _include_beginner_tutorial.visibility = if (it.show_tutorial == 1) View.VISIBLE else View.GONE
                    _include_beginner_tutorial.clickWithTrigger {
                        WebActivity.open(R.string.ivoice_main_help_url.getString())
                    }
                }
                1 -> {
                    it.renewal_data?.run {
                        payIpoint += this.pay_ipoint
                        // Inserting the renewal at index 0 places it ahead of the main order item.
                        purchaseSuccessOrderListAdapter.addData(0, this)
                    }
                }
            }

            tvPayIpoint.text = "-$payIpoint iPoint"

            //自动叠加情况下 如果 order_sn 为空，就不显示 item 了
            if (it.type == 9 && it.auto_speed == 1 ){
                if (it.order_sn.isNullOrBlank()){
                   //什么都不用做
                }else {
                    purchaseSuccessOrderListAdapter.addData(it)
                }
            }else {
                purchaseSuccessOrderListAdapter.addData(it)
            }

            // The summary header goes in first, so it stays above any auto-speed or priority
            // header added after it.
            purchaseSuccessOrderListAdapter.addHeaderView(header)

            if ((it.type == 8 || it.type == 9) && it.auto_speed == 1)addAutoSpeedHeader()
            //设置系统默认优先级
            if (it.type == 8 && !purchaseResult!!.coverage_order.isNullOrEmptyList())addPriorityOrder()
        }
    }

    // A static card with no bound data, shown for types 8 and 9 when auto_speed is 1.
    private fun addAutoSpeedHeader() {
        val headerAutoSpeed = layoutInflater.inflate(R.layout.store_header_purchase_autospeed, _rl_purchase_order.parent as ViewGroup, false)
        purchaseSuccessOrderListAdapter.addHeaderView(headerAutoSpeed)
    }


    // Lists at most the first three coverage packages. Entry 0 is followed by ",\n", entry 1 by
    // ",", entry 2 is replaced by the "etc" string, and later entries are ignored.
    private fun addPriorityOrder() {
        val headerPriority = layoutInflater.inflate(R.layout.store_header_purchase_priority, _rl_purchase_order.parent as ViewGroup, false)
        val tvPriorityPackage = headerPriority.findViewById<TextView>(R.id._tv_priority_package)
        val btnPrioritySet = headerPriority.findViewById<Button>(R.id._btn_priority_set)
        var coveragePackages = ""
        // The !! relies on the caller having checked coverage_order with isEmptyList.
        purchaseResult!!.coverage_order!!.withIndex().forEach { pOrder ->
            if (pOrder.index > 2) return@forEach
            val entry = when (pOrder.index) {
                0 -> "${pOrder.value},\n"
                1 -> "${pOrder.value},"
                else -> R.string.store_success_to_set_etc.getString()
            }
            coveragePackages += entry
        }
        // The newline is trimmed before the comma, so ["A"] builds "A,\n" and ends as "A", while
        // ["A","B"] ends as "A,\nB".
        tvPriorityPackage.text = coveragePackages.trimEnd('\n').trimEnd(',')
        btnPrioritySet.clickWithTrigger {
            // Opens the device detail screen with setPriorityOrder set to true; this screen stays
            // open.
            navigateToActivity("/device/mogos2/detail") {
                withBoolean("setPriorityOrder",true)
            }
        }
        purchaseSuccessOrderListAdapter.addHeaderView(headerPriority)
    }

    override fun getLayoutId(): Int = R.layout.store_activity_purchase_success
}
