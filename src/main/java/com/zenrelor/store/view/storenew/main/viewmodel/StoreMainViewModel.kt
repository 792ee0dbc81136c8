/*
 * Loads the store's shelves, recommendations, auto-subscription status and a purchase click link
 * over HTTP, and hands each result to the UI through LiveData wrapped in Resource. loadShelves
 * must succeed before tag selection works: it fills shelfBean, builds typeMap (tab key to ordered
 * type names) and tagsMap (mogos key to type names), and points the mifi section at either the
 * mogos1 or the mogos2 section. setTagPosition then filters the current tab's shelves by one type
 * name into shelvesMap and publishes it on shelvesModel. Request keys that failed are kept in
 * onRequestStatusMap and posted through loadingStateModel, and refresh() re-runs only those
 * requests.
 */
package com.zenrelor.store.view.storenew.main.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.bean.MifiStoreAutoServerBean
import com.zenrelor.common.bean.MogosStoreAutoServerBean
import com.zenrelor.common.bean.StoreShelvesBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.observer.CallBackObserver
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.CommonClickLinkBean
import com.zenrelor.store.bean.StoreMainRecommendBean
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import app.language.LanguageHelper
import logging.Logger
import app.model.Resource
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap
import java.util.HashSet
import java.util.SortedMap
import java.util.concurrent.ConcurrentHashMap
import app.live.util.LiveDataUtils

class StoreMainViewModel : BaseViewModel() {

    /**
     * Tab keys used in tabs, typeMap and shelvesMap; tabSimCard and simCardSection hold the same
     * value.
     */
    val tabSimCard = "sim_card"
    val tabMifi = "mifi"
    val tabEsim = "esim"
    /**
     * Keys for tagsMap, tagPositionMogosMap and currentMifiTab, naming which mogos section is
     * shown as the mifi tab.
     */
    val mifiMogos1 = "mifi_mogos1"
    val mifiMogos2 = "mifi_mogos2"
    val simCardSection = "sim_card"
    private val esimSection = "esim"
    val ivoiceSection = "ivoice"
    val s1Section = "s1"
    val s2Section = "s2"
    private val igoSection = "igo"
    /**
     * Gets tabSimCard and tabMifi on each successful loadShelves; tab positions passed in by
     * callers index into toTypedArray() of this set, so an index beyond its size throws.
     */
    private val tabs = HashSet<String>()

    private var currentTab = tabSimCard

    private var currentMifiTab = mifiMogos1

    /**
     * Last type name passed to setTagPosition; null is stored as "".
     */
    private var currentType = ""
    /**
     * Only sections with status 2 get an entry, and entries stay when a later load finds that
     * section not ready.
     */
    private var tagsMap = HashMap<String, List<String?>>()
    private val shelvesModel =
        MutableLiveData<Resource<Map<String, List<StoreShelvesBean.Shelve>>>>()
    /**
     * The same map instance is published each time, so it holds the last filtered list for every
     * tab seen so far.
     */
    private val shelvesMap = HashMap<String, List<StoreShelvesBean.Shelve>>()
    /**
     * Cleared at the start of each successful loadShelves; a tab whose section is absent keeps no
     * entry.
     */
    private var typeMap = ConcurrentHashMap<String, List<String?>>()

    /**
     * Saved tag position per tab index, used when the tab is not in the full-mogos state.
     */
    private var tagCurrentMap = HashMap<Int, Int>()

    /**
     * Saved tag position per mogos key, used only when isFullMogos is true, so each mogos section
     * keeps its own selection.
     */
    private var tagPositionMogosMap = HashMap<String, Int>()

