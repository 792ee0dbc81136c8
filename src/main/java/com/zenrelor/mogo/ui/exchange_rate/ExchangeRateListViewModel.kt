/*
 * Fetches exchange rates from HomeApi, stores them in the local database and publishes the stored
 * list as currency items, falling back to the stored copy when the request fails.
 * refreshExchangeRates writes a non-empty result, then loadLocalRates reads every row back and
 * posts it to resourceLiveData. filterRates is separate: it picks the rate matching the saved
 * current country and posts it to rateLiveData.
 */
package com.zenrelor.mogo.ui.exchange_rate

import androidx.lifecycle.MutableLiveData
import home.HomeApi
import com.zenrelor.common.bean.AppLocationInfo
import com.zenrelor.common.db.DBHelper
import com.zenrelor.common.db.table.ExchangeRate
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogo.bean.SelectCurrencyItemBean
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.Resource
import io.reactivex.schedulers.Schedulers
import app.appsettings.MmkvStore
import app.live.util.LiveDataUtils

class ExchangeRateListViewModel : BaseViewModel() {
    /**
     * Carries the currency item list built from database rows, wrapped as success or as an error
     * with the read failure's message.
     */
    val resourceLiveData = MutableLiveData<Resource<List<SelectCurrencyItemBean>>>()
    /**
     * Holds the rate chosen by filterRates for the current country.
     */
    val rateLiveData = MutableLiveData<ExchangeRate>()

    fun refreshExchangeRates(){
        val builder = CallbackBuilder<ArrayList<ExchangeRate>>()
        builder.onSuccess { list ->
            if(!list.isEmpty()){
                addDisposable(Flowable.fromCallable {
                    DBHelper.getInstance().appDatabase.exchangeRateDao.also {
                        it.insertRates(list!!)
                        DBHelper.getInstance().appDatabase.exchangeRateDao.updateRates(list)
                    }
                    // fromCallable needs a non-null return value, so Unit is returned instead of
                    // the DAO.
                    Unit
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // Runs only after the write completes, so the reload reads the rows just
                        // written.
                        loadLocalRates()
                    }.subscribe({}, { loadLocalRates() }))
            } else {
                loadLocalRates()
            }
        }
        builder.onFailure {
            // A failed request still publishes whatever rates were stored earlier.
            loadLocalRates()
        }
        // Forwards each callback event to the handlers registered on the builder
        addDisposable(HomeApi.exchangeRate(object : SimpleApiCallback<ArrayList<ExchangeRate>>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: ArrayList<ExchangeRate>?) {
                builder.onSuccessFunc.invoke(result)
            }
        }))
    }

    private fun loadLocalRates(){
        val disposable = DBHelper.getInstance().appDatabase.exchangeRateDao.getAllExchangeRateList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // Pre-sized to the row count; each row becomes one item, in DAO order.
                val items = ArrayList<SelectCurrencyItemBean>(it.size)
                it.forEach { value ->
                    items.add(SelectCurrencyItemBean(value))
                }
                LiveDataUtils.setValueSafely(resourceLiveData, Resource.success(items))

            }){
                LiveDataUtils.setValueSafely(resourceLiveData, Resource.error(it.message))
            }
        addDisposable(disposable)
    }

    fun filterRates(data:List<SelectCurrencyItemBean>?){
        if(data.isNullOrEmpty()){
            return
        }
        val currentLocalInfo = MmkvStore.getObject<AppLocationInfo.Current>("home_location_current",
            AppLocationInfo.Current::class.java)
        if(currentLocalInfo != null){
            val countryIso = currentLocalInfo.countryIso
            if(!countryIso.isNullOrBlank()){
                val disposable = Flowable.fromIterable(data)
                    .filter {

                        // Plain substring test: a null countries string becomes empty and never
                        // matches a non-blank ISO code.
                        return@filter (it.value.countries ?: "").contains(currentLocalInfo.countryIso!!)

                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ value ->
                        LiveDataUtils.setValueSafely(rateLiveData, value.value)

                    }){

                    }
                addDisposable(disposable)
            }
        }
    }
}
