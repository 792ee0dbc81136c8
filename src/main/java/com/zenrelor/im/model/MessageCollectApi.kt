/*
 * Turns an IMMessage into JSON and posts it to the collection endpoint. The callBack receives the
 * result. Common fields go into data. Type-specific attachment fields go into data_, which is
 * nested under "messageobject" for every non-text message. The JSON is URL-encoded and sent as the
 * "content" parameter with type "1". The returned Disposable lets the caller cancel the request.
 */
package com.zenrelor.im.model

import com.google.gson.Gson
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.ApiCallback
import com.zenrelor.http.model.HttpParams
import com.zenrelor.im.bean.CollectContentBean
import com.zenrelor.im_framework.impl.attachment.type.LocationSendAttachment
import com.zenrelor.im_framework.impl.attachment.type.MultiPictureAttachment
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.reactivex.disposables.Disposable
import java.net.URLEncoder

class MessageCollectApi{

    fun collectMessage(item: IMMessage, callBack: ApiCallback<CollectContentBean>):Disposable{
        val data:MutableMap<String,Any?> = HashMap()
        val data_:MutableMap<String,Any?> = HashMap()

        // item.time is in milliseconds and the division is on Long values, so fractions are
        // dropped: 5999 becomes 5.
        data["timestamp"] = item.time / 1000
        data["from"] = item.fromAccount
        data["messageType"] = item.msgType.value
        data["messageId"] = item.uuid
        data["sessionId"] = item.sessionId
        // The enum object itself is stored, so Gson writes it by its constant name.
        data["sessionType"] = item.sessionType

        if (item.msgType.value == MsgTypeEnum.text.value) {
            data["text"] = item.content
        } else {
            // 100 is the app's custom location message type
            if (item.msgType.value == 100) {
                // Precondition: a type-100 message must carry a LocationSendAttachment, or this
                // cast throws ClassCastException. The same holds for each cast below.
                val attachment = item.attachment as LocationSendAttachment
                data_["locationDetail"] = attachment.addressInfo
                data_["latitude"] = attachment.latitude
                data_["longitude"] = attachment.longitude
                data_["mapImageUrl"] = attachment.url
                data_["locationTitle"] = attachment.addressName
            } else if (item.msgType.value == MsgTypeEnum.image.value) {
                val attachment = item.attachment as ImageAttachment
                data_["url"] = attachment.url
            } else if (item.msgType.value == MsgTypeEnum.audio.value) {
                val attachment = item.attachment as AudioAttachment
                data_["url"] = attachment.url
                data_["duration"] = attachment.duration
            } else if (item.msgType.value == MsgTypeEnum.video.value) {
                val attachment = item.attachment as VideoAttachment
                data_["url"] = attachment.url
                data_["thumbUrl"] = attachment.thumbUrl
                data_["duration"] = attachment.duration
                data_["width"] = attachment.width
                data_["height"] = attachment.height
                data_["displayName"] = attachment.displayName
            }else if (item.msgType.value == MsgTypeEnum.file.value) {
                // File messages are read as MultiPictureAttachment. Their coverUrl goes out under
                // the "thumbUrl" key.
                val attachment = item.attachment as MultiPictureAttachment
                data_["url"] = attachment.url
                data_["thumbUrl"] = attachment.coverUrl
            }
            // If no branch matched, data_ is still empty here, so "messageobject" is serialized as
            // {}.
            data["messageobject"] = data_
        }

        val json = Gson().toJson(data)

        val params = HttpParams()
        // Encoding lets the whole JSON travel as one form value. For example, "{" becomes %7B and
        // spaces become "+".
        params.put("content", URLEncoder.encode(json,"UTF-8"))
        params.put("type", "1")

        return HttpRequests.post("/v3/im/collection",params, callBack)
    }
}
