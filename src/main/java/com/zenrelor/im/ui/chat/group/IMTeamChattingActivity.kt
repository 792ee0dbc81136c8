/*
 * Hosts a team chat screen. Route extras fill the public fields, then initData builds the message
 * fragment, attaches view-model observers and asks for the team name and member list, whose
 * results drive the toolbar title. A delayed query through TeamAVChatRepository, refreshed later
 * by IMTeamAVChatMemberEvent, shows or hides a banner for an ongoing team call; tapping the banner
 * checks microphone and camera permissions before the call is launched. Other events toggle the
 * earphone-mode bar and animate action-result tips, and the settings screen's result can reload
 * the name or close this screen. onDestroy clears pending handler work, the tip animation and the
 * repository.
 */
package com.zenrelor.im.ui.chat.group

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.db.table.IMTeamAVChatMemRel
import com.zenrelor.common.event.EarPhoneModeEvent
import com.zenrelor.common.event.IMTeamAVChatMemberEvent
import com.zenrelor.common.model.AVActivityLauncher
import com.zenrelor.im.R
import com.zenrelor.im.event.IMChattingActionResultEvent
import com.zenrelor.im.ui.avcall.group.TeamAVChatRepository
import com.zenrelor.im.ui.chat.common.ContainerProvider
import com.zenrelor.im.ui.chat.common.IMMessageFragment
import com.zenrelor.im.ui.chat.common.TipAnimator
import com.zenrelor.mogosdk.ext.addFragment
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import org.greenrobot.eventbus.Subscribe
import logging.Logger
import pub.devrel.easypermissions.AfterPermissionGranted
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.navigateToFragment

/**
 * 群会话界面
 */

@Route(path = "/im/chatting/group")
class IMTeamChattingActivity : BaseActivity<TeamChattingViewModel>(), EasyPermissions.PermissionCallbacks, ContainerProvider {

    /**
     * Passed to the message fragment as "unReadCount"; it stays 0 when no extra is given.
     */
    @Autowired(name = "unReadCount")
    @JvmField
    var unReadCount = 0

    /**
     * Passed to the message fragment as "locateMsg"; null means no message is given.
     */
    @Autowired(name = "locateMsg")
    @JvmField
    var locateMsg: IMMessage? = null

    @Autowired(name = "anchor")
    @JvmField
    var anchor: IMMessage? = null

    @Autowired(name = "notifyByLive")
    @JvmField
    var notifyByLive: Boolean = false

    /**
     * Assigned in initViews; because it is lateinit, reading it before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var msgFragment: IMMessageFragment

    private var actionMoreItem: MenuItem? = null

    /**
     * Created on the first action-result event, reused for every later one, and cancelled in
     * onDestroy.
     */
    private var tipAnimator: TipAnimator? = null

    /**
     * Holds the latest call state for this team; launchAVChat reads the room id, member accounts
     * and audio flag from it and returns at once while it is null.
     */
    private var memberRel: IMTeamAVChatMemRel? = null

    /**
     * Created on the first call-state query and released in onDestroy.
     */
    private var repository: TeamAVChatRepository? = null

    /**群成员数量*/
    private var memberCount: Int = 0

    /**
     * Member cap for joining a call: a room that already holds 20 or more accounts cannot be
     * joined from here.
     */
    private val maxMembers: Int = 20

    /**
     * 群组id
     */
    @Autowired(name = "account")
    @JvmField
    var account: String? = ""

    /**
     * 点击设置的返回code
     */
    private val chatSettingRequestCode = 0x1031

