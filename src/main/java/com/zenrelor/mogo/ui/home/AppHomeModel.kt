/*
 * Drives the home screen's card data. A location request leads, for logged-in users, to a location
 * lookup; that lookup stores the location info, fires a one-time push trigger and fetches the card
 * configuration. Each shown card is then sent by id through handleCard to its own loader. Loaders
 * publish into LiveData, mostly eventLiveData, and record per-card completion in cardLoadingStates
 * to drive allCardsLoaded. Failed or empty cards go into the pending queue so flushPendingCards
 * can retry them. Exchange-rate and timezone cards run a three-stage chain (download, database
 * write, two database reads), and each stage reuses one Disposable field that the next stage
 * disposes first.
 */
package com.zenrelor.mogo.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import home.HomeApi
import app.appsettings.EventBusHelper
import app.appsettings.MmkvStore
import home.cards.HomeCardManager
import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.common.bean.PushMessageCardBean
import com.zenrelor.common.db.DBHelper
import com.zenrelor.common.db.table.ExchangeRate
import com.zenrelor.common.db.table.Timezone
import com.zenrelor.common.event.UpdateCommonLocationInfoEvent
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.SettingsStore
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.CountdownTimers
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.common.utils.livedata.MutableLiveDataSafe
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogo.bean.AdMessageCardBean
import com.zenrelor.mogo.bean.AdMessageCardsBean
import com.zenrelor.mogo.bean.CardIGlobalDataBean
import com.zenrelor.mogo.bean.CardMogos1DataBean
import com.zenrelor.mogo.bean.CardMogos2DataBean
import com.zenrelor.mogo.bean.CardMogosDataBean
import com.zenrelor.mogo.bean.CityLocationBean
import com.zenrelor.mogo.bean.HomeCustomComponents
import com.zenrelor.mogo.bean.Weather
import com.zenrelor.mogo.ui.home.event.BindDeviceEvent
import com.zenrelor.mogo.ui.home.event.ExchangeRateEvent
import com.zenrelor.mogo.ui.home.event.TimezoneEvent
import com.zenrelor.mogo.ui.home.event.UserIPonitEvent
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import app.model.Resource
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.Pair
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

/**
 * 描述：首页 Model
 *   - 等待队列：addPendingCard / flushPendingCards
 *   - 位置：getNetLocationInfoByLatLon 获取位置信息后触发 push 并拉取卡片配置
 *   - 多卡片初始化：getCustomComponents() → 根据配置动态展示卡片
 */
class AppHomeModel : BaseViewModel() {

    /**
     * Last city passed to getWeather. Because it is getWeather's default argument, a later call
     * without arguments reuses this city's coordinates instead of the device position.
     */
    private var cityLocation: CityLocationBean? = null
    /**
     * The callback currently registered with LocationHelper. It is kept so loadLocation can
     * unregister an earlier request before adding a new one, and so onCleared can unregister it.
     */
    private var locationCallback: LocationHelper.LocationCallback? = null

    /**
     * Handle of whichever timezone stage is running (download, database write or database read).
     * Each stage overwrites it, and disposeTimezone disposes it and resets it to null.
     */
    private var timezoneDisposable: Disposable? = null
    /**
     * Handle of whichever exchange-rate stage is running, managed the same way as
     * timezoneDisposable through disposeExchangeRate.
     */
    private var exchangeRateDisposable: Disposable? = null

    /** 广告列表 */
    private val adCardsData = MutableLiveData<Resource<List<AdMessageCardBean>>>()
    /**
     * Read-only view. Only getAdCardList writes the backing data: success carries the bean's list,
     * which may be null, and errors carry the exception's message and code.
     */
    val adCards: LiveData<Resource<List<AdMessageCardBean>>> get() = adCardsData
    /** push 消息 */
    private val pushMessageCardsData = MutableLiveData<ArrayList<PushMessageCardBean>>()
    /**
     * Seeded with an empty list in init. addPushMessage mutates that same ArrayList instance and
     * republishes it.
     */
    val pushMessageCards: MutableLiveData<ArrayList<PushMessageCardBean>> get() = pushMessageCardsData
    /** 卡片数据事件（时区、汇率、积分、卡片数据等） */
    private val eventData = MutableLiveDataSafe<Any>()
    /**
     * Carries values of mixed types: raw card beans (Mogos, Mogos1, Mogos2, IGlobal) and the
     * BindDevice, UserIPonit, ExchangeRate and Timezone events. Observers must dispatch on the
     * runtime type.
     */
    val eventLiveData: MutableLiveDataSafe<Any> get() = eventData
    /** 天气 */
    private val weatherData = MutableLiveDataSafe<Resource<Pair<Weather?, CityLocationBean?>>>()
    /**
     * Each weather request emits loading and then success or error. Every emission is paired with
     * the city bean that was requested, which is null when the device position was used.
     */
    val weatherLiveData: MutableLiveDataSafe<Resource<Pair<Weather?, CityLocationBean?>>> get() = weatherData
    /** 定位回调状态：错误码 12 时为 true，其余情况为 false */
    private val loadingData = MutableLiveData<Boolean>()
    val loadingLiveData: MutableLiveData<Boolean> get() = loadingData
    /** pending cards */
    private val pendingCardsData = MutableLiveData<ArrayList<String>>()
    /**
     * Card ids queued for retry. addPendingCard does no duplicate check, so an id that fails
     * repeatedly before a flush appears more than once.
     */
    val pendingCards: MutableLiveData<ArrayList<String>> get() = pendingCardsData

