/*
 * Fetches a paged order list and the order categories from the server, and reports each request's
 * progress through LiveData. getOrderList sends orderMethod, page and pageSize. On success it
 * moves page forward and either replaces or extends the shared orders list, and loadStatus carries
 * the load type with each state. getOrderCategory posts the category list, or its error, into
 * orderCategories. Set orderMethod before calling getOrderList, because it is read only when the
 * parameters are built.
 */
package com.zenrelor.profile.ui.order.main

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.pager.PagerList
import com.zenrelor.mogosdk.ui.state.LoadType
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.ProfileOrderBean
import com.zenrelor.profile.bean.ProfileOrderCategoryBean
import app.model.Resource
import app.live.util.LiveDataUtils

class MyOrderViewModel : BaseViewModel() {

    var orderMethod: Int = 0
    val orderCategories: MutableLiveData<Resource<ArrayList<ProfileOrderCategoryBean>>> =
        MutableLiveData()
    val loadStatus: MutableLiveData<Resource<LoadType>> = MutableLiveData()
    /**
     * Filled in place across pages. Observers learn of changes only through loadStatus, not
     * through this list.
     */
    var orders: ArrayList<ProfileOrderBean> = arrayListOf()
        private set

    /**
     * 分页次数
     */
    var page: Int = 1
        private set

    /**
     * 每页个数
     */
    private val pageSize: Int = 10

    /**
     * 获取订单列表
     */
    fun getOrderList(loadType: LoadType = LoadType.LOAD) {
        // LOAD and REFRESH restart from the first page. Any other load type reuses the page left
        // by the last successful response.
        if (loadType == LoadType.LOAD || loadType == LoadType.REFRESH) {
            page = 1
        }
        val params = HttpParams()
        params.put("method", orderMethod.toString())
        params.put("page", page.toString())
        params.put("size", pageSize.toString())
        val callback = CallbackBuilder<PagerList<ProfileOrderBean>>().apply {
            onStart {
                LiveDataUtils.setValueSafely(loadStatus, Resource.loading(loadType))
            }
            onSuccess {
                it?.let { list ->
                    if (list.hasMoreData()) {
                        page++
                    } else {
                        page = -1
                    }
                    // The list is cleared only once new data has arrived. Old rows stay in place
                    // while loading and after a failure.
                    if (loadType == LoadType.LOAD || loadType == LoadType.REFRESH) {
                        orders.clear()
                    }
                    orders.addAll(list.list)
                }
                // Success is posted even for a null result, and then orders and page stay
                // unchanged.
                LiveDataUtils.setValueSafely(loadStatus, Resource.success(loadType))
            }
            onFailure {
                // A failure leaves page and orders as they were, so repeating the call asks for
                // the same page again.
                LiveDataUtils.setValueSafely(loadStatus, Resource.error(it.message, it.code, loadType))
            }
        }
        // Forwards each request event to the handlers collected in the builder
        val request = HttpRequests.get("v3/order", params,
            object : SimpleApiCallback<PagerList<ProfileOrderBean>>() {
                override fun onCompleted() {
                    callback.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    callback.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    callback.onStartFunc.invoke()
                }

                override fun onSuccess(result: PagerList<ProfileOrderBean>?) {
                    callback.onSuccessFunc.invoke(result)
                }
            })
        super.addDisposable(request)
    }

    /**
     * 获取类别
     */
    fun getOrderCategory() {
        val params = HttpParams()
        val callback = CallbackBuilder<ArrayList<ProfileOrderCategoryBean>>().apply {
            onStart {
                LiveDataUtils.setValueSafely(orderCategories, Resource.loading())
            }
            onSuccess {
                // A null result is passed through as it is.
                LiveDataUtils.setValueSafely(orderCategories, Resource.success(it))
            }
            onFailure {
                LiveDataUtils.setValueSafely(orderCategories, Resource.error(
                        it.message,
                        it.code
                    ))
            }
        }
        // Forwards each request event to the handlers collected in the builder
        val request = HttpRequests.get("v3/order/method", params,
            object : SimpleApiCallback<ArrayList<ProfileOrderCategoryBean>>() {
                override fun onCompleted() {
                    callback.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    callback.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    callback.onStartFunc.invoke()
                }

                override fun onSuccess(result: ArrayList<ProfileOrderCategoryBean>?) {
                    callback.onSuccessFunc.invoke(result)
                }
            })
        super.addDisposable(request)
    }
}