    /**
     * Stores the position, then rebuilds the current tab's shelf list from the latest shelfBean
     * data; a shelf is added once for every type entry whose name equals typeName, e.g. shelf A
     * with types [x, y] and shelf B with [x] give [A, B] for x.
     */
    fun loadTag(tabIndex: Int, position: Int, typeName: String?) {

        if (isFullMogos(tabIndex)) {
            tagPositionMogosMap[currentMifiTab] = position
        } else {
            tagCurrentMap[tabIndex] = position
        }
        currentType = typeName ?: ""
        currentTab = tabs.toTypedArray()[tabIndex]
        // Before any successful shelves load there is nothing to filter, so an error with an empty
        // message is published and shelvesMap is left as it was.
        if (shelfBean.value?.data == null) {
            LiveDataUtils.setValueSafely(shelvesModel, Resource.error(""))
            return
        }
        // Every tab other than sim card reads mifi, which loadShelves or mogosSelected has pointed
        // at mogos1 or mogos2.
        val sectionMap =
            if (currentTab == tabSimCard) shelfBean.value?.data?.sim_card
            else {
                shelfBean.value?.data?.mifi
            }
        val shelves = ArrayList<StoreShelvesBean.Shelve>()
        sectionMap?.shelves?.forEach {
            it?.types?.forEach { type ->
                if (type?.type_name == typeName) {
                    shelves.add(it)
                }
            }

        }
        shelvesMap[currentTab] = shelves
        LiveDataUtils.setValueSafely(shelvesModel, Resource.success(shelvesMap))
    }

    // Urls of requests that failed last time; refresh() repeats them.
    private val onRequestStatusMap = HashSet<String>()

    /**
     * Requests the igo products and groups their shelves by type, publishing the groups in type
     * order; it does not touch onRequestStatusMap, so refresh() never repeats it.
     */
    fun loadShelvesIGO() {
        val httpParams = HttpParams()
        httpParams.put("products", igoSection)
        val callbackBuilder = CallbackBuilder<StoreShelvesBean>()
        callbackBuilder.onSuccess {
            val types = it?.igo?.shelves
            val map = HashMap<StoreShelvesBean.Types, ArrayList<StoreShelvesBean.Shelve>>()
            types?.forEach {
                it?.types?.forEach { type ->
                    if (type != null) {
                        // A shelf listed under several types ends up in each of their lists.
                        val list = map[type] ?: ArrayList()
                        list.add(it)
                        map[type] = list
                    }
                }
            }
            // Ascending by sort, then by type id.
            val shortMap: SortedMap<StoreShelvesBean.Types, ArrayList<StoreShelvesBean.Shelve>> =
                map.toSortedMap(Comparator<StoreShelvesBean.Types?> { typ1, typ2 ->
                    val sort1 = typ1?.sort ?: 0
                    val sort2 = typ2?.sort ?: 0
                    val result = sort1.compareTo(sort2)
                    if (result == 0) {
                        val typId1 = typ1?.type_id ?: 0
                        val typId2 = typ2?.type_id ?: 0
                        typId1.compareTo(typId2)
                    } else {
                        result
                    }
                })
            // postValue is used because the callback may run off the main thread; LiveData
            // delivers the value on the main thread.
            igoShelvesLiveData.postValue(Resource.success(shortMap))
        }
        callbackBuilder.onFailure {
            igoShelvesLiveData.postValue(Resource.error(it.message))
        }

        addDisposable(
            HttpRequests.get(
                "v4/store/shelves",
                httpParams,
                object : SimpleApiCallback<StoreShelvesBean?>() {
                    override fun onStart() {
                        callbackBuilder.onStartFunc()
                    }

                    override fun onCompleted() {
                        callbackBuilder.onCompletedFunc()
                    }

                    override fun onSuccess(result: StoreShelvesBean?) {
                        callbackBuilder.onSuccessFunc(result)
                    }

                    override fun onFailure(e: ApiException) {
                        callbackBuilder.onFailureFunc(e)
                    }
                }
            )
        )
    }

    private val igoShelvesLiveData =
        MutableLiveData<Resource<Map<StoreShelvesBean.Types, ArrayList<StoreShelvesBean.Shelve>>>>()


    /**
     * Reads the same map that setTagPosition writes for this tab, giving 0 when no position was
     * saved.
     */
    fun tabIndexOf(current: Int): Int {

        if (isFullMogos(current)) {
            return tagPositionMogosMap[currentMifiTab] ?: 0
        } else {
            return tagCurrentMap[current] ?: 0
        }
    }

