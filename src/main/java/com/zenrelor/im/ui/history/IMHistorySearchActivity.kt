/*
 * Lets the user browse one chat session's history, either by keyword search or by picking a day on
 * a calendar, and opens the chat screen positioned at the chosen message. The session id and type
 * arrive as route extras and are copied into fields before initViewAndEvent runs, which turns the
 * type into the enum that both queries use. Keyword results fill the list adapter, and tapping a
 * row jumps to that message. A calendar pick instead queries that day's messages and jumps
 * straight to the first match. The calendar and the result list take turns being visible, switched
 * by the search field.
 */
package com.zenrelor.im.ui.history

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMHistoryAdapter
import com.zenrelor.im.helper.DeleteHistoryRecorder
import com.zenrelor.im.helper.SecretChatMsgHelper
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.search.model.MsgIndexRecord
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import kotlinx.android.synthetic.main.im_activity_chatting_history.*
import app.appsettings.TimeUtils
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.navigateToActivity

@Route(path = "/im/chatSetting/history")
class IMHistorySearchActivity : BaseActivity<BaseViewModel>() {

    /**
     * Filled from the "sessionId" route extra; it is the account or team id passed to every query
     * and to the chat screen.
     */
    @Autowired
    @JvmField
    var sessionId: String? = null

    /**
     * Raw session type from the "sessionType" route extra; it defaults to the P2P value when the
     * extra is absent.
     */
    @Autowired
    @JvmField
    var sessionType: Int = SessionTypeEnum.P2P.value

    /**
     * Derived from sessionType in initViewAndEvent, where any value other than P2P maps to Team.
     */
    private var sessionTypeEnum = SessionTypeEnum.P2P

    /**
     * Read on first access, which happens inside the date-query callback, so sessionId is already
     * set by then; the value is then cached for the activity's lifetime.
     */
    val lastClearHistoryTime by lazy {
        DeleteHistoryRecorder.getDeleteTime(sessionId)
    }

    lateinit var historyAdapter: IMHistoryAdapter

    /**
     * Opens the P2P or group chat screen for this session and passes the message under both
     * "anchor" and "locateMsg".
     */
    private fun locateAnchorMessage(anchor: IMMessage) {
        if (sessionTypeEnum == SessionTypeEnum.P2P) {
            navigateToActivity("/im/chatting/p2p") {
                withString("account", sessionId).withSerializable("anchor", anchor)
                withSerializable("locateMsg", anchor)
            }
        } else {
            navigateToActivity("/im/chatting/group") {
                withString("account", sessionId).withSerializable("anchor", anchor)
                withSerializable("locateMsg", anchor)
            }
        }
    }

    override fun getPageName(): String {
        // Branches on the raw int rather than the enum, so it also works before initViewAndEvent
        // has run.
        return if (sessionType == SessionTypeEnum.P2P.value) "IM_私聊_聊天记录" else "IM_群聊_聊天记录"
    }

    override fun getLayoutId(): Int = R.layout.im_activity_chatting_history

