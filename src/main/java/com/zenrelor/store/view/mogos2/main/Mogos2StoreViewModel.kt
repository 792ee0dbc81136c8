/*
 * Loads the store page by fetching the package list and the banner list together, then rebuilds
 * `banners` and `packageSections` from the combined result and reports progress through
 * `refreshLiveData`. The auto-subscription status is fetched on its own and kept in
 * `autoServerLiveData`. Each rebuild reads the status value already held there, so a status that
 * arrives later only shows up on the next load.
 */
package com.zenrelor.store.view.mogos2.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.observer.CallBackObserver
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos2BannerApiResponseBean
import com.zenrelor.store.bean.Mogos2PackageBean
import com.zenrelor.store.bean.Mogos2PackageListApiResponseBean
import com.zenrelor.store.bean.Mogos2StoreAutoServerBean
import com.zenrelor.store.bean.Mogos2StoreBannerBean
import com.zenrelor.store.bean.Mogos2StoreDataTypeBean
import com.zenrelor.store.bean.Mogos2StorePackageSection
import app.model.Resource
import logging.Logger
import io.reactivex.Observable
import com.zenrelor.mogosdk.ext.postAsync

class Mogos2StoreViewModel : BaseViewModel() {

    /**
     * Every resource posted here (loading, success or error) carries the caller's `isRefresh` flag
     * as its data.
     */
    val refreshLiveData: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    /**
     * 套餐列表
     */
    var packageSections: ArrayList<Mogos2StorePackageSection>? = null

    /**
     * 逻辑服务, 取得是否是自动化管理
     */
    val autoServerLiveData: MutableLiveData<Resource<Mogos2StoreAutoServerBean>> = MutableLiveData()

    private fun requestPackageList(): Observable<ArrayList<Mogos2PackageListApiResponseBean>> {
        // The cache key is the same as the request path, so every load uses one cache entry.
        return IFreeHttp.get("/v3/goods/mogos2-package")
            .cacheMode(CacheMode.FIRSTREMOTE).cacheKey("/v3/goods/mogos2-package").cacheTime(-1)
            .execute<ArrayList<Mogos2PackageListApiResponseBean>>(object : TypeToken<ArrayList<Mogos2PackageListApiResponseBean>>() {}.type)
    }

    private fun requestBanners(): Observable<ArrayList<Mogos2BannerApiResponseBean>> {
        return IFreeHttp.get("/v3/goods/mogos2-banner")
            .cacheMode(CacheMode.FIRSTREMOTE).cacheKey("/v3/goods/mogos2-banner").cacheTime(-1)
            .execute<ArrayList<Mogos2BannerApiResponseBean>>(object : TypeToken<ArrayList<Mogos2BannerApiResponseBean>>() {}.type)
    }

    /**
     * This same instance is cleared and refilled on each load, so holders of this reference see
     * the new banners.
     */
    val banners: ArrayList<Mogos2StoreBannerBean> = arrayListOf()

    private fun zipLists(
        t1: ArrayList<Mogos2PackageListApiResponseBean>,
        t2: ArrayList<Mogos2BannerApiResponseBean>
    ): Pair<ArrayList<Mogos2PackageListApiResponseBean>?, ArrayList<Mogos2BannerApiResponseBean>?> =
        Pair(t1, t2)

    /**
     * Any error from either request becomes (null, null). `onSuccess` then sees a null first
     * element and posts the generic request error, not the `onFailure` path.
     */
    private fun emptyOnError(it: Throwable): Pair<ArrayList<Mogos2PackageListApiResponseBean>?, ArrayList<Mogos2BannerApiResponseBean>?> {
        Logger.e(it)
        return Pair(null, null)
    }