    /**
     * With useCacheOrRemote the request uses CACHEANDREMOTE, so the callbacks can fire for cached
     * data and again for the network result; otherwise only the network is used.
     */
    fun loadShelves(types: Array<String>, useCacheOrRemote: Boolean = true) {

        val requestKey = "v4/store/shelves"
        val cacheMode = if (useCacheOrRemote) CacheMode.CACHEANDREMOTE else CacheMode.ONLYREMOTE

        val httpParams = HttpParams()
        // Joins the product keys with commas, e.g. ["sim_card", "mifi"] becomes "sim_card,mifi";
        // refresh() passes [""], which gives "".
        var str = ""
        if (types.isNotEmpty()) {
            for (index in types.indices) {
                str += types[index]
                if (index != types.size - 1)
                    str += ","
            }
        }
        // An empty string leaves the products parameter out entirely.
        if (str.isNotEmpty()) httpParams.put("products", str)

        val callbackBuilder = CallbackBuilder<StoreShelvesBean>()
        callbackBuilder.onStart {
            LiveDataUtils.setValueSafely(shelfBean, Resource.loading())
        }
        callbackBuilder.onSuccess {
            // Clears this request's failure mark before posting the state, so refresh() stops
            // retrying it.
            onRequestStatusMap.remove(requestKey)
            loadingStateModel.postValue(Pair(true, onRequestStatusMap))
            typeMap.clear()
            tabs.add(tabSimCard)
            tabs.add(tabMifi)

            val shelveSimCard = it?.sim_card
            if (shelveSimCard != null) {
                val list = ArrayList<StoreShelvesBean.Types>()
                it?.sim_card?.shelves?.forEach {
                    it?.types?.forEach { type ->
                        if (type != null) {
                            list.add(type)
                        }
                    }
                }
                // typeComparator puts higher sort first, then distinct keeps each name's first
                // place; e.g. (sort 2 "A"), (sort 5 "B"), (sort 2 "A") give ["B", "A"].
                val types = list.sortedWith(typeComparator()).map { it.type_name }.distinct()
                Logger.d("tags-- types --$list")
                Logger.d("tags-- $types")
                typeMap[tabSimCard] = types
            }
            // A mogos section counts as ready only when its status is 2; with neither ready, the
            // else branch below clears all three mifi sections.
            if (it != null && (it.mogos1 != null || it.mogos2 != null)
                && (it.mogos1?.status == 2 || it.mogos2?.status == 2)
            ) {
                if (it.mogos1?.status == 2) {
                    val list = ArrayList<StoreShelvesBean.Types>()
                    it.mogos1?.shelves?.forEach {
                        it?.types?.forEach { type ->
                            if (type != null) {
                                list.add(type)
                            }
                        }
                    }
                    val types = list.sortedWith(typeComparator()).map { it.type_name }.distinct()
                    tagsMap.put(mifiMogos1, types)
                }
                if (it.mogos2?.status == 2) {
                    val list = ArrayList<StoreShelvesBean.Types>()
                    it.mogos2?.shelves?.forEach {
                        it?.types?.forEach { type ->
                            if (type != null) {
                                list.add(type)
                            }
                        }
                    }
                    val types = list.sortedWith(typeComparator()).map { it.type_name }.distinct()
                    tagsMap.put(mifiMogos2, types)
                }
                // Keeps mogos2 when it was selected and is still ready, otherwise prefers mogos1
                // when ready, otherwise falls back to mogos2; the chosen section is copied into
                // mifi so setTagPosition reads it.
                if (currentMifiTab == mifiMogos2 && it.mogos2?.status == 2) {
                    // The cast needs the tagsMap entry written above; a missing entry would throw
                    // here.
                    typeMap.put(tabMifi, tagsMap.get(mifiMogos2) as List<String?>)
                    it.mifi = it.mogos2
                    LiveDataUtils.setValueSafely(shelfBean, Resource.success(it))
                } else if (it.mogos1?.status == 2) {
                    currentMifiTab = mifiMogos1
                    typeMap.put(tabMifi, tagsMap.get(mifiMogos1) as List<String?>)
                    it.mifi = it.mogos1
                    LiveDataUtils.setValueSafely(shelfBean, Resource.success(it))
                } else {
                    if (it.mogos2?.status == 2) {
                        currentMifiTab = mifiMogos2
                        typeMap.put(tabMifi, tagsMap.get(mifiMogos2) as List<String?>)
                        it.mifi = it.mogos2
                    }
                    LiveDataUtils.setValueSafely(shelfBean, Resource.success(it))
                }
            } else {
                // Clearing these makes isFullMogos false and isMogos2 true for the mifi tab.
                it?.mifi = null
                it?.mogos1 = null
                it?.mogos2 = null
                LiveDataUtils.setValueSafely(shelfBean, Resource.success(it))
            }
        }
        callbackBuilder.onFailure {
            // Marks shelves for retry by refresh() and publishes the error to shelfBean observers.
            onRequestStatusMap.add(requestKey)
            loadingStateModel.postValue(Pair(false, onRequestStatusMap))
            LiveDataUtils.setValueSafely(shelfBean, Resource.error(it.message))
        }
        addDisposable(
            HttpRequests.get(
                "v4/store/shelves", httpParams,
                object : SimpleApiCallback<StoreShelvesBean?>() {
                    override fun onStart() {
                        callbackBuilder.onStartFunc()
                    }

                    override fun onCompleted() {
                        callbackBuilder.onCompletedFunc()
                    }

                    override fun onSuccess(result: StoreShelvesBean?) {
                        callbackBuilder.onSuccessFunc(result)
                    }

                    override fun onFailure(e: ApiException) {
                        callbackBuilder.onFailureFunc(e)
                    }
                },
                true,
                // Cache key: user, requested products and language.
                "v4/store/shelves${UserManager.getUserInfoBean()?.user_id}_${types.toList()}_${LanguageHelper.getLanguageName()}",
                cacheMode
            )
        )

    }