    /** 多卡片初始化：卡片加载状态初始化为 false，每个卡片加载完成后设为 true */
    private val cardLoadingStates = LinkedHashMap<String, Boolean>()
    /** 所有卡片加载完成标记 */
    private val allCardsLoadedData = MutableLiveData<Boolean>()
    /**
     * True when every tracked card is loaded. It is also forced true when the location or config
     * stage fails, when the config has no shown cards, and on reset. It goes false when a card
     * starts loading or when a flush restarts the location or config stage.
     */
    val allCardsLoaded: MutableLiveData<Boolean> get() = allCardsLoadedData

    /** push 触发标记 */
    private var isFirstPush = true
    private val pushData = MutableLiveData<Boolean>()
    val pushLiveData: MutableLiveData<Boolean> get() = pushData

    init {
        // postValue delivers the empty list asynchronously on the main thread; addPushMessage
        // later inserts into this list.
        pushMessageCardsData.postValue(ArrayList())
    }

    // ==================== 对外接口 ====================

    /**
     * 重置首页状态
     */
    fun reset() {
        // Marks everything loaded before cancelling, so the UI is not left waiting on requests
        // that are about to be dropped.
        LiveDataUtils.setValueSafely(allCardsLoadedData, true)
        disposeExchangeRate()
        disposeTimezone()
        clearAllDisposable()
        // Calling onCleared directly also unregisters the location callback and cancels every
        // scheduled refresh timer.
        this.onCleared()
        // Re-armed last so the next successful location lookup sends the push trigger again.
        isFirstPush = true
    }

    /**
     * 将加载失败或尚未加载的卡片加入等待队列，由 flushPendingCards 统一重新加载。
     */
    private fun addPendingCard(cardId: String) {
        // Falls back to a new list when none has been published yet. Otherwise the existing list
        // instance is mutated and republished.
        val cards = pendingCardsData.currentValue() ?: ArrayList()
        cards.add(cardId)
        LiveDataUtils.setValueSafely(pendingCardsData, cards)
    }

    /**
     * 从等待队列中取出卡片并重新拉取数据，之后清空队列。
     */
    fun flushPendingCards() {
        // An unset queue means there is nothing to retry.
        val cards = pendingCardsData.currentValue() ?: return
        // 如果包含 card_location，重新定位
        if (cards.contains("card_location")) {
            loadLocation()
            cards.remove("card_location")
            LiveDataUtils.setValueSafely(allCardsLoadedData, false)
        }

        // 如果包含 card_custom_components，加载自定义组件
        if (cards.contains("card_custom_components")) {
            getCustomComponents()
            cards.remove("card_custom_components")
            LiveDataUtils.setValueSafely(allCardsLoadedData, false)
        }

        // The remaining ids are real cards, looked up only in the show list of the cached config.
        // An id missing there yields null card id, interval and data, so handleCard does nothing
        // for it.
        val config = MmkvStore.getObject("home_custom_config", HomeCustomComponents::class.java)
        for (id in cards) {
            val show = findShowCard(config, id)
            handleCard(show?.cardId, show?.refreshInterval, show?.data, 0)
        }
        // The list is emptied in place and republished. Cards that fail again are queued anew by
        // their loaders' failure callbacks.
        cards.clear()
        LiveDataUtils.setValueSafely(pendingCardsData, cards)
    }

    /**
     * 等待队列中有卡片时重新加载这些卡片，否则重新定位。
     */
    fun processPendingCards() {
        // An empty or unset queue means a fresh start from location; otherwise only the queued
        // items are retried.
        val cards = pendingCardsData.currentValue()
        if (cards.isNullOrEmpty()) {
            loadLocation()
        } else {
            flushPendingCards()
        }
    }

