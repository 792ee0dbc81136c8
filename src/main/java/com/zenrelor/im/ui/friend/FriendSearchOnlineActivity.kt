/*
 * Online friend search: searches the server for the "keyword" route extra (and for whatever is
 * typed afterwards) through IMSearchFriendVM and lists the matches with the recommendation row.
 * A match that is an IM user opens its detail page; a phone-only match can be invited.
 */
package com.zenrelor.im.ui.friend

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.CommonSearchEditText
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMFriendSearchResultAdapter
import com.zenrelor.im.ui.search.IMSearchFriendVM
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity

/**
 * Reached by route path. The optional keyword extra starts a search at once.
 */
@Route(path = "/im/friend/add_friend_online")
class FriendSearchOnlineActivity : BaseActivity<IMSearchFriendVM>() {
    /**
     * Filled by the generated injector, which keeps the current value when the extra is absent.
     * JvmField makes it a plain public field for that injector.
     */
    @Autowired(name = "keyword")
    @JvmField
    var keyword: String? = null

    private lateinit var resultAdapter: IMFriendSearchResultAdapter

    override fun getLayoutId(): Int = R.layout.im_activity_friend_search_online

    override fun initViewAndEvent() {
        setToolbar(R.string.im_chat_friends_new_add.getString())
        resultAdapter = IMFriendSearchResultAdapter(this)
        // A phone-only match is invited through the view model; a match with an IM account opens
        // its detail page instead.
        resultAdapter.setOnInviteListener(object : IMFriendSearchResultAdapter.OnInviteListener {
            override fun onInviteByPhone(phone: String?) {
                viewModel.inviteFriend(phone)
            }

            override fun onInviteIMFriend(account: String?) {
                navigateToActivity("/im/friend/detail") {
                    withString("account", account)
                }
            }
        })
        findViewById<RecyclerView>(R.id._rcv_search_result).run {
            layoutManager = LinearLayoutManager(this@FriendSearchOnlineActivity)
            adapter = resultAdapter
        }
        val input = findViewById<CommonSearchEditText>(R.id._et_input)
        // Searches only on the keyboard's search action, and only when the box is not empty.
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && input.text.isNotEmpty()) {
                search(input.text)
            }
        }
        // Registered before the first search so its LOADING state shows.
        observeResult()
        // A null or blank keyword starts no search; for example "  " is skipped and the box stays
        // empty.
        keyword?.takeIf { it.isNotBlank() }?.let {
            // The box shows the keyword, so pressing search later repeats the same query.
            input.setText(it)
            search(it)
        }
    }

    private fun search(text: String) {
        viewModel.searchFriend(text)
    }

    private fun observeResult() {
        val loadingView = findViewById<CommonLoadingView>(R.id._loading_view)
        viewModel.searchResult.observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    loadingView.hideWithAnimation()
                    // An empty or null result clears the list and also shows the no-result toast.
                    resultAdapter.setNewData(it.data?.toMutableList())
                    if (it.data.isNullOrEmpty()) {
                        showToast(R.string.im_homepage_addfriends_noresult.getString())
                    }
                }
                Status.ERROR -> {
                    loadingView.hideWithAnimation()
                    // A fixed error text is shown; the error's own message is not used.
                    showToast(R.string.request_error.getString())
                }
                Status.LOADING -> loadingView.showLoading()
                else -> {}
            }
        }
    }
}
