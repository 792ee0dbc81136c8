/*
 * Runs an Android service that fetches the H5 cache resource list from the server and hands it to
 * an H5CacheManager. onCreate registers with the event bus and creates the manager, and
 * onStartCommand sends the request. The CacheDoneEvent posted when the manager's queue drains
 * stops the service. onDestroy then cancels the writer coroutines, clears disposables and
 * unregisters from the bus.
 */
package com.zenrelor.common.service.h5cache

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.appsettings.EventBusHelper
import com.zenrelor.common.bean.H5CacheResourceBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import logging.Logger
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class H5CacheResourceService : Service(), RxAutoDisposable by RxAutoDisposableImpl() {
    /**
     * Created in onCreate, so it is set before any start command arrives.
     */
    var manager: H5CacheManager? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        EventBusHelper.register(this)

        manager = H5CacheManager()
    }

    override fun onDestroy() {
        Logger.d("服务结束2")
        manager?.cancelAll()
        clearAllDisposable()
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread; stopSelf leads to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResDoneCache(event: CacheDoneEvent) {
        Logger.d("服务结束1")
        this.stopSelf()
    }

    /**
     * 获取H5缓存资源数据并缓存
     */
    private fun getH5CacheResource() {
        // Holds the success and failure handlers; the anonymous callback below forwards every API
        // event to the builder's actions.
        val builder = CallbackBuilder<H5CacheResourceBean>()
        builder.onSuccess {
            if (it != null) {
                // A null result caches nothing and so never posts CacheDoneEvent.
                manager?.cacheResources(it)
            }
        }
        builder.onFailure {
            Logger.e(it)
        }
        HttpRequests.post(
            "/v4/common/cache-resources",
            HttpParams(),
            object : SimpleApiCallback<H5CacheResourceBean>() {
                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: H5CacheResourceBean?) {
                    builder.onSuccessFunc.invoke(result)
                }
            }).autoDispose()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command fetches the list and caches it again.
        getH5CacheResource()

        return super.onStartCommand(intent, flags, startId)
    }
}