    /**
     * 请求定位，回调后：
     * 已登录 → getNetLocationInfoByLatLon
     * 未登录 → getWeather（定位失败时 byIp = true）
     * 错误码 12 时只更新定位状态。
     */
    fun loadLocation() {
        // Keeps a single location request active. An earlier callback is unregistered so its
        // result cannot start a second lookup chain.
        val old = locationCallback
        if (old != null) {
            LocationHelper.removeCallback(old)
            locationCallback = null
        }
        // On success, logged-in users go through getNetLocationInfoByLatLon, which eventually
        // loads the cards. Guests only get weather for the device coordinates.
        val callback = object : LocationHelper.LocationCallback {
            override fun onFinish() {
                LiveDataUtils.setValueSafely(loadingData, false)
                if (LoginManager.isLoggedIn()) {
                    getNetLocationInfoByLatLon()
                } else {
                    getWeather(byIp = false)
                }
                // Unregisters through the locationCallback field, which holds this object unless
                // loadLocation has run again since.
                LocationHelper.removeCallback(locationCallback)
            }

            override fun onError(errorCode: Int, errorInfo: String?) {
                // Error code 12 only raises loadingLiveData and starts no lookup. Any other error
                // still proceeds: logged-in users send the lookup with type 2, and guests ask for
                // weather by IP.
                if (errorCode == 12) {
                    LiveDataUtils.setValueSafely(loadingData, true)
                } else {
                    LiveDataUtils.setValueSafely(loadingData, false)
                    if (LoginManager.isLoggedIn()) {
                        getNetLocationInfoByLatLon(isErrorLocalLocation = true)
                    } else {
                        getWeather(byIp = true)
                    }
                }
                LocationHelper.removeCallback(locationCallback)
            }
        }
        locationCallback = callback
        LocationHelper.addCallback(callback)
    }

    /**
     * 加载天气：
     * 有城市位置时使用其经纬度，否则使用当前定位的经纬度；
     * 经纬度均为 "0.0" 时强制 byIp = true。
     */
    fun getWeather(beanLocationBean: CityLocationBean? = cityLocation, byIp: Boolean = false) {
        // The argument is stored first, so passing an explicit null clears the remembered city for
        // later default calls.
        cityLocation = beanLocationBean
        // Device coordinates are the fallback; a city bean overrides both with its own string
        // coordinates.
        var longitude = LocationHelper.longitude.toString()
        var latitude = LocationHelper.latitude.toString()
        beanLocationBean?.let {
            longitude = it.longitude
            latitude = it.latitude
        }
        // Example: with no city and the device reporting zero for both values, both strings read
        // exactly "0.0", so realByIp is true even when byIp is false. Any other pair of strings
        // keeps the caller's byIp.
        val realByIp = if (latitude == "0.0" && longitude == "0.0") true else byIp
        // The disposable joins the base set. The start callback publishes loading with the
        // requested city before any result arrives.
        addDisposable(HomeApi.getWeather(latitude, longitude, realByIp, buildCallback<Weather> {
            onStart {
                LiveDataUtils.setValueSafely(weatherData, Resource.loading(Pair(null, beanLocationBean)))
            }
            onSuccess { weather ->
                LiveDataUtils.setValueSafely(weatherData, Resource.success(Pair(weather, beanLocationBean)))
            }
            onFailure { e ->
                LiveDataUtils.setValueSafely(weatherData, Resource.error(e.message, e.code, Pair(null, beanLocationBean)))
            }
        }))
    }

    /**
     * 重新加载卡片（接收外部传入的 cardId 集合，逐个刷新对应卡片）。
     */
    fun refreshCards(list: HashSet<String>) {
        // Unlike refreshCard, ids are not checked against HomeCardManager. Each id is looked up in
        // the show list first and then in the hide list, so hidden cards can be refreshed too; ids
        // in neither list are skipped.
        val config = MmkvStore.getObject("home_custom_config", HomeCustomComponents::class.java)
        for (id in list) {
            val showDefault = findShowCard(config, id)
            if (showDefault != null) {
                // The requested id is passed rather than the entry's own id; the two are equal
                // because the lookup matched on it.
                handleCard(id, showDefault.refreshInterval, showDefault.data, 0)
                continue
            }
            val hideDefault = findHideCard(config, id)
            if (hideDefault != null) {
                handleCard(id, hideDefault.refreshInterval, hideDefault.data, 0)
            }
        }
    }

    /**
     * 根据 iccId 刷新对应卡片（找到包含该 iccId 的卡片 ID 并刷新）。
     */
    fun refreshCardByIccId(iccId: String) {
        // The first id from HomeCardManager.getCardIds(false) that contains iccId as a substring
        // wins. For example, "card_mogos_sub_ABC" matches iccId "ABC". With no match, the main
        // card_mogos card is refreshed instead.
        var itemCardId = ""
        for (cardId in HomeCardManager.getCards(false)) {
            if (cardId.contains(iccId)) {
                itemCardId = cardId
                break
            }
        }
        if (itemCardId.isNotBlank()) {
            refreshCard(itemCardId)
        } else {
            refreshCard("card_mogos")
        }
    }

