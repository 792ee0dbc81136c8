/*
 * Top-level helpers that send analytics events through AnalyticsTracker. Most of them build a
 * Bundle and hand it to the tracker's eventLogger through the private logBundle. trackEvent lets
 * callers fill a HashMap, then turns every value into a string before logging. The item, list and
 * order helpers are thin wrappers over trackEvent that fix the event name and key set. tcEvent
 * takes a separate route and passes an enriched map to the tracker's own trackEvent. No state is
 * kept between calls.
 */
package com.zenrelor.common.ext

import android.os.Bundle
import analytics.AnalyticsTracker
import app.AppHolder
import app.LogSwitch
import app.appsettings.MmkvStore
import com.zenrelor.mogosdk.util.app.NetworkUtil

/**
 * 界面曝光
 */
fun screenView(screenName: String) {
    val bundle = Bundle()
    // The screen name is the only value logged under "screen_view".
    bundle.putString("screen_name", screenName)
    logBundle("screen_view", bundle)
}

/**
 * 收集参数并转为 Bundle 记录事件
 */
fun trackEvent(name: String, withParams: (HashMap<String, Any>) -> Unit = {}) {
    // A fresh map is made on every call. A repeated put with the same key keeps only the last
    // value.
    val map = HashMap<String, Any>()
    withParams(map)
    val bundle = Bundle()
    // Every value goes through toString, so the Bundle holds only strings. For example, an Int 3
    // arrives as "3" and true as "true".
    for (next in map) {
        bundle.putString(next.key, next.value.toString())
    }
    logBundle(name, bundle)
}

@Deprecated("使用下面那个tcEvent")
fun tcEvent(
    eventName: String,
    eventLabel: String? = "",
    withParams: (HashMap<String, Any>) -> Unit = {}
) {
    val map = HashMap<String, Any>()
    withParams(map)
    // These puts run after withParams, so the user ID and network keys overwrite any entry the
    // caller set under the same keys.
    map.put("用户ID", MmkvStore.getString("UserInfoId", "-1"))
    map.put("设备网络", NetworkUtil.getNetworkType(AppHolder.context).name)
    // The key is added only in debug mode; otherwise it is absent rather than false.
    if (LogSwitch.isDebugMode) {
        map.put("debug_mode", true)
    }
    // Unlike the other helpers, the map is not flattened into a Bundle here. It goes to the
    // tracker together with the label.
    AnalyticsTracker.getInstance().trackEvent(eventName, eventLabel, map)
}

fun tcClick(name: String, content: String = "", position: Int = 0) {
    val bundle = Bundle()
    bundle.putString("element_name", name)
    bundle.putString("element_content", content)
    // Position is stored as an Int, while trackEvent-based events would turn it into a string.
    // Omitted arguments log "" and 0.
    bundle.putInt("element_position", position)
    logBundle("click_app", bundle)
}

/**
 * All Bundle-based helpers in this file send their events through this single call.
 */
private fun logBundle(name: String, bundle: Bundle) {
    AnalyticsTracker.getInstance().firebaseAnalytics.logEvent(name, bundle)
}

fun tcSelectItemEvent(
    itemId: String?,
    itemName: String?,
    skuId: String? = "0",
    itemCategory: String? = "",
    itemCategory2: String? = "",
    itemCategory3: String? = "",
    itemListName: String
) {
    trackEvent("select_item") {
        // A null String? becomes the literal text "null" through toString. sku_id instead falls
        // back to "0" through the Elvis operator. For example, itemId = null logs "null", and
        // skuId = null logs "0".
        it.put("item_id", itemId.toString())
        it.put("item_name", itemName.toString())
        it.put("sku_id", skuId ?: "0")
        it.put("item_category", itemCategory.toString())
        it.put("item_category2", itemCategory2.toString())
        it.put("item_category3", itemCategory3.toString())
        it.put("item_list_name", itemListName)
    }
}

