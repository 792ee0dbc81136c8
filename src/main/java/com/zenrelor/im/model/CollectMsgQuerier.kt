/*
 * Resolves a favorited message, described by a JSON string, into an NIM IMMessage, then opens the
 * matching viewer screen or builds an audio view from it. Each show or get method shows a loading
 * indicator, hides it when the lookup answers, and shows an error toast when the result is null.
 * queryMessage first asks the local store by uuid. On an empty result, a failure or an exception
 * it falls back to fetchMessageFromHistory, which pulls server history around the message's
 * timestamp. Both paths report through the same callback.
 */
package com.zenrelor.im.model

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.router.service.IIMCollectMsgService
import com.zenrelor.im.R
import com.zenrelor.im_framework.impl.attachment.type.LocationSendAttachment
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import org.json.JSONObject
import java.util.ArrayList
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * ARouter exposes this implementation of IIMCollectMsgService under this path.
 */
@Route(path = "/im_service/collect_detail")
class CollectMsgQuerier : IIMCollectMsgService, RxAutoDisposable by RxAutoDisposableImpl() {
    override fun showVideoDetail(activity: BaseActivity<*>, content: String?) {
        // A null content string skips the lookup entirely, so no loading indicator is shown and
        // nothing opens.
        content ?: return
        activity.showLoading("")
        queryMessage(activity, content) { message ->
            activity.hideLoading()
            if (message == null) {
                activity.showToast(R.string.request_error.getString())
                return@queryMessage
            }
            // The resolved message goes to the video viewer as a Serializable extra, together with
            // isFromCollection set to true.
            navigateToActivity("/im/chatting/view_video", activity) {
                withSerializable("EXTRA_DATA", message)
                    .withBoolean("isFromCollection", true)
            }
        }
    }

    override fun getAudioView(
        activity: BaseActivity<*>,
        content: String?,
        action: (View) -> Unit
    ) {
        // Unlike the show methods, this one still hands action a view when content is null or the
        // lookup yields null, built by passing null to the factory instead of a message.
        val factory = CollectAudioMsgViewFactory()
        content ?: let {
            action(factory.create(activity, null))
            return
        }
        activity.showLoading("")
        queryMessage(activity, content) {
            activity.hideLoading()
            if (it == null) {
                activity.showToast(R.string.request_error.getString())
                action(factory.create(activity, null))
                return@queryMessage
            }
            action(factory.create(activity, it))
        }
    }

    override fun showPicDetail(activity: BaseActivity<*>, content: String?) {
        content ?: return
        activity.showLoading("")
        queryMessage(activity, content) { message ->
            activity.hideLoading()
            if (message == null) {
                activity.showToast(R.string.request_error.getString())
                return@queryMessage
            }
            navigateToActivity("/im/chatting/view_picture", activity) {
                withSerializable("INTENT_EXTRA_IMAGE", message)
                    .withBoolean("isFromCollection", true)
            }
        }
    }

    override fun showMultiPicDetail(activity: BaseActivity<*>, content: String?) {
        content ?: return
        activity.showLoading("")
        queryMessage(activity, content) { message ->
            activity.hideLoading()
            if (message == null) {
                activity.showToast(R.string.request_error.getString())
                return@queryMessage
            }
            navigateToActivity("/im/chatting/view_multi_pic_list", activity) {
                withSerializable("message", message).withBoolean("isFromCollection", true)
            }
        }
    }

    override fun showLocationDetail(activity: BaseActivity<*>, content: String?) {
        content ?: return
        activity.showLoading("")
        queryMessage(activity, content) { message ->
            activity.hideLoading()
            if (message == null) {
                activity.showToast(R.string.request_error.getString())
                return@queryMessage
            }
            // A message whose attachment is not a LocationSendAttachment still navigates, with 0.0
            // for both coordinates and empty address strings.
            val attachment = message.attachment as? LocationSendAttachment
            navigateToActivity("/im/map/location_detail") {
                withDouble("Lat", attachment?.latitude?.toDouble() ?: 0.0)
                withDouble("Lng", attachment?.longitude?.toDouble() ?: 0.0)
                withString("addrName", attachment?.addressName ?: "")
                withString("addrDetail", attachment?.addressInfo ?: "")
                withSerializable("message", message).withBoolean("isFromCollection", true)
            }
        }
    }

