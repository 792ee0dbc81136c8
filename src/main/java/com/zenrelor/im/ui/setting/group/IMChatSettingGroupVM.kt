/*
 * Backs a group chat settings screen. Each action calls the NIM team or message service, or the
 * shared TeamInfoCache, and reports its outcome by posting a Resource to its own LiveData, which
 * the screen observes. Leaving a group first goes through dismissF2fGroup, which may tell the HTTP
 * backend about a linked room before the group is quit or dismissed. Member changes reach the
 * screen through a cache listener that is attached and detached with registerTeamListener. Every
 * result goes out through postValue, so the SDK and HTTP callbacks may deliver results from any
 * thread.
 */
package com.zenrelor.im.ui.setting.group

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.im.R
import com.zenrelor.im.bean.TeamAnnouncement
import com.zenrelor.im.bean.TeamCustomExtension
import com.zenrelor.im.event.IMClearChatHistoryEvent
import com.zenrelor.im.helper.DeleteHistoryRecorder
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import org.greenrobot.eventbus.EventBus
import logging.Logger
import app.model.Resource
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

class IMChatSettingGroupVM : BaseViewModel() {

    /**
     * When non-null, isTeamCreator returns this value and ignores the cached team's creator field.
     */
    private var isCreatorOverride: Boolean? = null

    val membersResult = MutableLiveData<Resource<List<TeamMember>>>()
    val updateNameResult = MutableLiveData<Resource<String>>()
    val clearHistoryResult = MutableLiveData<Resource<Void>>()
    val muteResult = MutableLiveData<Resource<Boolean>>()
    val exitResult = MutableLiveData<Resource<Void>>()
    /**
     * Every post carries a null payload, so observers react to the emission itself rather than to
     * any data.
     */
    val membersChanged = MutableLiveData<Void>()

    /**
     * Both callbacks collapse into the same membersChanged signal, so observers cannot tell a
     * change from a removal; events arrive only while the listener is registered.
     */
    private val teamMemberListener = object : TeamInfoCache.TeamMemberListener {
        override fun onMembersChanged(members: MutableList<TeamMember>?) {
            Logger.d("成员改变")
            membersChanged.postValue(null)
        }

        override fun onMemberRemoved(member: TeamMember?) {
            Logger.d("成员被删除")
            membersChanged.postValue(null)
        }
    }