fun tcViewItemEvent(
    //商品id
    itemId: String?,
    //商品名称
    itemName: String?,
    //最小库存单位id
    skuId: String? = "0",
    //商品分类
    itemCategory: String? = "",
    //商品分类2
    itemCategory2: String? = "",
    //商品分类3
    itemCategory3: String? = "",
    //来源列表页
    itemListName: String
) {
    // Omitting the category arguments logs empty strings, but passing null explicitly logs "null".
    trackEvent("view_item") {
        it.put("item_id", itemId.toString())
        it.put("item_name", itemName.toString())
        it.put("sku_id", skuId ?: "0")
        it.put("item_category", itemCategory.toString())
        it.put("item_category2", itemCategory2.toString())
        it.put("item_category3", itemCategory3.toString())
        it.put("item_list_name", itemListName)
    }
}

fun tcOrderSuccessEvent(
    //商品id
    itemId: String?,
    //商品名称
    itemName: String?,
    //最小库存单位id
    skuId: String? = "0",
    //商品变量 颜色:绿色, 尺寸:SM（可选）
    itemVariant: String? = "",
    //商品分类
    itemCategory: String? = "",
    //商品分类2
    itemCategory2: String? = "",
    //商品分类3
    itemCategory3: String? = "",
    //来源列表页
    itemListName: String,
    //货币类型
    currency: String? = "USD",
    //单件商品金额
    price: String? = "",
    //商品数量
    quantity: String? = "",
    //交易总金额
    value: String? = "",
    //优惠券码
    coupon: String? = "",
    //交易ID
    transactionId: String? = "",
    //运费
    shipping: String? = "",
    //优惠金额
    discount: String? = "",
    //优惠券ID
    couponIds: String? = ""
) {
    // Currency defaults to "USD" only when the argument is omitted; an explicit null logs "null".
    // Amounts stay as caller-supplied strings and are not parsed.
    trackEvent("purchase") {
        it.put("item_id", itemId.toString())
        it.put("item_name", itemName.toString())
        it.put("sku_id", skuId ?: "0")
        it.put("item_variant", itemVariant.toString())
        it.put("item_category", itemCategory.toString())
        it.put("item_category2", itemCategory2.toString())
        it.put("item_category3", itemCategory3.toString())
        it.put("item_list_name", itemListName)
        it.put("currency", currency.toString())
        it.put("price", price.toString())
        it.put("quantity", quantity.toString())
        it.put("value", value.toString())
        it.put("coupon", coupon.toString())
        it.put("transaction_id", transactionId.toString())
        it.put("shipping", shipping.toString())
        it.put("discount", discount.toString())
        it.put("coupon_ids", couponIds.toString())
    }
}


fun tcListEvent(listName: String) {
    // Only the list name is sent, with no item data.
    trackEvent("view_item_list") {
        it.put("item_list_name", listName)
    }
}

fun tcOrderItemEvent(
    //商品id
    itemId: String?,
    //商品名称
    itemName: String?,
    //最小库存单位id
    skuId: String? = "0",
    //商品变量 颜色:绿色, 尺寸:SM（可选）
    itemVariant: String? = "",
    //商品分类
    itemCategory: String? = "",
    //商品分类2
    itemCategory2: String? = "",
    //商品分类3
    itemCategory3: String? = "",
    //来源列表页
    itemListName: String,
    //货币类型
    currency: String? = "USD",
    //单件商品金额
    price: String? = "",
    //商品数量
    quantity: String? = "",
    //交易总金额
    value: String? = "",
    //优惠券码
    coupon: String? = ""
) {
    // Uses the same item and amount keys as the purchase event, without transaction ID or
    // shipping.
    trackEvent("begin_checkout") {
        it.put("item_id", itemId.toString())
        it.put("item_name", itemName.toString())
        it.put("sku_id", skuId ?: "0")
        it.put("item_variant", itemVariant.toString())
        it.put("item_category", itemCategory.toString())
        it.put("item_category2", itemCategory2.toString())
        it.put("item_category3", itemCategory3.toString())
        it.put("item_list_name", itemListName)
        it.put("currency", currency.toString())
        it.put("price", price.toString())
        it.put("quantity", quantity.toString())
        it.put("value", value.toString())
        it.put("coupon", coupon.toString())
    }
}
