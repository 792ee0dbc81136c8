/*
 * Supplies the contact picker with its list and carries out what the user does with the chosen
 * contacts. The loaders read friends or team members from the caches and store the result in
 * contactList, and search then filters that stored list. The action methods pass the selected
 * ContactBean ids to the NIM SDK to create a team, add team members, start team calls or send name
 * cards. List state goes to resultLiveData and action outcomes go to statusLiveData, where a
 * success value is one of the companion codes so the observer can tell which action finished.
 * Every update uses postValue, so the SDK callbacks may post from any thread.
 */
package com.zenrelor.im.ui.contacts

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.avatar.AvatarHelper
import app.contact.ContactConverter
import org.greenrobot.eventbus.EventBus
import app.model.Resource
import util.RoomNameUtils
import com.google.gson.Gson
import com.zenrelor.common.model.AVActivityLauncher
import com.zenrelor.im.R
import com.zenrelor.im.bean.ContactBean
import com.zenrelor.im.bean.IMAddressBean
import com.zenrelor.im.event.ForwardMsgToSelfEvent
import com.zenrelor.im.event.RefreshMsgEvent
import com.zenrelor.im.ui.avcall.group.TeamAVLChatHelper
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.im_framework.impl.attachment.type.NameCardAttachment
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.avchat.AVChatCallback
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum
import com.netease.nimlib.sdk.team.model.CreateTeamResult
import com.netease.nimlib.sdk.team.model.TeamMember
import java.io.Serializable
import java.util.HashMap
import com.zenrelor.mogosdk.ext.navigateToActivity

class IMInviteContactsViewModel : BaseViewModel() {

    /**
     * Gets loading, success or error for the contact list; loadFriends, loadTeamMembers and search
     * all post here.
     */
    private val _resultLiveData = MutableLiveData<Resource<List<ContactBean>>>()
    val resultLiveData: MutableLiveData<Resource<List<ContactBean>>> = _resultLiveData

    /**
     * Gets action outcomes; a success holds CREATE_GROUP, START_TEAM_CALL, GROUP_VIDEO_CALL or
     * FORWARD_CONTACT, except from addMembers, which posts success with no code.
     */
    private val _statusLiveData = MutableLiveData<Resource<Int>>()
    val statusLiveData: MutableLiveData<Resource<Int>> = _statusLiveData

    /**
     * The list that search filters; null until a loader has stored one, so searching earlier posts
     * null for an empty keyword and an empty list otherwise.
     */
    private var contactList: List<ContactBean>? = null

    /**
     * Posts loading first and then reads the friends synchronously from the cache; filterFriends
     * decides between success and a no-result error.
     */
    fun loadFriends() {
        _resultLiveData.postValue(Resource.loading())
        val friendList = NimUserInfoCache.getInstance().allUsersOfMyFriend
        val contactList = mutableListOf<ContactBean>()
        friendList.forEach {
            contactList.add(ContactConverter.fromNimUserInfo(it))
        }
        filterFriends(this, contactList)
    }

