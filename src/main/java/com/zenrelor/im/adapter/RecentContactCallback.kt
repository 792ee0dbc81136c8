/*
 * Request callback that copies each recent message's remote extension onto the matching
 * RecentContact in a mixed list, then refreshes the home adapter. Success, failure and exception
 * all end in refreshRecent, so the list is shown whatever the outcome.
 */
package com.zenrelor.im.adapter

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

class RecentContactCallback(private var list: MutableList<Any?>?,private val adapter: IMHomeRecentContactAdapter):
    RequestCallback<List<IMMessage?>?> {


    override fun onSuccess(result: List<IMMessage?>?) {
        list?.forEach { `object` ->
            if (`object` is RecentContact) {
                // Matched by message uuid against recentMessageId; with no match, the extension is
                // set to null.
                val extension = result
                    ?.firstOrNull { it?.uuid == `object`.recentMessageId }
                    ?.remoteExtension

                `object`.extension = extension
            }
        }
        IMHomeRecentContactAdapter.refreshRecent(adapter, list)
    }

    override fun onException(exception: Throwable?) {
        IMHomeRecentContactAdapter.refreshRecent(adapter, list)
    }

    override fun onFailed(code: Int) {
        IMHomeRecentContactAdapter.refreshRecent(adapter, list)
    }
}