    /**
     * 刷新指定卡片数据
     */
    fun refreshCard(itemCardId: String) {
        // 屏蔽掉不展示的卡片
        if (!HomeCardManager.getCards().contains(itemCardId)) {
            // Only ids HomeCardManager currently lists are refreshed. A listed id missing from the
            // show list falls back to its hide-list entry.
            return
        }
        val config = MmkvStore.getObject("home_custom_config", HomeCustomComponents::class.java)
        val showDefault = findShowCard(config, itemCardId)
        if (showDefault != null) {
            handleCard(itemCardId, showDefault.refreshInterval, showDefault.data, 0)
        } else {
            val hideDefault = findHideCard(config, itemCardId)
            if (hideDefault != null) {
                handleCard(itemCardId, hideDefault.refreshInterval, hideDefault.data, 0)
            }
        }
    }

    /**
     * Only success and failure are registered, so adCards never receives a loading state.
     */
    fun getAdCardList() {
        addDisposable(HomeApi.getAdCardList(buildCallback<AdMessageCardsBean> {
            onSuccess { bean ->
                LiveDataUtils.setValueSafely(adCardsData, Resource.success(bean?.list))
            }
            onFailure { e ->
                LiveDataUtils.setValueSafely(adCardsData, Resource.error(e.message, e.code))
            }
        }))
    }

    fun getMogosData(iccid: String?, cardId: String = "card_mogos") {
        // A null or blank ICCID returns before any request; the card is marked loaded but not
        // queued.
        if (iccid == null || iccid.isBlank()) {
            markCardLoaded(cardId)
            return
        }
        addDisposable(HomeApi.getMogosData(iccid, buildCallback<CardMogosDataBean> {
            onSuccess { value ->
                if (value == null) {
                    // An empty response is queued for retry like a failure. Either way the card
                    // counts as loaded, so allCardsLoaded can still become true.
                    addPendingCard(cardId)
                } else {
                    if (value.is_affiliated == 1) {
                        LiveDataUtils.setValueSafely(eventData, value)
                    } else {
                        LiveDataUtils.setValueSafely(eventData, value)
                    }
                }
                markCardLoaded(cardId)
            }
            onFailure {
                addPendingCard(cardId)
                markCardLoaded(cardId)
            }
        }))
    }

    /**
     * A null bean on success is still published and the card counts as loaded; only failures queue
     * a retry.
     */
    fun getMogos1Data() {
        addDisposable(HomeApi.getMogos1Data(buildCallback<CardMogos1DataBean> {
            onSuccess { value ->
                markCardLoaded("card_mogos1")
                LiveDataUtils.setValueSafely(eventData, value)
            }
            onFailure {
                addPendingCard("card_mogos1")
                markCardLoaded("card_mogos1")
            }
        }))
    }

    /**
     * Same flow as getMogos1Data, tracked under card_mogos2.
     */
    fun getMogos2Data() {
        addDisposable(HomeApi.getMogos2Data(buildCallback<CardMogos2DataBean> {
            onSuccess { value ->
                markCardLoaded("card_mogos2")
                LiveDataUtils.setValueSafely(eventData, value)
            }
            onFailure {
                addPendingCard("card_mogos2")
                markCardLoaded("card_mogos2")
            }
        }))
    }

    /**
     * 通过经纬度获取位置信息，保存后触发 push 并拉取卡片配置。
     * 本地定位失败时 type 为 2，否则为 1。
     */
    fun getNetLocationInfoByLatLon(isErrorLocalLocation: Boolean = false) {
        // Coordinates are read from LocationHelper even when the local fix failed. The type value
        // lets the server tell the two cases apart.
        val intType = if (isErrorLocalLocation) 2 else 1
        val longitude = LocationHelper.longitude.toString()
        val latitude = LocationHelper.latitude.toString()
        addDisposable(HomeApi.getNetLocationInfoByLatLon(latitude, longitude, intType, buildCallback<AppLocationInfo> {
            // A null body is handled like a failure: the location stage is queued as card_location
            // and allCardsLoaded is forced true, because no config stage will follow to load
            // cards.
            onSuccess { value ->
                if (value == null) {
                    addPendingCard("card_location")
                    LiveDataUtils.setValueSafely(allCardsLoadedData, true)
                } else {
                    // Common info is stored before the event is posted, so listeners can read it
                    // from MmkvStore. The exchange-rate and timezone lookups read both stored keys
                    // later.
                    MmkvStore.putObject("home_location_common", value.common)
                    EventBusHelper.post(UpdateCommonLocationInfoEvent())
                    MmkvStore.putObject("home_location_current", value.current)
                    val current = value.current
                    // The push trigger is sent before the config is fetched. triggerPush sends at
                    // most one request until reset or until a send fails.
                    triggerPush(current?.countryIso)
                    getCustomComponents()
                }
            }
            onFailure {
                addPendingCard("card_location")
                LiveDataUtils.setValueSafely(allCardsLoadedData, true)
            }
        }))
    }