    fun createGroup(friendList: List<ContactBean>) {
        val members = mutableListOf<String>()
        friendList.forEach {
            members.add(it.id ?: return@forEach)
        }
        // Appends the caller's own account so the new team holds the creator plus the picks; two
        // picked friends give three accounts.
        val mutableList = members.toMutableList()
        mutableList.add(AccountCache.getAccount())
        val type = TeamTypeEnum.Advanced
        // Settings for the new team: a name from a string resource, free join verification,
        // invites allowed from anyone, invitees joining without consent, and anyone may update the
        // extension.
        val fields = HashMap<TeamFieldEnum, Serializable?>()
        val str = R.string.im_chat_friends_group.getString()
        fields[TeamFieldEnum.Name] = str
        fields[TeamFieldEnum.VerifyType] = VerifyTypeEnum.Free
        fields[TeamFieldEnum.InviteMode] = TeamInviteModeEnum.All
        fields[TeamFieldEnum.BeInviteMode] = TeamBeInviteModeEnum.NoAuth
        fields[TeamFieldEnum.TeamExtensionUpdateMode] = TeamExtensionUpdateModeEnum.All
        _statusLiveData.postValue(Resource.loading())
        NIMClient.getService(TeamService::class.java)
                .createTeam(fields, type, "", mutableList)
                .setCallback(object : RequestCallback<CreateTeamResult> {
                    override fun onSuccess(createTeamResult: CreateTeamResult) {
                        // Opens the new team's chat by its id before posting success, so the
                        // observer sees CREATE_GROUP only after navigation has been requested.
                        navigateToActivity("/im/chatting/group") {
                            withString("account", createTeamResult.team.id)
                        }
                        _statusLiveData.postValue(Resource.success(CREATE_GROUP))
                    }

                    // Failure codes and exceptions both post an error with an empty message, so
                    // the observer cannot tell them apart.
                    override fun onFailed(code: Int) {
                        _statusLiveData.postValue(Resource.error(""))
                    }

                    override fun onException(throwable: Throwable) {
                        _statusLiveData.postValue(Resource.error(""))
                    }
                })
    }

    /**
     * Sends a call invitation to each picked friend and opens the call screen for roomName, which
     * the caller must supply; success is posted right away, without waiting for any delivery
     * result.
     */
    fun startTeamCall(groupId: String, roomName: String, excludeList: List<String>?,
                      friendList: List<ContactBean>,
                      isVideoCall: Boolean) {
        val inviteeAccIds = mutableListOf<String>()
        friendList.forEach {
            inviteeAccIds.add(it.id ?: return@forEach)
        }
        // Builds the participant list from the invitees plus excludeList, minus the caller. With
        // invitees [a, b] and excludeList [c, me], the result is [a, b, c]. Only inviteeAccIds
        // receive a notification.
        var accountsSelect = if (excludeList == null) {
            inviteeAccIds
        } else {
            inviteeAccIds + excludeList
        }
        if (accountsSelect.contains(AccountCache.getAccount())) {
            accountsSelect = accountsSelect - AccountCache.getAccount()
        }

        val selfName = TeamInfoCache.getInstance().getTeamMemberName(groupId, AccountCache.getAccount())
        val teamName = TeamInfoCache.getInstance().getTeamName(groupId)
        // The call info string becomes the content of every invitation; its type argument depends
        // on isVideoCall, and the last flag here is true, whereas sendCallStartMessage passes
        // false.
        val extra = TeamAVLChatHelper.instance().buildCallInfo(
                roomName, groupId, accountsSelect, teamName,
                if (isVideoCall) 3 else 4, true)
        // One config for all invitations: push is on, the sender's nickname is left out of the
        // push, and the notification counts toward unread.
        val config = CustomNotificationConfig()
        config.enablePush = true
        config.enablePushNick = false
        config.enableUnreadCount = true
        for (account in inviteeAccIds) {
            val message = CustomNotification()
            message.sessionId = account
            message.sessionType = SessionTypeEnum.P2P
            message.config = config
            message.content = extra
            message.apnsText = selfName + R.string.im_chat_voicecall.getString()
            // Only recipients who are online at send time get this notification.
            message.setSendToOnlineUserOnly(true)
            NIMClient.getService(MsgService::class.java).sendCustomNotification(message)
        }
        AVActivityLauncher.launchGroup(false,groupId,roomName,ArrayList(accountsSelect),teamName,isVideoCall)
        _statusLiveData.postValue(Resource.success(START_TEAM_CALL))
    }

