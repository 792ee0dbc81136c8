/*
 * "Start a chat" picker: lists the friends (letter index and search as on the invite page) through
 * IMInviteContactsViewModel; tapping one opens the 1:1 chat with that friend and closes the picker.
 */
package com.zenrelor.im.ui.contacts.single

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar
import com.zenrelor.common.widget.CommonSearchEditText
import com.zenrelor.common.widget.loadingview.CommonLoadingView
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMInviteFriendSingleAdapter
import com.zenrelor.im.ui.contacts.IMInviteContactsViewModel
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity

/**
 * Opened from elsewhere by this route path.
 */
@Route(path = "/im/chatting/select_friend_to")
class IMInviteFriendActivity : BaseActivity<IMInviteContactsViewModel>() {

    private lateinit var adapter: IMInviteFriendSingleAdapter

    override fun getLayoutId(): Int = R.layout.im_activity_invite_friend_single

    override fun initViewAndEvent() {
        setToolbar(R.string.im_homapage_button_startchat.getString())
        adapter = IMInviteFriendSingleAdapter(this)
        // A position with no item is ignored. Otherwise the contact's id is sent as the "account"
        // extra of the 1:1 chat route.
        adapter.setOnItemClickListener { _, _, position ->
            val contact = adapter.getItem(position) ?: return@setOnItemClickListener
            navigateToActivity("/im/chatting/p2p") {
                withString("account", contact.id)
            }
            // Closing the picker means Back from the chat returns to the screen that opened the
            // picker.
            finish()
        }
        // The same layout manager is handed to the IndexBar below, so the bar can scroll this
        // list.
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id._rv_contacts).run {
            this.layoutManager = layoutManager
            // Qualified because inside run the bare name would mean the RecyclerView's own adapter
            // property.
            adapter = this@IMInviteFriendActivity.adapter
        }
        findViewById<IndexBar>(R.id._letterSideBar)
            .setmPressedShowTextView(findViewById<TextView>(R.id._center_letter))
            .setNeedRealIndex(true)
            .setmLayoutManager(layoutManager)
        // Every text change runs a new search. Its result comes back through resultLiveData, the
        // same path as the full load.
        findViewById<CommonSearchEditText>(R.id._et_input).setOnAfterTextChangedListener {
            viewModel.search(it)
        }
        // Observing before loading lets the LOADING state reach the loading view.
        observeFriends()
        viewModel.loadFriends()
    }

    private fun observeFriends() {
        val loadingView = findViewById<CommonLoadingView>(R.id._loading_view)
        // A null result falls into the else branch and changes nothing.
        viewModel.resultLiveData.observe(this) { res ->
            when (res?.status) {
                Status.SUCCESS -> {
                    loadingView.hideWithAnimation()
                    // The same mutable copy feeds both the adapter and the index bar, so letters
                    // line up with rows. Null data clears both.
                    val list = res.data?.toMutableList()
                    adapter.setNewData(list)
                    // postInvalidate redraws the bar with the new letters.
                    findViewById<IndexBar>(R.id._letterSideBar).setmSourceDatas(list).postInvalidate()
                }
                Status.LOADING -> loadingView.showLoading()
                Status.ERROR -> {
                    loadingView.hideWithAnimation()
                    // The message from the view model's error is shown as it is.
                    showToast(res.message)
                }
                else -> {}
            }
        }
    }
}
