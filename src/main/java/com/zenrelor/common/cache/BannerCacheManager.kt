/*
 * Caches banner data per page key, serving it through one LiveData per page and keeping it as JSON
 * in FileCache. Each public load call goes through loadBanner: it publishes the cached bean at
 * once if any of its banners are inside their time window and then fetches again, or it fetches
 * directly when nothing usable is cached. requestBanner runs the fetch on the main thread, get
 * moves the call to IO, and the result is published and written over the cache. The FileCache
 * entry is the shared state; isDifferent compares against it, so it must be read before new data
 * is written.
 */
package com.zenrelor.common.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.AppHolder
import app.api.ApiService
import app.appsettings.TimeUtils
import app.model.Resource
import com.zenrelor.common.bean.BannerBean
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.http.model.ApiResult
import com.zenrelor.mogosdk.ui.state.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.currentValue

/**
 * Banner数据缓存
 */
class BannerCacheManager private constructor(private val coroutineScope: CoroutineScope) : CoroutineScope {

    //协程委托
    private val delegate = MainScope()

    /**
     * The CoroutineScope context comes from the MainScope delegate, but requestBanner launches in
     * the scope passed to create, so requests follow that scope's lifetime.
     */
    override val coroutineContext: CoroutineContext get() = delegate.coroutineContext

    /**
     * One LiveData per known page key, created lazily by liveDataFor; each key keeps its instance,
     * so observers from an earlier load call also see later updates.
     */
    private val mutableLiveDataForHome: MutableLiveData<Resource<BannerBean>> by lazy { MutableLiveData() }
    private val mutableLiveDataForProfile: MutableLiveData<Resource<BannerBean>> by lazy { MutableLiveData() }
    private val mutableLiveDataForTaskCenter: MutableLiveData<Resource<BannerBean>> by lazy { MutableLiveData() }
    private val mutableLiveDataForStorePage: MutableLiveData<Resource<BannerBean>> by lazy { MutableLiveData() }
    private val mutableLiveDataForIGo: MutableLiveData<Resource<BannerBean>> by lazy { MutableLiveData() }

    companion object {
        fun create(coroutineScope: CoroutineScope): BannerCacheManager {
            return BannerCacheManager(coroutineScope)
        }
    }

    //更新缓存
    private fun cacheBanner(bannerBean: BannerBean?, tag: String) {
        bannerBean?.let {

            // Only banners with adRulesId 2 are kept; a null banner or null adRulesId counts as 0
            // and is dropped. The list is replaced in place, so both the LiveData and the
            // rewritten cache get the reduced list.
            it.bannerList = it.bannerList?.filter { banner ->
                (banner?.adRulesId ?: 0) == 2
            }

            val livaData = liveDataFor(tag)
            LiveDataUtils.setValueSafely(livaData, Resource.success(bannerBean))
            FileCache.getInstance(AppHolder.context).put(tag, JsonHelper.toJson(bannerBean))
        }
    }

    private fun liveDataFor(key: String): MutableLiveData<Resource<BannerBean>> {
        // An unknown key yields a new LiveData on every call that nothing holds, so a value set on
        // it is never seen by later callers.
        return when (key) {
            "banner_profile_page" -> mutableLiveDataForProfile
            "banner_task_page" -> mutableLiveDataForTaskCenter
            "banner_store_page" -> mutableLiveDataForStorePage
            "banner_store_igo" -> mutableLiveDataForIGo
            "banner_home_page" -> mutableLiveDataForHome
            else -> MutableLiveData()
        }
    }

    /**
     * Decides whether a fetched bean replaces the cached one on screen. A missing cache or a null
     * new bean counts as different. A changed page tag gives false when the old tag is set. After
     * that, duration, emptiness, list size and then a per-banner match by bannerId decide.
     */
    private fun isDifferent(key: String, newBanner: BannerBean?): Boolean {
        val old = getCached(key) ?: return true
        if (newBanner == null) return true
        if (old.pageTag != newBanner.pageTag && !old.pageTag.isNullOrBlank()) return false
        if ((old.duration ?: 0) != (newBanner.duration ?: 0)) return true
        if (old.bannerList.isNullOrEmpty() && newBanner.bannerList.isNullOrEmpty()) return false
        if ((old.bannerList?.size ?: 0) != (newBanner.bannerList?.size ?: 0)) return true
        return old.bannerList!!.any { banner ->
            val id = banner?.bannerId ?: -1
            // Old banners without an id use -1 and new ones use -2, so an old banner with no id
            // never matches and makes the result true. Example: old ids [1,2] against new [1,3];
            // banner 2 has no match, and the return inside the lambda exits isDifferent with true.
            val list = newBanner.bannerList!!.filter { (it?.bannerId ?: -2) == id }
            if (list.isEmpty()) return true
            banner.toString() != list[0].toString()
        }
    }

