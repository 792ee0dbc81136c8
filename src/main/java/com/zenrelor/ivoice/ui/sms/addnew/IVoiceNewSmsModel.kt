/*
 * Tracks the recipients typed into a new-SMS compose field, where entries are separated by the
 * ideographic comma "、" and a typed "," commits the pending entry. Each edit goes through
 * formatSelection, formatInput or appendContact. These resolve an entry to a (name, phone) pair
 * against the contact list from loadContactList, store it in selectedPairs and return blue-colored
 * text for the field. A partial entry instead filters contacts into suggestions asynchronously.
 * getDefaultPhoneList and then pickDefaultPhone choose the sending number, which sendMessage needs
 * before it posts all selected numbers and splits the per-number results into success, limit and
 * failure LiveData.
 */
package com.zenrelor.ivoice.ui.sms.addnew

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindPhoneNumberBean
import com.zenrelor.ivoice.bean.ContactsBean
import com.zenrelor.ivoice.bean.IVoiceSmsSendBean
import com.zenrelor.ivoice.core.ContactsHelper
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.model.Resource
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.appsettings.StringUtils
import java.util.Locale
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

/**
 * Recipients live in selectedPairs, a LinkedHashSet of (name, phone) whose insertion order makes
 * last() the most recently added pair. Equality uses both halves, so one number stored under two
 * names counts twice. All lookups read contactListResource, so before loadContactList succeeds no
 * name resolves and a bare number is kept as (number, number).
 */
class IVoiceNewSmsModel : BaseViewModel() {

    // 联系人列表
    val contactListResource = MutableLiveData<Resource<List<ContactsBean>>>()

    // 过滤后的联系人列表
    val contacts = MutableLiveData<List<ContactsBean>>()

    // 已经选择的联系人
    // Pair<name,phone>
    private val selectedPairs = mutableSetOf<Pair<String, String>>()

    // 已绑定的号码列表
    val phoneNumbersResult = MutableLiveData<Resource<ArrayList<BindPhoneNumberBean>>>()
    // 默认发送号码
    val defaultPhoneBean = MutableLiveData<BindPhoneNumberBean>()

    // 发送结果
    val sendResult = MutableLiveData<Resource<ArrayList<IVoiceSmsSendBean>>>()
    /**
     * Numbers that failed for reasons other than code 1001, joined with "、"; set only when no
     * number hit that code.
     */
    val errorMessage = MutableLiveData<String>()
    /**
     * Numbers the server rejected with errCode 1001, joined with "、"; this is published instead of
     * sendResult for that outcome.
     */
    val failedNumbers = MutableLiveData<String>()

    override fun onCleared() {
        super.onCleared()
        // Resets the published values so observers see null; selectedPairs is left as it is.
        LiveDataUtils.setValueSafely(contactListResource, null)
        LiveDataUtils.setValueSafely(contacts, null)
        LiveDataUtils.setValueSafely(phoneNumbersResult, null)
        LiveDataUtils.setValueSafely(defaultPhoneBean, null)
        LiveDataUtils.setValueSafely(sendResult, null)
        LiveDataUtils.setValueSafely(errorMessage, null)
    }

    /**
     * input->联系人
     * input->电话号码
     * input->联系人、电话号码
     * input->电话号码、联系人、
     * ......
     */
    private fun parseSegments(input: String): Boolean {
        // Only the text after the last "、" is resolved, and earlier entries are left alone; an
        // input ending in "、" therefore hands an empty segment to parseSegment and yields false.
        // With no separator, a phone number is accepted without a duplicate tip even if already
        // selected, and the set keeps a single copy.
        if (input.isEmpty()) return false

        val lastIndex = input.lastIndexOf("、")
        if (lastIndex == -1) {
            if (StringUtils.isPhone(input)) {
                val pair = findContactPair(input)
                // A number that matches no contact is stored as (number, number); a matched one
                // takes the contact's name and its stored number.
                if (pair.first.isEmpty()) {
                    selectedPairs.add(Pair(input, input))
                } else {
                    selectedPairs.add(Pair(pair.first, pair.second))
                }
                return true
            } else {

                // A single leading "+" is dropped and the rest parsed again, e.g. "+Alice" is
                // retried as "Alice"; "++x" falls through to the name lookup.
                if (input.startsWith("+") && !input.startsWith("++")) {
                    //去掉开头的+号后重新解析
                    return parseSegments(input.substring(1))
                }
                val phone = findPhoneByName(input)
                if (phone.isEmpty()) {
                    showInputFailTip()
                    return false
                }
                selectedPairs.add(Pair(input, phone))
                return true
            }
        }
        // e.g. "Alice、Bob" resolves only "Bob".
        return parseSegment(input.substring(lastIndex + 1))
    }