    // Descending by sort, then by type id.
    private fun typeComparator(): Comparator<StoreShelvesBean.Types?> = Comparator { o1, o2 ->
        val sort1 = o1?.sort ?: 0
        val sort2 = o2?.sort ?: 0
        if (sort1 > sort2) {
            -1
        } else if (sort1 < sort2) {
            1
        } else {
            val typeId1 = o1?.type_id ?: 0
            val typeId2 = o2?.type_id ?: 0
            when {
                typeId1 > typeId2 -> {
                    -1
                }
                typeId1 < typeId2 -> {
                    1
                }
                else -> {
                    0
                }
            }
        }
    }

    private val shelfBean = MutableLiveData<Resource<StoreShelvesBean>>()

    /**
     * Posts type purchase_mifi to the click-link endpoint; both outcomes post loadingStateModel
     * with the failure set unchanged, since this request never adds a key to it.
     */
    fun loadOnGoStoreBuyEvent() {
        val httpParams = HttpParams()
        httpParams.put("type", "purchase_mifi")
        val callbackBuilder = CallbackBuilder<CommonClickLinkBean>()
        callbackBuilder.onSuccess {
            loadingStateModel.postValue(Pair(true, onRequestStatusMap))
            commonClickLiveData.postValue(Resource.success(it))
        }
        callbackBuilder.onFailure {
            loadingStateModel.postValue(Pair(false, onRequestStatusMap))
            commonClickLiveData.postValue(Resource.error(it.message, it.code))
        }
        addDisposable(
            HttpRequests.post(
                "/v4/common/click-link",
                httpParams,
                object : SimpleApiCallback<CommonClickLinkBean?>() {
                    override fun onStart() {
                        callbackBuilder.onStartFunc()
                    }

                    override fun onCompleted() {
                        callbackBuilder.onCompletedFunc()
                    }

                    override fun onSuccess(result: CommonClickLinkBean?) {
                        callbackBuilder.onSuccessFunc(result)
                    }

                    override fun onFailure(e: ApiException) {
                        callbackBuilder.onFailureFunc(e)
                    }
                }
            )
        )
    }

    /**
     * The first failure is swallowed: no error is published and the key is not added, so refresh()
     * does not retry it; after the first result, failures are recorded and published.
     */
    fun loadRecommendation() {
        val requestKey = "v4/store/recommendation"
        val httpParams = HttpParams()
        val callbackBuilder = CallbackBuilder<ArrayList<StoreMainRecommendBean>>()
        callbackBuilder.onStart {
            LiveDataUtils.setValueSafely(recommendationLiveData, Resource.loading())
        }
        callbackBuilder.onSuccess {
            onRequestStatusMap.remove(requestKey)
            loadingStateModel.postValue(Pair(true, onRequestStatusMap))
            LiveDataUtils.setValueSafely(recommendationLiveData, Resource.success(it))
            firstLoad = false
        }
        callbackBuilder.onFailure {
            if (!firstLoad) {
                onRequestStatusMap.add(requestKey)
                loadingStateModel.postValue(Pair(false, onRequestStatusMap))
                LiveDataUtils.setValueSafely(recommendationLiveData, Resource.error(it.message))

            }
            firstLoad = false
        }
        addDisposable(
            HttpRequests.get(
                "v4/store/recommendation", httpParams,
                object : SimpleApiCallback<ArrayList<StoreMainRecommendBean>?>() {
                    override fun onStart() {
                        callbackBuilder.onStartFunc()
                    }

                    override fun onCompleted() {
                        callbackBuilder.onCompletedFunc()
                    }

                    override fun onSuccess(result: ArrayList<StoreMainRecommendBean>?) {
                        callbackBuilder.onSuccessFunc(result)
                    }

                    override fun onFailure(e: ApiException) {
                        callbackBuilder.onFailureFunc(e)
                    }
                }
            )
        )

    }

