/*
 * Backs an SMS conversation screen: it loads the user's bound numbers, picks the sending number,
 * fetches the message history with the current contact, resolves a display name and sends new
 * messages. loadPhoneNumbers is the entry point, and on success it picks selectedPhone before it
 * calls loadSmsDealings, whose date items capture selectedPhone. Results reach the UI only through
 * the MutableLiveData fields via setLiveValue, mostly wrapped in Resource success or error. phone
 * must be set through updatePhone before loading history, sending or resolving the contact, since
 * those paths dereference it with !!.
 */
package com.zenrelor.ivoice.ui.sms.content

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.appsettings.TimeUtils
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindPhoneNumberBean
import com.zenrelor.ivoice.bean.IVoiceSmsContentBean
import com.zenrelor.ivoice.bean.IVoiceSmsSendBean
import com.zenrelor.ivoice.core.ContactsHelper
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.mogosdk.ext.*
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.live.util.LiveDataUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger

class IVoiceSmsContentModel : BaseViewModel() {

    /** 号码列表（LiveData版本） */
    val phoneNumbers = MutableLiveData<Resource<ArrayList<BindPhoneNumberBean>>>()

    /** 选中的电话号码 */
    val selectedPhoneLive = MutableLiveData<BindPhoneNumberBean?>()
    /**
     * Plain copy of the selection for synchronous reads; chooseDefaultPhone, buildSmsItems,
     * buildSmsList and sendMessage read this rather than selectedPhoneLive.
     */
    var selectedPhone: BindPhoneNumberBean? = null

    /** 短信详情内容 */
    val smsItems = MutableLiveData<Resource<ArrayList<Any>>>()

    /** 发送结果 */
    val sendResult = MutableLiveData<Resource<String>>()

    /** 发送返回错误码1001时的接收号码 */
    val smsToNumber = MutableLiveData<String>()

    /** 发送失败时的接收号码 */
    val failedNumber = MutableLiveData<String>()

    /**
     * Holds the contact's name, or the formatted "+"-prefixed number when the lookup returns empty
     * or fails.
     */
    val contactName = MutableLiveData<String>()

    /** 当前对话号码（已去除+号） */
    var phone: String? = null
        /**
         * Only updatePhone writes it.
         */
        private set

    /** 是否没有默认约定，主要是没有默认电话号码 */
    val noDefaultPhone = MutableLiveData<Boolean>()

    fun updatePhone(phone: String) {
        // When a "+" is present, substring(1) drops the first character, so "+8612345" becomes
        // "8612345"; loadContactName puts the "+" back.
        this.phone = phone.let { if (it.contains("+")) it.substring(1) else it } }

    /**
     * Picks, in order, the default number if it is virtual with goodsType "1", else the first
     * virtual number with goodsType "1", else posts null. The first step can replace an earlier
     * selection, but the fallbacks run only while selectedPhone is null, so an earlier pick
     * otherwise survives and nothing is posted.
     */
    private fun chooseDefaultPhone(numbers: ArrayList<BindPhoneNumberBean>?) {
        var default = numbers?.firstOrNull { it.isDefault == 1 }
        if (default != null && (default.isVirtual == 1) && (default.goodsType == "1")) {
            selectedPhone = default
            LiveDataUtils.setValueSafely(selectedPhoneLive, default)
        }

        if (selectedPhone == null) {
            default = numbers?.firstOrNull {
                (it.isVirtual == 1) && (it.goodsType == "1")
            }
            if (default != null) {
                selectedPhone = default
                LiveDataUtils.setValueSafely(selectedPhoneLive, default)
            }
        }

        if (selectedPhone == null) LiveDataUtils.setValueSafely(selectedPhoneLive, null)
    }

    /**
     * Sorts the list in place by smsId and returns a flat list mixing SmsLocalItem date markers
     * with the messages; null input yields an empty list.
     */
    private fun buildSmsItems(dealingsData: ArrayList<IVoiceSmsContentBean>?): ArrayList<Any> {
        val items = ArrayList<Any>()
        if (dealingsData == null) return items

        // sort
        if (dealingsData.size > 1) dealingsData.sortWith { oldItem, newItem ->
            compareValues(oldItem.smsId, newItem.smsId)
        }
        // A date marker precedes the first message and any message whose addTime is more than 300
        // seconds after its predecessor's; with addTimes 1000, 1200 and 1600, markers go before
        // 1000 and 1600 only.
        dealingsData.forEachIndexed { index, smsContentBean ->
            if (index == 0 || dealingsData[index].addTime - dealingsData[index - 1].addTime > 5 * 60) {
                // The marker carries selectedPhone as it is when the list is built, which is why
                // loadPhoneNumbers selects a number before loading the history.
                items.add(IVoiceSmsContentAdapter.SmsLocalItem(selectedPhone, "date", smsContentBean))
            }
            items.add(smsContentBean)
        }

        return items
    }

