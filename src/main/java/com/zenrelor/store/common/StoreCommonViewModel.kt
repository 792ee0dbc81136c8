/*
 * Wraps two store requests, package activation and eSIM status sync, in viewModelScope coroutines
 * and reports each outcome through a caller-supplied callback rather than observable state. Both
 * methods call the lazily created repository, then branch on the returned Resource's status:
 * SUCCESS and ERROR each invoke the listener once, and any other status invokes nothing.
 * Activation errors with a recognised server code become a tag the caller can act on, while
 * unknown activation errors and all sync errors are first shown as a toast.
 */
package com.zenrelor.store.common

import androidx.lifecycle.viewModelScope
import app.AppHolder
import app.model.Resource
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreRepository
import kotlinx.coroutines.launch

class StoreCommonViewModel : BaseViewModel() {

    /**
     * Server error codes compared with Resource.code on a failed activation; a code not listed
     * here falls into the toast branch.
     */
    companion object {
        /**
         * 激活卡包时服务端返回的错误码
         */
        const val ERROR_Continue = "error_same_day"
        const val ERROR_active_package_clash = "error_active_package_clash"
        const val ERROR_same_time = "error_same_time"
        const val ERROR_active_has_active_card = "error_has_active_package"
        const val ERROR_activation_time = "error_reach_activation_time"

    }

    /**
     * Created on first use, so a view model that never makes a request never builds the
     * repository.
     */
    private val api by lazy { StoreRepository() }

    /**
     * 激活卡包
     */
    fun activatePackage(
        event: Int,
        setExpirationTime: Int,
        orderSn: String,
        listener: (Resource<Int>) -> Unit
    ) {
        // Runs in viewModelScope, so the request is cancelled with the view model and the listener
        // may then never be called.
        viewModelScope.launch {
            api.activatePackage(event, setExpirationTime, orderSn).let {
                if (it.status == Status.ERROR) {
                    val message = it.message
                    val code = it.code
                    // Each recognised code passes back the server message, a tag string and
                    // setExpirationTime; for example error_same_time yields
                    // active_package_error_back, while the other four codes share
                    // active_package_error_continue.
                    when (code) {
                        ERROR_Continue -> {
                            listener.invoke(
                                Resource.error(
                                    message,
                                    "active_package_error_continue",
                                    setExpirationTime
                                )
                            )
                        }

                        ERROR_active_package_clash -> {
                            listener.invoke(
                                Resource.error(
                                    message,
                                    "active_package_error_continue",
                                    setExpirationTime
                                )
                            )
                        }

                        ERROR_same_time -> {
                            listener.invoke(
                                Resource.error(
                                    message,
                                    "active_package_error_back",
                                    setExpirationTime
                                )
                            )
                        }


                        ERROR_active_has_active_card -> {
                            listener.invoke(
                                Resource.error(
                                    message,
                                    "active_package_error_continue",
                                    setExpirationTime
                                )
                            )
                        }

                        ERROR_activation_time -> {
                            listener.invoke(
                                Resource.error(
                                    message,
                                    "active_package_error_continue",
                                    setExpirationTime
                                )
                            )
                        }

                        else -> {
                            // Only unrecognised codes are toasted; recognised ones leave showing
                            // the message to the listener, which here gets null tag and data.
                            AppHolder.context.showToast(it.message)
                            listener.invoke(Resource.error(message, null, null))
                        }
                    }
                }
                // Success carries the fixed value 0, not data from the response.
                if (it.status == Status.SUCCESS) {
                    listener.invoke(Resource.success(0))
                }
            }
        }
    }

    /**
     * 修改 eSIM 状态
     */
    fun reportInstall(
        orderSn: String,
        isInstalled: Boolean,
        listener: (isSuccess: Boolean) -> Unit
    ) {
        viewModelScope.launch {
            api.syncEsimStatus(orderSn, isInstalled).let {
                if (it.status == Status.ERROR) {
                    val message = it.message
                    val code = it.code
                    // Every failure is toasted before the listener gets false, whatever its code.
                    AppHolder.context.showToast(message)
                    listener.invoke(false)
                }
                if (it.status == Status.SUCCESS) {
                    listener.invoke(true)
                }
            }
        }
    }

}