    /**
     * 套餐列表拼接
     */
    private fun spliceData(
        packageList: ArrayList<Mogos2PackageListApiResponseBean>,
        bannerList: ArrayList<Mogos2BannerApiResponseBean>?
    ) {
        //1. banner
        banners.clear()
        // A null `bannerList` comes only from the error pair, and that pair also has a null
        // package list, so this method is not called with it.
        bannerList!!.forEach { banners.add(it.convert()) }

        //2. packages
        val packages = arrayListOf<Mogos2StorePackageSection>().also { packageSections = it }
        val popular = arrayListOf<Mogos2PackageBean>()
        val multiCountry = arrayListOf<Mogos2PackageBean>()
        val oneCountry = arrayListOf<Mogos2PackageBean>()
        var offset = 0

        //2-a. 是否有自动化服务
        if (LoginManager.isLoggedIn()) {
            // The auto-service section (type 3) is put first only if the status already held has
            // `auth` set.
            autoServerLiveData.value?.data?.takeIf { it.auth }?.also {
                packages.add(
                    0,
                    Mogos2StorePackageSection(Mogos2StoreDataTypeBean(3, it))
                )

            }
            // Asks for a new status, which takes effect on the next rebuild.
            getAutoSubscriptionInfo()
        }

        //2-b. 分类
        packageList.forEach {
            val p = it.convert()
            // Items whose `group_type` is not 0, 1 or 2 are dropped.
            when (it.group_type) {
                0 -> popular.add(p)
                1 -> multiCountry.add(p)
                2 -> oneCountry.add(p)
            }
        }

        //2-c 多国家拼接单国家
        multiCountry.addAll(0, oneCountry)
        oneCountry.clear()

        //2-d 多国家分区
        if (multiCountry.isNotEmpty()) {
            packages.add(
                Mogos2StorePackageSection(
                    true,
                    R.string.store_packlist_multi_title.getString(),
                    false,
                    251
                )
            )
            // Countries are joined into one string, so ["A","B"] becomes "A|B", and the list is
            // then cleared. The offset is the item's position in a row of three: indices 0–4 give
            // 0, 1, 2, 0, 1.
            multiCountry.onEachIndexed { index, mogos2PackageBean ->
                mogos2PackageBean.countriesStr = mogos2PackageBean.countries?.joinToString("|") { it }
                mogos2PackageBean.countries = null
                offset = index % 3
                packages.add(
                    Mogos2StorePackageSection(Mogos2StoreDataTypeBean(1, mogos2PackageBean), offset)
                )

            }
        }

        //2-e 常用区域
        if (popular.isNotEmpty()) {
            // The popular section is added after the multi-country section, so it always comes
            // below it.
            packages.add(
                Mogos2StorePackageSection(
                    true,
                    R.string.store_packlist_popular_title.getString(),
                    false,
                    250
                )
            )
            // The join and offset rules are the same as for the multi-country items, and the
            // offset starts again at 0 for this section.
            popular.onEachIndexed { index, mogos2PackageBean ->
                mogos2PackageBean.countriesStr = mogos2PackageBean.countries?.joinToString("|") { it }
                mogos2PackageBean.countries = null
                offset = index % 3
                packages.add(
                    Mogos2StorePackageSection(Mogos2StoreDataTypeBean(1, mogos2PackageBean), offset)
                )
            }
        }
    }


    /**
     * 获取套餐列表
     */
    fun getPackageListData(isRefresh: Boolean) {
        val context: Context = IFreeHttp.getContext()
        // `zipWith` emits only after both requests have produced a list.
        requestPackageList()
            .zipWith(requestBanners(), { l1, l2 -> zipLists(l1, l2) })
            .onErrorReturn { emptyOnError(it) }
            .subscribeWith(CallBackObserver<Pair<ArrayList<Mogos2PackageListApiResponseBean>?, ArrayList<Mogos2BannerApiResponseBean>?>>(
                context,
                object : SimpleApiCallback<Any?>() {
                    override fun onStart() {
                        refreshLiveData.postAsync(Resource.loading(isRefresh))
                    }

                    override fun onSuccess(r: Any?) {
                        @Suppress("UNCHECKED_CAST")
                        val pair = r as Pair<ArrayList<Mogos2PackageListApiResponseBean>?, ArrayList<Mogos2BannerApiResponseBean>?>?
                        if (pair?.first != null) {
                            // The `isRefresh` flag is posted as success only after both lists have
                            // been rebuilt.
                            spliceData(pair.first!!, pair.second)
                            refreshLiveData.postAsync(Resource.success(isRefresh))
                        } else {
                            refreshLiveData.postAsync(Resource.error(R.string.request_error.getString(), "request_error", isRefresh))
                        }
                    }

                    override fun onFailure(e: ApiException) {
                        // The error carries the exception's message and code together with the
                        // refresh flag.
                        refreshLiveData.postAsync(Resource.error(e.message, e.code, isRefresh))
                    }
                })
            )
            .apply { addDisposable(this) }
    }

    /**
     * Does nothing when the user is logged out.
     */
    fun getAutoSubscriptionInfo() {
        if (LoginManager.isLoggedIn().not()) {
            return
        }
        val simpleCallback = object : SimpleApiCallback<Mogos2StoreAutoServerBean?>() {
            // Only a non-null result is posted. On failure nothing is posted, so the last status
            // is kept.
            override fun onSuccess(t: Mogos2StoreAutoServerBean?) {
                (t as Mogos2StoreAutoServerBean?)?.let {
                    autoServerLiveData.postAsync(Resource.success(it))
                }
            }
        }

        val params = HttpParams("device_type", "2")
        addDisposable(HttpRequests.post("v3/mifi/automatic/status", params, simpleCallback, true, "v3/mifi/automatic/status"))
    }

}
