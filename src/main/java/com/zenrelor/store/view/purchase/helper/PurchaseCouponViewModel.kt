/*
 * Wraps two StoreRepository requests for the purchase flow in LiveData. The coupon request sends
 * the SKU list as a JSON string and passes the repository Resource through unchanged. The
 * postal-rate request emits loading first, turns empty country arguments into nulls, then emits
 * either the error or a rate string taken from a JSON object.
 */
package com.zenrelor.store.view.purchase.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreRepository
import com.zenrelor.store.bean.StoreCouponCalculateRequestBean
import com.zenrelor.store.bean.StorePurchaseCouponBean
import app.model.Resource

class PurchaseCouponViewModel : BaseViewModel() {
    private val api by lazy { StoreRepository() }

    /**
     * 获取选中优惠券列表
     */
    fun getCoupons(skuList: List<StoreCouponCalculateRequestBean>): LiveData<Resource<StorePurchaseCouponBean?>> {
        return liveData {
            // The SKU list is serialized to JSON before the call, and no loading state is emitted.
            val skuListJson = JsonHelper.toJson(skuList)
            val request = api.getAvailableCoupons(skuListJson)
            emit(request)
        }
    }

    /**
     * 请求邮费
     */
    fun getPostalPrices(shelvesId: Int,
                        totalAmount: Double,
                        countryId:Int,
                        countryCode:String): LiveData<Resource<String>> {
        return liveData {
            emit(Resource.loading(null))
            // A countryId of 0 counts as absent and is sent as null, so 0 and 12 give null and 12.
            var countryIdParam:Int? = countryId
            if(countryId==0){
                countryIdParam = null
            }

            // An empty or whitespace-only code is sent as null.
            var countryCodeParam:String? = countryCode
            if(countryCode.isBlank()==true){
                countryCodeParam = null
            }
            val request = api.getPostalRates(shelvesId,countryIdParam,totalAmount,countryCodeParam)
            if(request.status== Status.ERROR){
                // The error keeps the server's message and code, with an empty string as data.
                emit(Resource.error(request.message, request.code, ""))
            }
            if(request.status== Status.SUCCESS){
                val json = request.data
                val msg = request.message

                // the first value of the returned object is the postal rate
                for((_,value) in (json as JsonObject).entrySet()){
                    val postalRate = value.asString
                    emit(Resource.success(postalRate))
                    break
                }
            }
        }
    }
}