    /**
     * Adds the picked accounts to an existing team; success carries no action code, and both
     * failure paths post an error with a null message.
     */
    fun addMembers(teamId: String, friendList: List<ContactBean>) {
        val members = mutableListOf<String>()
        friendList.forEach {
            members.add(it.id ?: return@forEach)
        }
        _statusLiveData.postValue(Resource.loading())
        NIMClient.getService(TeamService::class.java)
                .addMembers(teamId, members)
                .setCallback(object : RequestCallback<List<String?>?> {
                    override fun onSuccess(param: List<String?>?) {
                        _statusLiveData.postValue(Resource.success())
                    }

                    override fun onFailed(code: Int) {
                        _statusLiveData.postValue(Resource.error(null))
                    }

                    override fun onException(exception: Throwable?) {
                        _statusLiveData.postValue(Resource.error(null))
                    }
                })
    }

    /**
     * An empty selection returns without posting any state. Otherwise a room is created first, and
     * only when that succeeds are the start messages sent and the call screen opened. The agreed
     * flag is passed on both to sendCallStartMessage and to the call launch.
     */
    fun startGroupVideoCall(groupId: String, friendList: List<ContactBean>, agreed: Boolean) {
        if (friendList.isEmpty()) {
            return
        }
        // Each call gets a newly generated room name, which is used to create the room and is then
        // passed on in the messages.
        val roomName = RoomNameUtils.generateRoomName()
        val callAccounts = mutableListOf<String>()
        friendList.forEach {
            callAccounts.add(it.id ?: return@forEach)
        }
        _statusLiveData.postValue(Resource.loading())
        AVChatManager.getInstance().createRoom(roomName,null,object :AVChatCallback<AVChatChannelInfo> {
            override fun onSuccess(record: AVChatChannelInfo?) {
                sendCallStartMessage(groupId,roomName,callAccounts,agreed)
                val teamName = TeamInfoCache.getInstance().getTeamName(groupId)
                AVActivityLauncher.launchGroup(false,groupId,roomName,ArrayList(callAccounts),teamName,agreed)
                _statusLiveData.postValue(Resource.success(GROUP_VIDEO_CALL))
            }

            override fun onFailed(code: Int) {
                _statusLiveData.postValue(Resource.error(""))
            }

            override fun onException(exception: Throwable?) {
                _statusLiveData.postValue(Resource.error(""))
            }
        })
    }

    /**
     * Does two things: it posts a tip message in the team session announcing the call, and it
     * sends a P2P custom notification to each callee that carries the call info.
     */
    private fun sendCallStartMessage(groupId:String,channelName:String,callAccounts:List<String>,isVideo:Boolean) {
        // 创建一条通知消息
        val message = MessageBuilder.createTipMessage(groupId, SessionTypeEnum.Team)

        // The tip is kept out of history and push but allowed to roam.
        val config = CustomMessageConfig()
        config.enableHistory = false
        config.enableRoaming = true
        config.enablePush = false // 消息发送是否需要推送，true表示需要推送、false表示不用推送
        // The caller's team member name starts both the tip text and the push text of each
        // notification.
        val accName = TeamInfoCache.getInstance().getTeamMemberName(groupId,AccountCache.getAccount())
        message.content = accName + R.string.i_group_video_start.getString() // 调用者

        val map = hashMapOf<String, Any>()
        if (isVideo) {
            map["id"] = "33" // 群视频通话
        } else {
            map["id"] = "31" // 群音频通话
        }
        map["fromAccount"] = AccountCache.getAccount()  // 主持人ID

        // The remote extension tells receivers the call kind and which account started it.
        message.remoteExtension = map // 群通话扩展内容
        message.config = config

        // 发送该消息
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
        // Posts the tip on the local event bus so that the open chat can show it without waiting
        // for a sync.
        EventBus.getDefault().post(RefreshMsgEvent(message))

        val teamName = TeamInfoCache.getInstance().getTeamName(groupId)
        // Same call info format as startTeamCall, but with false as the last flag.
        val extra = TeamAVLChatHelper.instance().buildCallInfo(channelName,groupId,callAccounts,teamName,
            if (isVideo)
                3
            else
                4
            ,false
        )
        val config2 = CustomNotificationConfig()
        config2.enablePush = true
        config2.enablePushNick = false
        config2.enableUnreadCount = true
        // One notification per callee, sent only to online users, with push enabled.
        for (account in callAccounts) {
            val message2 = CustomNotification()
            message2.sessionId = account
            message2.sessionType = SessionTypeEnum.P2P
            message2.config = config2
            message2.content = extra
            message2.apnsText = accName + R.string.im_chat_voicecall.getString()
            message2.setSendToOnlineUserOnly(true)

            NIMClient.getService(MsgService::class.java).sendCustomNotification(message2)
        }
    }