    /**
     * Resolves one entry like the no-separator branch of parseSegments, but a pair already in
     * selectedPairs gives the duplicate tip and false, so nothing is added twice.
     */
    private fun parseSegment(input: String): Boolean {
        if (input.isEmpty()) return false

        if (StringUtils.isPhone(input)) {
            val pair = findContactPair(input)
            val name = if (pair.first.isEmpty()) input else pair.first
            val phone = if (pair.first.isEmpty()) input else pair.second

            val mPair = Pair(name, phone)

            // Equality covers name and phone, so re-entering a number that resolves to an already
            // picked contact triggers the tip.
            if (selectedPairs.contains(mPair)) {
                showExistTip()
                return false
            }

            selectedPairs.add(mPair)
        } else {
            if (input.startsWith("+") && !input.startsWith("++")) {
                //去掉开头的+号后重新解析
                return parseSegment(input.substring(1))
            }
            val name = input
            val phone = findPhoneByName(name)

            if (phone.isEmpty()) {
                showInputFailTip()
                return false
            }

            val mPair = Pair(name, phone)

            if (selectedPairs.contains(mPair)) {
                showExistTip()
                return false
            }

            selectedPairs.add(mPair)
        }
        return true
    }

    /**
     * 姓名包含该关键字，或任一号码与该关键字互相包含即可
     */
    private fun matchContact(s: String, it: ContactsBean): Boolean {
        // Name matching ignores case under the default locale. Number matching is case-sensitive
        // and works in both directions: keyword "138" matches stored "13800", and keyword "+4412"
        // matches stored "4412".
        val name = it.name.uppercase(Locale.getDefault())
        val keyword = s.uppercase(Locale.getDefault())

        // 1. 姓名包含判断
        val nameMatch = name.contains(keyword)
        if (nameMatch) return true

        // 2. 号码包含判断
        val numberMatch = it.phone.any { contactNumberData ->
            val number = contactNumberData.phone
            number.isNotEmpty() && (number.contains(s) || s.contains(number))
        }

        // 3. 返回最终匹配结果
        return numberMatch
    }

