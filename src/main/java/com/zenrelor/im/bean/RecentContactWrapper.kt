/*
 * Adapts a recent contact for indexing by its fromNick value, or an empty string when that is
 * null.
 */
package com.zenrelor.im.bean

import com.netease.nimlib.sdk.msg.model.RecentContact
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

class RecentContactWrapper(var recentContact: RecentContact) : BaseIndexPinyinBean() {
    override fun getTarget(): String {
        return recentContact.fromNick ?: ""
    }

}
