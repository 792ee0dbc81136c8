/*
 * Keeps the home screen's card order and its shown and hidden card lists as process-wide state in
 * a singleton. Server configuration enters through updateCustomComponents or updateCardLists,
 * which rebuild allCards as base cards, then shown cards, then system cards, and set customLoaded.
 * sortCards orders a mixed list of beans and events by mapping each object's class to a card id
 * and ranking it by that id's position in the active list. hideCard moves one card out of the
 * shown lists and pushes the new shown order to the server through saveCards.
 */
package home.cards

import android.text.SpannableStringBuilder
import com.zenrelor.common.event.HomeIMNotifyEvent
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.utils.CountdownTimers
import com.zenrelor.http.exception.ApiException
import com.zenrelor.im.R
import com.zenrelor.mogo.bean.AdMessageCardBean
import com.zenrelor.mogo.bean.CardIGlobalDataBean
import com.zenrelor.mogo.bean.CardMogos1DataBean
import com.zenrelor.mogo.bean.CardMogos2DataBean
import com.zenrelor.mogo.bean.CardMogosDataBean
import com.zenrelor.mogo.bean.HomeCustomComponents
import com.zenrelor.mogo.ui.home.event.AdMessageErrorEvent
import com.zenrelor.mogo.ui.home.event.BindDeviceEvent
import com.zenrelor.mogo.ui.home.event.CardManagerEvent
import com.zenrelor.mogo.ui.home.event.ExchangeRateEvent
import com.zenrelor.mogo.ui.home.event.HomeMarginEvent
import com.zenrelor.mogo.ui.home.event.HomePaddingEvent
import com.zenrelor.mogo.ui.home.event.HomeRequestErrorEvent
import com.zenrelor.mogo.ui.home.event.LoadingEvent
import com.zenrelor.mogo.ui.home.event.PushMessageEvent
import com.zenrelor.mogo.ui.home.event.TimezoneEvent
import com.zenrelor.mogo.ui.home.event.UserIPonitEvent
import com.zenrelor.mogo.ui.home.event.WeatherEvent
import com.zenrelor.mogosdk.ext.getString
import home.HomeApi

object HomeCardManager {

    // 标记是否已经加载自定义组件配置
    private var customLoaded = false

    // 绑定设备类型
    private var bindDeviceType: Int = 0

    /**
     * Every list built here puts baseCards first and systemCards last, so the IM, push and ad
     * cards lead and the loading, error, manager and spacer cards trail the user's own cards.
     */
    private val baseCards = arrayListOf(
        "card_im",
        "card_push",
        "card_ad"
    )
    private val systemCards = arrayListOf(
        "load_error",
        "loading",
        "card_manager",
        "placeholder",
        "padding_place"
    )

    //默认卡片列表
    private val defaultCards = arrayListOf(
        "card_bind_device",
        "card_mogos",
        "card_mogos_sub_",// 子卡片，cardId 后缀为 iccid
        "card_mogos1",
        "card_mogos2",
        "card_iglobal",
        "card_ipoint",
        "card_exchange_rate",

        "card_weather",
        "card_timezone"
    )
    /**
     * Before login this list is the whole ranking, so an object whose id is absent here, such as
     * the IM card, ranks -1 and sorts ahead of every listed card.
     */
    private val loginCards = arrayListOf(
        "card_guide_login",
        "card_bind_device",
        "card_weather",
        "placeholder"
    )

    //class name -> cardId
    private val classToCardId = mapOf(
        AdMessageErrorEvent::class.java.simpleName to "card_ad",          // 广告组件-异常
        AdMessageCardBean::class.java.simpleName to "card_ad",          // 广告组件

        HomeIMNotifyEvent::class.java.simpleName to "card_im",            // IM组件

        LoadingEvent::class.java.simpleName to "loading",                 // loading组件

        PushMessageEvent::class.java.simpleName to "card_push",            // Push消息组件

        BindDeviceEvent::class.java.simpleName to "card_bind_device",      // 绑定设备组件
        CardMogosDataBean::class.java.simpleName to "card_mogos",         // Mogos SIM卡组件
        CardMogos1DataBean::class.java.simpleName to "card_mogos1",         // Mogos SIM卡组件
        CardMogos2DataBean::class.java.simpleName to "card_mogos2",         // Mogos SIM卡组件
        CardIGlobalDataBean::class.java.simpleName to "card_iglobal", // iGlobal 管家卡组件
        UserIPonitEvent::class.java.simpleName to "card_ipoint",          // iPoint 卡片组件
        ExchangeRateEvent::class.java.simpleName to "card_exchange_rate",         // 汇率组件
        WeatherEvent::class.java.simpleName to "card_weather",            // 天气组件
        TimezoneEvent::class.java.simpleName to "card_timezone",            // 时区转换组件

        //异常及占位布局
        HomeRequestErrorEvent::class.java.simpleName to "load_error",
        HomeMarginEvent::class.java.simpleName to "placeholder",
        HomePaddingEvent::class.java.simpleName to "padding_place",
        CardManagerEvent::class.java.simpleName to "card_manager"
    )

