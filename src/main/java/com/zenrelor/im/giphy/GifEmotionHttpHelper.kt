/*
 * Runs paged, throttled GIF searches against the server and reports each page through
 * RequestCallback. searchGifs drops calls that arrive too soon, cancels any earlier in-flight
 * request through the RxAutoDisposable delegate, then sends the keyword with the current offset.
 * The offset advances only after a successful page, so repeating the same keyword fetches the next
 * page while a new keyword starts again at zero.
 */
package com.zenrelor.im.giphy

import com.zenrelor.common.bean.GifEmotionBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import logging.Logger

class GifEmotionHttpHelper : RxAutoDisposable by RxAutoDisposableImpl() {

    private var mLastKeyword: String? = null // 用于比对是否是同一个关键词
    internal var mLastOffset = 0   // 当前请求的偏移量


    // 两次请求最小间隔
    private var mRequestTime = 0L
    private val mThrottleTime = 200
    internal val limit = 10


    //缓存存活最长时间
    private val CACHE_TIME = 60 * 60 * 24L

    //超时时间
    private val TIME_OUT = 60L

    fun searchGifs(keyword: String, requestCallback: RequestCallback<List<GifEmotionBean>>) {
        // 距离上次请求时间间隔太短则不发起请求
        val curTime = System.currentTimeMillis()
        // Calls within 200 ms of the last accepted one are dropped with no callback, and
        // mRequestTime moves only on acceptance, so calls at 1000, 1150 and 1250 ms run the first
        // and third.
        if (curTime - mRequestTime < mThrottleTime) {
            return
        }
        mRequestTime = curTime

        // 此句为了让上次正在发的请求取消
        clearAllDisposable()

        if (keyword != mLastKeyword)
            mLastOffset = 0
        mLastKeyword = keyword
        val params = HttpParams()
        params.put("query", keyword)
        params.put("limit", limit.toString())
        params.put("offset", mLastOffset.toString())
        val builder = CallbackBuilder<ArrayList<GifEmotionBean>>()
        // isAppend is false only for offset 0; the offset grows by limit after the callback, so a
        // keyword's second page is requested with offset 10 and reported as an append.
        builder.onSuccess { list ->
            requestCallback.onSuccess(list, mLastOffset != 0)
            mLastOffset += limit
        }
        // Failure leaves mLastOffset unchanged, so a retry asks for the same page again.
        builder.onFailure { e ->
            requestCallback.onFailed(e.message ?: "")
            Logger.e(e)
        }
        // 将请求回调转发给 builder 中的处理
        HttpRequests.get("/v3/im/gif/search", params, object : SimpleApiCallback<ArrayList<GifEmotionBean>?>() {
            override fun onStart() {
                builder.onStartFunc()
            }

            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onSuccess(result: ArrayList<GifEmotionBean>?) {
                builder.onSuccessFunc(result ?: ArrayList())
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }
        }, cacheTime = CACHE_TIME, timeout = TIME_OUT).autoDispose()
    }

    // 是否相同关键词
    fun isSameKeyword(keyword: String): Boolean {
        return keyword == mLastKeyword
    }

    interface RequestCallback<in T> {
        fun onSuccess(data: T?, isAppend: Boolean)
        fun onFailed(msg: String?)
    }
}
