/*
 * Shows the result page after an iGO purchase, built from arguments read into the @Autowired
 * fields under their "data…" keys. initData embeds a recommendation fragment and fills in the
 * package name, the joined spec list, the first image, the quantity and the total. initView sets
 * up the toolbar and switches between the success and failure layouts by isSuccess. The toolbar
 * action posts a purchase event before going home, and tapping the package opens the order only
 * after a successful purchase.
 */
package com.zenrelor.store.view.purchase.igo

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.StorePurchaseSuccessEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreIGoDetailBean
import com.zenrelor.store.databinding.StoreFragmentIgoPurchaseSuccessBinding
import app.appsettings.EventBusHelper
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.finishUntil
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNotNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToFragment
import com.zenrelor.mogosdk.ext.toPlainDigits

@Route(path = "/store/purchase/igo_result")
class StoreIGoPurchaseSuccessFragment : BaseViewBindingFragment<BaseViewModel, StoreFragmentIgoPurchaseSuccessBinding>() {

    @JvmField
    @Autowired(name = "data2", desc = "商品的sku对象")
    var sku: StoreIGoDetailBean.Sku? = null

    @JvmField
    @Autowired(name = "data4", desc = "商品ID")
    var productId = 0

    @JvmField
    @Autowired(name = "data", desc = "购买的数量")
    var quantity = 1

    @JvmField
    @Autowired(name = "data1", desc = "商品的名称")
    var productName: String = ""

    /**
     * Kept as text and passed through formatAmount only when shown; when the argument is absent,
     * "0.0" is used.
     */
    @JvmField
    @Autowired(name = "data3", desc = "商品的总金额")
    var totalAmount: String = "0.0"

    @JvmField
    @Autowired(name = "data5", desc = "订单ID")
    var orderId: String = ""

    /**
     * Defaults to true, so a caller that omits "data6" gets the success title and layout.
     */
    @JvmField
    @Autowired(name = "data6", desc = "是否真的下单成功")
    var isSuccess: Boolean = true

    override fun initData() {
        // The recommendation page receives this product's id and a fixed source tag.
        var recommendFragment = navigateToFragment("/store/recommend/igo") {
            withInt("data", productId)
            withString("data1", "order_success_igo")
        }
        // This fragment's child fragment manager is used, with the route path as the tag, and the result
        // goes into this fragment's container view.
        childFragmentManager.beginTransaction()
            .replace(binding.purchaseIgoResultContainer.id, recommendFragment, "/store/recommend/igo").commit()

        binding.purchaseIgoPackageName.text = productName
        val buf = StringBuilder()
        // Joins specs with a comma and space between them, so ["Red", "64GB"] gives "Red, 64GB". A
        // null sku or spec list leaves the text empty.
        sku?.specs?.forEachIndexed { index, s ->
            buf.append(s)
            if (index != sku!!.specs!!.size - 1) {
                buf.append(", ")
            }
        }

        binding.purchaseIgoPackageDesc.text = buf.toString()
        // Only the first image is loaded, with 10dp corners. With no images the icon keeps its
        // layout default.
        if (sku?.images.isNotNullOrEmptyList()) {
            GlideImageRequest.of(binding.purchaseIgoPackageIcon)
                .forFragment(this)
                .roundCorners(10f.dpToPx())
                .load(sku?.images?.get(0))
                .execute()
        }
        binding.purchaseIgoPackageNumber.text = "x" + quantity
        // A minus sign and currency prefix come before the formatted amount.
        binding.purchaseIgoResultUsd.text = String.format("-USD %s", totalAmount.toPlainDigits())
    }

    override fun initView() {
        // toolbar
        val toolbar = binding.purchaseIgoResultToolbar
        (toolbar.findViewById(R.id.toolbar_custom) as Toolbar?)?.apply {
            // The back arrow is hidden and its clicks do nothing, so the toolbar action is the
            // exit this page offers.
            setNavigationIcon(null)
            // 返回按钮点击不做处理
            setNavigationOnClickListener { }
        }

        toolbar.findViewById<TextView?>(R.id.tv_toolbar_title)?.apply {
            text = if (isSuccess) R.string.purchase_order_result_title.getString() else R.string.store2_igo_invalidorder_heading.getString()
            visibility = View.VISIBLE
        }

        toolbar.findViewById<TextView?>(R.id.tv_toolbar_fun)?.apply {
            visibility = View.VISIBLE
            text = R.string.purchase_order_result_menu.getString()
            // The event is posted before the home path opens.
            clickWithTrigger {
                // 通知下单成功
                EventBusHelper.post(StorePurchaseSuccessEvent("from_igo_success_purchase"))
                // 回到首页
                finishUntil("/home/main", false)
            }
        }

        // Clicks are still throttled after a failed purchase but do nothing then.
        binding.purchaseIgoResultPackageLayout.clickWithTrigger { view ->
            // 跳转至订单页面
            if (isSuccess) {
                ActionUtil.openOrderDetail(orderId, 6, 1)
            }
        }

        // 下单成功和失败展示方式不一样
        if (isSuccess) {
            binding.purchaseIgoResultIpointLayout.visibility = View.VISIBLE
            binding.purchaseIgoResultFailLayout.visibility = View.GONE
        } else {
            binding.purchaseIgoResultFailLayout.visibility = View.VISIBLE
            binding.purchaseIgoResultIpointLayout.visibility = View.GONE
            // Only the failure layout gets this handler. It records the tap before opening
            // customer service.
            binding.purchaseIgoResultFailContact.clickWithTrigger {
                trackEvent("支付完成页_iGO_客服")
                ActionUtil.handleAction("cs")
            }
        }
    }
}
