/*
 * Lets a user form a group chat with people nearby who type the same room code. Once the code is
 * complete, the screen asks the server every two seconds about the room, sending the account,
 * location and code, and redraws the member grid from each answer. The first good answer sets
 * roomId and whether this user owns the room, and these two decide what the back button and the
 * enter button do. The owner's button creates an Advanced team in the NIM SDK that invites every
 * listed member, then reports the team id to the server; a member's button applies to join the
 * team the server already reported. Polling stops when the flow moves on to chat, when the room
 * expires or is cancelled, when the location prompt is cancelled, or when an exit request is sent.
 */
package com.zenrelor.im.ui.setting.group

import android.Manifest
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.input.VerificationCodeEditText
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMGroupMemberSimpleAdapter
import com.zenrelor.im.bean.F2FGroupInfo
import com.zenrelor.im.bean.F2fGroupMemberBean
import com.zenrelor.im.bean.TeamCustomExtension
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.showKeyboard
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum
import com.netease.nimlib.sdk.team.model.CreateTeamResult
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.model.UserInfo

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.im_activity_create_group_face2face.*

import logging.Logger

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * @description: 面对面建群页
 */
@Route(path = "/im/chattingSetting/create_face2face_group")
class IMCreateFace2FaceGroupActivity : BaseActivity<BaseViewModel>(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /*轮询的时间*/
    private val pollIntervalSeconds: Long = 2

    /**
     * Holds only the polling subscription made by startPolling. Every path that leaves the room
     * flow disposes it, so no more room/info requests go out.
     */
    private var disposable: Disposable? = null

    /*房间ID*/
    private var roomId: Int? = null

    /*所有群成员*/
    private var members: ArrayList<F2fGroupMemberBean> = arrayListOf()

    /*群主*/
    private var ownerMember: F2fGroupMemberBean? = null

    /*是否是群主*/
    private var isOwner: Boolean? = null

    /*定位权限*/
    private var locationRetryPending = false

    /*系统弹框*/
    private var settingsDialogShown = false

    /*默认未赋值*/
    private val uninitializedValue = "not_initialized"

    /**
     * Latest team id from the server. It is overwritten on every poll and is used for the joined
     * check, the member's join button and the navigation after joining.
     */
    private var imTeamId: String? = null

    /*已经拥有的群*/
    private var ownedTeamId: String? = uninitializedValue

    /**
     * Created when the activity is constructed, on the main thread. Work posted here from the
     * polling thread therefore runs on the UI thread.
     */
    private var handler: Handler = Handler()

    /**
     * Assigned in initView before polling can start. The poll callback and the enter button rely
     * on it being set.
     */
    private lateinit var groupMemberAdapter: IMGroupMemberSimpleAdapter

    override fun getLayoutId(): Int = R.layout.im_activity_create_group_face2face

    companion object {
        /**
         * Holds one permission, so onPermissionsGranted compares the granted list size against 1.
         */
        private val LOCATION_AND_CONTACTS: Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * roomId is set only after a successful poll, so before the first poll there is nothing to
     * leave and back acts normally. isOwner is set in the same callback, which means the final
     * else only guards the null case.
     */
    override fun onBackPressed() {
        if (roomId != null) {
            if (isOwner == true) {
                showOwnerExitDialog()
            } else if (isOwner == false) {
                showMemberExitDialog()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Removing all handler callbacks drops a permission dialog that was posted but has not run
     * yet, so it cannot be shown on a destroyed activity.
     */
    override fun onDestroy() {
        if (_lottie_view != null && _lottie_view.isAnimating) {
            _lottie_view.cancelAnimation()
        }
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    /**
     * When a permission is permanently denied, the first denial opens the system settings dialog
     * and sets the flag. A second permanent denial goes to onRationaleDenied, which toasts and
     * closes the screen. A denial that is not permanent just asks again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (isFinishing) {
            return
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (settingsDialogShown) {
                this.onRationaleDenied(requestCode)
                return
            }
            AppSettingsDialog.Builder(this)
                    .setRationale(R.string.i_permission_rejected_hint_3)
                    .setPositiveButton(R.string.homepage_dyc_jetlag_prompt_set)
                    .setNegativeButton(R.string.homepage_dyc_jetlag_prompt_cancel).build().show()
            settingsDialogShown = true
        } else {
            // 权限被拒绝了，重新向用户索要权限。
            requestLocationPermission()
        }
    }

    /**
     * Location starts only when every requested permission was granted. With one permission, that
     * means a list of size 1.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (perms.size == LOCATION_AND_CONTACTS.size) {
            startLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Puts focus and the keyboard on the code field each time the screen returns. onPause
        // hides the keyboard again.
        showKeyboard(_et_room_number)
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
        this.showToast(R.string.permission_message_permission_failed, Toast.LENGTH_LONG)
        finish()
    }

    /**
     * The code field, the member grid and the permission request are all set up here. Nothing is
     * sent to the server until the code field reports that it is complete.
     */
    override fun initViewAndEvent() {
        setToolbar(R.string.im_homepage_creategroup_codegroup.getString())
        _et_room_number.onCompleteListener = object : VerificationCodeEditText.OnCompleteListener {
            // Fires once the code field is full. It shows the loading animation, starts polling
            // with the typed code and locks the field so the code cannot change mid-poll.
            // resetInput undoes every step here.
            override fun onComplete(content: String) {
                _fly_loading.visibility = View.VISIBLE
                _lottie_view.playAnimation()
                startPolling(_et_room_number.text.toString())
                _et_room_number.isFocusable = false
                _et_room_number.isClickable = false
                _et_room_number.isEnabled = false
                hideKeyboard()
            }
        }
        _scv_group_members.setNestedScrollingEnabled(false)
        // Five columns, so the eleven members that trigger the fixed height in the poll callback
        // already fill more than two rows.
        groupMemberAdapter = IMGroupMemberSimpleAdapter(this)
        _rcv_group_members.setAdapter(groupMemberAdapter)
        _rcv_group_members.setLayoutManager(GridLayoutManager(this, 5))
        // The member grid and its tip stay hidden until the first successful poll makes them
        // visible.
        _rcv_group_members.setVisibility(View.GONE)
        _tv_tip_members.setVisibility(View.GONE)
        // Asked at start so that coordinates are already being collected by the time the first
        // poll reads them.
        requestLocationPermission()
    }

    /**
     * 添加轮询 检测最新的群信息
     */
    private fun startPolling(roomNumber: String) {
        // Any earlier subscription is disposed first, so two pollers can never run for different
        // codes.
        if ((disposable != null) && !disposable!!.isDisposed) {
            disposable?.dispose()
            disposable = null
        }
        // interval emits its first tick after one period and then once per period, so the first
        // request goes out about 2 s after the code is complete. It runs on RxJava's computation
        // scheduler by default.
        disposable = Observable.interval(pollIntervalSeconds, TimeUnit.SECONDS)
                .map {
                    try {
                        requestCheckGroupMembers(roomNumber)
                    } catch (e: Exception) {
                        Logger.e(e)
                    }
                }
                .subscribe()
        disposable?.let { createDisposable()?.add(it) }
    }

    /**
     * 获取房间的信息
     */
    private fun requestCheckGroupMembers(roomNumber: String) {
        // Without location permission no request is sent on that tick. The flag lets only the
        // first such tick post the dialog, and cancelling that dialog clears it again.
        val locationHelper = LocationHelper
        if (!locationHelper.hasLocationPermission(this)) {
            if (!locationRetryPending) {
                locationRetryPending = true
                // This runs on the polling thread, so the dialog is posted to the main-thread
                // handler.
                handler.post { showNoPermissionDialog() }
            }
        } else {
            val account = AccountCache.getAccount()
            val userInfo: UserInfo = NimUserInfoCache.getInstance().getUserInfo(account)
            val httpParams = HttpParams().apply {
                put("accid", account)
                put("nickname", userInfo.name)
                put("head_prc", userInfo.avatar)
                put("room_number", roomNumber)
                put("longitude", locationHelper.longitude.toString())
                put("latitude", locationHelper.latitude.toString())
                // Before the first good answer the request carries only the code and position.
                // After that it also sends the known room id.
                roomId?.let {
                    put("id", it.toString())
                }
            }
            val callback = CallbackBuilder<F2FGroupInfo>().apply {
                onSuccess success@{ data ->
                    if (data != null && !data.info.isNullOrEmptyList()) {
                        roomId = data.id
                        // The sentinel makes ownedTeamId capture the team id from the first good
                        // answer only. A null or empty id captured then is what later lets the
                        // owner see the enter button.
                        if (ownedTeamId == uninitializedValue) {
                            ownedTeamId = data.im_team_id
                        }
                        imTeamId = data.im_team_id
                        ownerMember = data.info?.first { it.is_owner == 1 }
                        if (data.info != null) {
                            members.clear()
                            members.addAll(data.info!!)
                        }
                        // isOwner starts as null, so the first answer always differs and fires
                        // exactly one event, "发起" for the owner or "加入" for a member. Later
                        // answers fire again only if the role changes.
                        if (isOwner != (account == ownerMember?.accid)) {
                            if (account == ownerMember?.accid) {
                                trackEvent("IM_群聊_面对面建群_发起")
                            } else {
                                trackEvent("IM_群聊_面对面建群_加入")
                            }
                        }
                        isOwner = account == ownerMember?.accid
                        if (_fly_loading.visibility == View.VISIBLE) {
                            _fly_loading.visibility = View.GONE
                            _lottie_view.cancelAnimation()
                        }
                        // If the local team cache already lists this team, for example because the
                        // owner created it and invited this user, polling stops and the user goes
                        // straight to the group chat.
                        if (TeamInfoCache.getInstance().isTeamJoined(imTeamId)) {
                            disposable?.dispose()
                            navigateToActivity("/im/chatting/group") {
                                withString("account", imTeamId)
                            }
                            finish()
                            return@success
                        }
                        // is_delete == 1 means the owner cancelled the room. Polling stops and the
                        // dialog closes the screen on OK.
                        if ((data.is_delete != null) && data.is_delete == 1) {
                            disposable?.dispose()
                            showMemberCancelDialog()
                        } else {
                            // isOwner was assigned above in this callback, so the non-null
                            // assertion holds here.
                            updateConditionTip(isOwner!!)
                            setupEnterButton(isOwner!!, imTeamId ?: "")
                            _tv_tip_members.visibility = View.VISIBLE
                            _rcv_group_members.visibility = View.VISIBLE
                            // With more than ten members the grid is capped at dp_200 so it does
                            // not grow without bound. With ten or fewer it wraps its content.
                            if (members.size > 10) {
                                val params = _rcv_group_members.layoutParams
                                params.height = R.dimen.dp_200.getDimension().toInt()
                                _rcv_group_members.layoutParams = params
                            } else {
                                val params = _rcv_group_members.layoutParams
                                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                _rcv_group_members.layoutParams = params
                            }
                            // The adapter is reset only when the list differs, which avoids
                            // redrawing the grid on every unchanged tick.
                            if (groupMemberAdapter.data != members) {
                                groupMemberAdapter.setNewData(ArrayList(members))
                            }
                        }
                    } else {
                        this@IMCreateFace2FaceGroupActivity.showToast(R.string.request_error.getString())
                    }
                }
                onFailure {
                    if (it.code == "room_expired") {
                        disposable?.dispose()
                        showExpiredDialog()
                    } else if (_tv_tip_enter_code.visibility == View.VISIBLE) {
                        this@IMCreateFace2FaceGroupActivity.showToast(it.message
                                ?: R.string.request_error.getString())
                    }
                }
            }
            // The server call goes through SimpleApiCallback, and each hook is forwarded to the
            // matching CallbackBuilder lambda defined above.
            createDisposable()?.add(HttpRequests.post("/v3/room/info", httpParams, object : SimpleApiCallback<F2FGroupInfo>() {
                override fun onStart() {
                    callback.onStartFunc.invoke()
                }

                override fun onCompleted() {
                    callback.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    callback.onFailureFunc.invoke(e)
                }

                override fun onSuccess(result: F2FGroupInfo?) {
                    callback.onSuccessFunc.invoke(result)
                }
            }))
        }
    }

    /**
     * 显示更新消息的提示
     */
    fun updateConditionTip(isTeamMaster: Boolean) {
        // The exit-condition tip is shown only to members.
        if (isTeamMaster) {
            _ly_tip_conditions.visibility = View.GONE
        } else {
            /*不是群主 显示提示*/
            _ly_tip_conditions.visibility = View.VISIBLE
            _tv_tip_condition_content.text = R.string.im_homepage_creategroup_member_exit_tip.getString()
        }
    }

    /**
     * 添加进群按钮
     */
    fun setupEnterButton(isTeamMaster: Boolean, teamId: String) {
        // This is called on every poll, so visibility and the click action follow the latest
        // answer. The owner sees the button only if the room had no team at the first answer. A
        // member sees it only once a team id exists that this user has not joined yet.
        if (isTeamMaster) {
            if (ownedTeamId.isNullOrEmpty()) {
                _tv_enter_group.visibility = View.VISIBLE
            } else {
                _tv_enter_group.visibility = View.GONE
            }
            // The owner's click builds the NIM team from the current member list.
            _tv_enter_group.clickWithTrigger {
                createTeam()
            }
        } else {
            if (imTeamId.isNullOrEmpty() || TeamInfoCache.getInstance().isTeamJoined(imTeamId)) {
                _tv_enter_group.visibility = View.GONE
            } else {
                _tv_enter_group.visibility = View.VISIBLE
            }
            // teamId is the id passed in from the latest poll.
            _tv_enter_group.clickWithTrigger {
                joinGroup(teamId)
            }
        }
    }

    /**
     * 加入群聊
     */
    private fun joinGroup(teamId: String) {
        // The loading dialog is dismissed on all three callback paths.
        showLoading("")
        NIMClient.getService(TeamService::class.java)
                .applyJoinTeam(teamId, "密码建群")
                .setCallback(object : RequestCallback<Team> {
                    override fun onSuccess(param: Team) {
                        hideLoading()
                        navigateToActivity("/im/chatting/group") {
                            withString("account", imTeamId)
                        }
                        finish()
                    }

                    override fun onFailed(code: Int) {
                        hideLoading()
                        // A failure code of 803 gets the disband message. Every other code gets
                        // the generic request error.
                        if (code == 803) {
                            this@IMCreateFace2FaceGroupActivity.showToast(R.string.im_homepage_creategroup_member_disband)
                        } else {
                            this@IMCreateFace2FaceGroupActivity.showToast(R.string.request_error.getString())
                        }
                    }

                    override fun onException(exception: Throwable?) {
                        hideLoading()
                        this@IMCreateFace2FaceGroupActivity.showToast(R.string.request_error.getString())
                    }
                })
    }

    /**
     * 请求创建
     * 最后在请求一次服务器 保存群信息
     */
    private fun requestCreateF2fGroup(roomId: Int?, teamId: String) {
        // Polling is stopped before the team id is saved, so no room/info answer can redirect the
        // screen while the update is in flight.
        disposable?.dispose()
        val httpParams = HttpParams().apply {
            put("im_team_id", teamId)
            put("id", roomId.toString())
        }
        val callback = CallbackBuilder<Any>().apply {
            // Only after the server has stored the team id does the owner enter the group chat.
            onSuccess {
                navigateToActivity("/im/chatting/group") {
                    withString("account", teamId)
                }
                finish()
            }
            onFailure {
                this@IMCreateFace2FaceGroupActivity.showToast(it.message
                        ?: R.string.request_error.getString())
            }
        }
        // ViewModelCallback's own hooks run first through super, then the local lambdas.
        createDisposable()?.add(HttpRequests.post("/v3/room/update", httpParams, object : ViewModelCallback<Any>(viewModel) {
            override fun onStart() {
                super.onStart()
                callback.onStartFunc.invoke()
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc.invoke(e)
            }

            override fun onSuccess(result: Any?) {
                callback.onSuccessFunc.invoke(result)
            }
        }))
    }

    /**
     * 面对面建群 创建群组 NIM系統群
     */
    private fun createTeam() {
        // Polling is stopped before the NIM request, so the member list invited here is the final
        // one.
        if ((disposable != null) && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        val type = TeamTypeEnum.Advanced // 创建群的类型
        val fields = HashMap<TeamFieldEnum, Serializable>()//群属性集合
        val teamName = R.string.im_chat_friends_group.getString() //群名称
        val extension = Gson().toJson(TeamCustomExtension(roomId = roomId.toString()))//扩展字段
        fields[TeamFieldEnum.Name] = teamName
        fields[TeamFieldEnum.VerifyType] = VerifyTypeEnum.Free //验证方式
        fields[TeamFieldEnum.InviteMode] = TeamInviteModeEnum.All //邀请方式
        fields[TeamFieldEnum.BeInviteMode] = TeamBeInviteModeEnum.NoAuth //被邀请人同意方式
        fields[TeamFieldEnum.TeamExtensionUpdateMode] = TeamExtensionUpdateModeEnum.All//允许所有人修改群扩展字段
        fields[TeamFieldEnum.Extension] = extension
        // 邀请列表
        val accids: ArrayList<String> = ArrayList(members.size)
        for (user in members) {
            accids.add(user.accid ?: continue)
        }
        NIMClient.getService(TeamService::class.java).createTeam(fields, type, "", accids)
                .setCallback(object : RequestCallback<CreateTeamResult> {
                    override fun onSuccess(createTeamResult: CreateTeamResult) {
                        // The server is told the new team id first. Then a tip message with the
                        // room number is saved only to the local session of the new team, so it
                        // does not count toward unread messages.
                        requestCreateF2fGroup(roomId, createTeamResult.team.id)
                        val time = System.currentTimeMillis()
                        val msg: IMMessage = MessageBuilder.createTipMessage(createTeamResult.team.id, SessionTypeEnum.Team)
                        val config = CustomMessageConfig()
                        config.enableUnreadCount = false // 设置消息不计入未读数
                        msg.config = config
                        msg.status = MsgStatusEnum.success
                        msg.content = R.string.im_homepage_creategroup_owner_notification.getString(_et_room_number?.text
                                ?: "")
                        NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(msg, true, time)
                    }

                    // Polling was already disposed at the start of createTeam and nothing here
                    // restarts it.
                    override fun onFailed(code: Int) {
                        hideLoading()
                        this@IMCreateFace2FaceGroupActivity.showToast(R.string.request_error)
                    }

                    override fun onException(throwable: Throwable) {
                        hideLoading()
                        this@IMCreateFace2FaceGroupActivity.showToast(R.string.request_error)
                    }
                })
    }

    /*群主退出*/
    private fun showOwnerExitDialog() {
        hideKeyboard()
        // "Go on" just closes the dialog. "Exit" cancels the whole room on the server. The dialog
        // can't be dismissed any other way. onBackPressed calls this only when roomId is set.
        AppAlertDialog.Builder(this)
                .setTitle(R.string.i_waring_text.getString())
                .setMessage(R.string.im_homepage_creategroup_owner_is_cancel.getString())
                .setPositiveListener { dialog ->
                    dialog.cancel()
                }
                .setPositiveText(R.string.im_homepage_creategroup_owner_goon.getString())
                .setNegativeText(R.string.im_homepage_creategroup_owner_exit.getString())
                .setNegativeListener { requestCancelRoom(roomId!!) }
                .setCancelable(false)
                .create()
                .show()
    }

    /*成员退出*/
    private fun showMemberExitDialog() {
        hideKeyboard()
        // Same layout as the owner dialog, but "Exit" only removes this member from the room.
        AppAlertDialog.Builder(this)
                .setTitle(R.string.i_waring_text.getString())
                .setMessage(R.string.im_homepage_creategroup_member_is_exit.getString())
                .setPositiveListener { dialog ->
                    dialog.cancel()
                }
                .setPositiveText(R.string.im_homepage_creategroup_member_goon.getString())
                .setNegativeText(R.string.im_homepage_creategroup_owner_exit.getString())
                .setNegativeListener { requestExitRoom(roomId!!) }
                .setCancelable(false)
                .create()
                .show()
    }

    /*位置权限*/
    private fun showNoPermissionDialog() {
        hideKeyboard()
        // Confirm opens the app settings, and polling keeps ticking silently. Cancel stops polling
        // and unlocks the code field for new input.
        AppAlertDialog.Builder(this)
                .setTitle(R.string.i_tip_text.getString())
                .setMessage(R.string.im_homepage_creategroup_no_permission.getString())
                .setPositiveListener { LocationHelper.openAppSettings(this) }
                .setNegativeListener {
                    disposable?.dispose()
                    locationRetryPending = false
                    resetInput()
                }
                .setPositiveText(R.string.confirm.getString())
                .setNegativeText(R.string.cancel.getString())
                .setCancelable(false)
                .create()
                .show()
    }

    /*房间过期时间*/
    private fun showExpiredDialog() {
        hideKeyboard()
        // Called after polling was disposed. OK clears the code so a new one can be typed, which
        // then starts fresh polling.
        AppAlertDialog.Builder(this)
                .setTitle(R.string.homepage_dyc_jetlag_prompt.getString())
                .setMessage(R.string.im_homepage_creategroup_owner_expired.getString())
                .setPositiveListener { resetInput() }
                .setPositiveText(R.string.im_homepage_creategroup_member_ok.getString())
                .setCancelable(false)
                .create()
                .show()
    }

    /*重新输入*/
    fun resetInput() {
        // Reverses the locking and the loading animation that onComplete set up.
        _lottie_view.cancelAnimation()
        _fly_loading.visibility = View.GONE
        _et_room_number.setText("")
        _et_room_number.isFocusable = true
        _et_room_number.isClickable = true
        _et_room_number.isEnabled = true
    }

    /**
     * The message names the owner from the latest poll, or is left empty when the owner is
     * unknown. OK closes the screen.
     */
    private fun showMemberCancelDialog() {
        hideKeyboard()
        AppAlertDialog.Builder(this)
                .setTitle(R.string.i_waring_text.getString())
                .setMessage(R.string.im_homepage_creategroup_member_cancel.getString(ownerMember?.nickname
                        ?: ""))
                .setPositiveText(R.string.im_homepage_creategroup_member_ok.getString())
                .setPositiveListener { finish() }
                .setCancelable(false)
                .create()
                .show()
    }

    /**
     * 取消面对面建群
     */
    fun requestCancelRoom(roomId: Int) {
        // Polling is stopped before the cancel request. Success closes the screen. Failure toasts
        // and keeps the screen open, and nothing here restarts polling.
        disposable?.dispose()
        val httpParams = HttpParams().apply {
            put("id", roomId.toString())
            put("accid", AccountCache.getAccount())
        }

        val callback = CallbackBuilder<Any>().apply {
            onSuccess {
                Logger.d("响应数据：$it")
                finish()
            }
            onFailure {
                Logger.e(it)
                this@IMCreateFace2FaceGroupActivity.showToast(it.message
                        ?: R.string.request_error.getString())
            }
        }
        createDisposable()?.add(HttpRequests.post("/v3/room/cancel", httpParams, object : ViewModelCallback<Any>(viewModel) {
            override fun onStart() {
                super.onStart()
                callback.onStartFunc.invoke()
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc.invoke(e)
            }

            override fun onSuccess(result: Any?) {
                callback.onSuccessFunc.invoke(result)
            }
        }))
    }

    /**
     * 成员退出请求
     */
    fun requestExitRoom(roomId: Int) {
        // Success and failure both leave the screen.
        disposable?.dispose()
        val httpParams = HttpParams().apply {
            put("accid", AccountCache.getAccount())
            put("id", roomId.toString())
        }
        val callback = CallbackBuilder<Any>().apply {
            onSuccess {
                Logger.d("响应数据：$it")
                super@IMCreateFace2FaceGroupActivity.onBackPressed()
            }
            onFailure {
                Logger.e(it)
                super@IMCreateFace2FaceGroupActivity.onBackPressed()
            }
        }
        createDisposable()?.add(HttpRequests.post("/v3/room/exit-room", httpParams, object : ViewModelCallback<Any>(viewModel) {
            override fun onStart() {
                super.onStart()
                callback.onStartFunc.invoke()
            }

            override fun onCompleted() {
                super.onCompleted()
                callback.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                callback.onFailureFunc.invoke(e)
            }

            override fun onSuccess(result: Any?) {
                callback.onSuccessFunc.invoke(result)
            }
        }))
    }

    /**
     * The result of the request comes back through onPermissionsGranted or onPermissionsDenied.
     * 0x111 is the request code handed to EasyPermissions.
     */
    private fun requestLocationPermission() {
        if (EasyPermissions.hasPermissions(this, *LOCATION_AND_CONTACTS)) {
            startLocation()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                    this, R.string.i_permission_rejected_hint.getString(),
                    0x111, *LOCATION_AND_CONTACTS)
        }
    }

    /**
     * Starts the LocationHelper whose longitude and latitude each poll reads.
     */
    private fun startLocation() {
        LocationHelper.refreshLocation()
    }
}
