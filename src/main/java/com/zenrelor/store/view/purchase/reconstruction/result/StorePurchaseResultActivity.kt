/*
 * Shows the outcome screen after a store purchase and is opened through its ARouter path.
 * initViewAndEvent first installs a linear RecyclerView with a StorePurchaseResultAdapter, then
 * reads the intent extras. A StorePurchaseHadBindOrderBean under "data" goes to
 * handlePayOrderResult. Otherwise a StorePurchaseResultBean under "data1", with an optional
 * "tutorial_video" string, goes to handlePaymentBuyCard, and with neither extra the activity
 * finishes. Both handlers fill the same amount and balance views and push a built item list into
 * the adapter, so the adapter has to exist before either runs.
 */
package com.zenrelor.store.view.purchase.reconstruction.result

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogosdk.ext.isActivityOpen
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.store.R
import com.zenrelor.store.bean.StorePurchaseHadBindOrderBean
import com.zenrelor.store.bean.StorePurchaseResultBean
import com.zenrelor.store.view.purchase.reconstruction.adapter.StorePurchaseResultAdapter
import com.zenrelor.store.view.topup.pay.TopUpPayViewModel
import app.currency.CurrencyManager
import glide.GlideImageRequest
import app.language.LanguageHelper
import app.appsettings.MmkvStore
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.finishUntil
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.toPlainDigits