    /**
     * Sends each selected contact as a name card custom message to the session fromAccount of type
     * sessionTypeEnum. It then sends an optional remark as text, and reports all the sent messages
     * in a ForwardMsgToSelfEvent. No loading state is posted, and success is posted right after
     * sending, whatever the delivery result.
     */
    fun forwardContacts(fromAccount: String,sessionTypeEnum: SessionTypeEnum, friendList: List<ContactBean>,remark:String?) {
        val imMessages = mutableListOf<IMMessage>()
        friendList.forEach {
            val headUrl = it.avatar
            val userName = it.id
            val nickName = it.name
            var ifreeID: String? = null
            var addressCn = ""
            var addressEn = ""
            try {
                // A missing, non-string or empty ifree_id falls back to the default string from
                // resources.
                ifreeID = it.extensionMap?.get("ifree_id") as? String?
                if (TextUtils.isEmpty(ifreeID)) {
                    ifreeID = R.string.ifreeid_null_default.getString()
                }
                // The address extension is a JSON string parsed into IMAddressBean; when it is
                // blank, both address fields stay empty.
                val addressExtensionStr = it.extensionMap?.get("address") as? String?
                if (!addressExtensionStr.isNullOrBlank()) {
                    val addressBean = Gson()
                        .fromJson(addressExtensionStr, IMAddressBean::class.java)
                    addressCn = addressBean.address_cn ?: ""
                    addressEn = addressBean.address_en ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ifreeID = R.string.ifreeid_null_default.getString()
                addressEn = ""
            }
            val nameCard = NameCardAttachment()
            nameCard.userName = userName
            nameCard.headUrl = headUrl
            nameCard.nickName = nickName
            nameCard.ifreeID = ifreeID
            nameCard.addressCn = addressCn
            nameCard.addressEn = addressEn
            val config = CustomMessageConfig()
            config.enableHistory = true
            config.enableRoaming = true
            // Keeps the name card from syncing to the sender's other devices.
            config.enableSelfSync = false //Self-synchronization

            val message = MessageBuilder.createCustomMessage(fromAccount, sessionTypeEnum,
                    R.string.i_im_msg_type_NameCard.getString(), nameCard, config)
            NIMClient.getService(MsgService::class.java).sendMessage(message,false)
            imMessages.add(message)
        }
        // The remark goes out as a separate text message after all the cards, and only when it is
        // not null or blank.
        if (!remark.isNullOrBlank()) {
            val textMsg = MessageBuilder.createTextMessage(fromAccount, sessionTypeEnum,remark)
            NIMClient.getService(MsgService::class.java).sendMessage(textMsg,false)
            imMessages.add(textMsg)
        }

        // The event lists every message sent above, in sending order, with the target session as
        // its only account.
        val event = ForwardMsgToSelfEvent()
        event.imMessage = imMessages
        event.contactList = arrayListOf(fromAccount)
        EventBus.getDefault().post(event)
        _statusLiveData.postValue(Resource.success(FORWARD_CONTACT))
    }


    /**
     * An empty keyword restores the whole stored list. Otherwise a contact matches when its cached
     * alias, cached nickname or account id contains the keyword, ignoring case, with the checks
     * tried in that order. For example, "an" matches an alias of "Anna" without the nickname being
     * checked.
     */
    fun search(keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            _resultLiveData.postValue(Resource.success(contactList))
            return
        }
        val result = mutableListOf<ContactBean>()
        contactList?.forEach {
            val account = it.id
            val name = NimUserInfoCache.getInstance().getUserName(account)
            val alias = NimUserInfoCache.getInstance().getAlias(account)
            var isCahted = false
            if (alias!=null && alias.contains(keyword, ignoreCase = true)) {
                isCahted = true
            }
            if (!isCahted && name!=null && name.contains(keyword, ignoreCase = true)) {
                isCahted = true
            }
            if (!isCahted && account!=null && account.contains(keyword, ignoreCase = true)) {
                isCahted = true
            }
            if (isCahted) {
                result.add(it)
            }
        }
        _resultLiveData.postValue(Resource.success(result))
    }

