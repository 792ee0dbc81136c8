/*
 * Turns an action name plus an optional JSON query string into app behaviour: opening routed
 * native pages, Flutter pages and web views, posting EventBus events, forwarding events to the
 * Flutter bridge, and showing notifications and dialogs. handleAction is the entry point. It asks
 * handlePageJump first and falls back to handleEventAction only when handlePageJump returns false,
 * which happens only for action names it has no branch for. Both handlers read their parameters
 * from the query with Gson and use a default value for each missing key. checkLoginRequired gates
 * many branches, and one loadingDialog field is shared between the show and hide loading actions.
 */
package com.zenrelor.common.pages.scheme

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.AppHolder
import app.appsettings.EventBusHelper
import app.appsettings.IntentUtils
import app.language.LanguageHelper
import logging.Logger
import app.notification.NotificationHelper
import app.support.CsChatManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenrelor.common.R
import com.zenrelor.common.bean.IVoiceCallBean
import com.zenrelor.common.bean.PushUpdateCardEvent
import com.zenrelor.common.event.OrderCancelEvent
import com.zenrelor.common.event.UpdateAllCardEvent
import com.zenrelor.common.event.UpdateESIMData
import com.zenrelor.common.event.UpdateMogos1OrderEvent
import com.zenrelor.common.event.UpdateMogos2OrderEvent
import com.zenrelor.common.event.UpdateMogosOrderEvent
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.pages.scan.QRCodeScanActivity
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.pages.web.WebViewBottomDialog
import com.zenrelor.common.service.UpdateService
import com.zenrelor.common.share.CommonShareHelper
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.common.widget.dialog.LoadingDialog
import com.zenrelor.ivoice.bean.IVoiceComingCallConfig
import com.zenrelor.mogosdk.ext.mActivityList
import com.zenrelor.mogosdk.ext.showToast
import router.UrlRouter
import java.util.Random
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

/**
 * ActionUtil 处理统一action跳转链接
 */
