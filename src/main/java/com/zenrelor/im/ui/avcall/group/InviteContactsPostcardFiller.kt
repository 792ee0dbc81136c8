/*
 * Fills an ARouter Postcard from the group call activity it holds with the action, group id, room
 * id, call kind and the member accounts to exclude.
 */
package com.zenrelor.im.ui.avcall.group

import com.alibaba.android.arouter.facade.Postcard

internal class InviteContactsPostcardFiller(private val activity: TeamAVChatActivity) :
    Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        // Members already in the call (type 1) are passed on as accounts to exclude
        val accounts = activity.adapter.data?.filter { it.type == 1 }?.map { it.account }.let {
            // A null result becomes an empty ArrayList, so the excludeAccounts extra is never
            // null.
            val list: ArrayList<String> = if (it == null) ArrayList<String>() else ArrayList(it)
            list
        }
        postcard
            .withInt("action", 1)
            .withString("groupId", activity.teamId)
            .withBoolean("isVideoCall", activity.isVideo)
            .withStringArrayList("excludeAccounts", accounts)
            .withString("roomId", activity.roomId)
    }
}