    override fun initViewAndEvent() {
        setToolbar(R.string.im_chat_setting_chathistory)
        // This must run before any search or date query, since both read sessionTypeEnum.
        sessionTypeEnum = if (sessionType == SessionTypeEnum.P2P.value) {
            SessionTypeEnum.P2P
        } else SessionTypeEnum.Team
        _rcv_search_result.layoutManager = LinearLayoutManager(this)
        historyAdapter = IMHistoryAdapter(this)
        _rcv_search_result.adapter = historyAdapter
        // The cast relies on the adapter holding only IMMessage items, which are the only kind
        // searchHistory puts into it.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            locateAnchorMessage(adapter.getItem(position) as IMMessage)
        }
        // Clearing the field brings back the calendar and hides the results; the old results stay
        // in the adapter until the next search.
        _et_input?.setOnAfterTextChangedListener {
            if (it.isBlank()) {
                _mcv_history.visibility = View.VISIBLE
                _rcv_search_result.visibility = View.GONE
            }
        }
        // A search runs only on the IME search action with non-blank text, and it swaps the
        // calendar out for the result list.
        _et_input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!v.text.isNullOrBlank()) {
                    _mcv_history.visibility = View.GONE
                    _rcv_search_result.visibility = View.VISIBLE
                    searchHistory(v.text.toString())
                }
            }
        }
        // Single selection, with the selected day kept fixed, so each tap picks exactly one day
        // and fires loadHistoryByDate.
        _mcv_history.selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE
        _mcv_history.setDrawableSelection(R.drawable.bg_item_day)
        _mcv_history.isSelectedDayFixed = true
        _mcv_history.setOnDateChangedListener { widget, date, selected ->
            loadHistoryByDate(date)
        }
        _mcv_history.setOnMonthChangedListener { widget, date ->

        }
    }

    /**
     * Runs a full-text search over this session only; the callback replaces the adapter's data and
     * does not append to it.
     */
    fun searchHistory(keyword: String) {
        NIMClient.getService(MsgService::class.java).searchSession(keyword, sessionTypeEnum, sessionId)
            .setCallback(object : RequestCallbackWrapper<List<MsgIndexRecord>>() {
                override fun onResult(code: Int, result: List<MsgIndexRecord>?, exception: Throwable?) {
                    if (exception != null) {
                        this@IMHistorySearchActivity.showToast(R.string.request_error)
                        return
                    }
                    val datas = mutableListOf<IMMessage>()
                    if (!result.isNullOrEmptyList()) {
                        result?.forEach {
                            // Tip messages and secret-chat messages are dropped from the list.
                            if (it.message?.msgType != MsgTypeEnum.tip && !SecretChatMsgHelper.isSecretMsg(it.message)) {
                                datas.add(it.message)
                            }
                        }
                    }
                    historyAdapter.setNewData(datas)
                    // The empty toast checks the raw result, so a result made up only of
                    // filtered-out messages shows an empty list with no toast; unlike the date
                    // query, no clear-time filter applies here.
                    if (result.isNullOrEmptyList()) {
                        this@IMHistorySearchActivity.showToast(R.string.im_search_history_empty)
                    }
                }
            })
    }

    // Pulls up to 50 messages of the chosen day that are newer than the last history clear
    // and opens the chat at the first of them.
    fun loadHistoryByDate(date: CalendarDay) {
        // Builds a yyyy/MM/dd string from the calendar day and parses it to a millisecond
        // timestamp, the start of that day.
        val time = TimeUtils.parseTime("${date.year}/${date.month}/${date.day}", "yyyy/MM/dd")
        // An empty message at the day's start time serves as the anchor for pulling newer
        // messages.
        val anchor = MessageBuilder.createEmptyMessage(sessionId, sessionTypeEnum, time)
        // The end time is the start plus 86,400,000 ms, one day; for example, a start of 1,000,000
        // gives an end of 87,400,000. At most 50 messages are pulled.
        NIMClient.getService(MsgService::class.java).pullMessageHistoryEx(anchor, time + 24 * 60 * 60 * 1000L, 50, QueryDirectionEnum.QUERY_NEW, true)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    if (exception != null) {
                        this@IMHistorySearchActivity.showToast(R.string.request_error)
                        return
                    }
                    val datas = result?.filter {
                        // Messages at or before the last history clear are excluded, along with
                        // tips and secret messages.
                        it.msgType != MsgTypeEnum.tip && !SecretChatMsgHelper.isSecretMsg(it) && it.time > lastClearHistoryTime
                    }?.toMutableList()
                    if (datas.isNullOrEmptyList()) {
                        this@IMHistorySearchActivity.showToast(R.string.im_chat_history_empty)
                    } else {
                        locateAnchorMessage(datas!!.first())
                    }
                }
            })
    }
}
