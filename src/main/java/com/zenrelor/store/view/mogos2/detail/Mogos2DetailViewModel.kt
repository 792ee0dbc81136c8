/*
 * Loads the detail page for one goods group and lets a logged-in user collect or uncollect that
 * group. getMogos2PackageDetails fetches the group (cache enabled), sorts its goods into three
 * lists and posts loading, success or error states to pages. It also records groupId and derives
 * collectId, which collect and cancelCollection read. So the detail load must run first: until
 * then groupId stays 0 and both collection calls return without a request.
 */
package com.zenrelor.store.view.mogos2.detail

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.CollectionModel
import com.zenrelor.common.model.LoginManager
import com.zenrelor.http.cache.model.CacheResult
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.bean.Mogos2PackageDetailApiResponseBean
import com.zenrelor.store.bean.Mogos2PackageDetailBean
import com.zenrelor.store.bean.Mogos2PackageDetailResourceBean
import app.model.Resource
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.postAsync

class Mogos2DetailViewModel : BaseViewModel() {

    /**
     * Carries the page state: loading when the request starts, then either the sorted detail bean
     * or the error message and code.
     */
    val pages = MutableLiveData<Resource<Mogos2PackageDetailResourceBean>>()
    /**
     * Zero until a detail load stores it; collect and cancelCollection do nothing while it is 0 or
     * below.
     */
    private var groupId = 0
    /**
     * Zero means the group is not collected; a detail load, collect and cancelCollection all
     * overwrite it.
     */
    var collectId = 0L

    fun getMogos2PackageDetails(groupId: Int) {
        // Stored before the request so later collect calls target the group that was last
        // requested.
        this.groupId = groupId
        val params = HttpParams("group_id", groupId.toString())
        // The handlers live in this builder, and the SimpleApiCallback passed to the request
        // forwards each event to it.
        val builder =
            CallbackBuilder<CacheResult<Mogos2PackageDetailApiResponseBean?>?>().apply {
                onStart { pages.postAsync(Resource.loading()) }
                onSuccess { result ->
                    collectId =
                        if ((result?.data?.is_collection
                                ?.toInt() ?: 0) == 1
                        ) result?.data?.collect_id ?: 0 else 0
                    // With a null payload the success branch posts nothing, so pages keeps the
                    // loading state.
                    result?.data?.let { data ->
                        val mogos2PackageDetailResourceBean = Mogos2PackageDetailResourceBean(
                            Mogos2PackageDetailResourceBean.GoodsList(
                                optional_day = arrayListOf<Mogos2PackageDetailBean>(),
                                big_volume = arrayListOf<Mogos2PackageDetailBean>(),
                                offer_goods = arrayListOf<Mogos2PackageDetailBean>()
                            ),
                            data.is_tutorial!!,
                            data.is_collection!!,
                            data.collect_id!!,
                            data.national_flag_logo!!
                        )
                        data.goods_list?.run {
                            forEach {
                                // Null entries are skipped, and the loop goes on with the next
                                // item.
                                val goods = it ?: return@forEach
                                // goods types 1, 2 and 3 become detail types 241, 242 and 243
                                when (goods.goods_type?.toInt()) {
                                    // Goods whose type is not 1, 2 or 3 match no branch and are
                                    // left out of the page.
                                    1 -> mogos2PackageDetailResourceBean.goods_list
                                        ?.optional_day
                                        ?.add(
                                            goods.convert(
                                                data.apn_link!!,
                                                241,
                                                data.goods_logo!!,
                                                data.goods_small_logo!!,
                                                data.group_type!!,
                                                data.genCountries()
                                            )
                                        )

                                    2 -> mogos2PackageDetailResourceBean.goods_list
                                        ?.big_volume
                                        ?.add(
                                            goods.convert(
                                                data.apn_link!!,
                                                242,
                                                data.goods_logo!!,
                                                data.goods_small_logo!!,
                                                data.group_type!!,
                                                data.genCountries()
                                            )
                                        )

                                    3 -> mogos2PackageDetailResourceBean.goods_list
                                        ?.offer_goods
                                        ?.add(
                                            goods.convert(
                                                data.apn_link!!,
                                                243,
                                                data.goods_logo!!,
                                                data.goods_small_logo!!,
                                                data.group_type!!,
                                                data.genCountries()
                                            )
                                        )
                                }
                            }
                        }
                        // Posted once, after every goods item is sorted, so observers never see
                        // half-filled lists.
                        pages.postAsync(Resource.success(mogos2PackageDetailResourceBean))
                    }
                }
                onFailure {
                    // The ApiException's message and code are passed on so the view can tell
                    // failures apart.
                    pages.postAsync(Resource.error(it.message, it.code))
                }
            }
        // The request handle goes to addDisposable of the base view model. cacheId embeds the
        // group id, so each group has its own cache entry.
        addDisposable(HttpRequests.get(
            "/v3/goods/mogos2-detail",
            params,
            object : SimpleApiCallback<CacheResult<Mogos2PackageDetailApiResponseBean?>?>() {
                override fun onStart() = builder.onStartFunc()
                override fun onFailure(e: ApiException) = builder.onFailureFunc(e)
                override fun onSuccess(t: CacheResult<Mogos2PackageDetailApiResponseBean?>?) =
                    builder.onSuccessFunc(t)

                override fun onCompleted() = builder.onCompletedFunc()
            },
            isCache = true,
            key = "/v3/goods/mogos2-detail?group_id=$groupId"
        ))
    }