    /**
     * 在 push 消息列表头部插入一条消息
     */
    fun addPushMessage(pushMessageCardBean: PushMessageCardBean) {
        // Inserting at index 0 keeps the newest message first. The same list is mutated and then
        // republished so observers are notified.
        val list = pushMessageCardsData.currentValue()
        list?.add(0, pushMessageCardBean)
        LiveDataUtils.setValueSafely(pushMessageCardsData, list)
    }

    fun removePushMessage(item: PushMessageCardBean?) {
        // Removes the first element equal to item from the shared list in place.
        val list = pushMessageCardsData.currentValue()
        list?.remove(item)
    }

    /**
     * Linear scan returning the first hide entry whose card id equals cardId. A null or blank id,
     * a null config or a null hide list yields null, and null entries never match.
     */
    private fun findHideCard(config: HomeCustomComponents?, cardId: String?): HomeCustomComponents.Hide? {
        if (cardId == null || cardId.isBlank()) return null
        var hide: HomeCustomComponents.Hide? = null
        if (config != null) {
            val hideArr = config.hide
            if (hideArr != null) {
                val it = hideArr.iterator()
                while (it.hasNext()) {
                    val item = it.next()
                    if (item?.cardId == cardId) {
                        hide = item
                        break
                    }
                }
            }
        }
        return hide
    }

    /**
     * Same scan as findHideCard, over the show list.
     */
    private fun findShowCard(config: HomeCustomComponents?, cardId: String?): HomeCustomComponents.Show? {
        if (cardId == null || cardId.isBlank()) return null
        var show: HomeCustomComponents.Show? = null
        if (config != null) {
            val showArr = config.show
            if (showArr != null) {
                val it = showArr.iterator()
                while (it.hasNext()) {
                    val item = it.next()
                    if (item?.cardId == cardId) {
                        show = item
                        break
                    }
                }
            }
        }
        return show
    }

    /**
     * Dropping allCardsLoaded at once makes the aggregate reflect the new request before any
     * result arrives. Entries are only ever overwritten, never removed, so ids from earlier
     * configs stay tracked.
     */
    private fun markCardLoading(cardId: String) {
        cardLoadingStates[cardId] = false
        LiveDataUtils.setValueSafely(allCardsLoadedData, false)
    }

    override fun onCleared() {
        super.onCleared()
        // Besides the base cleanup, this unregisters the location callback and cancels refresh
        // timers by a fixed set of ids and by the tracked sub-card ids.
        LocationHelper.removeCallback(locationCallback)
        // 取消定时刷新任务
        CountdownTimers.cancelAll(1797746760, -1618252412, 430907094, 1159235213, -314160699, 987388346, 544267703,
            212951837, -1353782807, 293612853, 1480050692)
        CountdownTimers.cancelAll(*cardLoadingStates.keys.filter { it.startsWith("card_mogos_sub_") }
            .map { it.hashCode() }.toIntArray())
    }

    private fun triggerPush(countryIso: String?) {
        // Makes the push fire once per model lifetime unless reset or a failed send re-arms it.
        if (!isFirstPush) return
        var country = countryIso
        // Falls back to the cached current location's country, and to an empty string when nothing
        // is cached.
        if (country.isNullOrBlank()) {
            val current = MmkvStore.getObject("home_location_current", AppLocationInfo.Current::class.java)
            country = current?.countryIso ?: ""
        }
        // Cleared before the request goes out, so another lookup finishing meanwhile does not send
        // a second trigger.
        isFirstPush = false
        addDisposable(HomeApi.triggerPush(country, buildCallback<Any> {
            onSuccess {
                isFirstPush = false
            }
            onFailure {
                // 发送失败时允许再次触发
                isFirstPush = true
            }
        }))
    }

    private fun markCardLoaded(cardId: String) {
        // Recomputes the flag over every tracked card. Example: {card_weather=true,
        // card_mogos=false} gives false; once card_mogos is marked, every value is true and the
        // flag becomes true. An id never marked loading is added here as true.
        cardLoadingStates[cardId] = true
        var allLoaded = true
        for (pair in cardLoadingStates) {
            if (!pair.value) {
                allLoaded = false
                break
            }
        }
        LiveDataUtils.setValueSafely(allCardsLoadedData, allLoaded)
    }

    /** 按刷新间隔定时重新加载卡片（间隔大于 0 时） */
    private fun refreshDataByTime(uniqueId: String, refreshTime: Int?, data: HomeCustomComponents.Data?) {
        // A null, zero or negative interval schedules nothing. The timer is keyed by the card id's
        // hash code; when it fires it reruns handleCard with the same interval and data, and that
        // call schedules the next run.
        if (refreshTime != null && refreshTime > 0) {
            CountdownTimers.start(uniqueId.hashCode(), refreshTime) {
                handleCard(uniqueId, refreshTime, data, 0)
            }
        }
    }

