/*
 * Backs an item detail screen by collecting and uncollecting an item through CollectionModel and
 * loading its detail from a StoreRepository. Collecting and cancelling each wrap a
 * SimpleApiCallback whose lifecycle hooks forward to a CallbackBuilder. That builder reduces the
 * outcome to one plain Kotlin callback. The detail load is exposed as LiveData that emits a
 * loading state before the repository result.
 */
package com.zenrelor.store.view.storenew.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.model.Resource
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.CollectionModel
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.StoreIGoDetailBean

class StoreIGoPkgDetailViewModel : BaseViewModel() {

    val repository = StoreRepository()

    /**
     * 收藏时的处理
     * @param shelveId 藏品id
     * @param callback 收藏成功返回收藏id（为空时为0），失败返回0和异常
     */
    fun collectIGoGoods(shelveId: Int, callback: (Long, Throwable?) -> Unit) {
        CollectionModel.collectShelve(
            shelveId,
            object : SimpleApiCallback<Long>() {
                // A null id on success becomes 0L, so callers must tell success from failure by
                // whether the Throwable is null, not by the id: success with no id gives (0,
                // null), failure gives (0, e).
                val builder = CallbackBuilder<Long>().apply {
                    onSuccess {
                        callback(it ?: 0L, null)
                    }
                    onFailure {
                        callback(0, it)
                    }
                }

                override fun onCompleted() {
                    builder.onCompletedFunc()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc(e)
                }

                override fun onStart() {
                    builder.onStartFunc()
                }

                override fun onSuccess(data: Long) {
                    builder.onSuccessFunc(data)
                }
            })
            .let(::addDisposable)
    }


    /**
     * 取消收藏时的处理
     * @param collectionId 收藏id
     * @param callback 取消成功返回true，失败返回false
     */
    fun cancelIGoGoods(collectionId: Long, callback: (Boolean) -> Unit) {
        CollectionModel.cancelCollection(collectionId, object : SimpleApiCallback<Any>() {
            // The exception passed to failure is dropped here, so the caller only ever learns true
            // or false.
            val builder = CallbackBuilder<Any>().apply {
                onSuccess {
                    callback(true)
                }
                onFailure {
                    callback(false)
                }

            }

            override fun onStart() = builder.onStartFunc()
            override fun onCompleted() = builder.onCompletedFunc()
            override fun onSuccess(data: Any) = builder.onSuccessFunc(data)
            override fun onFailure(e: ApiException) = builder.onFailureFunc(e)
        }).let(::addDisposable)
    }

    /**
     * Each call builds a new LiveData whose block runs once it gains an active observer, so every
     * call triggers its own fetch.
     */
    fun getDetail(shelveId: Int): LiveData<Resource<StoreIGoDetailBean?>> = liveData {
        // Emitted first so observers can show progress while the fetch runs.
        emit(Resource.loading())
        emit(repository.fetchIGoDetail(shelveId))
    }
}
