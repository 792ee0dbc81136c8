/*
 * Fetches the timezone list from the remote API, saves it to the local database, then reads it
 * back from the database and publishes it as LiveData. It also finds which list item matches the
 * device's country code. After a successful, non-empty fetch, the save runs on the io scheduler;
 * on completion the ui thread clears the loading flag and re-reads the database, and
 * publishTimezones wraps each row in a bean. An API failure skips saving and goes straight to the
 * database read, so stored rows still reach the UI. The companion functions take the model as an
 * argument, and every subscription is registered through addDisposable.
 */
package com.zenrelor.mogo.ui.timezone

import androidx.lifecycle.MutableLiveData

import com.zenrelor.common.db.DBHelper
import com.zenrelor.common.db.table.Timezone
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogo.bean.SelectTimezoneItemBean
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

import home.HomeApi
import app.model.Resource
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

class TimezoneViewModel: BaseViewModel() {

    /**
     * Holds either a success carrying the mapped beans or an error carrying the message from a
     * failed database read.
     */
    val timezoneList  = MutableLiveData<Resource<List<SelectTimezoneItemBean>>>()
    /**
     * Holds the position of the first item whose ISO code matches the device country, or -1 when
     * nothing matches.
     */
    val selectedIndex = MutableLiveData<Resource<Int>>()

    fun requestAllTimezoneList(){
        val callback = CallbackBuilder<ArrayList<Timezone>>()
        callback.onSuccess {
            if (!it.isNullOrEmptyList()) {
                addDisposable(
                    Observable
                        .fromCallable { saveTimezones(it); }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { onSaveComplete(this) }
                        .subscribe({}, { onSaveComplete(this) })
                )
            } else {
                onSaveComplete(this)
            }
        }
        // Falls back to whatever timezones are already stored locally.
        callback.onFailure {
            refresh(this)
        }
        // forwards every API callback to the handlers set on the builder
        addDisposable(HomeApi.timezone(object : SimpleApiCallback<ArrayList<Timezone>>() {
            override fun onCompleted() {
                callback.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                callback.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                callback.onStartFunc.invoke()
            }

            override fun onSuccess(result: ArrayList<Timezone>?) {
                callback.onSuccessFunc.invoke(result)
            }
        }))
    }

    fun findSelectedTimezone(data:List<SelectTimezoneItemBean>){
        val disposable: Disposable = Observable.create<Int> { emitter -> findSelectedIndex(data, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ integer -> onIndexFound(this, integer) }, { e -> onIndexError(this, e) })
        addDisposable(disposable)
    }

    private fun loadTimezonesFromDb(){
        // Each emission from the DAO stream is mapped and published, not just the first one.
        val disposable: Disposable = DBHelper.getInstance().getAppDatabase().getTimezoneDao().getAllTimezones()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { list -> publishTimezones(this, list) }
            .doOnError { e -> onTimezonesError(this, e) }
            .subscribe({}, {})
        addDisposable(disposable)
    }

    companion object{
        /**
         * Inserts and then updates the same list through the same DAO.
         */
        private fun saveTimezones(list: ArrayList<Timezone>?){
            val dao = DBHelper.getInstance().getAppDatabase().getTimezoneDao()
            dao.insertTimezones(list!!)
            DBHelper.getInstance().getAppDatabase().getTimezoneDao().updateTimezones(list)
        }

        private fun onSaveComplete(model: TimezoneViewModel) {
            // Loading is cleared here, once the save has finished, failed or been skipped.
            LiveDataUtils.setValueSafely(model.loading, false)
            refresh(model)
        }

        private fun refresh(model: TimezoneViewModel) {
            model.loadTimezonesFromDb()
        }

        /**
         * Scans in list order, compares case-insensitively and stops at the first hit. For
         * example, items with codes "cn", "us" and "jp" on a device whose country is "US" produce
         * 1. An empty list or no match produces -1. Exactly one value is emitted.
         */
        private fun findSelectedIndex(data: List<SelectTimezoneItemBean>, emitter: ObservableEmitter<Int>) {
            var index: Int
            index = -1
            for (i in data.indices) {
                val findIsoCode: String = data[i].value.iso_code.uppercase()
                val currentIsoCode = CountryUtils.currentCountryIso().uppercase()
                if (findIsoCode == currentIsoCode) {
                    index = i
                    break
                }
            }
            emitter.onNext(index)
        }

        private fun onTimezonesError(model: TimezoneViewModel, e: Throwable) {
            LiveDataUtils.setValueSafely(model.timezoneList, Resource.error(e.message))
        }

        private fun onIndexFound(model: TimezoneViewModel, integer: Int) {
            LiveDataUtils.setValueSafely(model.selectedIndex, Resource.success(integer))
        }

        private fun onIndexError(model: TimezoneViewModel, e: Throwable) {
            LiveDataUtils.setValueSafely(model.selectedIndex, Resource.error(e.message))
        }

        private fun publishTimezones(model: TimezoneViewModel, list: List<Timezone>) {
            // One bean is built per row, keeping the database order.
            val itemList: MutableList<SelectTimezoneItemBean> = ArrayList(list.size)
            list.forEach {
                itemList.add(SelectTimezoneItemBean(it))
            }
            LiveDataUtils.setValueSafely(model.timezoneList, Resource.success(itemList))
        }
    }

}
