/*
 * Runs the settings screen for one group chat, identified by the routed teamId. It shows the
 * members in a grid and lets the user rename the group, toggle do-not-disturb, view or edit the
 * announcement, change the invite mode, clear history, and quit or dismiss the group. initTitle
 * builds the views from cached team data, turns on view-model listening, registers the LiveData
 * observers and then asks for a refresh; onDestroy turns listening off again. Results come back
 * through the observers, which update the views and can set an activity result of
 * "changeGroupName" or "exitGroup". Whether the current account is the team's creator decides
 * which rows are editable and how they are coloured.
 */
package com.zenrelor.im.ui.setting.group

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.common.widget.dialog.BaseBottomSelectDialog
import com.zenrelor.common.widget.dialog.BottomInputDialog
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMGroupMemberAdapter
import com.zenrelor.im.widget.dialog.TeamAnnouncementDialog
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum
import kotlinx.android.synthetic.main.im_activity_group_detail.*
import kotlin.jvm.JvmField
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/im/chatSetting/group")
class IMActivityChatSettingGroup : BaseActivity<IMChatSettingGroupVM>() {
    
    /**
     * Assigned in initView. The membersResult observer calls it, so initView must run before
     * observeViewModel.
     */
    private lateinit var mMemberAdapter: IMGroupMemberAdapter
    
    /**
     * Filled from the route's "teamId" extra and left as the empty string if none is supplied;
     * every lookup and request on this screen is keyed by it.
     */
    @Autowired(name = "teamId")
    @JvmField
    var teamId: String = ""

    /**
     * Runs the setup in a fixed order: views and adapter first, then view-model listening, then
     * observers, then the refresh whose results those observers display.
     */
    override fun initViewAndEvent() {
        val title = R.string.im_chat_title_groupsetting.getString()
        setToolbar(title)
        initView()
        viewModel.registerTeamListener(true)
        observeViewModel()
        viewModel.loadTeamMembers(teamId)
    }

    override fun getLayoutId() = R.layout.im_activity_group_detail

    /**
     * 初始化UI
     */
    private fun initView() {
        // 初始化成员adapter
        mMemberAdapter = IMGroupMemberAdapter(teamId, true, this)
        // The members are shown in six columns.
        _rcv_group_members.layoutManager = GridLayoutManager(this, 6)
        _rcv_group_members.adapter = mMemberAdapter
        
        // Computed once here, for the announcement dialog and the delete-button label;
        // showQuitDialog and refreshState each check ownership again on their own.
        val isOwner = viewModel.isTeamCreator(teamId, AccountCache.getAccount())
        
        // 设置成员点击监听（查看/添加/删除成员）
        mMemberAdapter.setOnMemberClickListener(object : IMGroupMemberAdapter.MemberClickListener {
            override fun onMemberClick(account: String?) {
                navigateToActivity("/im/friend/detail") {
                    withString("account", account)
                }
            }

            override fun onAddClick() {
                navigateToActivity("/im/chatting/invite_contacts", this@IMActivityChatSettingGroup){
                    // Collects the accounts already in the team so the invite screen can exclude
                    // them. If the cache returns null, an empty list is passed.
                    val teamMembers = TeamInfoCache.getInstance().getTeamMembers(teamId)
                    val existingMembers = mutableListOf<String>()
                    teamMembers?.forEach { member ->
                        existingMembers.add(member.account)
                    }
                    withString("groupId", teamId)
                    // The action value 3 is forwarded unchanged to the invite screen.
                    withInt("action", 3)
                    // Copied into an ArrayList because the postcard's withStringArrayList takes
                    // that type.
                    withStringArrayList("excludeAccounts", ArrayList(existingMembers))  // 传递已存在的成员账号列表
                }

            }

            override fun onDeleteClick() {
                navigateToActivity("/im/chatting/delete_from_group", this@IMActivityChatSettingGroup){
                    withString("groupId", teamId)
                }
            }
        })
        
        // 初始化设置项
        _switch_no_disturb.setChecked(viewModel.isMuted(teamId))
        _tv_group_name.text = viewModel.getTeamName(teamId)
        
        // 设置点击监听
        _lly_group_name.clickWithTrigger { showRenameDialog() }
        
        // Registered after the initial setChecked, so showing the cached value does not send an
        // update. Each user toggle sends the switch's current state.
        _switch_no_disturb.setOnCheckedChangeListener { _, _ ->
            viewModel.updateMuteState(teamId, _switch_no_disturb.isChecked)
        }
        
        _tv_announcement.text = viewModel.getAnnouncementContent(teamId)
        _lly_group_announcement.setOnClickListener {
            // The callback re-reads the announcement from the view model, so any edit made in the
            // dialog appears in the row.
            TeamAnnouncementDialog(this, teamId, isOwner) {
                _tv_announcement.text = viewModel.getAnnouncementContent(teamId)
            }.show()
        }
        
        _lly_group_qrcode.setOnClickListener {
            navigateToActivity("/im/chatSetting/qrcode") {
                withString("teamId", teamId)
            }
        }
        
        _lly_group_chat_history.setOnClickListener {
            navigateToActivity("/im/chatSetting/history") {
                withString("sessionId", teamId).withInt("sessionType", SessionTypeEnum.Team.getValue())
            }
        }
        
        _lly_group_clear_history.setOnClickListener { showClearHistoryDialog() }
        
        // 设置删除按钮文字
        if (isOwner) {
            _tv_group_delete.text = R.string.im_dismiss_and_back.getString()
        } else {
            _tv_group_delete.text = R.string.im_chat_groupsetting_delete.getString()
        }
        
        _tv_group_delete.clickWithTrigger { showQuitDialog() }
        
        _tv_all_member_count.clickWithTrigger {
            navigateToActivity("/im/chatSetting/members") {
                withString("teamId", teamId)
            }
        }
        
        _lly_group_invite_mode.clickWithTrigger { showInviteModeDialog() }
        
        // Applies the owner and invite-mode rules to row clickability, arrows and colours after
        // every row has been set up.
        refreshState()
    }