object ActionUtil {
    /**
     * The one loading dialog kept across calls. "show_app_loading_dialog" dismisses and replaces
     * it, and "hide_app_loading_dialog" dismisses and clears it, so a hide always targets the most
     * recently shown dialog. Because this is an object, the field keeps the dialog until one of
     * those two actions clears it.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 事件链接触发,只借助后台配置跳转或执行一些事件
     * @param action String
     * @param query String？
     * @param activity Activity?
     * @param next Function0<Unit>?
     * @return Boolean
     */
    fun handleEventAction(
        action: String,
        query: String? = null,
        activity: Activity? = null,
        next: (() -> Unit)? = null
    ): Boolean {
        // Every branch returns true except two that open a dialog and return false: "dialog_web"
        // with a url and "show_share_dialog" with a type_id. An unrecognised action falls through
        // the empty else and also returns true. A false result therefore means a dialog is open
        // and next will run later. Those two branches are the only places next is used, so for
        // every other action next is never called here.
        when (action) {
            "logout" -> {
                // 原生跳转链接，调用退出登录
                if (LoginManager.isLoggedIn()) {
                    LoginManager.logout()
                } else {
                    // With no one logged in there is nothing to log out of, so the login route
                    // opens instead and the action never does nothing.
                    navigateToActivity("/auth/main")
                }
                return true
            }

            "test_show_toast" -> {
                // The query is echoed in the toast, with the literal text null when none was
                // passed.
                AppHolder.context.showToast("透传消息Toast测试，参数${query ?: "null"}")
                return true
            }

            "top_toast" -> {
                // The parsed query supplies a link type and path that the callback hands to
                // UrlRouter.openUrl. The helper receives the given activity or, when none is
                // passed, the last entry of mActivityList.
                TopToastEventPushHelper.create().parseData(
                    activity ?: mActivityList.last,
                    query,
                ) { linkType: Int, linkPath: String ->
                    UrlRouter.openUrl(linkPath, activity, linkType)
                }
                return true
            }

            "ivoice_call" -> {
                // iVoice来电推送: the call's details for the incoming-call screens, before its SIP call rings
                IVoiceComingCallConfig.instance.callBean = query?.let { JsonHelper.fromJson(it, IVoiceCallBean::class.java) }
                // A null query stores null in callBean, replacing any earlier call's details, and
                // a query that parses to null does the same.
                return true
            }

            "update_user_info" -> {
                // 刷新UserInfo
                if (!LoginManager.isLoggedIn()) {
                    // Logged-out users are ignored here, but the action still counts as handled,
                    // as in the other login-gated event branches.
                    return true
                }
                UserManager.requestUserInfo()
                return true
            }

            "home_card_update" -> {
                // 通知首页卡片更新
                if (!LoginManager.isLoggedIn()) {
                    return true
                }

                // The query is decoded into a PushUpdateCardEvent and posted unchanged. A null
                // query or a null parse result posts nothing.
                query?.let {
                    val data: PushUpdateCardEvent? = JsonHelper.fromJson(it, PushUpdateCardEvent::class.java)
                    data?.let { event -> EventBusHelper.post(event) }
                }

                return true
            }

            "update_ipoint" -> {
                // 通知原生更新一下iPoint
                if (!LoginManager.isLoggedIn()) {
                    return true
                }
                // let already excludes null, so only a blank query is rejected inside it. A
                // missing ipoints key maps to -1 so that it fails the >= 0 test. For example
                // {"ipoints":0} stores 0, while {} stores nothing.
                query?.let { q ->
                    if (q.isNullOrBlank()) return@let
                    val obj = Gson().fromJson(q, JsonObject::class.java)
                    val ipoints = if (obj != null && obj.has("ipoints")) {
                        obj.get("ipoints").asInt
                    } else {
                        -1
                    }
                    if (ipoints >= 0) {
                        UserManager.updateIPoint(ipoints)
                    }
                }
                return true
            }

            "update_app" -> {
                // 通知原生更新Mogo
                AppHolder.context.startService(
                    Intent(
                        AppHolder.context,
                        UpdateService::class.java,
                    )
                )
                return true
            }

            "update_task_center" -> {
                // 通知任务中心更新
                MogoFlutterBridge.instance?.sendEvent("update_task_center")
                return true
            }

            "update_invite_friends" -> {
                // 通知邀请好友更新
                MogoFlutterBridge.instance?.sendEvent("update_invite_friends")
                return true
            }

            "update_mogos_order" -> {
                // 通知mogos订单更新，通知flutter
                if (!LoginManager.isLoggedIn()) {
                    return true
                }
                // A missing query parses a default object with an empty iccid, so the code falls
                // back to the user's first Mogo iccid. When that is also blank, neither the
                // EventBus event nor the Flutter notification is sent.
                val obj = Gson().fromJson(
                    query ?: """{"iccid":""}""",
                    JsonObject::class.java,
                )
                var iccid = if (obj != null && obj.has("iccid")) obj.get("iccid").asString else ""
                if (iccid.isBlank()) {
                    iccid = UserDeviceManager.getFirstMogoIccid() ?: ""
                }
                // Native listeners get the iccid through UpdateMogosOrderEvent, while Flutter
                // receives only a generic notification whose notification_name repeats the action
                // name.
                if (iccid.isNotBlank()) {
                    EventBusHelper.post(UpdateMogosOrderEvent(iccid))
                    MogoFlutterBridge.instance?.sendEvent(
                        "notification",
                        hashMapOf("notification_name" to "update_mogos_order")
                    )
                }
                return true
            }

            "update_mogos1_order" -> {
                // 通知原生Mogos1订单更新
                if (!LoginManager.isLoggedIn()) {
                    return true
                }
                // Unlike update_mogos_order, this needs no iccid. The event carries no data and is
                // posted to both EventBus and Flutter for any logged-in user.
                EventBusHelper.post(UpdateMogos1OrderEvent())
                MogoFlutterBridge.instance?.sendEvent(
                    "notification",
                    hashMapOf("notification_name" to "update_mogos1_order")
                )
                return true
            }

            "update_mogos2_order" -> {
                // 通知原生Mogos2订单更新
                if (!LoginManager.isLoggedIn()) {
                    return true
                }
                // Same pattern as update_mogos1_order, with the mogos2 event and notification
                // name.
                EventBusHelper.post(UpdateMogos2OrderEvent())
                MogoFlutterBridge.instance?.sendEvent(
                    "notification",
                    hashMapOf("notification_name" to "update_mogos2_order")
                )
                return true
            }

            "home_card_config_update" -> {
                // 通知更新所有卡片
                if (!LoginManager.isLoggedIn()) {
                    return true
                }
                // An empty UpdateAllCardEvent is posted, and the query is not read.
                EventBusHelper.post(UpdateAllCardEvent())
                return true
            }

            "renewal_notice" -> {
                // 续期通知
                if (!LoginManager.isLoggedIn()) {
                    return true
                }
                query?.let { q ->
                    val data: JsonObject? = JsonHelper.fromJson(q, JsonObject::class.java)
                    // Each field defaults to an empty string when its key is missing or when the
                    // query parses to null.
                    var iccid = if (data != null && data.has("iccid")) data.get("iccid").asString else ""
                    val intentUrl =
                        if (data != null && data.has("intent")) data.get("intent").asString else ""
                    val title =
                        if (data != null && data.has("title")) data.get("title").asString else ""
                    val content =
                        if (data != null && data.has("content")) data.get("content").asString else ""

                    // A non-blank intent value becomes an ACTION_VIEW intent for that URI, which
                    // is handed to the notification. Otherwise an empty Intent is passed.
                    val intent = if (intentUrl.isNotBlank()) {
                        Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl))
                    } else {
                        Intent()
                    }
                    // Title and content are both required. When either is blank, only a warning is
                    // logged and nothing is shown.
                    if (title.isBlank() || content.isBlank()) {
                        //非法参数
                        Logger.w("非法参数")
                        return true
                    }
                    // The iccid is not passed to the notification; it only decides whether one is
                    // shown. A user with no iccid in the query and no Mogo device gets no
                    // notification.
                    if (iccid.isBlank()) {
                        iccid = UserDeviceManager.getFirstMogoIccid() ?: ""
                    }
                    if (iccid.isNotBlank()) {
                        // 发送系统通知
                        val notificationId = Random().nextInt(9999)
                        NotificationHelper.showMessageNotification(
                            notificationId = notificationId,
                            title = title,
                            content = content,
                            intent = intent, isBroadcast = false,
                        )
                    }
                }
                return true
            }