    private fun getCustomComponents() {
        // The disposable joins the base set. A null body or a failure queues the config stage and
        // forces allCardsLoaded true, since no cards will load.
        addDisposable(HomeApi.getCustomComponents(buildCallback<HomeCustomComponents> {
            onSuccess { value ->
                if (value == null) {
                    addPendingCard("card_custom_components")
                    LiveDataUtils.setValueSafely(allCardsLoadedData, true)
                } else {
                    // The config is cached first so refresh and retry calls can find cards in it.
                    // Cards then start loading, and HomeCardManager receives the config
                    // afterwards.
                    MmkvStore.putObject("home_custom_config", value)
                    applyShowCards(value)
                    HomeCardManager.updateCustomComponents(value)
                }
            }
            onFailure {
                addPendingCard("card_custom_components")
                LiveDataUtils.setValueSafely(allCardsLoadedData, true)
            }
        }))
    }

    private fun handleCard(cardId: String?, duration: Int?, data: HomeCustomComponents.Data?, bindDeviceType: Int) {
        // Every handled card with a non-blank id gets its refresh timer scheduled, including
        // reruns started by the timer itself.
        if (cardId != null && cardId.isNotBlank()) {
            refreshDataByTime(cardId, duration, data)
        }
        // Sub-cards take their ICCID from their own data and track their loading state under their
        // full id, so several can load side by side.
        if (cardId != null && cardId.startsWith("card_mogos_sub_")) {
            markCardLoading(cardId)
            getMogosData(data?.iccid, cardId)
            return
        }
        when (cardId) {
            "card_bind_device" -> {
                LiveDataUtils.setValueSafely(eventData, BindDeviceEvent())
                markCardLoaded("card_bind_device")
            }
            "card_weather" -> {
                // Marked loaded before the request; weather progress is reported through
                // weatherLiveData instead.
                markCardLoaded("card_weather")
                getWeather()
            }
            "card_iglobal" -> {
                markCardLoading("card_iglobal")
                getIGlobalData()
            }
            "card_ipoint" -> {
                val userInfo = UserManager.getUserInfoBean()
                // Points default to 0 when no user info is cached.
                val points = userInfo?.ipoints ?: 0
                LiveDataUtils.setValueSafely(eventData, UserIPonitEvent(points))
                markCardLoaded("card_ipoint")
            }
            "card_mogos1" -> {
                markCardLoading("card_mogos1")
                getMogos1Data()
            }
            "card_mogos2" -> {
                markCardLoading("card_mogos2")
                getMogos2Data()
            }
            "card_mogos" -> {
                markCardLoading("card_mogos")
                getMogosData(data?.iccid)
            }
            "card_exchange_rate" -> {
                markCardLoading("card_exchange_rate")
                val showLocation = data?.showLocation
                // Only a showLocation of exactly 1 uses the location-based currencies; null or any
                // other value lets the settings take priority.
                val useLocation = showLocation == 1
                getExchangeRateData(useLocation)
            }
            "card_timezone" -> {
                markCardLoading("card_timezone")
                val showLocation = data?.showLocation
                // Same rule as for exchange rates: only exactly 1 uses the location-based
                // timezones.
                val useLocation = showLocation == 1
                getTimezoneData(useLocation)
            }
        }
    }

    /**
     * 根据配置中需要展示的卡片逐个加载；没有卡片时直接标记加载完成。
     */
    private fun applyShowCards(config: HomeCustomComponents) {
        val items = config.show
        // isEmptyOrNull covers both a null and an empty show list.
        if (items.isNullOrEmptyList()) {
            // 无卡片直接标记加载完成
            LiveDataUtils.setValueSafely(allCardsLoadedData, true)
            return
        }
        if (items != null) {
            // Cards are dispatched in config order. A null entry passes a null id, which
            // handleCard ignores.
            for (item in items) {
                var duration: Int? = null
                var cardId: String? = null
                var data: HomeCustomComponents.Data? = null
                cardId = item?.cardId
                duration = item?.refreshInterval
                data = item?.data
                handleCard(cardId, duration, data, config.bindDeviceType)
            }
        }
    }

    /** 拉取汇率列表并保存到数据库 */
    private fun getExchangeRateData(useLocation: Boolean) {
        // The download handle is stored in the field and added to the base set. Its callbacks
        // dispose it before the database-write stage reuses the field.
        exchangeRateDisposable = HomeApi.exchangeRate(buildCallback<ArrayList<ExchangeRate>> {
            onSuccess { value ->
                disposeExchangeRate()
                if (!value.isNullOrEmptyList()) {
                    // A non-empty list is written and then read back. An empty or null list is
                    // queued for retry and no event is sent. Either way the card counts as loaded.
                    saveExchangeRates(value!!, useLocation)
                } else {
                    addPendingCard("card_exchange_rate")
                }
                markCardLoaded("card_exchange_rate")
            }
            onFailure {
                disposeExchangeRate()
                markCardLoaded("card_exchange_rate")
                addPendingCard("card_exchange_rate")
            }
        })
        exchangeRateDisposable?.let { addDisposable(it) }
    }