    // Pulls history within one second around the message's timestamp and looks for its uuid
    fun fetchMessageFromHistory(
        activity: BaseActivity<*>,
        content: String,
        callback: (IMMessage?) -> Unit
    ) {
        val jsonObj = JSONObject(content)
        // An unrecognised messageType makes getMsgType return null, which ends the call here
        // without invoking callback.
        val messageType = getMsgType(jsonObj.optInt("messageType")) ?: return
        val from = jsonObj.optString("from")
        val timestamp = jsonObj.optLong("timestamp")
        val messageId = jsonObj.optString("messageId")
        val sessionId = jsonObj.optString("sessionId")
        val sessionType = SessionTypeEnum.typeOfValue(jsonObj.optInt("sessionType"))
        // The timestamp field is read as seconds and converted to milliseconds; for example, 50
        // gives millis 50000.
        val millis = timestamp * 1000L
        // The empty anchor message sits one second after the target time, so pulling older
        // messages from 51000 back to the lower bound 49000 brackets the target within one second
        // on either side.
        val imMessage = MessageBuilder.createEmptyMessage(
            sessionId,
            sessionType,
            millis + 1000L
        )
        // At most 5 messages are returned, and only those of the target's type, so a match depends
        // on the target being among them.
        NIMClient.getService(MsgService::class.java).pullMessageHistoryExType(
            imMessage,
            millis - 1000L,
            5,
            QueryDirectionEnum.QUERY_OLD,
            arrayOf(messageType)
        ).setCallback(object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(p0: List<IMMessage>?) {
                // Matching is by uuid against the JSON messageId; no match, a null list, a failure
                // code and an exception all yield callback(null).
                val found = p0?.find { it.uuid == messageId }
                if (found != null) {
                    callback(found)
                } else
                    callback(null)
            }

            override fun onFailed(p0: Int) {
                callback(null)
            }

            override fun onException(p0: Throwable?) {
                callback(null)
            }
        })

    }

    // Type 100 is treated as a custom message
    fun getMsgType(msgType: Int): MsgTypeEnum? {
        val mtes = MsgTypeEnum.values()
        if (msgType == 100) {
            return MsgTypeEnum.custom
        }
        // Any code other than 100 returns the first enum constant whose value equals it, or null
        // when none does; a missing messageType key reaches here as 0 through optInt.
        mtes.forEach {
            if (msgType == it.value) {
                return it
            }
        }
        return null
    }

    fun queryMessage(
        activity: BaseActivity<*>,
        content: String,
        callback: (IMMessage?) -> Unit
    ) {
        // JSONObject throws JSONException on malformed content, before any callback can run.
        val jsonObj = JSONObject(content)
        val messageType = getMsgType(jsonObj.optInt("messageType")) ?: return
        val from = jsonObj.optString("from")
        val timestamp = jsonObj.optLong("timestamp")
        val messageId = jsonObj.optString("messageId")
        val sessionId = jsonObj.optString("sessionId")
        val sessionType = jsonObj.optString("sessionType")
        val uuids = ArrayList<String>()
        uuids.add(messageId)
        // The lookup uses a single-element list holding messageId, and only the first returned
        // message is passed on.
        NIMClient.getService(MsgService::class.java).queryMessageListByUuid(uuids)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(p0: List<IMMessage>?) {
                    // An empty or null local result triggers the server history search with the
                    // same callback, so the caller still receives a single answer.
                    if (p0.isNullOrEmpty()) {
                        fetchMessageFromHistory(
                            activity,
                            content,
                            callback
                        )
                        return
                    }
                    callback(p0[0])
                }

                // A failure code takes the same history fallback as an empty result.
                override fun onFailed(p0: Int) {
                    fetchMessageFromHistory(
                        activity,
                        content,
                        callback
                    )
                }

                // An exception from the local query also falls back to the history search.
                override fun onException(p0: Throwable?) {
                    fetchMessageFromHistory(
                        activity,
                        content,
                        callback
                    )
                }
            })
    }

    /**
     * The provider's init hook needs no setup and is left empty.
     */
    override fun init(context: Context?) {

    }
}
