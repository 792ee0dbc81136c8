/*
 * Holds the signed-in user's bound device list, fetched from "/v4/device/binding", published
 * through liveData and persisted both in an in-memory field and in MmkvStore under one key. Every
 * getter reads through getCurrentDeviceList, which prefers the live value and falls back to the
 * cache. isRequesting and disposable track the single in-flight request, and clear() resets the
 * request, the live value and the cache together.
 */
package com.zenrelor.common.model

import androidx.lifecycle.MutableLiveData
import app.appsettings.MmkvStore
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.ApiCallback
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import io.reactivex.disposables.Disposable
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.currentValue

object UserDeviceManager {
    /**
     * Set in onStart and reset on success or failure; while true, requestUserDevices returns false
     * without starting another request.
     */
    private var isRequesting = false // 防重复请求的标志
    private var disposable: Disposable? = null
    private fun disposeRequest() {
        disposable?.dispose()
        disposable = null
    }

    private var deviceListCache: DeviceListBean? = null
    val liveData = MutableLiveData<DeviceListBean?>()

    /**
     * 获取用户设备数据
     * 如果当前正在请求中或者未登录，则直接返回
     *
     * @param baseCallBack 请求回调接口，用于处理请求成功和失败的结果
     * @return 返回是否成功发起请求
     */
    fun requestUserDevices(
        baseCallBack: ApiCallback<DeviceListBean>? = null
    ): Boolean {
        // When this returns false, baseCallBack receives no callbacks at all.
        if (!LoginManager.isLoggedIn() || isRequesting) return false

        val callbackBuilder = CallbackBuilder<DeviceListBean>().apply {
            onStart {
                isRequesting = true
                baseCallBack?.onStart()

            }
            onSuccess { result ->
                if (result != liveData.currentValue()) {
                    cacheDeviceList(result)
                    LiveDataUtils.setValueSafely(liveData, result)
                }
                baseCallBack?.onSuccess(result)
                isRequesting = false
                // Dropping the finished handle means a later clear() only disposes a request that
                // is still running.
                disposable = null
            }
            onCompleted {
                baseCallBack?.onCompleted()

            }
            // On failure the live value and the cache keep whatever they held before.
            onFailure { error ->
                baseCallBack?.onFailure(error)
                isRequesting = false
                disposable = null
            }
        }

        // 将构建好的回调转发给网络请求
        disposable = HttpRequests.get(
            "/v4/device/binding", null, object : SimpleApiCallback<DeviceListBean>() {
                override fun onCompleted() {
                    callbackBuilder.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    callbackBuilder.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    callbackBuilder.onStartFunc.invoke()
                }

                override fun onSuccess(result: DeviceListBean) {
                    callbackBuilder.onSuccessFunc.invoke(result)
                }
            }
        )
        return true
    }

    /**
     * 获取当前设备列表中第一个 Mogo 类型的 ICCID
     *
     * @return 第一个 Mogo 类型的 ICCID 字符串，若不存在则返回 null
     */

    fun getFirstMogoIccid(): String? {
        // Skips null entries, keeps those with type 1, and takes the first one's iccid; an empty
        // match gives null rather than an index error.
        return getCurrentDeviceList()?.mogos?.filterNotNull()?.filter { it.type == 1 }
            ?.takeIf { it.isNotEmpty() }?.get(0)?.iccid
    }

    /**
     * 获取mogos1的IMEI
     *
     * @return mogos1的IMEI字符串，如果设备列表为空或mogos1为空则返回null
     */
    fun getMogos1Imei(): String? {
        return getCurrentDeviceList()?.mogos1?.imei
    }

    /**
     * 获取mogos2的IMEI
     *
     * @return mogos2的IMEI字符串，如果设备列表或mogos2不存在则返回null
     */
    fun getMogos2Imei(): String? {
        return getCurrentDeviceList()?.mogos2?.imei
    }

    /**
     * 获取设备数量
     * @return 返回设备数量的Int值，如果设备列表为空则返回0
     */
    fun getMogoCount(): Int {
        // Counts the raw mogos list, including any null entries.
        return getCurrentDeviceList()?.mogos?.size ?: 0
    }