    /**
     * 从数据库查询目标货币与当前所在地货币的汇率，发送 ExchangeRateEvent。
     * 不使用位置信息时优先采用设置中的货币；缺省为 "USD"，两者相同时当前货币改为 "USD"。
     */
    private fun loadExchangeRateByLocation(showLocation: Boolean) {
        // Example: with showLocation true, cached common "EUR" and current "EUR" match, so the
        // current currency becomes "USD". With showLocation false, settings of "GBP" and "GBP"
        // likewise give GBP against USD. If nothing is available, both sides are "USD" and both
        // queries ask for USD.
        val location = MmkvStore.getObject("home_location_common", AppLocationInfo.Common::class.java)
        var toCurrencyCode: String? = location?.currency
        var currentCurrencyName: String? = null
        val cachedCurrent = MmkvStore.getObject("home_location_current", AppLocationInfo.Current::class.java)
        if (cachedCurrent != null) {
            currentCurrencyName = cachedCurrent.currency
        }
        if (!showLocation) {
            val defaultTo = SettingsStore.exchangRateFirstCurrency
            if (defaultTo.isNotBlank()) {
                toCurrencyCode = defaultTo
            }
            val defaultFrom = SettingsStore.exchangRateSecondCurrency
            if (defaultFrom.isNotBlank()) {
                currentCurrencyName = defaultFrom
            }
        }
        if (toCurrencyCode.isNullOrBlank()) {
            toCurrencyCode = "USD"
        }
        if (currentCurrencyName.isNullOrBlank()) {
            currentCurrencyName = "USD"
        }
        // 目标货币与当前货币相同时，当前货币改为 USD
        if (toCurrencyCode == currentCurrencyName) {
            currentCurrencyName = "USD"
        }
        var firstExchangeRate: ExchangeRate? = null
        // Disposes the write-stage handle before the field is reused for the read chain.
        disposeExchangeRate()
        exchangeRateDisposable = DBHelper.getInstance()
            .appDatabase
            .exchangeRateDao
            .getExchangeRateFromCurrencyName(toCurrencyCode!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // The first result is kept so the final event can carry both rates. If the second
                // lookup fails, the error path still sends the first rate alone, which is null if
                // the first lookup failed too.
                firstExchangeRate = it
                DBHelper.getInstance()
                    .appDatabase
                    .exchangeRateDao
                    .getExchangeRateFromCurrencyName(currentCurrencyName!!)
            }
            .subscribe({ rate: ExchangeRate? ->
                disposeExchangeRate()
                // The event carries the target currency's rate first and the current currency's
                // rate second.
                LiveDataUtils.setValueSafely(eventData, ExchangeRateEvent(firstExchangeRate, rate))
            }) { error: Throwable? ->
                disposeExchangeRate()
                LiveDataUtils.setValueSafely(eventData, ExchangeRateEvent(firstExchangeRate))
            }
        exchangeRateDisposable?.let { addDisposable(it) }
    }

    /** 拉取时区列表并保存到数据库 */
    private fun getTimezoneData(showLocation: Boolean) {
        // Same three-stage pattern as getExchangeRateData, using timezoneDisposable.
        timezoneDisposable = HomeApi.timezone(buildCallback<ArrayList<Timezone>> {
            onSuccess { value ->
                disposeTimezone()
                if (value.isNullOrEmptyList()) {
                    addPendingCard("card_timezone")
                } else {
                    saveTimezones(value!!, showLocation)
                }
                markCardLoaded("card_timezone")
            }
            onFailure {
                disposeTimezone()
                addPendingCard("card_timezone")
                markCardLoaded("card_timezone")
            }
        })
        timezoneDisposable?.let { addDisposable(it) }
    }

    // ─── Save data ────────────────────────────────────────────────────────────

    private fun saveTimezones(timezones: List<Timezone>, showLocation: Boolean) {
        // Insert and update both run over the same list inside one callable on the io scheduler.
        // Only when it completes does the timezone read run on the UI scheduler.
        timezoneDisposable = Observable.fromCallable {
            DBHelper.getInstance().appDatabase.timezoneDao.insertTimezones(timezones)
            DBHelper.getInstance().appDatabase.timezoneDao.updateTimezones(timezones)
            Unit
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                disposeTimezone()
                loadTimezoneByLocation(showLocation)
            }
            .subscribe({}, { loadTimezoneByLocation(showLocation) })
        timezoneDisposable?.let { addDisposable(it) }
    }