    /**
     * Action codes posted through statusLiveData; addMembers uses none of them.
     */
    companion object {
        private const val START_TEAM_CALL = 1
        private const val CREATE_GROUP = 2
        private const val FORWARD_CONTACT = 4
        private const val GROUP_VIDEO_CALL = 0

        /**
         * Drops any friend whose name, id or ifreeId equals either AvatarHelper.serviceAccount or
         * AvatarHelper.notificationAccount. It stores what is left as the search baseline, and posts a
         * no-result error when that list is empty.
         */
        private fun filterFriends(vm: IMInviteContactsViewModel, friendList: List<ContactBean>) {
            val filteredFriend = mutableListOf<ContactBean>()
            friendList.forEach {
                if (AvatarHelper.serviceAccount != it.name && AvatarHelper.serviceAccount != it.id &&
                        AvatarHelper.serviceAccount != it.ifreeId &&
                        AvatarHelper.notificationAccount != it.name && AvatarHelper.notificationAccount != it.id &&
                        AvatarHelper.notificationAccount != it.ifreeId) {
                    filteredFriend.add(it)
                }
            }
            vm.contactList = filteredFriend
            if (filteredFriend.isEmpty()) {
                vm._resultLiveData.postValue(Resource.error(R.string.im_homepage_addfriends_noresult.getString()))
            } else {
                vm._resultLiveData.postValue(Resource.success(vm.contactList, ""))
            }
        }

        /**
         * A failed fetch posts a request error. Otherwise the caller's own account is removed and
         * the rest are converted and stored for search. A null or empty member list posts nothing,
         * so the loading state stays and the previous contactList is kept; a team holding only the
         * caller posts success with an empty list.
         */
        private fun onTeamMembersLoaded(vm: IMInviteContactsViewModel, success: Boolean, teamMemberList: List<TeamMember>?) {
            if (!success) {
                vm._resultLiveData.postValue(Resource.error(R.string.request_error.getString()))
                return
            }
            if (!teamMemberList.isNullOrEmpty()) {
                val filterMemberList = mutableListOf<TeamMember>()
                teamMemberList.forEach {
                    if (it.account != AccountCache.getAccount()) {
                        filterMemberList.add(it)
                    }
                }
                val contactList = mutableListOf<ContactBean>()
                filterMemberList.forEach {
                    contactList.add(ContactConverter.fromTeamMember(it))
                }
                vm.contactList = contactList
                vm._resultLiveData.postValue(Resource.success(contactList))
            }
        }
    }

    /**
     * Posts loading and then fetches the team members through the cache; the callback hands the
     * outcome to onTeamMembersLoaded.
     */
    fun loadTeamMembers(groupId: String) {
        _resultLiveData.postValue(Resource.loading())
        TeamInfoCache.getInstance().fetchTeamMembers(groupId
        ) { success: Boolean, teamMemberList: List<TeamMember>? ->
            onTeamMembersLoaded(this, success, teamMemberList)
        }
    }


}
