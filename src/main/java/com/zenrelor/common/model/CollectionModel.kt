/*
 * Sends favourite requests to the server and turns the reply into a collection id. Each public
 * collect method only fixes a numeric type code and passes the id as text to collect. collect
 * posts both values to /v3/im/collection and relays the request's start, success, failure and
 * completion to the caller's optional callback. cancelCollection undoes a favourite using the id
 * returned on that success.
 */
package com.zenrelor.common.model

import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.ApiCallback
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import io.reactivex.disposables.Disposable

object CollectionModel {
    /**
     * 收藏，type 为 7
     */
    fun collectShelve(
        shelveId: Int,
        simpleCallback: ApiCallback<Long>?
    ): Disposable = collect(shelveId.toString(), 7, simpleCallback)


    /**
     * 收藏，type 为 3
     */
    fun collectGroupOfType3(
        goodsGroup: Int,
        simpleCallback: ApiCallback<Long>?
    ): Disposable {
        return collect(goodsGroup.toString(), 3, simpleCallback)
    }

    /**
     * 收藏，type 为 5
     */
    fun collectGoodsOfType5(
        goodsId: Int,
        simpleCallback: ApiCallback<Long>?
    ): Disposable {
        return collect(goodsId.toString(), 5, simpleCallback)
    }

    /**
     * 收藏，type 为 6
     */
    fun collectGroupOfType6(
        goodsGroup: Int,
        simpleCallback: ApiCallback<Long>?
    ): Disposable {
        return collect(goodsGroup.toString(), 6, simpleCallback)
    }

    /**
     * 收藏，type 为 4
     */
    fun collectGroupOfType4(
        goodsGroup: Int,
        simpleCallback: ApiCallback<Long>?
    ): Disposable {
        return collect(goodsGroup.toString(), 4, simpleCallback)
    }

    /**
     * 提交收藏请求，成功时回调返回的 collect_id（缺失时为 0）
     */
    fun collect(
        content: String, type: Int,
        callback: ApiCallback<Long>?
    ): Disposable {
        // Both fields are sent as strings; for example, collectShelve(12, cb) posts content "12"
        // and type "7".
        val params = HttpParams()
        params.put("content", content)
        params.put("type", type.toString())
        // The builder holds one lambda per event, and each lambda does nothing when callback is
        // null.
        val builder = CallbackBuilder<Map<String, String>>().apply {
            onStart { callback?.onStart() }
            // A reply such as {collect_id: "345"} yields 345, while a null reply, a missing key or
            // a null value all yield 0, so onSuccess always receives a number.
            onSuccess { r ->
                val id: Long = if (r != null && r.containsKey("collect_id"))
                    r["collect_id"]?.toLong() ?: 0 else 0
                callback?.onSuccess(id)
            }
            onFailure {
                callback?.onFailure(it)
            }
            onCompleted {
                callback?.onCompleted()
            }
        }
        return HttpRequests.post(
            "/v3/im/collection",
            params,
            object : SimpleApiCallback<Map<String, String>?>() {
                override fun onCompleted() = builder.onCompletedFunc.invoke()
                override fun onFailure(e: ApiException) = builder.onFailureFunc.invoke(e)
                override fun onStart() = builder.onStartFunc.invoke()
                override fun onSuccess(result: Map<String, String>?) = builder.onSuccessFunc.invoke(result as Map<String, String>?)
            }
        )
    }


    /**
     * 取消收藏
     */
    fun cancelCollection(
        collectionId: Long,
        simpleCallback: ApiCallback<Any>
    ): Disposable {
        // The id is sent as collect_id, and the caller's callback is passed straight through, so
        // it receives the raw result.
        val param = HttpParams("collect_id", collectionId.toString())
        return HttpRequests.post(
            "/v3/im/collection-cancel",
            param,
            simpleCallback
        )
    }
}