    private fun saveExchangeRates(rateList: List<ExchangeRate>, showLocation: Boolean) {
        // Same write pattern as saveTimezones. On completion the exchange-rate read starts.
        exchangeRateDisposable = Observable.fromCallable {
            DBHelper.getInstance().appDatabase.exchangeRateDao.insertRates(rateList)
            DBHelper.getInstance().appDatabase.exchangeRateDao.updateRates(rateList)
            Unit
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                disposeExchangeRate()
                loadExchangeRateByLocation(showLocation)
            }
            .subscribe({}, { loadExchangeRateByLocation(showLocation) })
        exchangeRateDisposable?.let { addDisposable(it) }
    }

    /**
     * 从数据库查询目标时区与当前所在地时区，发送 TimezoneEvent。
     * 不使用位置信息时优先采用设置中的时区；缺省为 "America/Los_Angeles"，两者相同时当前时区改为 "America/Los_Angeles"。
     */
    private fun loadTimezoneByLocation(showLocation: Boolean) {
        // Example: cached common and current both "Asia/Tokyo" with showLocation true gives
        // Asia/Tokyo against America/Los_Angeles. With no data at all, both lookups query
        // America/Los_Angeles.
        val location = MmkvStore.getObject("home_location_common", AppLocationInfo.Common::class.java)
        var toTimezone: String? = location?.timezone
        var currentTimezone: String? = null
        val cachedCurrent = MmkvStore.getObject("home_location_current", AppLocationInfo.Current::class.java)
        if (cachedCurrent != null) {
            currentTimezone = cachedCurrent.timezone
        }
        if (!showLocation) {
            val defaultTo = SettingsStore.timezoneLeft
            if (defaultTo.isNotBlank()) {
                toTimezone = defaultTo
            }
            val defaultFrom = SettingsStore.timezoneRight
            if (defaultFrom.isNotBlank()) {
                currentTimezone = defaultFrom
            }
        }
        if (toTimezone.isNullOrBlank()) {
            toTimezone = "America/Los_Angeles"
        }
        if (currentTimezone.isNullOrBlank()) {
            currentTimezone = "America/Los_Angeles"
        }
        // 目标时区与当前时区相同时，当前时区改为 America/Los_Angeles
        if (toTimezone == currentTimezone) {
            currentTimezone = "America/Los_Angeles"
        }
        var firstTimezone: Timezone? = null
        // Disposes the write-stage handle before the field is reused for the read chain.
        disposeTimezone()
        timezoneDisposable = DBHelper.getInstance()
            .appDatabase
            .timezoneDao
            .getTimezoneFromName(toTimezone!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Keeps the first timezone for the final event. The error path sends it alone,
                // which is null if the first lookup failed.
                firstTimezone = it
                DBHelper.getInstance()
                    .appDatabase
                    .timezoneDao
                    .getTimezoneFromName(currentTimezone!!)
            }
            .subscribe({ timezone: Timezone? ->
                disposeTimezone()
                // The event carries the target timezone first and the current timezone second.
                LiveDataUtils.setValueSafely(eventData, TimezoneEvent(firstTimezone, timezone))
            }) { error: Throwable? ->
                disposeTimezone()
                LiveDataUtils.setValueSafely(eventData, TimezoneEvent(firstTimezone))
            }
        timezoneDisposable?.let { addDisposable(it) }
    }

    private fun getIGlobalData() {
        // A success with a null bean is still published; only failures queue card_iglobal.
        addDisposable(HomeApi.getIGlobalData(buildCallback<CardIGlobalDataBean> {
            onSuccess { value ->
                markCardLoaded("card_iglobal")
                LiveDataUtils.setValueSafely(eventData, value)
            }
            onFailure {
                addPendingCard("card_iglobal")
                markCardLoaded("card_iglobal")
            }
        }))
    }

    // ─── Helpers ──────────────────────────────────────────────────────────────

    private fun disposeTimezone() {
        // Disposes only a live handle, then always resets the field to null so the next stage
        // starts clean.
        val disposable = timezoneDisposable
        if (disposable != null && !disposable.isDisposed) {
            timezoneDisposable?.dispose()
        }
        timezoneDisposable = null
    }

    private fun disposeExchangeRate() {
        // Same logic as disposeTimezone, for the exchange-rate handle.
        val disposable = exchangeRateDisposable
        if (disposable != null && !disposable.isDisposed) {
            exchangeRateDisposable?.dispose()
        }
        exchangeRateDisposable = null
    }

    /** 将 CallbackBuilder 中登记的各回调包装为接口回调 */
    private inline fun <reified T> buildCallback(init: CallbackBuilder<T>.() -> Unit): SimpleApiCallback<T> {
        // The block only records actions on the builder. The returned callback forwards each
        // lifecycle call to the matching recorded action, so any action the block left unset runs
        // CallbackBuilder's own default.
        val builder = CallbackBuilder<T>()
        builder.init()
        return object : SimpleApiCallback<T>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            // Results are nullable, so every caller handles a null success value itself.
            override fun onSuccess(result: T?) {
                builder.onSuccessFunc.invoke(result)
            }
        }
    }
}