            "dialog_web" -> {
                // web弹窗，弹出后返回false
                query?.let { q ->
                    if (q.isNullOrBlank()) return@let
                    val obj = Gson().fromJson(q, JsonObject::class.java)
                    // Without a url, the branch ends at the trailing return true and no dialog
                    // opens.
                    val url = if (obj.has("url")) obj.get("url").asString else ""
                    if (url.isNotBlank()) {
                        val dialog = WebViewBottomDialog(
                            activity ?: mActivityList.last,
                            url,
                            true
                        )
                        // next runs only after the dialog is dismissed. That is why this branch
                        // returns false instead of letting the caller continue at once.
                        if (next != null) {
                            dialog.setOnDismissListener {
                                next.invoke()
                            }
                        }
                        dialog.show()
                        return false
                    }
                }
                return true
            }

            "cancel_order_success" -> {
                // 取消订单成功
                query?.let { q ->
                    val json = Gson().fromJson(q, JsonObject::class.java)
                    // method defaults to 0 and sub_method to 1. The event needs a non-blank
                    // order_sn and a non-zero method and sub_method. For example
                    // {"order_sn":"A1","method":4} posts OrderCancelEvent("A1", 4, 1, "").
                    val method = if (json.has("method")) json.get("method").asInt else 0
                    val subMethod = if (json.has("sub_method")) json.get("sub_method").asInt else 1
                    val orderSn = if (json.has("order_sn")) json.get("order_sn").asString else ""
                    val deviceNumber = if (json.has("device_number")) json.get("device_number").asString else ""
                    if (orderSn.isNotBlank() && method != 0 && subMethod != 0) {
                        EventBusHelper.post(OrderCancelEvent(orderSn, method, subMethod, deviceNumber))
                    }
                }
                return true
            }

            "show_share_dialog" -> {
                //打开分享弹窗，弹出后返回false
                val json = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                // A missing query parses as an empty object, so type_id is -1 and no dialog opens.
                // Otherwise the type id is passed as a string, and next runs from the share
                // dialog's callback.
                val typeId = if (json != null && json.has("type_id")) json.get("type_id").asInt else -1
                if (typeId != -1) {
                    CommonShareHelper(
                        activity = activity ?: mActivityList.last,
                    )
                        .showShareDialog(typeId.toString()) {
                            next?.invoke()
                        }
                    return false
                }
                return true
            }

