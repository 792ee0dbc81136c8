/*
 * Builds the store page's data. The package list and banner requests are zipped into one result,
 * which spliceData turns into an ordered list of typed sections and a separate banner list. The
 * pages field reports loading, success or error states, each carrying the refresh flag. When the
 * user is logged in, a status request fills autoSubscriptionInfo. spliceData only reads the value
 * that field already holds, so the auto-subscription entry appears only on a later splice after
 * that request has succeeded. Every subscription is registered through addDisposable.
 */
package com.zenrelor.store.view.mogos.main

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.bean.MogosStoreAutoServerBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.observer.CallBackObserver
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosBannerApiResponseBean
import com.zenrelor.store.bean.MogosPackageListApiResponseBean
import com.zenrelor.store.bean.MogosStoreBannerBean
import com.zenrelor.store.bean.MogosStoreDataTypeBean
import com.zenrelor.store.bean.MogosStorePackageSection
import io.reactivex.functions.BiFunction
import io.reactivex.Observable
import app.model.Resource
import app.live.util.LiveDataUtils

class MogosStoreViewModel : BaseViewModel() {

    /**
     * 页面状态
     */
    val pages = MutableLiveData<Resource<Boolean>>()
    /**
     * Set only on a successful, non-null auto-subscription status response; a failure leaves the
     * previous value in place.
     */
    val autoSubscriptionInfo = MutableLiveData<Resource<MogosStoreAutoServerBean>>()
    //存放banner
    val banners :ArrayList<MogosStoreBannerBean> = arrayListOf()

    //当前的数据列表
    var sections: ArrayList<MogosStorePackageSection>? = null

