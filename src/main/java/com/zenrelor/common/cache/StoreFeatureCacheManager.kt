/*
 * Exposes one LiveData flag telling whether the store feature is on, filled once from local
 * key-value storage or, failing that, from the server. The first call to getIsStoreFeatureOpen
 * starts the lookup coroutine; later calls reuse the same job and LiveData, so the lookup runs at
 * most once per process. get runs the request on the IO dispatcher and wraps its result or
 * exception message in a Resource, which the caller branches on by status.
 */
package com.zenrelor.common.cache

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.appsettings.MmkvStore
import com.zenrelor.common.bean.StoreFeatureSwitchBean
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import com.zenrelor.mogosdk.ui.state.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.model.Resource
import app.live.util.LiveDataUtils

object StoreFeatureCacheManager {

    private var storeFeatureOpen = MutableLiveData<Boolean>(false)

    /**
     * Set on the first call and never cleared, which is what keeps the lookup from starting twice.
     */
    private var job: Job? = null

    fun getIsStoreFeatureOpen(): MutableLiveData<Boolean> {
        if (job == null) {
            // Runs on Main so LiveData updates happen there, switching to IO only for storage and
            // the request.
            job = GlobalScope.launch(Dispatchers.Main) {
                val isFeatureOpen = withContext(Dispatchers.IO) {
                    MmkvStore.getBoolean("is_show_igo_feature", false)
                }

                if (isFeatureOpen) { // cached switch is on, no need to ask the server
                    LiveDataUtils.setValueSafely(storeFeatureOpen, true)
                } else { // otherwise ask the server and cache its answer
                    val resources = get()
                    if (resources.status == Status.SUCCESS) {
                        val data = resources.data
                        val msg = resources.message
                        // A missing body or any show_igo other than 1 counts as off, so show_igo =
                        // 0 or null gives false.
                        val isOpen = data?.show_igo == 1

                        // persist the switch before updating the UI
                        withContext(Dispatchers.IO) {
                            // Once true is stored, later processes take the cached branch and
                            // never ask the server again.
                            MmkvStore.putBoolean("is_show_igo_feature", (isOpen))
                        }
                        LiveDataUtils.setValueSafely(storeFeatureOpen, (isOpen))
                    }
                    // On error the flag is set to false and nothing is cached; any other status
                    // leaves the LiveData unchanged.
                    if (resources.status == Status.ERROR) {
                        val msg = resources.message
                        val code = resources.code
                        val data = resources.data
                        LiveDataUtils.setValueSafely(storeFeatureOpen, false)
                        Logger.e(msg ?: "Error")
                    }
                }
            }
        }
        return storeFeatureOpen
    }

    /**
     * A response where isOk is true becomes success; otherwise it becomes an error carrying the
     * message, the code as a string and the data.
     */
    private suspend fun get(): Resource<StoreFeatureSwitchBean> {
        return withContext(Dispatchers.IO) {
            val service = CoroutineHttpHelper.create(ApiService::class.java)
            // on failure the exception message takes the place of the result
            val result: Any? = try {
                service.getStoreFeatureSwitch("store_page")
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            when (result) {
                is ApiResult<*> -> {
                    if (result.isOk()) {
                        Resource.success(DayFormatter.cast(result.data))
                    } else {
                        Resource.error(
                            result.msg,
                            result.code.toString(),
                            DayFormatter.cast(result.data)
                        )
                    }
                }
                else -> {
                    // The base URL is stripped from the exception message, ignoring case; a null
                    // message gives an error with no message.
                    Resource.error((result as? String)?.replace(ApiConfig.getBaseUrl(), "", true))
                }
            }
        }
    }
}