    companion object {

        /**
         * Both permissions must be granted before the call is launched.
         */
        private val requiredPermissions = arrayOf(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA)

        /**
         * The anchor extra is only added when it is non-null, and CLEAR_TOP brings an existing
         * instance in the task to the top, finishing the activities above it, instead of stacking
         * a new one.
         */
        fun newIntent(context: Context,
                      groupID: String?,
                      anchor: IMMessage?,
                      isStartFromNotification: Boolean): Intent {
            val intent = Intent()
            intent.putExtra("account", groupID)
            anchor?.apply { intent.putExtra("anchor", this) }
            intent.putExtra("notifyByLive", isStartFromNotification)
            intent.setClass(context, IMTeamChattingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }

    /**
     * Used only for the delayed call-state query; onDestroy removes its pending callbacks so the
     * query never runs after the screen is destroyed.
     */
    private val handler = Handler()

    /**
     * Set by the teamName observer; when it is blank, updateTitle falls back to the default group
     * label.
     */
    private var groupName: String = ""

    /**
     * Request code 1381 links the annotation, this request and the denial check in
     * onPermissionsDenied.
     */
    @AfterPermissionGranted(1381)
    fun checkJoinTeamAVChatPermission() {
        if (EasyPermissions.hasPermissions(this, *requiredPermissions)) {
            launchAVChat()
        } else {
            // Shows the rationale text and asks for both permissions; the answer returns through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, R.string.i_permission_rejected_hint.getString(), 1381, *requiredPermissions)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActionResultTip(event: IMChattingActionResultEvent) {
        if (tipAnimator == null) {
            tipAnimator = TipAnimator()
        }
        tipAnimator?.show(findViewById(R.id._tv_action_result), event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == chatSettingRequestCode && resultCode == Activity.RESULT_OK) {
            // The settings screen reports what it did through the "action" extra; a null intent or
            // an unknown action changes nothing.
            when (data?.getStringExtra("action")) {
                "changeGroupName" -> {
                    //重新加载群信息
                    viewModel.loadTeam()
                }
                "exitGroup" -> finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.more_black, menu)
        actionMoreItem = menu.findItem(R.id.action_more)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        tipAnimator?.cancelAnimations()
        repository?.release()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens team settings for this team id; the answer comes back in onActivityResult
            // under chatSettingRequestCode.
            R.id.action_more -> navigateToActivity("/im/chatSetting/group", this, chatSettingRequestCode) {
                withString("teamId", account)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial opens the app settings dialog; a plain denial is ignored.
        if (requestCode == 1381 && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Left empty; nothing here reacts to a grant directly.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so that the message fragment also receives permission results.
        msgFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowEarPhoneMode(event: EarPhoneModeEvent) {
        // The event sets both visibility and label: ear mode shows the speaker-off text, and any
        // other mode shows the speaker-on text.
        if (event.isShow) {
            findViewById<View>(R.id._ly_earphone_mode).visibility = View.VISIBLE
            if (event.isEarMode) {
                findViewById<View>(R.id._ly_earphone_mode).findViewById<TextView>(R.id._tv_earphone_mode).text = R.string.im_chat_speakermode_off.getString();
            } else {
                findViewById<View>(R.id._ly_earphone_mode).findViewById<TextView>(R.id._tv_earphone_mode).text = R.string.im_chat_speakermode_on.getString();
            }
        } else {
            findViewById<View>(R.id._ly_earphone_mode).visibility = View.GONE
        }
    }

    /**
     * Order matters: views and the fragment come first, then the observers, and only then are the
     * name and members reloaded, so their results reach observers that are already attached; with
     * a null account nothing is loaded.
     */
    override fun initViewAndEvent() {
        initViews()
        observeViewModel()
        if (account != null) {
            //加载群名称
            viewModel.loadTeam()
            //加载群成员列表
            viewModel.loadMembers()
        }
    }

    fun initViews() {
        setToolbar("")
        // 去除标题加粗
        findViewById<TextView>(R.id.tv_toolbar_title).paint.isFakeBoldText = false
        // The router builds the fragment from these extras, and the result is cast to
        // IMMessageFragment.
        msgFragment = navigateToFragment("/im/chatting/frag_msg") {
            withString("contactId", account)
            withSerializable("sessionType", SessionTypeEnum.Team)
            withSerializable("anchor", anchor)
            withSerializable("locateMsg", locateMsg)
            withInt("unReadCount", unReadCount)
        } as IMMessageFragment
        addFragment(msgFragment, R.id.fragment_container)
        // The call state is queried 500 ms after the views are set up, not at once.
        handler.postDelayed({ getCurrentAVChatState() }, 500)
    }

    fun observeViewModel() {
        viewModel.setGroupId(account)
        viewModel.teamNameLiveData.observe(this, Observer<String?> {
            // A null name falls back to the default group label.
            groupName = it ?: R.string.im_chat_friends_group.getString()
            updateTitle()

        })
        viewModel.membersLiveData.observe(this, Observer {
            // A null list counts as 0, which leaves the count out of the title.
            memberCount = it?.size ?: 0
            updateTitle()
        })
        viewModel.observeTeamUpdates(true)
        // The view model can close this screen by emitting true.
        viewModel.teamUpdatedLiveData.observe(this, Observer<Boolean> {
            if (it) {
                finish()
            }
        })
    }

    /**
     * Example: the 16-character name "ABCDEFGHIJKLMNOP" with 5 members becomes
     * "ABCDEFGHIJKLM...(5)", because substring(0..12) keeps 13 characters; a name of 12 characters
     * or fewer is kept whole, and 0 members adds no count.
     */
    private fun updateTitle() {
        var title = R.string.im_chat_friends_group.getString()
        if (!groupName.isBlank()) {
            title = groupName
        }
        var dealTitle: String
        if(title.length > 12){
            dealTitle = title.substring(0..12) + "..."
        }else{
            dealTitle = title
        }
        if(memberCount!=0){
            dealTitle = "$dealTitle($memberCount)"
        }
        setToolbar(dealTitle)
    }

    /**
     * 查询是否有人在房间内
     */
    private fun getCurrentAVChatState() {
        // Without a team id there is nothing to query, so no repository is created.
        val account = account ?: return
        if (repository == null) {
            repository = TeamAVChatRepository()
        }
        // On success the state goes to handleCurrentAVChatState; on failure the error is only
        // logged and the banner stays unchanged.
        repository?.loadMembers(account, {
            handleCurrentAVChatState(it)
        }, {
            Logger.e(it)
        })
    }

    private fun handleCurrentAVChatState(entity: IMTeamAVChatMemRel?) {
        // States for any other team id are ignored, and memberRel keeps its previous value.
        if (entity?.teamId != account) return
        memberRel = entity
        // An empty or missing account list hides the banner; otherwise the banner shows how many
        // accounts are in the call, and tapping it starts the permission check.
        if (entity?.accounts.isNullOrEmpty()) {
            findViewById<View>(R.id._ly_av_chat).visibility = View.GONE
        } else {
            findViewById<View>(R.id._ly_av_chat).visibility = View.VISIBLE
            findViewById<TextView>(R.id._tv_notify_content).text = R.string.im_chat_group_callnumber.getString(entity?.accounts?.size ?: 0)
            findViewById<TextView>(R.id._tv_notify_action).text = R.string.im_chat_invite_await_enter.getString()
            findViewById<TextView>(R.id._tv_notify_action).clickWithTrigger {
                checkJoinTeamAVChatPermission()
            }
        }
    }

    private fun launchAVChat() {
        if (memberRel == null) {
            return
        }
        val account = account
        val roomID = memberRel?.roomId
        // Copies the accounts into a new list, using an empty list when none is present.
        val members = ArrayList<String>(memberRel?.accounts ?: arrayListOf())
        val isAudio = memberRel?.isAudio ?: false
        val groupName = viewModel.teamNameLiveData.value
        // For example, 20 accounts already in the room reaches maxMembers, so a toast is shown and
        // no call starts.
        if (members.size >= maxMembers) {
            this.showToast(R.string.im_avchat_member_up2limit.getString())
            return
        }
        if (account != null) {
            // When the view model has no team name yet, "Group Chat" is passed as the name.
            AVActivityLauncher.launchGroup(false, account, roomID!!, members, groupName ?: "Group Chat", !isAudio)
        }
    }

    /**
     * Returns the view group with id _ly_invite2_location to ContainerProvider callers.
     */
    override fun getInviteContainer(): ViewGroup {
        return findViewById(R.id._ly_invite2_location)
    }

    fun useToolbar(): Boolean {
        return true
    }

    /**
     * Pushed member changes go through the same handling as the first query, so the banner stays
     * current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAVChatState(event: IMTeamAVChatMemberEvent) {
        handleCurrentAVChatState(event.mEntity)
    }

    override fun getPageName(): String {
        return "IM_群聊"
    }

    override fun getLayoutId(): Int = R.layout.im_activity_chatting_group

}