@Route(path = "/store/purchase/result")
class StorePurchaseResultActivity :
    BaseActivity<TopUpPayViewModel>() {


    /**
     * Returns the non-null items for the adapter, and only the first item's clickType decides the
     * shape. If it is 6, one extra item is appended that carries just the first item's orderSn, a
     * 0 in the twelfth slot and clickType 6. For example, [A(type 6, orderSn X), null, B] becomes
     * [A, B, extra(X)]. An empty list of items gives a new empty list.
     */
    private fun buildItems(data: StorePurchaseHadBindOrderBean): List<StorePurchaseHadBindOrderBean.Item>  {
        val items = data.items?.filterNotNull()  // 去除空元素

        return if (!items.isNullOrEmptyList()) {
            // The !! depends on isListEmpty having returned false for this same list.
            val firstItem = items!![0]

            if (firstItem.clickType == 6){
                val arrayList: MutableList<StorePurchaseHadBindOrderBean.Item> = ArrayList<StorePurchaseHadBindOrderBean.Item>()
                arrayList.addAll(items)
                val orderSn = firstItem.orderSn
                arrayList.add(
                    StorePurchaseHadBindOrderBean.Item(
                        null, null, null, null, null, null,
                        null, null, orderSn, null, null,0, null, null, 6
                    )
                )

                arrayList
            } else {
                items
            }

        } else {
            ArrayList()
        }
    }

    private fun handlePayOrderResult(data: StorePurchaseHadBindOrderBean) {
        // This value is overwritten for each item, so the last item with clickType 1–4 decides
        // what is stored. Items of type 5, 6 or any other type leave it unchanged, and with no
        // such item it stays 0.
        var isLastTimeBuySignal = 0

        // On the iPoint path, payIpoint is shown as a negative iPoint figure and userIpoint as the
        // remaining balance. A null userIpoint shows an empty balance.
        if (data.isIPointPay) {
            findViewById<TextView>(R.id._purchase_result_ipoint)?.let {
                it.text = String.format("-%s iPoint", data.payIpoint)
            }

            var balance = data.userIpoint?.toString() ?: ""
            findViewById<TextView>(R.id._purchase_result_total)?.let {
                it.text  = R.string.purchase_order_pay_with_balance.getString(balance,)
            }
        }else {
            // Here payIpoint is read as minor units and divided by 100 before currency formatting,
            // so 1250 shows as 12.5 and null shows as 0.0.
            val actualAmount = ((data.payIpoint ?: 0) / 100.0)
            findViewById<TextView>(R.id._purchase_result_ipoint)?.let {
                it.text = String.format("- %s", CurrencyManager.formatPrice(actualAmount))
            }
            findViewById<TextView>(R.id._purchase_result_total).visibility = View.GONE
        }

        findViewById<RecyclerView>(R.id._purchase_result_list)?.let {
            // The safe cast means an adapter of any other type is skipped without updating.
            val adapter = it.adapter as? StorePurchaseResultAdapter
            adapter?.updateData(buildItems(data))
        }

        // Nulls are filtered again because the list built by buildItems is not reused here.
        data.items?.filterNotNull()?.forEach { item ->
            when(item.clickType) {
                1 -> {
                    isLastTimeBuySignal = 0
                }

                2 -> {
                    isLastTimeBuySignal = 0
                }

                3 -> {
                    isLastTimeBuySignal = 0
                }

                4 -> {
                    isLastTimeBuySignal = 1
                }

                5, 6 -> {
                    // Types 5 and 6 reveal the settings block and bind its button to the device
                    // detail route, passing the item's iccid as "imei" with the priority flag set.
                    // When several such items exist, the handler bound last replaces the earlier
                    // ones.
                    findViewById<ConstraintLayout>(R.id._purchase_result_s2_set)?.let { layout ->
                        layout.visibility = View.VISIBLE
                    }

                    findViewById<TextView>(R.id._purchase_result_s2_set_go)?.clickWithTrigger {
                        navigateToActivity("/device/mogos2/detail") {
                            withString("imei", item.iccid).withBoolean("setPriorityOrder", true)
                        }
                    }

                }
            }
        }

        // The purchase type is written only once, after the whole loop has run.
        MmkvStore.putInt("last_time_mifi_purchase_type", isLastTimeBuySignal)
    }

    private fun handlePaymentBuyCard(result: StorePurchaseResultBean, tutorialVideo: String?) {

        // The payment method is compared without regard to case.
        if (result.paymentMethod.equals("IPOINT", true)) {
            // For USD, actualAmount is treated as dollars and converted at 100 iPoint per unit, so
            // "3.5" becomes 350 formatted with 0 decimals. In that branch a null amount counts as
            // 0. Other currencies show actualAmount as it is.
            val actualAmount = if (result.currency == "USD") {
                ((result.actualAmount?.toDouble() ?: 0.0) * 100).toPlainDigits(0)
            } else {
                result.actualAmount
            }

            findViewById<TextView>(R.id._purchase_result_ipoint)?.let {
                it.text = String.format("-%s iPoint", actualAmount)
            }

            // The balance comes from the cached UserManager user info, not from the result bean.
            var balance = UserManager.getUserInfoBean()?.ipoints?.toString() ?: ""
            findViewById<TextView>(R.id._purchase_result_total)?.let {
                it.text  = R.string.purchase_order_pay_with_balance.getString(balance,)
            }
            findViewById<TextView>(R.id._purchase_result_total)?.let {
                it.visibility = View.VISIBLE
            }
        }else {
            findViewById<TextView>(R.id._purchase_result_ipoint)?.let {
                it.text = String.format("- %s", result.actualAmount?.let {
                        CurrencyManager.formatPrice(
                            it.toDouble()
                        )
                    })
            }
            findViewById<TextView>(R.id._purchase_result_total)?.let {
                it.visibility = View.GONE
            }
        }

        // Exactly two rows are built. The first comes from the card order's shelf: images, name
        // and valid days. Both rows share the orderSn and end with 1. A missing order or shelf
        // leaves those slots null.
        val arrayList: MutableList<StorePurchaseHadBindOrderBean.Item> = ArrayList<StorePurchaseHadBindOrderBean.Item>()
        arrayList.add(
            StorePurchaseHadBindOrderBean.Item(
                null, null, null, null, null, null,
                null, null, result.orderSn,

                result.cardOrderInfo?.shelf?.shelvesImgs,
                result.cardOrderInfo?.shelf?.shelvesName,
                null, null,
                result.cardOrderInfo?.shelf?.validDays,
                1,
            )
        )
        // The second row comes from the package order's shelf: capacity, days, flow type, goods
        // type, images and name, with the numeric fields converted to Int. It has 7 in the twelfth
        // slot, where the card row has null.
        arrayList.add(
            StorePurchaseHadBindOrderBean.Item(
                result.packageOrderInfo?.shelf?.capacity?.toInt(),
                result.packageOrderInfo?.shelf?.days,
                null,
                result.packageOrderInfo?.shelf?.flowType?.toInt(),
                null,
                null,
                result.packageOrderInfo?.shelf?.goodsType?.toInt(),
                null,
                result.orderSn,

                result.packageOrderInfo?.shelf?.shelvesImgs,
                result.packageOrderInfo?.shelf?.shelvesName,
                7,
                null,
                null,
                1,
            )
        )

        findViewById<RecyclerView>(R.id._purchase_result_list)?.let {
            val adapter = it.adapter as? StorePurchaseResultAdapter
            adapter?.updateData(arrayList)
        }

        // The video block is shown only when a non-blank path was passed. The placeholder is
        // picked by language and used both as the thumbnail passed to the video route and as the
        // cover's placeholder.
        if (!tutorialVideo.isNullOrBlank()) {
            val placholder = if (LanguageHelper.isChineseLocale()) R.drawable.video_htu_mogo_cn else R.drawable.video_htu_mogo_en
            findViewById<ConstraintLayout>(R.id._purchase_result_video_layout)?.let {
                it.visibility = View.VISIBLE
                it.clickWithTrigger {
                    trackEvent("支付完成页_SIM卡_视频")
                    navigateToActivity("/common/guide_video") {
                        withString("videoPath", tutorialVideo)
                        withInt("thumbPathResId", placholder)
                    }
                }
            }
            // The cover gets 10dp rounded corners and only a placeholder image; no URL is loaded.
            GlideImageRequest
                .of(findViewById<ImageView?>(R.id._purchase_video_cover))
                .forContext(this)
                .roundCorners(10f.dpToPx())
                .placeholder(placholder)
                .load(null).execute()
        }
    }

    override fun onBackPressed() {
        // Back first prefers the mogo detail route, then the ivoice detail route, and otherwise
        // simply finishes. Any exception raised while checking or opening those routes falls back
        // to the home main route and then finishes.
        try {
            if (isActivityOpen("/store_new/detail/mogo")) {
                finishUntil("/store_new/detail/mogo", true)
            } else if (isActivityOpen("/store_new/detail/ivoice")) {
                finishUntil("/store_new/detail/ivoice", true)
            } else {
                finish()
            }


        }catch (e: Exception) {
            navigateToActivity("/home/main")
            finish()
        }

    }

    override fun initViewAndEvent() {
        // The adapter is installed before the handlers run, because they look it up through this
        // RecyclerView.
        findViewById<RecyclerView>(R.id._purchase_result_list)?.let {
            it.layoutManager = LinearLayoutManager(applicationContext)
            it.adapter = StorePurchaseResultAdapter()
        }

        // "data" is checked first, so if both extras are present only "data" is used.
        val orderInfo = intent.getParcelableExtra<StorePurchaseHadBindOrderBean>("data")
        if (orderInfo != null) {
            handlePayOrderResult(orderInfo)
        }else {
            val bean1 = intent.getParcelableExtra<StorePurchaseResultBean>("data1")
            val tutorialVideo = intent.getStringExtra("tutorial_video")
            if (bean1 != null) {
                handlePaymentBuyCard(bean1, tutorialVideo)
            } else {
                // Calling finish does not return from this method, so the toolbar setup below
                // still runs.
                finish()
            }
        }

        title = R.string.purchase_order_result_title.getString()

        // With home and up hidden, the toolbar text button becomes the visible exit. It calls
        // onBackPressed, so it follows the same routing as the system back button.
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findViewById<TextView>(R.id.tv_toolbar_fun)?.let {
            it.text = R.string.purchase_order_result_menu.getString()
            it.visibility = View.VISIBLE
            it.clickWithTrigger {
                onBackPressed()
            }
        }
    }

    override fun getPageName(): String {
        return "商城_支付完成"
    }

    override fun getLayoutId(): Int {
        return R.layout.store_activity_purchase_result_success
    }

    companion object
}
