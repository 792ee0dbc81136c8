package com.zenrelor.store.view.mogos1.main

import androidx.lifecycle.MutableLiveData

import app.AppHolder
import logging.Logger
import app.model.Resource

import com.google.gson.reflect.TypeToken
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.http.IFreeHttp
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.observer.CallBackObserver
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos1BannerApiResponseBean
import com.zenrelor.store.bean.Mogos1PackageListApiResponseBean
import com.zenrelor.store.bean.Mogos1StoreBannerBean
import com.zenrelor.store.bean.Mogos1StoreDataTypeBean
import com.zenrelor.store.bean.Mogos1StorePackageSection

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import app.live.util.LiveDataUtils

/**
 * Fetches the package list and the banner list together, flattens them into banners and
 * packageSections, and reports each load's state through loadingLiveData; each subscription is
 * passed to addDisposable.
 */
class Mogos1StoreViewModel : BaseViewModel() {

    /**
     * Every state it carries (loading, success or error) keeps the isRefresh flag that was passed
     * to getPackageListData, so an observer can tell a refresh apart from a first load.
     */
    val loadingLiveData: MutableLiveData<Resource<Boolean>> =
        MutableLiveData<Resource<Boolean>>()

    /**
     * Kept as the same list object: each successful load clears it and refills it from
     * goods_banner, or leaves it empty when the banner response or that field is null.
     */
    val banners: ArrayList<Mogos1StoreBannerBean> = ArrayList<Mogos1StoreBannerBean>()
    /**
     * Stays null until the first successful load, and each later successful load assigns a new
     * list rather than clearing the old one.
     */
    var packageSections: ArrayList<Mogos1StorePackageSection>? = null


    /**
     * The cache key is the request path itself, and the response is parsed into the Type taken
     * from an anonymous TypeToken subclass.
     */
    private fun requestPackageList(): Observable<Mogos1PackageListApiResponseBean> {
        return IFreeHttp.get("/v3/goods/mifi-package")
            .cacheMode(CacheMode.FIRSTREMOTE).cacheKey("/v3/goods/mifi-package").cacheTime(-1L)
            .execute(object : TypeToken<Mogos1PackageListApiResponseBean>() {}.type)

    }

    /**
     * Sends the country code from CountryUtils as the country_code parameter and is cached under
     * its path, in the same way as requestPackageList.
     */
    private fun requestBanner(): Observable<Mogos1BannerApiResponseBean> {
        val params = HttpParams("country_code", CountryUtils.currentCountryIso())
        return IFreeHttp.get("/v3/goods/mifi-banner").params(params)
            .cacheMode(CacheMode.FIRSTREMOTE).cacheKey("/v3/goods/mifi-banner").cacheTime(-1L)
            .execute(object : TypeToken<Mogos1BannerApiResponseBean>() {}.type)

    }

    /**
     * zip emits only after both requests have emitted, pairing their first results, so the
     * callbacks below run once for both; if either request errors, the whole pair is lost, so a
     * banner failure alone also drops the package list.
     */
    fun getPackageListData(isRefresh: Boolean) {
        // A failed request yields an empty pair, which the success callback reports as an error
        val disposable: Observable<Pair<Mogos1PackageListApiResponseBean?, Mogos1BannerApiResponseBean?>> =
            Observable.zip(requestPackageList(), requestBanner(),
                BiFunction<Mogos1PackageListApiResponseBean, Mogos1BannerApiResponseBean, Pair<Mogos1PackageListApiResponseBean?, Mogos1BannerApiResponseBean?>> { packageRsp, bannersRsp ->
                    return@BiFunction Pair(packageRsp, bannersRsp)
                }
            ).onErrorReturn { handleError(it) }

        // The builder stores the start, success and failure lambdas, and all of them are set
        // before the subscription below, which only forwards each event to them.
        val builder = CallbackBuilder<Pair<Mogos1PackageListApiResponseBean?, Mogos1BannerApiResponseBean?>>()

        builder.onStart {
            LiveDataUtils.setValueSafely(loadingLiveData, Resource.loading<Boolean>(
                    isRefresh
                ))

        }

        builder.onSuccess {
            // A non-null first element means neither request failed, because the error path
            // replaces both elements with null.
            val packageListRsp = it?.first

            if (packageListRsp != null) {
                // The banners and packageSections lists must be filled before success is posted,
                // so an observer that reacts to success already sees the new data.
                spliceData(packageListRsp, it?.second)
                LiveDataUtils.setValueSafely(loadingLiveData, Resource.success<Boolean>(
                        isRefresh
                    ))
            } else {
                // For example, if the banner request fails, zip errors, handleError returns (null,
                // null), and this branch posts request_error.
                LiveDataUtils.setValueSafely(loadingLiveData, Resource.error<Boolean>(
                        R.string.request_error.getString(),
                        "request_error",
                        isRefresh
                    ))
            }

        }

        builder.onFailure {
            // Passes on the ApiException's own message and code, unlike the request_error code
            // used in the success branch.
            LiveDataUtils.setValueSafely(loadingLiveData, Resource.error<Boolean>(
                    it.message,
                    it.code,
                    isRefresh
                ))
        }

        // CallBackObserver receives a callback whose only job is to forward each event to the
        // matching builder block.
        disposable.subscribeWith(CallBackObserver(AppHolder.context,
            object : SimpleApiCallback<Pair<Mogos1PackageListApiResponseBean?, Mogos1BannerApiResponseBean?>>() {
                override fun onStart() {
                    builder.onStartFunc()
                }

                override fun onSuccess(result: Pair<Mogos1PackageListApiResponseBean?, Mogos1BannerApiResponseBean?>) {
                    builder.onSuccessFunc(result)
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc(e)
                }

                override fun onCompleted() {
                    builder.onCompletedFunc()
                }
            }
        )).let { addDisposable(it) }


    }