    /**
     * 获取当前的设备列表
     * @return 返回当前的DeviceListBean对象，如果liveData中没有值则返回缓存的设备列表
     */
    fun getCurrentDeviceList(): DeviceListBean? {
        // The cache is only consulted while liveData holds null, for example before the first
        // request succeeds.
        return liveData.currentValue() ?: getCachedDeviceList()



    }

    /**
     * 清除缓存
     */
    private fun clearCache() {
        deviceListCache = null
        // Only the in-memory field is cleared here; the store is notified under the same key used
        // by putCache and getCache.
        MmkvStore.removeValues(arrayOf("userdevicemanager_cache_user_devicelistbean"))
    }

    /**
     * @Description: 清除数据
     */
    fun clear() {
        disposeRequest()
        isRequesting = false
        // Assigning LiveData.value directly must happen on the main thread, so clear() has the
        // same requirement.
        liveData.value = null
        clearCache()
    }

    /**
     * 获取eSIM列表
     *
     * @return 返回一个ESimData列表，如果存在eSIM数据则返回该列表，否则返回空列表
     */
    fun getEsimList(): List<DeviceListBean.ESimData> {
        // Falls back to a new empty list, so callers never get null.
        return getCurrentDeviceList()?.esim?.filterNotNull() ?: mutableListOf()
    }

    /**
     * 获取iGlobal的手机号
     *
     * @return 返回iGlobal的手机号码字符串，如果iGlobal不存在则返回null
     */
    fun getIglobalMobile(): String? {
        return getCurrentDeviceList()?.iglobal?.mobile
    }


    /**
     * 获取缓存的设备列表信息
     * 如果缓存为空，则从MMKV中获取缓存信息
     *
     * @return 返回DeviceListBean对象，如果缓存不存在则返回null
     */
    fun getCachedDeviceList(): DeviceListBean? {
        if (deviceListCache == null) {
            // The read is repeated on every call while the store has nothing for the key.
            MmkvStore.getObject(
                "userdevicemanager_cache_user_devicelistbean",
                DeviceListBean::class.java
            )?.let {
                deviceListCache = it
            }
        }
        return deviceListCache
    }

    /**
     * 将设备列表缓存到指定存储中
     *
     * @param deviceList 需要缓存的设备列表，为可空参数
     * @return 无返回值
     */
    fun cacheDeviceList(deviceList: DeviceListBean?) {

        // A null argument leaves both the in-memory and the stored cache unchanged.
        deviceList?.let {
            deviceListCache = it
            MmkvStore.putObject("userdevicemanager_cache_user_devicelistbean", deviceList)
        }
    }

    /**
     * 检查是否需要请求设备数据
     * 如果用户已登录并且没有设备信息，则发起请求
     */
    fun requestIfNeeded() {
        // Only the live value is checked, so a list that exists only in the cache still triggers a
        // request.
        if (LoginManager.isLoggedIn() && liveData.currentValue() == null) {
            // 未请求过，需要请求
            requestUserDevices()
        }
    }

    /**
     * 更新eSIM列表数据
     *
     * @param items 包含eSIM信息的列表，用于更新当前设备列表中的eSIM数据
     * @return 无返回值
     */
    fun updateEsimList(items: MutableList<DeviceListBean.ESimData>) {
        // An empty list is ignored, so this method cannot empty the eSIM data.
        if (items.isEmpty()) return
        // Mutates the current object in place, which may be the live value, without posting to
        // liveData, then persists it.
        getCurrentDeviceList()?.apply {
            esim = items
            cacheDeviceList(this)
        }
    }

    /**
     * 判断是否有Mogo设备
     * @return 返回Mogo设备数量是否大于0的布尔值
     */
    fun hasMogos(): Boolean {
        return getMogoCount() > 0
    }

    /**
     * 获取eSIM卡数量
     * 此函数通过获取eSIM列表的大小来返回设备的eSIM卡数量
     *
     * @return 返回设备的eSIM卡数量
     */
    fun getEsimCount(): Int {
        // Null entries are already filtered out by getEsimList, so they are not counted.
        return getEsimList().size
    }


}