    private val recommendationLiveData =
        MutableLiveData<Resource<List<StoreMainRecommendBean>>>()

    /**
     * Re-runs only requests whose keys are still in onRequestStatusMap; shelves are reloaded with
     * no products filter and with cache-and-remote mode.
     */
    fun refresh() {

        if (onRequestStatusMap.contains("v3/automatic/status")) {
            loadSubscriptionStatus()
        }
        if (onRequestStatusMap.contains("v4/store/recommendation")) {
            loadRecommendation()
        }
        if (onRequestStatusMap.contains("v4/store/shelves")) {
            loadShelves(arrayOf(""))
        }

    }


    /**
     * True until loadRecommendation gets its first success or failure.
     */
    private var firstLoad = true

    private var commonClickLiveData =
            MutableLiveData<Resource<CommonClickLinkBean>>()

    /**
     * True only for the mifi tab when both mogos sections exist and both have status 2; the
     * helpers below read the latest shelfBean value each time.
     */
    fun isFullMogos(currentPosition: Int): Boolean {

        val current = tabs.toTypedArray()[currentPosition]
        return current == tabMifi && hasMogos1Item() && hasMogos2Item() && hasMogos1Ready() && hasMogos2Ready()
    }

    private fun hasMogos2Ready(): Boolean {
        val shelve = shelfBean.value?.data
        return shelve?.mogos2?.status == 2
    }

    private fun hasMogos1Ready(): Boolean {
        val shelve = shelfBean.value?.data
        return shelve?.mogos1?.status == 2
    }

    private fun hasMogos2Item(): Boolean {
        val shelve = shelfBean.value?.data
        return shelve?.mogos2 != null
    }

    private fun hasMogos1Item(): Boolean {
        val shelve = shelfBean.value?.data
        return shelve?.mogos1 != null
    }

    @SuppressLint("CheckResult")
    fun loadSubscriptionStatus() {
        if (LoginManager.isLoggedIn()) {
            val httpParams = HttpParams()
            val mogosStatus = IFreeHttp.get("v3/automatic/status").params(httpParams)
                .execute<MogosStoreAutoServerBean>(object : TypeToken<MogosStoreAutoServerBean>() {
                }.type)
            val httpParams2 = HttpParams()
            httpParams2.put("device_type", "2")
            val mifiStatus =
                IFreeHttp.get("v3/mifi/automatic/status").params(httpParams2)
                    .execute<MifiStoreAutoServerBean>(object : TypeToken<MifiStoreAutoServerBean>() {
                    }.type)
            // doOnError logs an error from either request; the error then reaches the failure
            // callback, which keeps the retry key.
            val zip = Observable.zip(mogosStatus, mifiStatus, BiFunction<MogosStoreAutoServerBean, MifiStoreAutoServerBean, Pair<MogosStoreAutoServerBean?, MifiStoreAutoServerBean?>> { t1, t2 -> Pair(t1, t2) })
                .doOnError { onErrorPair(it) }
            val callbackBuilder =
                CallbackBuilder<Pair<MogosStoreAutoServerBean?, MifiStoreAutoServerBean?>>()
            callbackBuilder.onStart {
                LiveDataUtils.setValueSafely(autoStatusLiveData, Resource.loading())
            }
            callbackBuilder.onSuccess {
                onRequestStatusMap.remove("v3/automatic/status")
                loadingStateModel.postValue(Pair(true, onRequestStatusMap))
                it?.apply {
                    LiveDataUtils.setValueSafely(autoStatusLiveData, Resource.success(it))
                }
            }
            callbackBuilder.onFailure {
                onRequestStatusMap.add("v3/automatic/status")
                loadingStateModel.postValue(Pair(false, onRequestStatusMap))
                LiveDataUtils.setValueSafely(autoStatusLiveData, Resource.error(it.message))
            }
            // CallBackObserver drives the SimpleApiCallback, whose methods forward to the
            // callbackBuilder actions set above.
            addDisposable(zip.subscribeWith(
                CallBackObserver(
                    AppHolder.context,
                    object : SimpleApiCallback<Pair<MogosStoreAutoServerBean?, MifiStoreAutoServerBean?>?>() {
                        override fun onStart() {
                            callbackBuilder.onStartFunc()
                        }

                        override fun onCompleted() {
                            callbackBuilder.onCompletedFunc()
                        }

                        override fun onSuccess(result: Pair<MogosStoreAutoServerBean?, MifiStoreAutoServerBean?>?) {
                            callbackBuilder.onSuccessFunc(result)
                        }

                        override fun onFailure(e: ApiException) {
                            callbackBuilder.onFailureFunc(e)
                        }

                    }
                )
            ))
        } else {
            // Logged out counts as success: the retry key is cleared and observers get (null,
            // null).
            onRequestStatusMap.remove("v3/automatic/status")
            loadingStateModel.postValue(Pair(true, onRequestStatusMap))
            LiveDataUtils.setValueSafely(autoStatusLiveData, Resource.success(Pair(null, null)))
        }


    }