    /**
     *  拼接所有数据，并指定如何展示
     */
    private fun spliceData(packageListBean: MogosPackageListApiResponseBean, bannerApiResponseBean: MogosBannerApiResponseBean?) {
        // Banners are replaced rather than appended, so repeated loads never duplicate entries; a
        // missing banner response leaves the list empty.
        banners.clear()
        banners.addAll(bannerApiResponseBean?.goods_banner ?: arrayListOf())
        // A fresh list is made on every call, so anyone holding the old reference still sees the
        // previous contents.
        sections = arrayListOf()
        if (LoginManager.isLoggedIn()) {
            // The auto-subscription entry (type 3) is inserted at the front, but only if an
            // earlier status request already succeeded and its auth flag is true.
            if (autoSubscriptionInfo.currentValue() != null) {
                autoSubscriptionInfo.currentValue()?.data?.takeIf { it.auth }?.let {
                    sections!!.add(0, MogosStorePackageSection(MogosStoreDataTypeBean(3, it)))
                }
            }
            // Refreshes the status for a later splice; its result is not added to the sections
            // being built now.
            getAutoSubscriptionInfo()
        }
        packageListBean.card?.let {
            // A present card yields a header with id 252 followed by one type-4 section.
            sections!!.add(MogosStorePackageSection(true, "SIM CARD NEWS!!!", false, 252))
            sections!!.add(MogosStorePackageSection(MogosStoreDataTypeBean(4, it)))
        }
        // Multinational packages get a header with id 251, then one type-1 section per package.
        packageListBean.multinational.takeIf { !it.isNullOrEmpty() }?.let {
            sections!!.add(MogosStorePackageSection(true, R.string.store_packlist_multi_title.getString(), false, 251))
            it.forEachIndexed { index, mogosPackageBeanItem ->
                mogosPackageBeanItem.countriesStr = mogosPackageBeanItem.countries?.joinToString(separator = "|") { it.country_name }
                // Country names are first joined with "|" into countriesStr, so two countries A
                // and B become "A|B". The list is then dropped, so the item keeps only the joined
                // string.
                mogosPackageBeanItem.countries = null
                // index % 3 cycles through 0, 1 and 2, so five packages get the values 0, 1, 2, 0,
                // 1.
                sections!!.add(MogosStorePackageSection(MogosStoreDataTypeBean(1, mogosPackageBeanItem), index % 3))
            }
        }
        // Each usd_banner entry becomes its own type-2 section, placed between the multinational
        // and popular groups.
        bannerApiResponseBean?.usd_banner?.takeIf { !it.isNullOrEmpty() }?.let {
            it.forEach { banner ->
                sections!!.add(MogosStorePackageSection(MogosStoreDataTypeBean(2, banner)))
            }
        }
        packageListBean.single?.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            // Single-country packages come last under a header with id 250, built the same way as
            // the multinational group.
            sections!!.add(MogosStorePackageSection(true, R.string.store_packlist_popular_title.getString(), false, 250))
            it.forEachIndexed { index, mogosPackageBeanItem ->
                mogosPackageBeanItem.countriesStr = mogosPackageBeanItem.countries?.joinToString(separator = "|") { it.country_name }
                mogosPackageBeanItem.countries = null
                sections!!.add(MogosStorePackageSection(MogosStoreDataTypeBean(1, mogosPackageBeanItem), index % 3))
            }
        }
    }

    /**
     *  获取packageList
     */
    private fun requestPackageList() = IFreeHttp.get(
            "/v3/goods/mogos-package"
    ).cacheMode(
            CacheMode.FIRSTREMOTE
    ).cacheKey("/v3/goods/mogos-package")
            .cacheTime(-1)
            .execute<MogosPackageListApiResponseBean>(object : TypeToken<MogosPackageListApiResponseBean>() {}.type)

    /**
     *  获取banner列表
     */
    private fun requestBanners() = IFreeHttp.get(
            "/v3/goods/mogos-banner"
    ).params(
            HttpParams("country_code", CountryUtils.currentCountryIso())
    ).cacheMode(
            CacheMode.FIRSTREMOTE
    ).cacheKey("/v3/goods/mogos-banner")
            .cacheTime(-1)
            .execute<MogosBannerApiResponseBean>(object : TypeToken<MogosBannerApiResponseBean>() {}.type)

    /**
     * 获取原始数据
     */
    fun getPackageListData(isRefresh: Boolean) {
        // zip emits only once both requests have produced a value, and it pairs the two results
        // for the callback.
        Observable.zip(
                requestPackageList(), requestBanners(),
                BiFunction<MogosPackageListApiResponseBean, MogosBannerApiResponseBean, Pair<MogosPackageListApiResponseBean?, MogosBannerApiResponseBean?>> { t1, t2 ->
                    Pair(t1, t2)
                }
        ).onErrorReturn {
            // Any error from either request becomes a pair of nulls, so it reaches onSuccess and
            // is reported there as request_error.
            it.printStackTrace()
            Pair(null, null)
        }.subscribeWith(
                CallBackObserver<Pair<MogosPackageListApiResponseBean?, MogosBannerApiResponseBean?>>(AppHolder.context,
                        object : SimpleApiCallback<Pair<MogosPackageListApiResponseBean?, MogosBannerApiResponseBean?>>() {
                            override fun onSuccess(result: Pair<MogosPackageListApiResponseBean?, MogosBannerApiResponseBean?>?) {
                                //concat storeList and banner
                                result?.first?.let {
                                    // Sections are rebuilt before pages is updated, so observers
                                    // that react to success read the new lists.
                                    spliceData(it, result.second)
                                    LiveDataUtils.setValueSafely(pages, Resource.success(isRefresh))
                                } ?: kotlin.run {
                                    LiveDataUtils.setValueSafely(pages, Resource.error(R.string.request_error.getString(), "request_error", isRefresh))
                                }
                            }

                            override fun onFailure(e: ApiException) {
                                LiveDataUtils.setValueSafely(pages, Resource.error(e.message, e.code, isRefresh))
                            }

                            override fun onStart() {
                                // Every state carries isRefresh, so the page can tell a refresh
                                // apart from a first load.
                                LiveDataUtils.setValueSafely(pages, Resource.loading(isRefresh))
                            }

                            override fun onCompleted() {
                            }
                        }
                )
        ).let {
            addDisposable(it)
        }
    }


    /**
     * Does nothing when logged out. Failures are ignored, so autoSubscriptionInfo keeps its last
     * value.
     */
    fun getAutoSubscriptionInfo() {
        if (LoginManager.isLoggedIn()) {
            addDisposable(HttpRequests.get("v3/automatic/status",
                    null,
                    object : SimpleApiCallback<MogosStoreAutoServerBean>() {
                        override fun onSuccess(result: MogosStoreAutoServerBean?) {
                            if (result != null) {
                                LiveDataUtils.setValueSafely(autoSubscriptionInfo, Resource.success(result))
                            }
                        }

                        override fun onFailure(e: ApiException) {
                        }

                        override fun onStart() {
                        }

                        override fun onCompleted() {
                        }
                    },
                    true,
                    "v3/automatic/status"
            ))
        }
    }

}
