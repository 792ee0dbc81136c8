/*
 * Backs a friend search screen with four independent flows: keyword search, SMS-style invite
 * sharing, paged friend recommendations and the list of friend-request system messages. Every
 * result reaches observers through LiveData via postValue, wrapped in Resource loading, success or
 * error states. Server calls go through HttpRequests with a callback that forwards each lifecycle
 * step to a CallbackBuilder, and addDisposable registers each request with the view model. Paging
 * depends on call order: getRecommendFriends must succeed and fill recommendList and offset before
 * nextRecommendBatch has anything to page through.
 */
package com.zenrelor.im.ui.search

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import org.greenrobot.eventbus.EventBus
import com.zenrelor.common.event.FriendRequestUnReadEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.utils.ProfileShare
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.im.R
import com.zenrelor.im.bean.IMInviteMsgBean
import com.zenrelor.im.bean.RecentRecommendBean
import com.zenrelor.im.bean.SearchFriendBean
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.SystemMessageService
import com.netease.nimlib.sdk.msg.constant.SystemMessageType
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import app.model.Resource
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.limitTo

class IMSearchFriendVM : BaseViewModel() {

    /**
     * Recommendations from the last successful fetch, after the current user and known users are
     * removed; null until the first fetch succeeds.
     */
    private var recommendList: List<RecentRecommendBean>? = null

    /**
     * Start index in recommendList of the batch last posted; getRecommendFriends resets it to 0 on
     * every successful fetch.
     */
    private var offset = 0

    /**
     * The first value is a count posted with each batch: 0 while loading or on error.
     */
    val recommendResult = MutableLiveData<Pair<Int, Resource<List<RecentRecommendBean>>>>()

    val systemMessages = MutableLiveData<Resource<List<SystemMessage>>>()

    /**
     * A search that finds nobody posts success with a null list rather than an error.
     */
    val searchResult = MutableLiveData<Resource<List<RecentRecommendBean>>>()
    private val inviteResult = MutableLiveData<Resource<Nothing>>()

    /**
     * Number of recommendations shown per batch.
     */
    private val pageSize = 5

    /**
     * Runs in two stages: the server search returns accids, then the NIM user service resolves
     * them into profiles. A null or blank keyword returns at once and posts nothing, not even
     * loading.
     */
    fun searchFriend(keyword: String?) {
        if (keyword.isNullOrBlank()) {
            return
        }
        val params = HttpParams()
        params.put("account", keyword)
        params.put("method", "1")
        val builder = CallbackBuilder<ArrayList<SearchFriendBean>>()
        builder.onStart {
            searchResult.postValue(Resource.loading())
        }
        builder.onSuccess {
            // An empty server answer ends the search here, so the NIM lookup runs only when there
            // are accids.
            if (it.isNullOrEmptyList()) {
                searchResult.postValue(Resource.success(null))
            } else {
                val accids = it?.map { bean ->
                    bean.accid
                }
                NIMClient.getService(UserService::class.java)
                    .fetchUserInfo(accids)
                    .setCallback(object : RequestCallback<List<NimUserInfo>?> {
                        override fun onSuccess(param: List<NimUserInfo>?) {
                            // Each profile becomes a type 1 bean whose value holds the NIM
                            // account. A null profile list is posted as success(null).
                            val result = param?.map { info ->
                                RecentRecommendBean().apply {
                                    username = info.name
                                    type = 1
                                    head_pic = info.avatar
                                    value = info.account
                                }
                            }
                            searchResult.postValue(Resource.success(result))
                        }

                        override fun onFailed(code: Int) {
                            // A failure in either stage posts an error with an empty message.
                            searchResult.postValue(Resource.error(""))
                        }

                        override fun onException(exception: Throwable?) {
                            searchResult.postValue(Resource.error(""))
                        }

                    })
            }
        }
        builder.onFailure {
            searchResult.postValue(Resource.error(""))
        }
        // Adapts the API lifecycle to the builder. No completion handler is set, so onComplete has
        // no effect for the search.
        val callback = object : SimpleApiCallback<ArrayList<SearchFriendBean>>() {
            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onStart() {
                builder.onStartFunc()
            }

            override fun onSuccess(t: ArrayList<SearchFriendBean>?) {
                builder.onSuccessFunc(t)
            }
        }
        addDisposable(HttpRequests.post("/v3/im/search-friend", params, callback))
    }