    /**
     * 收藏
     */
    fun collect() {
        // Needs a logged-in user and a group loaded by getMogos2PackageDetails.
        if (!LoginManager.isLoggedIn() || groupId <= 0) {
            return
        }
        val builder = CallbackBuilder<Long?>().apply {
            onSuccess {
                // The server's new collection id replaces collectId; a null reply gives 0, and
                // cancelCollection then returns early.
                collectId = it ?: 0L
            }
            onFailure {
                AppHolder.context.showToast(it.message)
            }
        }
        // Each override runs the ViewModelCallback behaviour first and then the builder's handler.
        // onSuccess is the exception, because it calls only the builder.
        val observerCallback = object : ViewModelCallback<Long>(viewModel = this) {
            override fun onStart() {
                super.onStart()
                builder.onStartFunc()
            }

            override fun onSuccess(t: Long?) {
                builder.onSuccessFunc(t)
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                builder.onFailureFunc(e)
            }

            override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc()
            }
        }
        CollectionModel.collectGroupOfType6(groupId, observerCallback).run {
            addDisposable(this)
        }
    }

    /**
     * 取消收藏
     */
    fun cancelCollection() {
        // Copied into a local so the guard and the request below use one value.
        val groupId = this.groupId
        // Cancelling also needs a known collection id and page data that is already loaded.
        if (!LoginManager.isLoggedIn() || groupId <= 0 || collectId <= 0L || pages.currentValue()
                ?.data == null
        ) {
            return
        }
        val builder = CallbackBuilder<Any>().apply {
            onSuccess {
                // Resetting to 0 makes a repeated cancel return at the guard until collect
                // supplies a new id.
                collectId = 0
            }
            onFailure {
                AppHolder.context.showToast(it.message)
            }
        }
        val observerCallback = object : ViewModelCallback<Any>(viewModel = this) {
            override fun onStart() {
                super.onStart()
                builder.onStartFunc()
            }

            override fun onSuccess(t: Any) {
                builder.onSuccessFunc(t)
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                builder.onFailureFunc(e)
            }

            override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc()
            }
        }
        // The cancel request sends the collection id, not the group id.
        CollectionModel.cancelCollection(collectId, observerCallback).run {
            addDisposable(this)
        }
    }
}