    /**
     * 创建五分钟内的面对面群：先通知服务端取消（创建者）或退出房间，再执行回调
     */
    private fun dismissF2fGroup(team: Team, callback: () -> Unit) {
        val now = System.currentTimeMillis()

        val extension = team.extension
        // Age is measured from the team's createTime in milliseconds, with a limit of 5 * 60 *
        // 1000 = 300000. A team created 301000 ms ago skips the server call and runs the callback
        // at once.
        if (now - team.createTime > 5 * 60 * 1000) {
            callback()
            return
        }

        // Malformed extension JSON is logged and treated as absent, which falls through to the
        // immediate callback below.
        val extensionMap = try {
            Gson().fromJson(extension, TeamCustomExtension::class.java)
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
        val roomId = extensionMap?.roomId
        // The callback runs on every path: no room id, success or error. So exitGroup always goes
        // on to the NIM call, whatever the backend returns.
        if (extensionMap == null || roomId == null || roomId.isEmpty()) {
            callback()
            return
        }

        // The creator cancels the room, and other members only exit it; the choice of endpoint
        // below depends on this flag.
        val isCreator = team.creator == AccountCache.getAccount()

        val params = HttpParams()
        // The string template makes the id a String parameter whatever type roomId has.
        params.put("id", "$roomId")
        params.put("accid", AccountCache.getAccount())

        val url = if (isCreator) "/v3/room/cancel" else "/v3/room/exit-room"

        // The builder holds the actions that the ViewModelCallback below forwards at each request
        // stage. Only success and error are set here; start and complete keep the builder's
        // defaults.
        val builder = CallbackBuilder<Any?>()
        builder.onSuccess { data ->
            callback()
            Logger.d("响应数据：$data")
        }
        builder.onFailure {
            Logger.e(it)
            callback()
        }

        addDisposable(
            HttpRequests.post(url, params, object : ViewModelCallback<Any?>(this@IMChatSettingGroupVM) {
                override fun onStart() {
                    super.onStart()
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: Any?) {
                    builder.onSuccessFunc.invoke(result)
                }

                // The base failure handling runs before the error action, so the callback always
                // runs after it.
                override fun onFailure(e: ApiException) {
                    super.onFailure(e)
                    builder.onFailureFunc.invoke(e)
                }

                override fun onCompleted() {
                    super.onCompleted()
                    builder.onCompletedFunc.invoke()
                }
            })
        )
    }

    /**
     * The announcement is read as a JSON array of TeamAnnouncement, and only the last entry's
     * content is returned. A blank value gives "", and so does unparsable JSON. An empty array
     * makes last() throw, which is caught and also gives "".
     */
    fun getAnnouncementContent(teamId: String): String {
        val team = TeamInfoCache.getInstance().getTeamById(teamId)
        val value = team.announcement
        return if (!value.isNullOrBlank()) {
            try {
                val list: List<TeamAnnouncement>? = Gson().fromJson(value, object : TypeToken<List<TeamAnnouncement>>() {}.type)
                list?.last()?.content.orEmpty()
            } catch (e: java.lang.Exception) {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * 更新群名称
     * @param teamId   群ID
     * @param teamName 群名称
     */
    fun updateTeamName(teamId: String, teamName: String) {
        // On success the result carries the name that was requested, not a value read back from
        // the server. Failure codes and exceptions both map to the same generic error text.
        NIMClient.getService(TeamService::class.java).updateName(teamId, teamName)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    updateNameResult.postValue(
                        Resource.success(
                            data = teamName
                        )
                    )
                }

                override fun onFailed(code: Int) {
                    updateNameResult.postValue(
                        Resource.error(
                            msg = R.string.request_error.getString()
                        )
                    )
                }

                override fun onException(exception: Throwable?) {
                    updateNameResult.postValue(
                        Resource.error(
                            msg = R.string.request_error.getString()
                        )
                    )
                }
            })
    }

    /**
     * 清除聊天记录
     * @param teamId 群ID
     */
    fun clearChatHistory(teamId: String) {
        // The local history clear is issued before the loading indicator appears and before the
        // deletion is recorded.
        NIMClient.getService(MsgService::class.java)
            .clearChattingHistory(teamId, SessionTypeEnum.Team)
        loading.postValue(true)

        // When recording completes, the lambda hides loading, posts success and broadcasts
        // IMClearChatHistoryEvent with the team id. Any subscriber to that event can then react to
        // the cleared session.
        addDisposable(
            DeleteHistoryRecorder().submitIMMsgDeleteHistory(1, teamId, System.currentTimeMillis()) {
                loading.postValue(false)
                clearHistoryResult.postValue(
                    Resource.success()
                )

                EventBus.getDefault().post(IMClearChatHistoryEvent(teamId))
            }
        )
    }

    /**
     * 退出群聊 如果是创建者则解散群聊
     * @param teamId 群ID
     */
    fun exitGroup(teamId: String) {
        // Loading is posted before the backend step, so the screen shows progress across both the
        // HTTP call and the NIM call.
        exitResult.postValue(
            Resource.loading()
        )

        val accountId = AccountCache.getAccount()
        val team = TeamInfoCache.getInstance().getTeamById(teamId)

        // The account id captured above decides the branch. The creator dismisses the whole team
        // and everyone else quits it. Both failure paths post a null message, so the screen must
        // supply its own text.
        dismissF2fGroup(team) {
            if (team.creator == accountId) {
                // 创建者
                NIMClient.getService(TeamService::class.java).dismissTeam(teamId)
                    .setCallback(object : RequestCallback<Void> {
                        override fun onSuccess(param: Void?) {
                            exitResult.postValue(
                                Resource.success()
                            )
                        }

                        override fun onFailed(code: Int) {
                            exitResult.postValue(
                                Resource.error(msg = null)
                            )
                        }

                        override fun onException(exception: Throwable?) {
                            exitResult.postValue(
                                Resource.error(msg = null)
                            )
                        }
                    })
            } else {
                NIMClient.getService(TeamService::class.java).quitTeam(teamId)
                    .setCallback(object : RequestCallback<Void> {
                        override fun onSuccess(param: Void?) {
                            exitResult.postValue(
                                Resource.success()
                            )
                        }

                        override fun onFailed(code: Int) {
                            exitResult.postValue(
                                Resource.error(msg = null)
                            )
                        }

                        override fun onException(exception: Throwable?) {
                            exitResult.postValue(
                                Resource.error(msg = null)
                            )
                        }
                    })
            }
        }
    }

    /**
     * 设置新消息通知
     * @param teamId 群ID
     * @param mute   true-开启， false-关闭
     */
    fun updateMuteState(teamId: String, mute: Boolean) {
        // mute = true maps to Mute and false maps to All. On success the requested flag is echoed
        // back, so observers get the new state without another query.
        val type = if (mute) TeamMessageNotifyTypeEnum.Mute else TeamMessageNotifyTypeEnum.All
        NIMClient.getService(TeamService::class.java).muteTeam(teamId, type)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    muteResult.postValue(Resource.success(data = mute))
                }

                override fun onFailed(code: Int) {
                    muteResult.postValue(
                        Resource.error(
                            msg = R.string.request_error.getString()
                        )
                    )
                }

                override fun onException(exception: Throwable?) {
                    muteResult.postValue(
                        Resource.error(
                            msg = R.string.request_error.getString()
                        )
                    )
                }

            })
    }

    /**
     * 注册群成员监听
     * @param isRegister true-注册，false-注销
     */
    fun registerTeamListener(isRegister: Boolean) {
        // The cache holds teamMemberListener until it is removed, so each register call should be
        // paired with an unregister call.
        if (isRegister) {
            TeamInfoCache.getInstance().addTeamListener(teamMemberListener)
        } else {
            TeamInfoCache.getInstance().removeTeamListener(teamMemberListener)
        }
    }

    fun isTeamCreator(teamId: String, account: String): Boolean {
        // The override takes precedence when set. Otherwise the cached team's creator is compared
        // with the given account.
        return isCreatorOverride ?: (TeamInfoCache.getInstance().getTeamById(teamId).creator == account)
    }

    /**
     * 加载群成员
     * @param teamId 群ID
     */
    fun loadTeamMembers(teamId: String) {
        // z is the cache's success flag. A false flag or an empty list both post the generic
        // request error.
        TeamInfoCache.getInstance().fetchTeamMembers(teamId) { z, list ->
            if (!z || list.isNullOrEmptyList()) {
                membersResult.postValue(
                    Resource.error(
                        msg = R.string.request_error.getString()
                    )
                )
            } else {
                val creator = TeamInfoCache.getInstance().getTeamById(teamId).creator
                // 群主移到首位
                val member = list.firstOrNull { it.account == creator }
                list.remove(member)
                list.add(0, member)

                membersResult.postValue(
                    Resource.success(
                        data = list
                    )
                )
            }
        }
    }

    fun getTeamName(teamId: String): String {
        return TeamInfoCache.getInstance().getTeamName(teamId)
    }

    fun getTeam(teamId: String): Team {
        return TeamInfoCache.getInstance().getTeamById(teamId)
    }

    fun isMuted(teamId: String): Boolean {
        // Only the Mute notify type counts as muted; every other type reads as not muted.
        return TeamInfoCache.getInstance().getTeamById(teamId).messageNotifyType == TeamMessageNotifyTypeEnum.Mute
    }
}
