/*
 * View model of the price pages. loadPrices asks the backend for the call and answer price lists
 * (GET v3/ivoice/prices with type = the page mode, goods_id and sku_id when given) and publishes a
 * loading, success or error Resource through getPricesData. The item pages share it for search:
 * search filters a page's list by area name or country code and publishes the matches through
 * prices, or the whole list when the keyword is blank.
 */
package com.zenrelor.ivoice.ui.prices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.live.util.LiveDataUtils
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.ivoice.bean.IVoicePricesBean
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import java.util.Locale

class IVoicePricesModel : BaseViewModel() {

    private val pricesData = MutableLiveData<Resource<IVoicePricesBean>>()

    /** The matches of the last search on an item page. */
    val prices = MutableLiveData<List<Any>?>()

    fun getPricesData(): LiveData<Resource<IVoicePricesBean>> = pricesData

    /**
     * mode 0 asks for separate call and answer lists, any other value for one merged page;
     * goodsId and skuId narrow the prices to one purchasable package and are left out when blank
     * (or "-1" for goodsId).
     */
    fun loadPrices(mode: Int, goodsId: String, skuId: String) {
        val requestBuilder = RequestBuilder.RequestFactory.get()
        val url = "v3/ivoice/prices"
        val params = HttpParams()
        params.put("type", mode.toString())
        if (goodsId.isNotBlank() && goodsId != "-1" && goodsId != "null") params.put("goods_id", goodsId)
        if (skuId.isNotBlank()) params.put("sku_id", skuId)
        LiveDataUtils.setValueSafely(pricesData, Resource.loading())
        val callback = object : SimpleApiCallback<IVoicePricesBean>() {
            override fun onStart() {}

            override fun onSuccess(result: IVoicePricesBean) {
                LiveDataUtils.setValueSafely(pricesData, Resource.success(result))
            }

            override fun onFailure(e: ApiException) {
                LiveDataUtils.setValueSafely(pricesData, Resource.error(e.message, e.code))
            }

            override fun onCompleted() {}
        }
        addDisposable(
            if (requestBuilder.method == "get") HttpRequests.get(url, params, callback, false, url, CacheMode.FIRSTREMOTE, -1L)
            else HttpRequests.post(url, params, callback, false, url, CacheMode.FIRSTREMOTE, -1L)
        )
    }

    /** Case-insensitive match on the area name or the country code of each entry. */
    fun search(keyword: String, list: List<Any>?) {
        if (keyword.isBlank()) {
            LiveDataUtils.setValueSafely(prices, list)
            return
        }
        val key = keyword.uppercase(Locale.getDefault())
        val matches = list.orEmpty().filter {
            val (area, iso) = when (it) {
                is IVoicePricesBean.DialSms -> it.areaName to it.countryIso
                is IVoicePricesBean.Answer -> it.areaName to it.countryIso
                else -> null to null
            }
            (area ?: "").uppercase(Locale.getDefault()).contains(key) ||
                (iso ?: "").uppercase(Locale.getDefault()).contains(key)
        }
        LiveDataUtils.setValueSafely(prices, matches)
    }
}