            else -> {

            }
        }
        return true
    }

    /**
     * Actions处理问题，有非常高统一性的链接跳转，统一在这里处理
     */
    fun handlePageJump(
        action: String,
        query: String? = null,
        activity: Activity? = null,
        requestCode: Int = 0
    ): Boolean {
        // Every listed action returns true, including those whose parameters were missing or
        // invalid and so opened nothing. False is returned only after the when finds no branch,
        // which lets handleAction pass the action to handleEventAction. Branches that begin with
        // checkLoginRequired stop there when no one is logged in; by then it has already shown the
        // toast and opened login.
        when (action) {
            // 打开二维码扫描器
            "qrcode_scan" -> {
                if (checkLoginRequired()) return true
                QRCodeScanActivity.start(activity)
                return true
            }

            // 返回App主页
            "main" -> {
                navigateToActivity("/home/main", activity, requestCode)
                return true
            }

            // 打开APP登录（如已登录则登出）
            "login" -> {
                // Same as the logout event action: a logged-in user is logged out instead of being
                // sent to the login page.
                if (LoginManager.isLoggedIn()) {
                    LoginManager.logout()
                } else {
                    navigateToActivity("/auth/main", activity, requestCode)
                }
                return true
            }

            // 跳转到邀请好友页面
            "share" -> {
                // Opens the native invite page, while the separate "invite_friends" action opens a
                // Flutter page and requires login.
                navigateToActivity("/profile/invite_friends", activity, requestCode)
                return true
            }

            // 打开商城
            "store" -> {
                // store and profile both open the same /home/main route, pass an empty builder
                // block, and ignore activity and requestCode.
                navigateToActivity("/home/main") {}
                return true
            }

            // 打开个人中心
            "profile" -> {
                navigateToActivity("/home/main") {}
                return true
            }

            // 打开商城iGlobal tab
            "iglobal_store" -> {
                // Opens /store/display with /store/iglobal/list as its fragment route, with no
                // login check.
                navigateToFragmentWithActivity("/store/display", "/store/iglobal/list", activity, requestCode)
                return true
            }

            // 打开device tab
            "device" -> {
                if (checkLoginRequired()) return true
                // device and my_esim_page open the same /device/main route, but only device
                // requires login.
                navigateToActivity("/device/main", activity, requestCode)
                return true
            }

            // 打开我的eSIM
            "my_esim_page" -> {
                //不需要判断登录
                navigateToActivity("/device/main", activity, requestCode) {}
                return true
            }

            // 绑定设备
            "bind_device" -> {
                if (checkLoginRequired()) return true
                navigateToActivity("/device/bind", activity, requestCode)
                return true
            }

            // 跳转到商品页面，mogos2 的分组参数为 group_id，其他为 goods_group
            "mogos_goods_detail", "mogos1_goods_detail", "mogos2_goods_detail" -> {
                // mogos2 reads its group from group_id, and the other two read it from
                // goods_group. For example mogos2_goods_detail with {"group_id":7,"goods_id":3}
                // gives goodsGroup 7 and opens /store/mogos2/detail with group_id 7 and goods_id
                // 3.
                val obj = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                val groupKey = if (action == "mogos2_goods_detail") "group_id" else "goods_group"
                val goodsGroup =
                    if (obj != null && obj.has(groupKey)) obj.get(groupKey).asInt else 0
                val goodsID =
                    if (obj != null && obj.has("goods_id")) obj.get("goods_id").asInt else 0

                // A missing or non-positive group skips navigation, while goods_id may stay 0. The
                // mogos and mogos2 pages receive the group as group_id, and the mogos1 page
                // receives it as goods_group.
                if (goodsGroup > 0) {
                    if (action == "mogos_goods_detail") {
                        navigateToActivity("/store/mogos/detail", activity, requestCode) {
                            withInt("group_id", goodsGroup)
                            withInt("goods_id", goodsID)
                        }
                    } else if (action == "mogos2_goods_detail") {
                        navigateToActivity("/store/mogos2/detail", activity, requestCode) {
                            withInt("group_id", goodsGroup)
                            withInt("goods_id", goodsID)

                        }
                    } else {
                        navigateToActivity("/store/mogos1/detail", activity, requestCode) {
                            withInt("goods_group", goodsGroup)
                            withInt("goods_id", goodsID)
                        }
                    }
                }
                return true
            }

            // 打开We Mogo Card商品页
            "mogos_card_goods" -> {
                if (checkLoginRequired()) return true
                navigateToActivity("/store/mogoscard/detail", activity, requestCode)
                return true
            }

            // 打开订单界面
            "my_orders" -> {
                if (checkLoginRequired()) return true
                navigateToActivity("/profile/my_orders", activity, requestCode)
                return true
            }

            // 打开订单详情
            "my_order_detail" -> {
                if (checkLoginRequired()) return true
                // method defaults to 0 and sub_method to 1. The order opens only with a non-blank
                // order_sn and a non-zero method, and openOrderDetail then chooses the page from
                // the pair.
                val json = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                val method = if (json.has("method")) {
                    json.get("method").asInt
                } else {
                    0
                }
                val subMethod =
                    if (json.has("sub_method")) json.get("sub_method").asInt else 1
                val orderSn = if (json.has("order_sn")) {
                    json.get("order_sn").asString
                } else {
                    ""
                }
                if (orderSn.isNotBlank() && method != 0) {
                    openOrderDetail(orderSn, method, subMethod, activity, requestCode)
                    // The visit is tracked whenever openOrderDetail is called, even when its
                    // method and sub_method match no page.
                    trackEvent("个人中心_我的订单详情页_访问") {
                        it.put("source", "scheme")
                    }
                }
                return true
            }

            // 打开设置界面
            "setting" -> {
                if (checkLoginRequired()) return true
                navigateToActivity(
                    "/profile/setting",
                    activity,
                    requestCode,
                )
                return true
            }

            // 打开ipoint充值tab
            "topup" -> {
                if (checkLoginRequired()) return true
                // Opens /store/display with the top-up fragment route and tracks the visit with
                // source scheme.
                navigateToFragmentWithActivity("/store/display", "/topup/frg", activity, requestCode, )
                trackEvent("商城_充值iPoint页_访问") {
                    it.put("source", "scheme")
                }
                return true
            }

            // 跳转到iGlobal卡详情页
            "esim_packages_detail" -> {
                // esimDataMap is a nested object forwarded as its JSON text. Every other field is
                // read as a string, so numeric ids arrive as their text, and a missing key becomes
                // an empty string. Navigation happens even when every field is empty.
                val json = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                val esimDataMap = if (json.has("esimDataMap")) {
                    json.get("esimDataMap").asJsonObject.toString()
                } else {
                    ""
                }
                val groupID = if (json.has("group_id")) {
                    json.get("group_id").asString
                } else {
                    ""
                }
                val productID = if (json.has("product_id")) {
                    json.get("product_id").asString
                } else {
                    ""
                }
                val supplierCode = if (json.has("supplier_code")) {
                    json.get("supplier_code").asString
                } else {
                    ""
                }
                val name = if (json.has("name")) {
                    json.get("name").asString
                } else {
                    ""
                }
                val iccid = if (json.has("iccid")) {
                    json.get("iccid").asString
                } else {
                    ""
                }
                navigateToFragmentWithActivity("/store/display", "/store/esim/detail", activity) {
                    withString("group_id", groupID)
                    withString("product_id", productID)
                    withString("supplier_code", supplierCode)
                    withString("name", name)
                    withString("esimDataMap", esimDataMap)
                    withString("iccid", iccid)
                }
                return true
            }

            // 显示loading弹窗
            "show_app_loading_dialog" -> {
                // Any dialog still showing is dismissed. A new one, built non-cancelable, is then
                // created on the given activity or on the last entry of mActivityList, so this
                // object has at most one loading dialog open at a time.
                if (loadingDialog?.isShowing == true) {
                    loadingDialog?.dismiss()
                }
                loadingDialog = null
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.Builder(
                        activity ?: mActivityList.last
                    )
                        .setCancelable(false)
                        .create()
                }
                loadingDialog?.show()
                return true
            }

            // 隐藏loading弹窗
            "hide_app_loading_dialog" -> {
                // With no dialog showing, this only clears the field.
                if (loadingDialog?.isShowing == true) {
                    loadingDialog?.dismiss()
                }
                loadingDialog = null
                return true
            }

            // 跳转到IM通知列表
            "im_notification" -> {
                if (checkLoginRequired()) return true

                // Flutter receives im_message_notification with isShowPoint set to "0" before the
                // official chat route opens.
                MogoFlutterBridge.instance?.sendEvent(
                    "im_message_notification",
                    hashMapOf(
                        "isShowPoint" to "0",
                    )
                )

                navigateToActivity("/im/chatting/official") {}
                return true
            }

            // 跳转到IM单聊
            "im_p2p" -> {
                if (checkLoginRequired()) return true
                // The null default lets isNullOrBlank reject a missing account and a blank one
                // alike, so either case opens nothing. im_group follows the same rule.
                val obj = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                val account = if (obj != null && obj.has("account")) {
                    obj.get("account").asString
                } else {
                    null
                }
                if (!account.isNullOrBlank()) {
                    navigateToActivity("/im/chatting/p2p", activity, requestCode) {
                        withString("account", account)
                    }
                }
                return true
            }

            // 跳转到IM群聊
            "im_group" -> {
                if (checkLoginRequired()) return true
                val obj = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                val account = if (obj != null && obj.has("account")) {
                    obj.get("account").asString
                } else {
                    null
                }
                if (!account.isNullOrBlank()) {
                    navigateToActivity("/im/chatting/group", activity, requestCode) {
                        withString("account", account)
                    }
                }
                return true
            }

            "im" -> {
                // 打开主页IM
                if (checkLoginRequired()) return true
                navigateToActivity("/home/main") {}
                return true
            }

            // 跳转到FAQ页面
            "faq" -> {
                // The FAQ page opens with a zh-CN language parameter for a Chinese locale and
                // en-US for every other locale.
                if (LanguageHelper.isChineseLocale()) {
                    WebActivity.open("https://faq.example/?lang=zh-CN&type=mogo")
                } else {
                    WebActivity.open("https://faq.example/?lang=en-US&type=mogo")
                }
                return true
            }

            // 打开商城 Mogo1 Tab
            "mogos1_store" -> {
                // mogos1_store, mogos2_store and mogos_store all open the same single-product
                // store route.
                navigateToActivity("/store/display_new/mogo_single", activity, requestCode) {}
                return true
            }

            // 打开商城 Mogo2 Tab
            "mogos2_store" -> {
                navigateToActivity("/store/display_new/mogo_single", activity, requestCode) {}
                return true
            }

            // 打开商城 Mogo单品页面
            "mogos_store" -> {
                navigateToActivity("/store/display_new/mogo_single", activity, requestCode)
                return true
            }

            // 打开商城 iGo单品页面
            "igo_store" -> {
                // The iGo store route opens without the activity or requestCode.
                navigateToActivity("/store/display_new/igo_single")
                return true
            }

            // 通用 webview 页面，使用时传递URL即可
            "web_view" -> {
                // show_toolbar defaults to true, so only an explicit false hides the toolbar. A
                // missing or blank url opens nothing.
                val json = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                val webUrl = if (json != null && json.has("url")) {
                    json.get("url").asString
                } else {
                    null
                }
                val showToolbar = if (json != null && json.has("show_toolbar")) {
                    json.get("show_toolbar").asBoolean
                } else {
                    true
                }
                if (!webUrl.isNullOrBlank()) {
                    WebActivity.open(webUrl, isShowToolbar = showToolbar)
                }
                return true
            }

            // 商品详情页
            // shelves_id: 上架商品ID
            // type: 商品类型，5 为 igo
            // sku_id: 规格ID
            "shelves_details" -> {
                // shelves_id and type must both be positive. type 5 picks the iGo detail page, and
                // any other positive type picks the Mogo page. For example
                // {"shelves_id":12,"type":5,"sku_id":3} opens the iGo page with shelveId 12,
                // sku_id 3 and type 5.
                val json = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                val shelvesId = if (json != null && json.has("shelves_id")) {
                    json.get("shelves_id").asInt
                } else {
                    0
                }
                val skuId = if (json != null && json.has("sku_id")) {
                    json.get("sku_id").asInt
                } else {
                    0
                }
                val type = if (json != null && json.has("type")) {
                    json.get("type").asInt
                } else {
                    0
                }
                if (shelvesId > 0 && type > 0) {
                    navigateToActivity(if(type == 5) "/store_new/detail/igo" else  "/store_new/detail/mogo", activity) {
                        // Each detail page reads the id under its own route's name and type.
                        if (type == 5) withInt("shelveId", shelvesId) else withString("shelve_id", shelvesId.toString())
                        withInt("sku_id", skuId)
                        withInt("type", type)
                    }
                }
                return true
            }

            // 跳转到邀请好友
            "invite_friends" -> {
                if (checkLoginRequired()) return true
                // Opens the Flutter invite page, passing requestCode through.
                UrlRouter.openFlutter(
                    activity,
                    "invite_friends",
                    requestCode = requestCode,
                )
                return true
            }

            // 更新客服会话备注
            "cs" -> {
                // A missing remark sends an empty string, so updateRemark is called for every cs
                // action, even one with no query.
                val json = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                var remark = ""
                if (json != null && json.has("remark")) {
                    remark = json.get("remark").asString
                }
                CsChatManager.instance.updateRemark(remark)
                return true
            }

            "mogos1_order" -> {
                // 跳转到My MogosOne订单-mogo1
                if (checkLoginRequired()) return true
                // The three device branches that follow differ in route and key. mogos1_order and
                // mogos2_device_detail need a non-blank imei, and mogos_order needs a non-blank
                // iccid. showSpeed defaults to 0 in all three.
                val json = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                var imei = ""
                if (json != null && json.has("imei")) {
                    imei = json.get("imei").asString
                }
                var showSpeed = 0
                if (json != null && json.has("showSpeed")) {
                    showSpeed = json.get("showSpeed").asInt
                }
                if (imei.isNotBlank()) {
                    navigateToActivity("/device/mogos1/detail", activity, requestCode) {
                        withString("imei", imei)
                        withInt("showSpeed", showSpeed)
                    }
                }
                return true
            }

            "mogos2_device_detail" -> {
                // 跳转到My MogosTwo订单-mogo2
                if (checkLoginRequired()) return true
                // Same parsing as mogos1_order, routed to the mogos2 device page.
                val json = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                var imei = ""
                if (json != null && json.has("imei")) {
                    imei = json.get("imei").asString
                }
                var showSpeed = 0
                if (json != null && json.has("showSpeed")) {
                    showSpeed = json.get("showSpeed").asInt
                }
                if (imei.isNotBlank()) {
                    navigateToActivity("/device/mogos2/detail", activity, requestCode) {
                        withString("imei", imei)
                        withInt("showSpeed", showSpeed)
                    }
                }
                return true
            }

            "mogos_order" -> {
                // 跳转到My MogoOne订单-mogo
                if (checkLoginRequired()) return true
                // Same parsing with iccid in place of imei, routed to the mogo device page.
                val json = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                var iccid = ""
                if (json != null && json.has("iccid")) {
                    iccid = json.get("iccid").asString
                }
                var showSpeed = 0
                if (json != null && json.has("showSpeed")) {
                    showSpeed = json.get("showSpeed").asInt
                }
                if (iccid.isNotBlank()) {
                    navigateToActivity("/device/mogo/detail", activity, requestCode) {
                        withString("iccid", iccid)
                        withInt("showSpeed", showSpeed)
                    }
                }
                return true
            }

            "mogos_info" -> {
                // 跳转到My MogoOne详情-mogo
                if (checkLoginRequired()) return true
                // The query is parsed only when it is non-blank. showRenewal defaults to 0, and
                // the card info page opens only with a non-blank iccid.
                if (!query.isNullOrBlank()) {
                    val json = Gson().fromJson(query, JsonObject::class.java)
                    var iccid = ""
                    if (json.has("iccid")) {
                        iccid = json.get("iccid").asString
                    }
                    var showRenewal = 0
                    if (json.has("showRenewal")) {
                        showRenewal = json.get("showRenewal").asInt
                    }
                    if (iccid.isNotBlank()) {
                        navigateToActivity("/device/mogo/card_info", activity, requestCode) {
                            withString("iccid", iccid)
                            withInt("showRenewal", showRenewal)
                        }
                    }
                }
                return true
            }

            //统一显示兑换码兑换弹窗
            "coupon_show_redeem" -> {
                if (checkLoginRequired()) return true
                // Falls back to the last entry of mActivityList when no activity is given, unlike
                // most openFlutter calls in this handler, which pass activity unchanged.
                UrlRouter.openFlutter(
                    activity ?: mActivityList.last,
                    "coupon_show_redeem",
                )
                return true
            }
            "automatic_renewal" -> {
                // 跳转到自动续费详情页
                if (checkLoginRequired()) return true
                // The iccid must come from the query. Unlike automatic_open, there is no fallback
                // to the user's first Mogo iccid, even though both open the same route.
                if (!query.isNullOrBlank()) {
                    val json = Gson().fromJson(query, JsonObject::class.java)
                    val iccid = if (json.has("iccid")) {
                        json.get("iccid").asString
                    } else {
                        ""
                    }
                    if (iccid.isNotBlank()) {
                        navigateToActivity("/device/auto_buy/detail", activity, requestCode) {
                            withString("iccid", iccid)
                        }
                    }
                }
                return true
            }

            "automatic_free" -> {
                // 跳转到自动续费抵扣记录页
                if (checkLoginRequired()) return true
                // order_id defaults to 0, which skips navigation, and type defaults to 1. The id
                // is passed as oid together with source step. For example {"order_id":42} opens
                // the history with oid 42 and type 1.
                val json = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                var orderId = 0
                if (json.has("order_id")) {
                    orderId = json.get("order_id").asInt
                }
                var type = 1
                if (json.has("type")) {
                    type = json.get("type").asInt
                }
                if (orderId != 0) {
                    navigateToActivity("/device/auto_buy/deduction_history", activity, requestCode) {
                        withInt("oid", orderId)
                        withInt("type", type)
                        withString("source", "step")
                    }
                }
                return true
            }

            "automatic_open" -> {
                // 跳转到开启自动续费页
                if (checkLoginRequired()) return true
                // A blank query or a missing iccid falls back to
                // UserDeviceManager.getFirstMogoIccid, so the page opens for the user's first Mogo
                // device. With no device, nothing opens.
                var iccid = ""
                if (!query.isNullOrBlank()) {
                    val json = Gson().fromJson(query, JsonObject::class.java)
                    iccid = if (json.has("iccid")) {
                        json.get("iccid").asString
                    } else {
                        ""
                    }
                }
                if (iccid.isBlank()) {
                    iccid = UserDeviceManager.getFirstMogoIccid() ?: ""
                }
                if (iccid.isNotBlank()) {
                    navigateToActivity("/device/auto_buy/detail", activity, requestCode) {
                        withString("iccid", iccid)
                    }
                }
                return true
            }

            "app_about" -> {
                // 跳转到应用关于页
                navigateToActivity("/profile/app_about", activity, requestCode)
                return true
            }

            "app_system_setting" -> {
                // 跳转到应用系统设置
                AppHolder.context.startActivity(
                    IntentUtils.appDetailsIntent(
                        packageName = AppHolder.context.packageName,
                    )
                )
                // Opens the system details screen for this app's own package, through the
                // application context, with no login check.
                return true
            }

            "update_app" -> {
                // 通知原生更新Mogo
                AppHolder.context.startService(
                    Intent(
                        AppHolder.context,
                        UpdateService::class.java
                    )
                )
                // handleAction asks handlePageJump first, so update_app is handled here. The
                // branch of the same name in handleEventAction runs only when handleEventAction is
                // called directly.
                return true
            }

            "member_page" -> {
                // 跳转到会员页
                if (checkLoginRequired()) return true
                // The member page opens only when user info and its member_info both exist, with
                // the member level as its parameter. The page view is tracked either way.
                UserManager.getUserInfoBean()?.let {
                    it.member_info?.let { minfo ->
                        val params = mapOf("level" to minfo.level)
                        UrlRouter.openFlutter(
                            activity,
                            "member_page",
                            params
                        )
                    }
                }
                trackEvent("membership_pageview") { it.put("source", "step") }
                return true
            }

            "esim_goods_page" -> {
                // 跳转到esim商品选择页
                UrlRouter.openFlutter(
                    activity,
                    "esim_select",
                )
                return true
            }

            "task_center" -> {
                // 跳转到任务中心
                if (checkLoginRequired()) return true
                // Opens the Flutter task center, passing requestCode through.
                UrlRouter.openFlutter(
                    activity,
                    "task_center",
                    requestCode = requestCode,
                )
                return true
            }

            "irewards" -> {
                // 跳转到奖励页
                if (checkLoginRequired()) return true
                navigateToActivity("/profile/reward", activity, requestCode)
                return true
            }

            "ipoint" -> {
                // 跳转到iPoint页
                if (checkLoginRequired()) return true
                navigateToActivity("/profile/ipoint", activity, requestCode)
                return true
            }

            "my_qrcode" -> {
                // 跳转到我的二维码页面
                if (checkLoginRequired()) return true
                navigateToActivity("/profile/my_qrcode", activity, requestCode)
                return true
            }

            "my_favorites" -> {
                // 跳转到我的收藏
                if (checkLoginRequired()) return true
                navigateToActivity("/profile/my_favorites", activity, requestCode)
                return true
            }

            "card_renew_page" -> {
                // 跳转到续费页面
                UrlRouter.openFlutter(
                    activity,
                    "card_renew_page",
                )
                return true
            }

            "coupons" -> {
                // 跳转到优惠卷页面
                if (checkLoginRequired()) return true
                UrlRouter.openFlutter(
                    activity,
                    "coupon",
                )
                return true
            }

            "ipoint_transfer" -> {
                // 跳转到iPoint转赠页面
                if (checkLoginRequired()) return true
                // Unlike the other profile pages in this handler, this one opens without the
                // activity or requestCode.
                navigateToActivity("/profile/ipoint_transfer")
                return true
            }

            "buy_member_page" -> {
                // 跳转到购买会员页面
                if (checkLoginRequired()) return true
                UrlRouter.openFlutter(
                    activity,
                    "buy_member_page",
                )
                // The purchase page view is tracked after the Flutter page is requested, with
                // source step.
                trackEvent("membership_purchase_pageview") { it.put("source", "step") }
                return true
            }

            "ipoint_detail" -> {
                // 跳转到ipoint详情
                if (checkLoginRequired()) return true
                // bills_sn is read from the query and forwarded as orderSn, empty when missing.
                // null is passed as the activity.
                val json = Gson().fromJson(query ?: "{}", JsonObject::class.java)
                val billSn = if (json != null && json.has("bills_sn")) {
                    json.get("bills_sn").asString
                } else {
                    ""
                }
                UrlRouter.openFlutter(
                    null,
                    "ipoint_records_detail",
                    mapOf("orderSn" to billSn),
                )
                return true
            }

            "traffic_exchange" -> {
                // 跳转流量兑换
                if (checkLoginRequired()) return true
                UrlRouter.openFlutter(
                    activity,
                    "exchange_detail",
                    requestCode = requestCode,
                )
                return true
            }

            "update_esim_data" -> {
                // 通知esim列表更新
                EventBusHelper.post(UpdateESIMData())
                // No login check; the event is posted for every caller.
                return true
            }
        }
        // Reached only for action names with no branch above. Returning false lets handleAction
        // pass the action on to handleEventAction.
        return false
    }

    /**
     * 暴露的外部接口，先尝试 handlePageJump
     * 如果处理不了，再尝试 handleEventAction
     */
    fun handleAction(
        action: String,
        query: String? = null,
        activity: Activity? = null,
        next: (() -> Unit)? = null,
        requestCode: Int = 0
    ): Boolean {
        // handlePageJump returns true for every name it knows, so handleEventAction runs only for
        // the rest. handleEventAction treats unknown names as handled, so handleAction returns
        // false only when a web or share dialog was opened and next is pending. requestCode
        // reaches only handlePageJump, and next reaches only handleEventAction.
        val handled = handlePageJump(action, query, activity, requestCode)
        if (handled) return true
        return handleEventAction(action, query, activity, next)
    }

    fun checkLoginRequired(): Boolean {
        // Returns true when no one is logged in, after showing the log-in toast and opening
        // /auth/main. Callers therefore write if (checkLoginRequired()) return true to stop there.
        // A logged-in user gets false and no side effects.
        val isLogin = LoginManager.isLoggedIn()
        if (!isLogin) {
            AppHolder.context.showToast(R.string.please_log_in_first)
            navigateToActivity("/auth/main")
        }
        return !isLogin
    }

    /**
     * 打开订单详情的方法
     * method: 1 mogos, 2 mogos1, 3 虚拟号码, 4 mogos2, 5 eSIM, 6 iGo
     */
    fun openOrderDetail(
        orderSn: String,
        method: Int,
        subMethod: Int,
        activity: Activity? = null,
        requestCode: Int = 0
    ) {
        // The page is chosen by method, then by subMethod. A pair with no branch opens nothing,
        // and nothing reports that back to the caller.
        when (method) {
            1, 2 -> {
                when {
                    // subMethod 1 is checked first, so it opens the detail-mogos page for both
                    // method 1 and method 2 before any other condition is tried.
                    subMethod == 1 -> {
                        navigateToActivity("/profile/order/detail-mogos", activity, requestCode) {
                            withString("order_sn", orderSn)
                            withInt("method", method)
                        }
                    }

                    // For example method 2 with subMethod 2 opens the speed page, while method 1
                    // with subMethod 2 reaches the renewal branch below. Method 1 with subMethod 6
                    // also opens the speed page.
                    method == 1 && subMethod == 3 ||
                            (method == 2 && subMethod == 2) ||
                            (method == 1 && subMethod == 6) -> {
                        navigateToActivity("/profile/order/detail-mogos-speed", activity, requestCode) {
                            withString("order_sn", orderSn)
                            withInt("method", method)
                        }
                    }

                    method == 1 && subMethod == 2 -> {
                        navigateToActivity("/profile/order/detail-mogos-renewal", activity, requestCode) {
                            withString("order_sn", orderSn)
                        }
                    }

                    // Method 1 subMethods 4, 5, 7 and 8 and method 2 subMethod 3 open Flutter
                    // pages, falling back to the last entry of mActivityList when no activity is
                    // given.
                    method == 1 && subMethod == 4 -> {
                        UrlRouter.openFlutter(
                            activity ?: mActivityList.last,
                            "mogos_card_order_detail",
                            mapOf("orderSn" to orderSn),
                        )
                    }

                    // This page receives its order number as orderSN, with upper-case SN, whereas
                    // the other Flutter detail pages here use orderSn.
                    method == 1 && subMethod == 5 -> {
                        UrlRouter.openFlutter(
                            activity ?: mActivityList.last,
                            "exchange_order_detail",
                            mapOf("orderSN" to orderSn),
                        )
                    }

                    method == 1 && subMethod == 7 -> {
                        UrlRouter.openFlutter(
                            activity ?: mActivityList.last,
                            "mogos_card_package_order_detail",
                            mapOf("orderSn" to orderSn),
                        )
                    }

                    method == 1 && subMethod == 8 -> {
                        UrlRouter.openFlutter(
                            activity ?: mActivityList.last,
                            "mogos_package_order_detail",
                            mapOf("orderSn" to orderSn),
                        )
                    }

                    method == 2 && subMethod == 3 -> {
                        UrlRouter.openFlutter(
                            activity ?: mActivityList.last,
                            "mogos1_package_order_detail",
                            mapOf("orderSn" to orderSn),
                        )
                    }
                }
            }

            // Method 3 handles only subMethod 2.
            3 -> {
                if (subMethod == 2) {
                    UrlRouter.openFlutter(
                        activity ?: mActivityList.last,
                        "virtual_number_order_detail",
                        mapOf("orderSn" to orderSn),
                    )
                }
            }

            // Method 4 sends subMethods 1 and 2 to native pages with requestCode, and subMethod 3
            // to a Flutter page. Any other value opens nothing.
            4 -> {
                when (subMethod) {
                    1 -> {
                        navigateToActivity("/profile/order/detail-mogos2", activity, requestCode) {
                            withString("order_sn", orderSn)
                        }
                    }

                    2 -> {
                        navigateToActivity("/profile/order/detail-mogos2-speed", activity, requestCode) {
                            withString("order_sn", orderSn)
                        }
                    }

                    3 -> {
                        UrlRouter.openFlutter(
                            activity ?: mActivityList.last,
                            "mogos2_package_order_detail",
                            mapOf("orderSn" to orderSn),
                        )
                    }
                }
            }

            // Every subMethod opens the eSIM order page, passing subMethod itself as hasESim.
            // Unlike the other Flutter branches here, it passes activity without the mActivityList
            // fallback.
            5 -> {
                UrlRouter.openFlutter(
                    activity,
                    "esim_order_detail",
                    mapOf("orderSn" to orderSn, "hasESim" to subMethod),
                )
            }

            // subMethod is not read for method 6.
            6 -> {
                UrlRouter.openFlutter(
                    activity ?: mActivityList.last,
                    "igo_order_detail",
                    mapOf("orderSn" to orderSn),
                )
            }

        }
    }

}