    /**
     * Sections are added in a fixed order: a multinational header and its items, then usd_banner
     * entries, then a popular header and the single items; a null or empty group adds nothing, not
     * even its header.
     */
    private fun spliceData(
        packageListBean: Mogos1PackageListApiResponseBean,
        bannerApiResponseBean: Mogos1BannerApiResponseBean?
    ) {

        banners.clear()
        banners.addAll(bannerApiResponseBean?.goods_banner ?: arrayListOf())

        packageSections = ArrayList()

        packageListBean.multinational?.let {
            if (it.isNotEmpty()) {
                packageSections!!.add(
                    Mogos1StorePackageSection(
                        true,
                        R.string.store_packlist_multi_title.getString(),
                        false,
                        251
                    )
                )

                // Each item gets index % 3, so the values run 0, 1, 2, and then the fourth item
                // (index 3) gets 0 again.
                it.forEachIndexed { index, mogos1PackageBean ->
                    mogos1PackageBean.countriesStr = mogos1PackageBean.countries?.map {
                        it.country_name
                    }?.joinToString(separator = "|")
                    mogos1PackageBean.countries = null
                    packageSections!!.add(
                        Mogos1StorePackageSection(
                            Mogos1StoreDataTypeBean(
                                1,
                                mogos1PackageBean
                            ), index % 3
                        )
                    )
                }
            }
        }

        // Each usd_banner entry becomes a type-2 item with no header and no index value, placed
        // between the two package groups.
        bannerApiResponseBean?.usd_banner?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    packageSections!!.add(
                        Mogos1StorePackageSection(
                            Mogos1StoreDataTypeBean(
                                2,
                                it
                            )
                        )
                    )
                }
            }
        }

        // Built in the same way as the multinational group, under the popular title, with the
        // items in single.
        packageListBean.single?.let {
            if (it.isNotEmpty()) {
                packageSections!!.add(
                    Mogos1StorePackageSection(
                        true,
                        R.string.store_packlist_popular_title.getString(),
                        false,
                        250
                    )
                )

                it.forEachIndexed { index, mogos1PackageBean ->
                    mogos1PackageBean.countriesStr = mogos1PackageBean.countries?.map {
                        it.country_name
                    }?.joinToString(separator = "|")
                    mogos1PackageBean.countries = null

                    packageSections!!.add(
                        Mogos1StorePackageSection(
                            Mogos1StoreDataTypeBean(
                                1,
                                mogos1PackageBean
                            ), index % 3
                        )
                    )
                }
            }
        }
    }


    /**
     * Logs the error and returns an empty pair, so a failed request ends in the error branch of
     * onSuccess rather than in onFailure.
     */
    private fun handleError(it: Throwable): Pair<Mogos1PackageListApiResponseBean?, Mogos1BannerApiResponseBean?> {
        Logger.e(it)
        return Pair(null, null)
    }
}