    /**
     * A null phone is sent as an empty string. On success, the server's send_message text goes to
     * the share sheet together with the phone. On failure, a toast appears instead.
     */
    fun inviteFriend(phone: String?) {
        val params = HttpParams()
        params.put("phone", phone ?: "")
        val builder = CallbackBuilder<IMInviteMsgBean>()
        builder.onSuccess {
            ProfileShare.shareSms(it?.send_message ?: "", shareDest = phone)
        }
        builder.onFailure {
            AppHolder.application.showToast(R.string.request_error)
        }

        val callback = object : ViewModelCallback<IMInviteMsgBean>(this@IMSearchFriendVM) {
            override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                builder.onFailureFunc(e)
            }

            override fun onStart() {
                super.onStart()
                builder.onStartFunc()
            }

            override fun onSuccess(t: IMInviteMsgBean?) {
                builder.onSuccessFunc(t)
            }
        }
        addDisposable(HttpRequests.post("/v3/im/invite", params, callback))
    }

    /**
     * The phoneMap keys are phone numbers or account values, and its values are the contact names
     * used as display names.
     */
    fun getRecommendFriends(
        phoneList: String?,
        phoneMap: HashMap<String, String>?,
    ) {
        val params = HttpParams()
        params.put("mobile_info", phoneList)
        val builder = CallbackBuilder<ArrayList<RecentRecommendBean>>().apply {

            onStart {
                recommendResult.postValue(0 to Resource.loading())
            }

            onSuccess {
                // Drop the current account and users that are already known
                val sourceList = it?.filter { bean ->
                    !bean.value.equals(AccountCache.getAccount(), ignoreCase = true) &&
                            NimUserInfoCache.getInstance().allUsersOfMyFriend.none { userInfo ->
                                bean.value.equals(userInfo.account, ignoreCase = true)
                            }
                }?.toMutableList()
                // Show the phone book name for matching recommendations
                sourceList?.let { list ->
                    phoneMap?.let { map ->
                        list.forEach { bean ->
                            map.keys.forEach map@{ name ->
                                if (name.isNotEmpty()) {
                                    // For type 1 beans, the lookup is by phone, falling back to
                                    // value. return@map only skips to the next key, so the same
                                    // lookup repeats for every non-empty key. The block runs only
                                    // if phoneMap has at least one non-empty key.
                                    if (bean.type == 1) {
                                        if (bean.phone != null) {
                                            bean.username = map[bean.phone] ?: bean.username
                                        } else if (bean.value != null) {
                                            bean.username = map[bean.value] ?: bean.username
                                        }
                                        return@map
                                    }
                                    // Other bean types are renamed only when value or phone
                                    // exactly equals a key, case-sensitively. For example, the key
                                    // "1380000" matches a bean whose phone is "1380000".
                                    if (bean.value == name || bean.phone == name) {
                                        bean.username = map[name]
                                    }
                                }
                            }
                        }
                    }
                }
                // Keeping the list and resetting offset means nextRecommendBatch pages from the
                // start of this fetch's results.
                recommendList = sourceList
                offset = 0
                // The count posted here is the size of the filtered list, from which the first
                // batch is also taken.
                recommendResult.postValue(
                    (recommendList?.size ?: 0) to Resource.success(
                        recommendList?.limitTo(
                            pageSize
                        )
                    )
                )
            }

            onFailure {
                recommendResult.postValue(0 to Resource.error(""))
            }

        }

        val callback = object : SimpleApiCallback<ArrayList<RecentRecommendBean>>() {
            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onStart() {
                builder.onStartFunc()
            }

            override fun onSuccess(bean: ArrayList<RecentRecommendBean>?) {
                builder.onSuccessFunc(bean)
            }
        }
        addDisposable(HttpRequests.post("/v3/im/recommend-friends", params, callback))
    }

    /**
     * Clears NIM's unread count for add-friend requests and then broadcasts an unread count of 0
     * on the EventBus.
     */
    fun clearAddFriendUnread() {
        NIMClient.getService(SystemMessageService::class.java)
            .resetSystemMessageUnreadCountByType(arrayListOf(SystemMessageType.AddFriend))
        EventBus.getDefault().post(FriendRequestUnReadEvent(0))
    }

    // Moves to the next page of recommendations, wrapping to the start near the end
    fun nextRecommendBatch() {
        // Does nothing until a fetch has produced a non-empty list.
        if (recommendList.isNullOrEmptyList()) {
            return
        }
        // The wrap test compares against size. With pageSize 5 and 12 items, offset goes 0, 5,
        // 10, then 15 >= 12 wraps it to 0. With 5 items, 5 >= 5 keeps it at 0. Any list of 5 or
        // fewer items therefore never leaves the first page.
        offset = if (offset + pageSize >= recommendList!!.size) {
            0
        } else {
            offset + pageSize
        }
        // Taking the tail from offset and then limiting it means a short last page, such as items
        // 10 and 11 of 12, shows only what remains.
        val subList = recommendList!!.subList(offset, recommendList!!.size)
        // As with the first batch, the count posted here is the filtered list's size.
        recommendResult.postValue(
            recommendList!!.size to Resource.success(
                subList.limitTo(
                    pageSize
                )
            )
        )
    }

    fun loadSystemMessages() {
        // Asks NIM for add-friend system messages starting at offset 0, up to 20 of them.
        NIMClient.getService(SystemMessageService::class.java)
            .querySystemMessageByType(arrayListOf(SystemMessageType.AddFriend), 0, 20)
            .setCallback(object : RequestCallbackWrapper<List<SystemMessage>>() {
                override fun onResult(
                    code: Int,
                    result: List<SystemMessage>?,
                    exception: Throwable?,
                ) {
                    // Any failure posts success(null) rather than an error, so observers see an
                    // empty list.
                    if (code == 200 && exception == null) {
                        val list = result?.toMutableList()
                        // distinctBy keeps the first occurrence per sender, so the newest-first
                        // sort must come before it.
                        list?.sortByDescending {
                            it.time
                        }
                        // Keep only the newest message per sender
                        systemMessages.postValue(Resource.success(list?.distinctBy {
                            it.fromAccount
                        }))
                    } else {
                        systemMessages.postValue(Resource.success(null))
                    }
                }

            })
    }

}
