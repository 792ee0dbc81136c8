/*
 * Reads the cached supported-country list as JSON on the IO dispatcher and parses it into country
 * items. Only a non-empty result goes to the optional callback, which runs back on the caller's
 * context.
 */
package com.zenrelor.store.view.address.viewmodel

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.cache.FileCache
import com.zenrelor.common.utils.JsonHelper
import com.zenrelor.store.bean.StoreCountryBeanItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//读缓存数据
internal class GetSupportCountryCacheDataAction(private val doAction:((List<StoreCountryBeanItem>) -> Unit)?,private val context: Context){
    suspend operator fun invoke(){
        val dataList = withContext(Dispatchers.IO) {
            val jsonStr = FileCache.getInstance(context).get("SupportCountryCache")
            // A missing or blank cache string gives null without any parsing.
            val dataList: List<StoreCountryBeanItem>? = if(jsonStr.isNullOrBlank()){
                null
            }else{
                // The anonymous TypeToken subclass keeps the generic element type so Gson can
                // build a typed list.
                val t = object: TypeToken<List<StoreCountryBeanItem>>() {}.type
                JsonHelper.fromJson(jsonStr,t)
            }
            dataList
        }
        // A null or empty list never reaches the callback, and a null callback does nothing.
        if(!dataList.isNullOrEmpty()){
            doAction?.invoke(dataList)
        }
    }
}
