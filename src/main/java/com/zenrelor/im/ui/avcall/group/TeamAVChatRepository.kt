/*
 * Stores a team's group-call member relation in the local database, reads it back, and spreads
 * call changes over the messaging service. reportMembers sends a team custom notification
 * carrying members, room and audio flag. It then adds a call-finished tip message to the team chat
 * and finally saves the relation and posts it on EventBus. loadMembers reads the stored relation
 * on the io scheduler and delivers it to its callbacks on the ui scheduler. Every subscription
 * goes through autoDispose, so release belongs where the owner is torn down.
 */
package com.zenrelor.im.ui.avcall.group

import com.alibaba.fastjson.JSONObject
import com.zenrelor.common.db.DBHelper
import com.zenrelor.common.db.table.IMTeamAVChatMemRel
import com.zenrelor.common.event.IMTeamAVChatMemberEvent
import com.zenrelor.im.R
import com.zenrelor.im.event.RefreshMsgEvent
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import org.greenrobot.eventbus.EventBus
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.isNotNullOrEmptyList

class TeamAVChatRepository : RxAutoDisposable by RxAutoDisposableImpl() {
    /**
     * The database write runs on the io scheduler, but the event below is posted at once on the
     * calling thread. Subscribers can therefore see it before the row is stored.
     */
    fun saveAndNotify(teamId: String, roomId: String, accounts: List<String>, audioMode: Boolean) {
        Completable.create {
            val dao = DBHelper.getInstance().appDatabase.getTeamAVChatMemberDao()
            val teamAvChatMemRel = IMTeamAVChatMemRel(teamId, roomId, accounts, audioMode)
            dao.saveMembersAVChatting(teamAvChatMemRel)
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { it.printStackTrace() }).autoDispose()
        val info = IMTeamAVChatMemRel(teamId, roomId, accounts, audioMode)
        EventBus.getDefault().post(IMTeamAVChatMemberEvent(info))
    }

    fun loadMembers(
        teamId: String,
        onEvent: (IMTeamAVChatMemRel) -> Unit,
        onError: (e: Throwable) -> Unit,
    ) {
        Flowable.create<IMTeamAVChatMemRel>({
            val dao = DBHelper.getInstance().appDatabase.getTeamAVChatMemberDao()
            val relations = dao.getMembersAVChatting(teamId)
            if (relations != null) {
                it.onNext(relations)
            } else {
                // With no stored row an empty IMTeamAVChatMemRel is emitted, so onEvent still runs
                // once when the read succeeds.
                it.onNext(IMTeamAVChatMemRel())
            }
        }, BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onEvent(it)
            }, {
                onError(it)
            })
            .autoDispose()
    }

    fun reportMembers(
        teamId: String,
        roomId: String,
        accounts: List<String>,
        audioMode: Boolean,
    ) {
        val notification = CustomNotification()
        notification.sessionId = teamId
        notification.sessionType = SessionTypeEnum.Team
        // Push and unread counting are off for this notification. With sendToOnlineUserOnly set to
        // false below, delivery is not limited to members who are online.
        notification.config = CustomNotificationConfig().also {
            it.enablePush = false
            it.enableUnreadCount = false
        }
        // Receivers read the call from the JSON text of these four keys, so the key names must
        // stay in step with them.
        val jsonObject = JSONObject().also {
            it.put("id", 9)
            it.put("members", accounts)
            it.put("room", roomId)
            it.put("audio", audioMode)
        }
        notification.content = jsonObject.toString()
        notification.isSendToOnlineUserOnly = false
        NIMClient.getService(MsgService::class.java).sendCustomNotification(notification)
        // Order is notification, then tip, then local save and event. An empty account list skips
        // the tip but still saves and posts.
        sendTipMessage(teamId, accounts, audioMode)
        saveAndNotify(teamId, roomId, accounts, audioMode)
    }

    /**
     * Disposes the subscriptions registered through autoDispose, so loadMembers callbacks stop
     * arriving after this call.
     */
    fun release() {
        clearAllDisposable()
    }

    companion object {
        /**
         * Kept in the companion object so it can be called without a repository instance.
         */
        fun sendTipMessage(teamId: String, accounts: List<String>?, audioMode: Boolean) {
            // When ListUtils.isNotEmpty reports false for accounts, neither the tip message nor
            // the RefreshMsgEvent goes out.
            if (!accounts.isNotNullOrEmptyList()) return
            // The tip text and the extension id follow audioMode. Audio gives the audio text and
            // "32", video gives the video text and "34".
            val callFinishTip = (if (audioMode) {
                R.string.im_audio_chat_finished.getString()
            } else {
                R.string.im_video_chat_finished.getString()
            })
            val message = MessageBuilder.createTipMessage(teamId, SessionTypeEnum.Team)
            message.config = CustomMessageConfig().also {
                it.enableHistory = false
                it.enableRoaming = true
                it.enablePush = false
            }
            val hashMap = hashMapOf(
                "content" to callFinishTip,
                "id" to (if (audioMode) {
                    "32"
                } else {
                    "34"
                })
            )
            message.remoteExtension = hashMap
            NIMClient.getService(MsgService::class.java).sendMessage(message, false)
            EventBus.getDefault().post(RefreshMsgEvent(message))
        }
    }
}