    // 用于存放所有的卡片排序列表
    private val allCards = arrayListOf<String>()

    // 用于存放所有的卡片排序列表-仅展示展示列表
    private val showCards = arrayListOf<String>()

    // 用于存放所有的卡片排序列表-不展示列表
    private val hideCards = arrayListOf<String>()

    /**
     * Ranks by position in the active list: with card_im at index 0 and card_push at index 1, a
     * push event against an IM event gives 1 - 0 = 1, so IM comes first. A class with no mapped id
     * gets a null id, indexOf returns -1, and that object sorts before all mapped ones.
     */
    private fun compareCards(o1: Any, o2: Any): Int {
        return getCurrentCards().indexOf(getCardId(o1)) - getCurrentCards().indexOf(getCardId(o2))
    }

    /**
     * Joins showCards with commas and no trailing comma, so ["card_mogos","card_weather"] is sent
     * as "card_mogos,card_weather"; an empty list sends an empty string.
     */
    private fun saveCards() {
        val show = SpannableStringBuilder()
        showCards.forEachIndexed { index, s ->
            show.append(s)
            if (index != showCards.size - 1) {
                show.append(",")
            }
        }
        val s = show.toString()
        // A fresh builder is made per call and nothing here sets its handlers, so each API
        // callback is forwarded to whatever handlers the builder starts with.
        val callbackBuilder = CallbackBuilder<Any?>()
        HomeApi.cardConfig(s, object : SimpleApiCallback<Any>() {
            override fun onCompleted() {
                callbackBuilder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                callbackBuilder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                callbackBuilder.onStartFunc.invoke()
            }

            override fun onSuccess(result: Any?) {
                callbackBuilder.onSuccessFunc.invoke(result)
            }
        })
    }

    /**
     * 通过类型获取cardId
     */
    fun getCardId(any: Any): String? {
        // Affiliated Mogos beans get a per-card id built from the iccid; it gets a real rank only
        // when the active list holds that exact id, otherwise indexOf gives -1.
        if (any is CardMogosDataBean && any.is_affiliated == 1) {
            return "card_mogos_sub_${any.iccid}"
        }
        // The lookup is by simple class name, so a subclass of a mapped type does not match and
        // yields null.
        return classToCardId[any::class.java.simpleName]
    }

    /**
     * 获取当前的卡片
     * 1，登录前返回登录用默认排序组件列表
     * 2，未获取自定义服务组件配置时，返回默认排序组件列表
     * 3，获取了自定义服务组件配置时，返回自定义服务组件配置列表
     */
    private fun getCurrentCards(): ArrayList<String> {
        // When logged in without custom config, a new default list is built on every call, and
        // compareCards calls this twice per comparison.
        if (LoginManager.isLoggedIn()) {
            return if (customLoaded) allCards else buildAllCards()
        } else {
            return loginCards
        }
    }

    //拼装所有默认组件
    private fun buildAllCards(): ArrayList<String> {
        val cards = ArrayList<String>()
        cards.addAll(baseCards)
        cards.addAll(defaultCards)
        cards.addAll(systemCards)
        return cards
    }

