/*
 * Refreshes stored exchange rates and decides whether the dynamic card module is shown.
 * getExchangeRateData passes the HomeApi callbacks to a CallbackBuilder, whose success handler
 * writes a non-empty rate list into the database. Both the request and that write are registered
 * with addDisposable. getAppModuleConfig returns a LiveData that runs the module-config request
 * and emits a Boolean.
 */
package com.zenrelor.mogo.ui.home.replace

import androidx.lifecycle.liveData
import home.HomeApi
import com.zenrelor.common.db.DBHelper
import com.zenrelor.common.db.table.ExchangeRate
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogo.http.HomeApiFactory
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

class AppHomeReplaceViewModel : BaseViewModel() {
    /**
     * Created on first use, so the factory is built only once getAppModuleConfig runs.
     */
    private val api: HomeApiFactory by lazy { HomeApiFactory() }

    /**
     * 更新汇率
     * */
    fun getExchangeRateData() {
        val builder = CallbackBuilder<ArrayList<ExchangeRate>>()
        // Only lists that pass the isEmptyList check reach the database write, which is why the
        // non-null assertion below comes after it.
        builder.onSuccess {
            if (!it.isNullOrEmptyList()) {
                addDisposable(
                    Observable.fromCallable {
                        // Inserts, then updates the same list, in that order, on the io scheduler.
                        DBHelper.getInstance().getAppDatabase().getExchangeRateDao().insertRates(it!!)
                        DBHelper.getInstance().getAppDatabase().getExchangeRateDao().updateRates(it)
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                        }
                        .subscribe({}, {})
                )
            }
        }
        builder.onFailure {
        }
        addDisposable(
            HomeApi.exchangeRate(object : SimpleApiCallback<ArrayList<ExchangeRate>>() {
                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: ArrayList<ExchangeRate>?) {
                    builder.onSuccessFunc.invoke(result)
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }
            })
        )
    }

    fun getAppModuleConfig() = liveData {
        val resource = api.getHomeModuleConfig()
        // On success, the first entry with moduleKey dynamic-card and platform 0 or 1 decides the
        // result and ends the loop. isShow() equal to 1 emits true, and any other value emits
        // false. If no entry matches, nothing is emitted.
        when (resource.status) {
            Status.SUCCESS -> {
                val appModuleConfig = resource.data
                val msg = resource.message
                if (appModuleConfig != null) {
                    for (appConfig in appModuleConfig) {
                        if (appConfig.moduleKey == "dynamic-card") {
                            if (appConfig.platform == 0 || appConfig.platform == 1) {
                                val show = appConfig.isShow == 1
                                emit(show)
                                break
                            }
                        }
                    }
                }
            }
            else -> {}
        }
        // An error status emits false; other non-success statuses emit nothing.
        when (resource.status) {
            Status.ERROR -> {
                val msg = resource.message
                val code = resource.code
                val data = resource.data
                emit(false)
            }

            else -> {}
        }
    }

}