    private fun resolveContactName(context: Context, phone: String, phoneTmp: String): String {
        val contactName = ContactsHelper.getContactName(context, phone)
        return contactName
    }

    /**
     * Falls back to the number formatted by PhoneNumberUtils when no contact name was found.
     */
    private fun onContactResolved(contactKey: String, contactName: String) {
        if (contactName.isEmpty()) {
            LiveDataUtils.setValueSafely(
                this.contactName,
                PhoneNumberUtils.formatNumber(contactKey)
            )
        } else {
            LiveDataUtils.setValueSafely(this.contactName, contactName)
        }
    }

    private fun onContactError(contactKey: String, e: Throwable) {
        Logger.e(e)
        LiveDataUtils.setValueSafely(
            contactName,
            PhoneNumberUtils.formatNumber(contactKey)
        )
    }

    fun loadPhoneNumbers() {
        // When the held list is non-empty, the same Resource is posted again so observers fire,
        // and the request, with the history reload its success would trigger, is skipped.
        val oldData = phoneNumbers.value?.data as? ArrayList<BindPhoneNumberBean>
        if (!oldData.isNullOrEmpty()) {
            LiveDataUtils.setValueSafely(phoneNumbers, phoneNumbers.value)
            return
        }

        val requestBuilder = RequestBuilder.RequestFactory.get()
        val url = "v3/ivoice/numbers"
        val cacheKey = url
        val useCache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        params.put("data_type", "1")
        // 开启缓存且未指定缓存键时，按参数生成缓存键
        val realCacheKey =
            if (useCache == true && cacheKey == url) requestBuilder.buildCacheKey(url, params) else cacheKey
        val callback = object : SimpleApiCallback<ArrayList<BindPhoneNumberBean>?>() {
            override fun onStart() {
            }

            override fun onCompleted() {
            }

            // Order matters: chooseDefaultPhone must run before loadSmsDealings so the date items
            // see the chosen number; the list itself is posted last.
            override fun onSuccess(result: ArrayList<BindPhoneNumberBean>?) {
                val list = result as ArrayList<BindPhoneNumberBean>?
                chooseDefaultPhone(list)
                loadSmsDealings()
                LiveDataUtils.setValueSafely(phoneNumbers, Resource.success(list))
            }

            override fun onFailure(e: ApiException) {
                LiveDataUtils.setValueSafely(phoneNumbers, Resource.error(e.message, e.code))
            }

        }
        // With useCache false, realCacheKey stays equal to url; the request goes through get or
        // post depending on requestBuilder.method().
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, useCache, realCacheKey, cacheMode, -1L)
            } else {
                HttpRequests.post(url, params, callback, useCache, realCacheKey, cacheMode, -1L)
            }
        )
    }

    /**
     * Appends a new outgoing message to lastList locally, mutating and returning that same list;
     * selectedPhone and phone must be set, or the !! calls throw.
     */
    fun buildSmsList(lastList: ArrayList<Any>, content: String): List<Any> {
        val smsItem = IVoiceSmsContentBean(
            TimeUtils.nowSeconds(),
            0,
            content,
            selectedPhone!!.phone ?: "",
            0,
            0,
            phone!!,
            selectedPhone!!.label ?: ""
        )

        // 按需在列表末尾添加时间项，再添加新消息
        var needAddDate = false
        // Only the last IVoiceSmsContentBean in the list is checked, since the loop runs backwards
        // and breaks after it. If its addTime, in seconds, lies more than 60 seconds before now, a date marker goes
        // first: with now 10000 and addTime 9900, 100 > 60 adds one.
        for (index in lastList.size - 1 downTo 0) {
            val lastItem = lastList[index]
            if (lastItem !is IVoiceSmsContentBean) continue
            needAddDate = ((System.currentTimeMillis() / 1000) - lastItem.addTime) > 60

            break
        }
        if (needAddDate) lastList.add(IVoiceSmsContentAdapter.SmsLocalItem(selectedPhone!!, "date", smsItem))
        lastList.add(smsItem)
        return lastList
    }

    /**
     * Resolves the name for "+" plus phone, with subscribeOn(Schedulers.io()) and
     * observeOn(AndroidSchedulers.mainThread()) around the lookup; errors are logged and replaced by the
     * formatted number.
     */
    fun loadContactName(context: Context) {
        val contactKey = "+${phone}"
        val disposable = Observable.just(contactKey)
            .map { resolveContactName(context, contactKey, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onContactResolved(contactKey, it)
            }, { e ->
                onContactError(contactKey, e)
            })
        addDisposable(disposable)
    }

    /**
     * Without a selected sending number nothing is sent; noDefaultPhone set to true tells
     * observers why.
     */
    fun sendMessage(msg: String) {
        if (selectedPhone == null) {
            LiveDataUtils.setValueSafely(noDefaultPhone, true)
            return
        }

        val requestBuilder = RequestBuilder.RequestFactory.post()
        val url = "/v3/ivoice/sms-send"
        val cacheKey = url
        val useCache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        // The recipient is phone without its "+", and the sender is the selected bound number.
        params.put("sms_to_numbers", phone!!)
        params.put("sms_from_number", selectedPhone!!.phone ?: "")
        params.put("body", msg)
        // 开启缓存且未指定缓存键时，按参数生成缓存键
        val realCacheKey =
            if (useCache == true && cacheKey == url) requestBuilder.buildCacheKey(url, params) else cacheKey
        // ViewModelCallback receives this view model; onFailure runs its super handling before
        // posting the error Resource.
        val callback = object : ViewModelCallback<ArrayList<IVoiceSmsSendBean>?>(this@IVoiceSmsContentModel) {
                override fun onSuccess(result: ArrayList<IVoiceSmsSendBean>?) {
                    val list = result as ArrayList<IVoiceSmsSendBean>?

                    // some number is error, some is's success
                    var tmpSuccessResult: IVoiceSmsSendBean? = null
                    var error1001Result: IVoiceSmsSendBean? = null
                    var errorResult: IVoiceSmsSendBean? = null
                    // Each entry is one recipient's outcome, and smsId "0" marks a failure, split
                    // by errCode 1001 versus any other code. Only the last entry of each kind is
                    // kept.
                    list?.forEach {
                        if (it.smsId == "0") {
                            if (it.errCode == 1001) error1001Result = it else errorResult = it
                            return@forEach
                        }
                        tmpSuccessResult = it
                        return@forEach
                    }
                    // Points are updated from the last successful entry even when other recipients
                    // failed.
                    tmpSuccessResult?.run {
                        UserManager.updateIPoint(iPoint, deductIPoint)
                    }

                    // Success is posted only when no entry failed. A 1001 failure takes priority
                    // and posts just its recipient to smsToNumber, leaving sendResult unchanged;
                    // any other failure posts the entry's msg as an error and its recipient to
                    // failedNumber.
                    if (errorResult == null && error1001Result == null) {
                        LiveDataUtils.setValueSafely(
                            sendResult,
                            Resource.success(
                                msg,
                                R.string.ivoice_sms_new_send_message_success_tip.getString()
                            )
                        )
                    } else if (error1001Result != null) {
                        LiveDataUtils.setValueSafely(smsToNumber, error1001Result!!.smsToNumber)
                    } else if (errorResult != null) { // send failed error
                        LiveDataUtils.setValueSafely(sendResult, Resource.error(errorResult!!.msg))
                        LiveDataUtils.setValueSafely(failedNumber, errorResult!!.smsToNumber)
                    }
                }

                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    LiveDataUtils.setValueSafely(sendResult, Resource.error(e.message, e.code))
                }

            }
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, useCache, realCacheKey, cacheMode, -1L)
            } else {
                HttpRequests.post(url, params, callback, useCache, realCacheKey, cacheMode, -1L)
            }
        )
    }

    /**
     * Fetches the history for phone, which must be set because of phone!!, and posts it through
     * buildSmsItems into smsItems; a failure posts an error Resource with the API message and
     * code.
     */
    fun loadSmsDealings() {
        val requestBuilder = RequestBuilder.RequestFactory.get()
        val url = "v3/ivoice/sms-dealings"
        val cacheKey = url
        val useCache: Boolean? = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        params.put("number", phone!!)
        // 开启缓存且未指定缓存键时，按参数生成缓存键
        val realCacheKey =
            if (useCache == true && cacheKey == url) requestBuilder.buildCacheKey(url, params) else cacheKey
        val callback = object : SimpleApiCallback<ArrayList<IVoiceSmsContentBean>?>() {
                override fun onStart() {
                }

                override fun onCompleted() {
                }

                // The local smsItems shadows the field here, so the post qualifies the field with
                // this@IVoiceSmsContentModel.
                override fun onSuccess(result: ArrayList<IVoiceSmsContentBean>?) {
                    val list = result as ArrayList<IVoiceSmsContentBean>?
                    val smsItems = buildSmsItems(list)
                    LiveDataUtils.setValueSafely(this@IVoiceSmsContentModel.smsItems, Resource.success(smsItems))
                }

                override fun onFailure(e: ApiException) {
                    LiveDataUtils.setValueSafely(smsItems, Resource.error(e.message, e.code))
                }

            }
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, useCache, realCacheKey, cacheMode, -1L)
            } else {
                HttpRequests.post(url, params, callback, useCache, realCacheKey, cacheMode, -1L)
            }
        )
    }
}