    /**
     * 加载banner
     * 先用缓存，再更新网络
     */
    private fun loadBanner(key: String, forceRequest: Boolean): LiveData<Resource<BannerBean>> {
        // A forced load skips the cache, and the fetch publishes only data that isDifferent
        // accepts; errors are not published.
        if (forceRequest) {
            requestBanner(key, true)
        } else {
            val old = getCached(key)
            if (old == null) {
                requestBanner(key)
            } else {
                //去除过期的banner之后再显示
                val newBannerList = old.bannerList?.filter { banner ->
                    val startTime = banner?.startTime ?: -1
                    // A missing start time defaults to -1 and always passes, and a missing end
                    // time means no expiry. With start 100 and end 200, now 150 keeps the banner,
                    // but now 200 drops it because the end is exclusive.
                    val endTime = banner?.endTime ?: -1
                    val now = TimeUtils.nowSeconds()
                    if (endTime == -1) {
                        startTime <= now
                    } else {
                        startTime <= now && now < endTime
                    }
                }

                // When no cached banner is still live, the fetch publishes its result
                // unconditionally, errors included, so observers still get a value.
                if (newBannerList.isNullOrEmpty()) {
                    requestBanner(key)
                } else {
                    // The trimmed list is only published; the cache keeps the full list until a
                    // network result overwrites it.
                    old.bannerList = newBannerList
                    val livaData = liveDataFor(key)
                    LiveDataUtils.setValueSafely(livaData, Resource.success(old))

                    //更新最新的banner
                    requestBanner(key, true)
                }

            }
        }
        // The returned LiveData may still hold no value until the launched request finishes.
        return liveDataFor(key)
    }

    /**
     * 先拿缓存数据
     */
    private fun getCached(key: String): BannerBean? {
        val json = FileCache.getInstance(AppHolder.context).get(key)
        // A blank or missing entry gives null, which callers treat as no cache.
        return if (json.isNullOrBlank()) null else JsonHelper.fromJson(json, BannerBean::class.java)
    }

    /**
     * Re-reads each page's cache, applies the adRulesId filter, then republishes it and writes it
     * back; pages with no cache entry are skipped.
     */
    fun refresh() {
        cacheBanner(getCached("banner_home_page"), "banner_home_page")
        cacheBanner(getCached("banner_profile_page"), "banner_profile_page")
        cacheBanner(getCached("banner_task_page"), "banner_task_page")
        cacheBanner(getCached("banner_store_page"), "banner_store_page")
        cacheBanner(getCached("banner_store_igo"), "banner_store_igo")
    }

    /**
     * profile页面
     */
    fun loadProfile(forceRequest: Boolean = false): LiveData<Resource<BannerBean>> =
        loadBanner("banner_profile_page", forceRequest)

    /**
     * 首页
     */
    fun loadHome(forceRequest: Boolean = false): LiveData<Resource<BannerBean>> =
        loadBanner("banner_home_page", forceRequest)

    /**
     * igo
     */
    fun loadIgo(forceRequest: Boolean = false): LiveData<Resource<BannerBean>> =
        loadBanner("banner_store_igo", forceRequest)

    /**
     * 商店页面
     */
    fun loadStorePage(forceRequest: Boolean = false): LiveData<Resource<BannerBean>> =
        loadBanner("banner_store_page", forceRequest)

    /**
     * 首页
     */
    fun homeBanners(): List<BannerBean.Banner> {
        // Reads only the currently published value and starts no load; before any load, or after
        // an error without data, it returns an empty list.
        return liveDataFor("banner_home_page").currentValue()?.data?.bannerList ?: ArrayList()
    }

    fun profileBanners(): List<BannerBean.Banner> {
        return liveDataFor("banner_profile_page").currentValue()?.data?.bannerList ?: ArrayList()
    }

    fun storeBanners(): List<BannerBean.Banner> {
        return liveDataFor("banner_store_page").currentValue()?.data?.bannerList ?: ArrayList()
    }

    //接口调用
    private suspend fun get(key: String): Resource<BannerBean> = withContext(Dispatchers.IO) {
        val service = CoroutineHttpHelper.create(ApiService::class.java)
        // A thrown exception becomes its message, so result is either an ApiResult or a nullable
        // String, handled below.
        val result = try {
            service.getBanner(key)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
        }
        if (result is ApiResult<*>) {
            if (result.isOk) {
                Resource.success(DayFormatter.cast(result.data))
            } else {
                Resource.error(
                    result.msg,
                    result.code.toString(),
                    DayFormatter.cast(result.data)
                )
            }
        } else {
            // The ApiConfig error prefix is removed from the message, ignoring case; a null
            // message stays null.
            val msg = (result as? String)?.replace(ApiConfig.getBaseUrl(), "", true)
            Resource.error(msg)
        }
    }

    private fun requestBanner(key: String, checkDifferenceAndNotify: Boolean = false) {
        // Runs on the main thread so the LiveData values can be set directly.
        coroutineScope.launch(Dispatchers.Main) {
            val resource = get(key)
            if (resource.status == Status.SUCCESS) {
                val data = resource.data as BannerBean?
                if (checkDifferenceAndNotify) {
                    // isDifferent reads the cache before the putString below, so it compares
                    // against the previous result; the cache is rewritten even when nothing is
                    // published.
                    if (isDifferent(key, data)) {
                        val livaData = liveDataFor(key)
                        LiveDataUtils.setValueSafely(livaData, Resource.success(data))
                    }
                } else {
                    val livaData = liveDataFor(key)
                    LiveDataUtils.setValueSafely(livaData, Resource.success(data))
                }

                data?.let { FileCache.getInstance(AppHolder.context).put(key, JsonHelper.toJson(it)) }
            }
            // Errors are published only for loads with no usable cache; in diff-check mode the
            // value already shown stays in place.
            if (resource.status == Status.ERROR) {
                val msg = resource.message
                val code = resource.code
                val data = resource.data as BannerBean?
                if (checkDifferenceAndNotify) {
                    //do nothing
                } else {
                    val livaData = liveDataFor(key)
                    LiveDataUtils.setValueSafely(livaData, Resource.error(msg, code, data))
                }
            }

        }
    }

}