    /**
     * Logs an error from either status request.
     */
    private fun onErrorPair(it: Throwable) {
        Logger.e(it, "数据出错")
    }

    /**
     * The Boolean is the outcome of the last request; the set is the same onRequestStatusMap
     * instance every time, so later changes show through values already delivered.
     */
    private val loadingStateModel = MutableLiveData<Pair<Boolean, HashSet<String>>>()

    private val autoStatusLiveData = MutableLiveData<Resource<Pair<MogosStoreAutoServerBean?, MifiStoreAutoServerBean?>>>()

    fun getAutoStatusLiveData() =
        autoStatusLiveData

    fun getLoadingStateModel() = loadingStateModel

    fun getCommonClickLink() = commonClickLiveData

    fun getCurrentMifiTab() = currentMifiTab

    /**
     * Only records the key; mogosSelected is what also switches the mifi data and typeMap.
     */
    fun setCurrentMifiTab(currentMifiTab: String) {
        this.currentMifiTab = currentMifiTab
    }

    val mShowingTab get() = tabs

    fun getCurrentTab() = currentTab

    fun getCategory3() = currentType

    fun getShelvesLiveData() = shelvesModel

    val tabMap get() = typeMap

    fun getTagsMap(): HashMap<String, List<String?>> {
        return tagsMap
    }

    /**
     * True for the mifi tab when neither mogos section has status 2, the state loadShelves leaves
     * when it clears both sections.
     */
    fun needShowMask(positon: Int): Boolean {
        val readyList = tabs.toTypedArray()
        return readyList[positon] == tabMifi && !hasMogos1Ready() && !hasMogos2Ready()
    }

    fun bestForYouState() = recommendationLiveData

    fun getShelfBean() = shelfBean

    /**
     * Switches mifi to the chosen mogos section, updates typeMap and currentMifiTab, then
     * reapplies the saved tag; tagsMap must hold the chosen key, since the cast of a missing entry
     * throws.
     */
    fun setMifiSubTab(currentPosition: Int, isMogos1: Boolean) {
        if (isMogos1) {
            shelfBean.value?.data?.mifi = shelfBean.value?.data?.mogos1
            typeMap[tabMifi] = tagsMap[mifiMogos1] as List<String?>
            currentMifiTab = mifiMogos1
        } else {
            shelfBean.value?.data?.mifi = shelfBean.value?.data?.mogos2
            typeMap[tabMifi] = tagsMap[mifiMogos2] as List<String?>
            currentMifiTab = mifiMogos2
        }
        // getTag runs after currentMifiTab changes, so in the full-mogos state it returns the
        // newly chosen section's saved position; a position beyond that section's tag list throws.
        loadTag(currentPosition, tabIndexOf(currentPosition), tagsMap[currentMifiTab]?.toTypedArray()?.get(tabIndexOf(currentPosition)) ?: "")
    }

    fun getIgoShelvesLiveData(): MutableLiveData<Resource<Map<StoreShelvesBean.Types, ArrayList<StoreShelvesBean.Shelve>>>> {
        return igoShelvesLiveData
    }
}
