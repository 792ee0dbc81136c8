/*
 * The IM card embedded in the home list (route /im/contact_to_home): the newest conversations
 * (at most MAX_ROWS). The recent contacts are read from NIM, then their last messages are fetched so
 * RecentContactCallback can copy each message's remote extension onto its conversation before the
 * rows are drawn. The list follows NIM's conversation changes while the view exists.
 */
package com.zenrelor.im.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.zenrelor.im.adapter.IMHomeRecentContactAdapter
import com.zenrelor.im.adapter.RecentContactCallback

@Route(path = "/im/contact_to_home")
class IMContactToHomeFragment : Fragment() {

    private val adapter = IMHomeRecentContactAdapter()

    private val changed = Observer<List<RecentContact>> { load() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@IMContactToHomeFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(changed, true)
        load()
    }

    override fun onDestroyView() {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(changed, false)
        super.onDestroyView()
    }

    private fun load() {
        val service = NIMClient.getService(MsgService::class.java)
        service.queryRecentContacts().setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
            override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                if (view == null) return
                val list: MutableList<Any?> = result.orEmpty().sortedByDescending { it.time }.take(MAX_ROWS).toMutableList()
                val uuids = list.mapNotNull { (it as RecentContact).recentMessageId }
                service.queryMessageListByUuid(uuids).setCallback(RecentContactCallback(list, adapter))
            }
        })
    }

    companion object {
        private const val MAX_ROWS = 3
    }
}