    /**
     * 联系人过滤
     */
    private fun filterContacts(s: String?) {
        // With no keyword or no loaded contact list, the suggestions are cleared at once.
        // Otherwise an Rx chain replaces contacts with the matches. Because observeOn sits before
        // filter, matchContact runs on the ui scheduler and only the iteration starts on io. The
        // disposable is registered through addDisposable.
        if (!s.isNullOrEmpty()) {
            val list = contactListResource.currentValue()?.data
            if (list != null) {
                val d = Observable.fromIterable(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter {
                        matchContact(s, it)
                    }
                    .toList()
                    .toObservable()
                    .subscribe {
                        post(it)
                    }
                addDisposable(d)
                return
            }
        }
        LiveDataUtils.setValueSafely(contacts, null)
    }

    /**
     * 根据关键词查找电话号码
     */
    private fun findPhoneByName(s: String): String {
        // Uses an exact, case-sensitive name match, where the first contact with that name wins
        // and its first non-empty number is returned. Returns "" when the list is not loaded, no
        // name matches or the contact's numbers are all empty.
        var phone = ""
        val list = contactListResource.currentValue()?.data
        if (list != null) {
            list.firstOrNull {
                it.name == s
            }?.also { contact ->
                contact.phone.firstOrNull { contactData ->
                    contactData.phone.isNotEmpty()
                }?.also { contactData ->
                    phone = contactData.phone
                }
            }
        }
        return phone
    }

    /**
     * 根据号码查找联系人
     * @return name
     * @return phone
     */
    private fun findContactPair(s: String): Pair<String, String> {
        // A stored number that contains s returns at once through the non-local return out of the
        // inline run and forEach, e.g. s "5566" against stored "1125566" gives (name, "1125566").
        // Failing that, when s is itself a phone number containing a stored number, (name, s) is
        // remembered and later such matches overwrite it. ("", "") means no match, and callers
        // test that through first.
        var pair = Pair("", "")
        val list = contactListResource.currentValue()?.data
        if (list != null) {
            kotlin.run {
                list.forEach { contact ->
                    contact.phone.forEach { contactData ->
                        if (contactData.phone == s || contactData.phone.contains(s)) {
                            return Pair(contact.name, contactData.phone)
                        } else if (StringUtils.isPhone(s) && s.contains(contactData.phone)) {
                            pair = Pair(contact.name, s)
                        }
                    }
                }
            }
        }
        return pair
    }

    /**
     * Resolves the last entry. On success the whole text is returned blue with exactly one
     * trailing "、", e.g. "Alice、Bob" becomes "Alice、Bob、". On failure the unresolved tail is cut:
     * "Alice、xyz" becomes "Alice、", and text without "、" becomes empty.
     */
    fun formatInput(input: String): SpannableStringBuilder {
        val canSend = parseSegments(input)
        val lastIndex = input.lastIndexOf("、")

        if (canSend) {
            val sb = SpannableStringBuilder(input)
            if (lastIndex != input.length - 1) {
                sb.append("、")
            }
            sb.setSpan(
                ForegroundColorSpan(R.color.blue_456EFF.getColor()),
                0, sb.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return sb
        }

        // 如果不合法，返回去掉最后一个"、"之后部分的字符串
        if (lastIndex == -1) {
            // 没有顿号，返回空字符串
            return SpannableStringBuilder()
        }

        val s = input.substring(0, lastIndex + 1) // 包含顿号的部分
        val sb = SpannableStringBuilder(s)
        sb.setSpan(
            ForegroundColorSpan(R.color.blue_456EFF.getColor()),
            0, sb.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return sb
    }

    /**
     * Adds a contact picked from the suggestions. The display text is the name, or the phone when
     * the name is null or empty; a pair already present only shows the duplicate tip.
     */
    fun appendContact(
        input: String,
        name: String?,
        phone: String,
    ): SpannableStringBuilder {
        val mName = if (name.isNullOrEmpty()) phone else name
        val pair = Pair(mName, phone)
        val hasSelected = selectedPairs.contains(pair)
        if (hasSelected) {
            showExistTip()
        } else {
            selectedPairs.add(pair)
        }

        val lastIndex = input.lastIndexOf("、")

        // With no committed entry, the typed text is replaced by the picked entry alone, even when
        // it was a duplicate.
        if (lastIndex == -1) {
            val sb = SpannableStringBuilder(mName)
            sb.append("、")
            sb.setSpan(
                ForegroundColorSpan(R.color.blue_456EFF.getColor()),
                0, sb.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return sb
        }
        // The keyword typed after the last "、" is dropped and replaced by the picked name, e.g.
        // "Alice、bo" with Bob becomes "Alice、Bob、"; a duplicate leaves just "Alice、".
        val s = input.substring(0, lastIndex + 1)
        val sb = SpannableStringBuilder(s)
        if (!hasSelected) {
            sb.append(mName).append("、")
        }
        sb.setSpan(
            ForegroundColorSpan(R.color.blue_456EFF.getColor()),
            0, sb.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return sb
    }

    /**
     * 逗号分割
     */
    fun formatSelection(
        input: String,
        isDelete: Boolean,
    ): SpannableStringBuilder {
        // Handles every edit of the recipient field; a deletion is handed to removeLastSelection.
        if (isDelete) {
            //删除最后一个
            return removeLastSelection(input)
        }

        // 找到最后一个逗号，没有则找最后一个顿号
        val lastCommaIndex = input.lastIndexOf(",").takeIf { it != -1 }
            ?: input.lastIndexOf("、")

        // The separator index is the last ",", or the last "、" if there is none. No separator
        // means the whole text is a search keyword. A separator at the end means an entry is being
        // committed, and only a trailing "," makes the text before it get resolved. Any text after
        // the separator is a keyword for suggestions.
        val canSend = when {
            lastCommaIndex == -1 -> {
                // 没有逗号的情况，进行联系人过滤
                filterContacts(input)
                true
            }

            lastCommaIndex == input.length - 1 -> {
                // 整行都是联系人，则进行电话处理
                val result = if (input.takeLast(1) == ",") {
                    //格式化电话号码
                    parseSegments(input.substring(0, input.length - 1))
                } else {
                    true
                }
                LiveDataUtils.setValueSafely(contacts, null)
                result
            }

            else -> {
                // 逗号不在末尾，用逗号后面的内容过滤联系人
                filterContacts(input.substring(lastCommaIndex + 1))
                true
            }
        }

        // 如果是不合法，去掉末尾一个字符后返回最后一个"、"及其之前部分的字符串
        if (!canSend) {
            // The failed entry and its trailing "," are removed, leaving the text up to the last
            // "、", e.g. "Alice、xyz," becomes "Alice、".
            val s = input.substring(0, input.length - 1)
            val lastIndex = s.lastIndexOf("、")
            if (lastIndex == -1) {
                // 没有顿号，返回空字符串
                return SpannableStringBuilder()
            }
            val pre = s.substring(0, lastIndex + 1) // 包含顿号的部分
            val sb = SpannableStringBuilder(pre)
            sb.setSpan(
                ForegroundColorSpan(R.color.blue_456EFF.getColor()),
                0, sb.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return sb
        }

        // 如果是","结尾实际上是选择联系人，拿最后一个联系人代替
        if (input.takeLast(1) == ",") {
            // The typed entry is replaced by the name of the most recently added pair, so a number
            // that matched a contact shows as that contact, e.g. "Alice、5566," with 5566 stored
            // under Bob becomes "Alice、Bob、".
            val s = input.substring(0, input.length - 1)
            val lastIndex = s.lastIndexOf("、")
            val pre = if (lastIndex != -1) {
                s.substring(0, lastIndex + 1) // 包含最后一个顿号
            } else {
                ""
            }
            val sb = SpannableStringBuilder(pre)
            sb.append(selectedPairs.last().first)
                .append("、")
            sb.setSpan(
                ForegroundColorSpan(R.color.blue_456EFF.getColor()),
                0, sb.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return sb
        }

        // 替换所有","为"、",
        val sb = SpannableStringBuilder(input.replace(",", "、"))
        // 设置蓝色
        sb.setSpan(
            ForegroundColorSpan(R.color.blue_456EFF.getColor()),
            0,
            lastCommaIndex + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The text after the separator is the uncommitted keyword and stays black. Replacing ","
        // with "、" keeps every index, so lastCommaIndex still marks the split, e.g. "Alice、bo"
        // gives blue "Alice、" and black "bo".
        sb.setSpan(
            ForegroundColorSpan(R.color.black_001E32.getColor()),
            lastCommaIndex + 1,
            sb.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return sb
    }

    /**
     * Everything after the last "、" is dropped, and the most recently added pair leaves the set
     * while it holds more pairs than the "、" left, e.g. "Alice、Bo" gives "Alice、" and removes
     * Bob's pair. When no "、" is left, the field empties and every pair is cleared.
     */
    private fun removeLastSelection(input: String): SpannableStringBuilder {
        val lastIndex = input.lastIndexOf("、")
        if (lastIndex == -1) {
            // 没有顿号了，返回空
            selectedPairs.clear()
            return SpannableStringBuilder()
        }

        val s = input.substring(0, lastIndex + 1)
        val sb = SpannableStringBuilder(s)
        sb.setSpan(
            ForegroundColorSpan(R.color.blue_456EFF.getColor()),
            0, s.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        if (selectedPairs.size > s.count { it == '、' }) {
            selectedPairs.remove(selectedPairs.last())
        }
        return sb
    }

    /**
     * Both tips show a toast with a string resource, using the application context from AppHolder.
     */
    private fun showExistTip() {
        AppHolder.context.showToast(R.string.ivoice_sms_new_input_exist_tip.getString())
    }

    private fun showInputFailTip() {
        AppHolder.context.showToast(R.string.ivoice_sms_new_input_fail_tip.getString())
    }

    /**
     * Sends content to every recipient. With contactList empty, the numbers come from
     * selectedPairs in insertion order, each trimmed of surrounding whitespace and "+" and joined
     * with ",", e.g. "+1234" and "5678" give "1234,5678". Otherwise contactList is used with "、"
     * turned into ",". defaultPhoneBean must be set first, since it is read with !!.
     */
    fun sendMessage(
        content: String,
        contactList: String = ""
    ) {

        val sp = SpannableStringBuilder()
        if (contactList.isEmpty()) {
            selectedPairs.forEach { pair ->
                sp.append(pair.second.trim().trim('+'))
                if (selectedPairs.last() != pair) {
                    sp.append(",")
                }
            }
        } else {
            sp.append(contactList.replace("、", ","))
        }

        val url = "/v3/ivoice/sms-send"
        val requestBuilder = RequestBuilder.RequestFactory.post()
        // The request carries the recipients, the sending number (empty when the chosen bean's
        // phone is null) and the message body.
        val buildParams: (HttpParams) -> Unit = { params ->
            params.put("sms_to_numbers", sp.toString())
            params.put("sms_from_number", defaultPhoneBean.currentValue()!!.phone ?: "")
            params.put("body", content)
        }
        // A result whose smsId is "0" failed: errCode 1001 puts it in limitList and any other code
        // in failList. Every other result succeeded, and a null list counts as full success.
        val handleSuccess: (ArrayList<IVoiceSmsSendBean>?) -> Unit = {

            val failList = arrayListOf<IVoiceSmsSendBean>()
            val successList = arrayListOf<IVoiceSmsSendBean>()
            val limitList = arrayListOf<IVoiceSmsSendBean>()

            it?.forEach { bean ->
                if (bean.smsId == "0") {
                    if (bean.errCode == 1001) {
                        limitList.add(bean)
                    } else {
                        failList.add(bean)
                    }
                } else {
                    successList.add(bean)
                }
            }

            if (successList.size > 0) {
                // 更新已发送的点数
                val first = successList[0]
                // Points are updated from the first successful result only.
                UserManager.updateIPoint(first.iPoint, first.deductIPoint)
            }

            if (failList.isEmpty() && limitList.isEmpty()) { //发送成功
                LiveDataUtils.setValueSafely(sendResult, Resource.success(
                        it,
                        R.string.ivoice_sms_new_send_message_success_tip.getString()
                    ))
            } else if (limitList.isNotEmpty()) {
                // If any number hit code 1001, only failedNumbers is published, even when other
                // numbers failed for other reasons. The trailing "、" is cut, e.g. "A、B、" becomes
                // "A、B".
                var phone = ""
                limitList.forEach { bean ->
                    phone += bean.smsToNumber + "、"
                }
                val result = phone.substring(0, phone.length - 1)
                LiveDataUtils.setValueSafely(failedNumbers, result)
            } else { //发送失败
                // Otherwise the first failure's message becomes the error, and all failed numbers
                // go to errorMessage joined with "、".
                LiveDataUtils.setValueSafely(sendResult, Resource.error(failList[0].msg))
                val contact = SpannableStringBuilder()
                failList.forEachIndexed { index, bean ->
                    contact.append(bean.smsToNumber)
                    if (index != failList.lastIndex) {
                        contact.append("、")
                    }
                }
                LiveDataUtils.setValueSafely(errorMessage, contact.toString())
            }
        }
        // Request or API errors publish an error resource with the exception's message and code.
        val handleFailure: (ApiException) -> Unit = {
            LiveDataUtils.setValueSafely(sendResult, Resource.error(it.message, it.code))
        }
        val cache = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        buildParams(params)
        // With cache false the key is simply the url.
        val cacheKey = if (cache) requestBuilder.buildCacheKey(url, params) else url
        val callback = object : ViewModelCallback<ArrayList<IVoiceSmsSendBean>>(this) {
            override fun onSuccess(result: ArrayList<IVoiceSmsSendBean>?) {
                handleSuccess(result)
            }

            // ViewModelCallback's own failure handling runs before sendResult is updated.
            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                handleFailure(e)
            }
        }
        // The builder's method selects GET or POST, and the returned disposable goes to
        // addDisposable.
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, cache, cacheKey, cacheMode, -1L)
            } else {
                HttpRequests.post(url, params, callback, cache, cacheKey, cacheMode, -1L)
            }
        )
    }

    /**
     * Fetches the bound numbers with data_type "1" and publishes them in phoneNumbersResult,
     * leaving onStart and onCompleted empty. It only loads the list; pickDefaultPhone chooses from
     * it.
     */
    fun getDefaultPhoneList() {
        val url = "v3/ivoice/numbers"
        val requestBuilder = RequestBuilder.RequestFactory.get()
        val buildParams: (HttpParams) -> Unit = { params ->
            params.put("data_type", "1")
        }
        val handleSuccess: (ArrayList<BindPhoneNumberBean>?) -> Unit = {
            LiveDataUtils.setValueSafely(phoneNumbersResult, Resource.success(it))
        }
        val handleFailure: (ApiException) -> Unit = {
            LiveDataUtils.setValueSafely(phoneNumbersResult, Resource.error(it.message, it.code))
        }
        val cache = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        buildParams(params)
        val cacheKey = if (cache) requestBuilder.buildCacheKey(url, params) else url
        val callback = object : SimpleApiCallback<ArrayList<BindPhoneNumberBean>>() {
            override fun onStart() {
            }

            override fun onSuccess(result: ArrayList<BindPhoneNumberBean>?) {
                handleSuccess(result)
            }

            override fun onFailure(e: ApiException) {
                handleFailure(e)
            }

            override fun onCompleted() {
            }
        }
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, cache, cacheKey, cacheMode, -1L)
            } else {
                HttpRequests.post(url, params, callback, cache, cacheKey, cacheMode, -1L)
            }
        )
    }

    /**
     * Must run after phoneNumbersResult holds data. The number flagged isDefault is used only when
     * it is also virtual (isVirtual 1) with goodsType "1". Otherwise the first number meeting
     * those two conditions is taken, and null is published when none does.
     */
    fun pickDefaultPhone() {
        var result = phoneNumbersResult.currentValue()?.data?.firstOrNull {
            it.isDefault == 1
        }

        if (result != null && result.isVirtual == 1 && result.goodsType == "1") {
            LiveDataUtils.setValueSafely(defaultPhoneBean, result)
            return
        }

        result = phoneNumbersResult.currentValue()?.data?.firstOrNull {
            it.isVirtual == 1 && it.goodsType == "1"
        }

        LiveDataUtils.setValueSafely(defaultPhoneBean, result)
    }

    /**
     * Reads device contacts on the io scheduler and publishes them on the ui scheduler. An empty
     * read becomes an error, so contactListResource gets an error with null data, and the emitter
     * ignores the onComplete that follows onError. Contacts that have neither a name nor any
     * number are dropped.
     */
    fun loadContactList(context: Context) {
        val d = Observable.create { emitter: ObservableEmitter<List<ContactsBean>> ->
            ContactsHelper.loadContacts(context.applicationContext).also { con ->
                if (con.isNullOrEmptyList()) {
                    emitter.onError(RuntimeException())
                } else {
                    emitter.onNext(con)
                }
            }

            emitter.onComplete()
        }
            .flatMap {
                Observable.fromIterable(it)
            }
            .filter {
                return@filter it.name.isNotEmpty() || !it.phone.isNullOrEmptyList()
            }
            .toList()
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LiveDataUtils.setValueSafely(contactListResource, Resource.success(it))
            }, {
                LiveDataUtils.setValueSafely(contactListResource, Resource.error(
                        null
                    ))
            })

        addDisposable(d)
    }

    /**
     * Publishes the filtered suggestions; filterContacts uses it as its subscriber.
     */
    private fun post(it: List<ContactsBean>?) {
        LiveDataUtils.setValueSafely(contacts, it)
    }

}