    /**
     * 获取卡片标题
     */
    fun getCardTitle(cardId: String): String {
        // Ids not matched here, including base and system cards, get an empty title unless the
        // sub-card prefix check below replaces it.
        var title = when (cardId) {
            "card_bind_device" -> R.string.main_bind.getString()
            "card_weather" -> R.string.main_weather.getString()
            "card_iglobal" -> R.string.main_iglobal_manage.getString()
            "card_ipoint" -> R.string.main_ipoint_card_name.getString()
            "card_mogos1" -> R.string.main_mogos1_manage.getString()
            "card_mogos2" -> R.string.main_mogos2_manage.getString()
            "card_mogos" -> R.string.main_mogos_manage.getString()
            "card_exchange_rate" -> R.string.homepage_dyc_currency.getString()
            "card_timezone" -> R.string.homepage_dyc_jetlag_trans.getString()
            else -> ""
        }
        if (cardId.startsWith("card_mogos_sub_")) {
            // 标题后缀取 cardId 第30位之后的部分
            title = "${R.string.device_mogos_sub_card.getString()} - ${cardId.substring(30)}"
        }
        return title
    }

    /**
     * 获取卡片列表
     * 已加载自定义配置时，isAll 为 true 返回全部卡片，否则返回展示卡片
     * 未加载自定义配置时，返回默认的卡片列表
     */
    fun getCards(isAll: Boolean = true): ArrayList<String> {
        // These are the live internal lists, not copies, so a caller that changes them changes the
        // manager's state.
        return if (customLoaded) {
            if (isAll) allCards else showCards
        } else {
            defaultCards
        }
    }

    fun updateCardLists(newUseList: List<String>?, newNotUseList: List<String>?) {
        // 两个列表都为空时不做更新
        if (newUseList.isNullOrEmpty() && newNotUseList.isNullOrEmpty()) return

        // Rebuilt order is base cards, then newUseList as given, then system cards; a null use
        // list with a non-empty hide list still marks config as loaded and leaves only base and
        // system cards in allCards.
        customLoaded = true
        allCards.clear()
        allCards.addAll(baseCards)
        showCards.clear()
        if (!newUseList.isNullOrEmpty()) {
            newUseList.forEach {
                allCards.add(it)
                showCards.add(it)
            }
        }
        allCards.addAll(systemCards)
        hideCards.clear()
        if (!newNotUseList.isNullOrEmpty()) {
            newNotUseList.forEach {
                hideCards.add(it)
            }
        }
    }

    /**
     * 移除卡片
     */
    fun hideCard(cardId: String) {
        // Any countdown registered under this card id's hash code is cancelled before the card
        // leaves the lists.
        CountdownTimers.cancel(cardId.hashCode())
        // hideCards gets no duplicate check, so hiding the same id twice stores it twice.
        hideCards.add(cardId)
        showCards.remove(cardId)
        allCards.remove(cardId)
        // Only the shown order is sent; hideCards is not part of the request.
        saveCards()
    }

    /**
     * 卡片更新逻辑
     * 更新展示和不展示的卡片列表
     */
    fun updateCustomComponents(customComponents: HomeCustomComponents?) {
        if (customComponents == null) return
        // A null component set or a null show list returns before any state changes, but an empty
        // show list still proceeds and clears every user card.
        val show = customComponents.show ?: return
        showCards.clear()
        show.forEach { c ->
            if (!c?.cardId.isNullOrBlank()) showCards.add(c?.cardId!!)
        }

        // Unlike updateCardLists, this path marks config as loaded even when both show and hide
        // lists are empty.
        customLoaded = true
        allCards.clear()
        allCards.addAll(baseCards)
        allCards.addAll(showCards)
        allCards.addAll(systemCards)

        hideCards.clear()
        customComponents.hide?.forEach { c ->
            if (!c?.cardId.isNullOrBlank()) hideCards.add(c?.cardId!!)
        }

        // 绑定设备组件类型
        bindDeviceType = customComponents.bindDeviceType
    }

    /**
     * 对卡片进行排序
     */
    fun sortCards(mDataList: MutableList<Any>) {
        // Kotlin's sortWith on a MutableList is stable, so objects with equal rank, such as two
        // unmapped ones at -1, keep their original relative order.
        mDataList.sortWith { o1: Any, o2: Any -> compareCards(o1, o2) }
    }

    /**
     * Returns the live hide list, which hideCard and both update methods change in place.
     */
    fun getHideCardIds(): ArrayList<String> = hideCards

    fun getBindDeviceType(): Int = bindDeviceType
}