    /**
     * 显示重命名对话框
     */
    private fun showRenameDialog() {
        val dialog = BottomInputDialog(this)
        val title = R.string.im_chat_group_rename.getString()
        val hint = R.string.im_chat_groupsetting_name.getString()
        val confirm = R.string.im_save.getString()
        dialog.setTexts(title, hint, confirm)
        // Pre-fills the input with the name currently shown.
        dialog.setContent(_tv_group_name.text)
        // The dialog closes as soon as the request is sent. The new name appears only when
        // renameResult reports SUCCESS.
        dialog.setListener { text ->
            viewModel.updateTeamName(teamId, text)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun observeViewModel() {
        // 监听成员列表
        viewModel.membersResult.observe(this) { result ->
            if (result?.status == Status.SUCCESS) {
                // Shows the member count, or 0 when the result carries no data.
                _tv_all_member_count.text = "${result.data?.size ?: 0}"
                // Passes only the account strings to the adapter; this is null when the result has
                // no data.
                val memberAccounts = result.data?.map { it.account }?.toMutableList()
                mMemberAdapter.setMembers(memberAccounts)
            }
        }
        
        // 监听群名更新
        viewModel.updateNameResult.observe(this) { result ->
            when (result?.status) {
                Status.SUCCESS -> {
                    _tv_group_name.text = result.data ?: ""
                    val intent = Intent()
                    intent.putExtra("action", "changeGroupName")
                    // Lets the calling screen know the name changed, so it can refresh its own
                    // title.
                    setResult(RESULT_OK, intent)
                }
                Status.ERROR -> showToast(R.string.request_error)
                else -> {}
            }
        }
        
        // 监听操作结果
        viewModel.clearHistoryResult.observe(this) {
            showToast(R.string.im_action_down_successful)
        }
        
        // 监听免打扰
        viewModel.muteResult.observe(this) { result ->
            when (result?.status) {
                // Syncs the switch with the value the view model returns, treating a null value as
                // off.
                Status.SUCCESS -> _switch_no_disturb.setChecked(result.data ?: false)
                Status.ERROR, Status.LOADING -> showToast(R.string.request_error)
                else -> {}
            }
        }
        
        // 监听刷新事件
        viewModel.membersChanged.observe(this) {
            viewModel.loadTeamMembers(teamId)
        }
        
        // 读取邀请模式
        val team = TeamInfoCache.getInstance().getTeamById(teamId)
        if (team.teamInviteMode == TeamInviteModeEnum.All) {
            _tv_invite_mode.text = R.string.im_chat_groupsetting_member_invite.getString()
        } else {
            _tv_invite_mode.text = R.string.im_chat_groupsetting_admin.getString()
        }
        
        // 监听退群
        viewModel.exitResult.observe(this) {
            val intent = Intent()
            intent.putExtra("action", "exitGroup")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 显示退群对话框
     */
    private fun showQuitDialog() {
        // Only the confirmation text depends on ownership. Both cases call the same quitGroup.
        val isOwner = viewModel.isTeamCreator(teamId, AccountCache.getAccount())
        val alertMessage = if (isOwner) {
            R.string.im_confirm_to_dismiss_group.getString()
        } else {
            R.string.im_confirm_to_exit_group.getString()
        }
        
        AppAlertDialog.Builder(this).apply {
            setTitle(R.string.i_tip_text.getString())
            setMessage(alertMessage)
            setNegativeText(R.string.i_cancel.getString())
            setPositiveText(R.string.confirm.getString())
            setNegativeListener { }
            setPositiveListener { viewModel.exitGroup(teamId) }
        }.create().show()
    }

    /**
     * 显示清空记录对话框
     */
    private fun showClearHistoryDialog() {
        AppAlertDialog.Builder(this).apply {
            setTitle(R.string.i_tip_text.getString())
            setMessage(R.string.im_chat_setting_clear_popup.getString())
            setNegativeText(R.string.i_cancel.getString())
            setPositiveText(R.string.confirm.getString())
            setNegativeListener { }
            // History is cleared only after the user confirms; cancelling does nothing.
            setPositiveListener { viewModel.clearChatHistory(teamId) }
        }.create().show()
    }

    /**
     * 更新邀请模式
     */
    private fun updateInviteMode(isAll: Boolean) {
        // Maps the choice to an enum value: true gives All (members can invite) and false gives
        // Manager.
        val mode = if (isAll) TeamInviteModeEnum.All else TeamInviteModeEnum.Manager
        NIMClient.getService(TeamService::class.java).updateTeam(teamId, TeamFieldEnum.InviteMode, mode)
            .setCallback(object : RequestCallback<Void> {
                // Only the label is updated on success. Row clickability, arrows and colours set
                // by refreshState are left as they were.
                override fun onSuccess(param: Void?) {
                    if (isAll)
                        _tv_invite_mode.text = R.string.im_chat_groupsetting_member_invite.getString()
                    else 
                        _tv_invite_mode.text = R.string.im_chat_groupsetting_admin.getString()
                }
                override fun onFailed(code: Int) {showToast(R.string.request_error)}
                override fun onException(exception: Throwable?) {showToast(R.string.request_error)}
            })
    }

    /**
     * 刷新群设置状态
     * 非群主只能查看已有公告，仅在非管理员邀请模式下可打开二维码
     */
    private fun refreshState() {
        // Example: a non-owner, in Manager mode, with a blank announcement gets every row here
        // unclickable with grey arrows. The same user in All mode can open the QR code row.
        val team = viewModel.getTeam(teamId)
        val isOwner = team.creator == AccountCache.getAccount()
        val announcement = team.announcement
        val isManagerMode = team.teamInviteMode == TeamInviteModeEnum.Manager
        
        _tv_group_name.setTextColor(getTextColor(isOwner))
        _tv_announcement.setTextColor(getTextColor(isOwner))
        _tv_invite_mode.setTextColor(getTextColor(isOwner))
        
        _arrow_group_name.setImageResource(getArrowRes(isOwner))
        // The same combined condition drives both the arrow and the clickability of each row, so
        // the two always agree.
        _arrow_group_qrcode.setImageResource(getArrowRes(isOwner || !isManagerMode))
        _arrow_group_announcement.setImageResource(getArrowRes(isOwner || !announcement.isNullOrBlank()))
        _arrow_group_invite_mode.setImageResource(getArrowRes(isOwner))
        
        _lly_group_name.isClickable = isOwner
        _lly_group_qrcode.isClickable = isOwner || !isManagerMode
        _lly_group_announcement.isClickable = isOwner || !announcement.isNullOrBlank()
        _lly_group_invite_mode.isClickable = isOwner
    }

    /**
     * 获取文字颜色
     */
    private fun getTextColor(isOwner: Boolean): Int {
        // Although the parameter is named isOwner, callers pass the combined permission for the
        // row. The first colour is for editable rows.
        return if (isOwner) R.color.grey_818793.getColor()
        else R.color.grey_8791AA.getColor()
    }

    /**
     * 获取箭头资源
     */
    private fun getArrowRes(isOwner: Boolean): Int {
        // Returns the black arrow when the row is actionable and the grey one otherwise; callers
        // pass the same combined condition as for clickability.
        return if (isOwner) R.mipmap.ic_arrow_right_black
        else R.mipmap.ic_arrow_right_grey
    }

    /**
     * 显示邀请模式对话框
     */
    private fun showInviteModeDialog() {
        // The list order sets the order in the dialog: member invite first, then admin only. Each
        // choice calls updateInviteMode.
        val options = mutableListOf<Pair<String, () -> Unit>>()
        options.add(Pair(R.string.im_chat_groupsetting_member_invite.getString()) { updateInviteMode(true) })
        options.add(Pair(R.string.im_chat_groupsetting_admin.getString()) { updateInviteMode(false) })
        
        BaseBottomSelectDialog(this).apply {
            updateOptions(options)
            show()
        }
    }

    override fun onDestroy() {
        // Listening is switched off before super.onDestroy, so it is stopped while the activity is
        // still being torn down.
        viewModel.registerTeamListener(false)
        super.onDestroy()
    }

    /**
     * The page name string is returned unchanged.
     */
    override fun getPageName(): String {
        return "IM_群聊_设置"
    }
}
