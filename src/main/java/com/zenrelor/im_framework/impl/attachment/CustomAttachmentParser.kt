/*
 * Turns attachment JSON into typed attachment objects, and builds that JSON for outgoing messages.
 * packData wraps a type code and a payload in an AttachmentWrapper and serializes it. parse undoes
 * this: it reads the wrapper, turns its data back into JSON text, and deserializes that text into
 * the class chosen by the type code. Unknown codes fall back to DefaultCustomAttachment. Any
 * exception is logged and gives null.
 */
package com.zenrelor.im_framework.impl.attachment

import com.google.gson.Gson
import com.zenrelor.im_framework.impl.attachment.bean.AttachmentWrapper
import com.zenrelor.im_framework.impl.attachment.type.DefaultCustomAttachment
import com.zenrelor.im_framework.impl.attachment.type.GifEmotionAttachment
import com.zenrelor.im_framework.impl.attachment.type.LocationSendAttachment
import com.zenrelor.im_framework.impl.attachment.type.LocationShareEachAttachment
import com.zenrelor.im_framework.impl.attachment.type.LocationSharingAttachment
import com.zenrelor.im_framework.impl.attachment.type.MultiPictureAttachment
import com.zenrelor.im_framework.impl.attachment.type.NameCardAttachment
import com.zenrelor.im_framework.impl.attachment.type.ShareDistributionAttachment
import com.zenrelor.im_framework.impl.attachment.type.SnapChatAttachment
import com.zenrelor.im_framework.impl.attachment.type.StickerAttachment
import com.zenrelor.im_framework.impl.attachment.type.TransferIPointAttachment
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialAutoBuyNotifyAttachment
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialCardExpiredAttachment
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialIPointReceivedAttachment
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMultiMsgAttachment
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialOrderBuySuccessAttachment
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialOverdueMsgAttachment
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialSingleMsgAttachment
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialActivityAttachment
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMsgCommMultiAttachment
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMsgCommonAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser

import logging.Logger

/**
 * 自定义消息附件解析器
 */
class CustomAttachmentParser : MsgAttachmentParser {

    companion object {
        /**
         * Shared by every call to packData; the companion owns it, so all callers use one
         * instance.
         */
        private val sGson: Gson = Gson()

        /**
         * The output is an object with "type" and "data" keys, which is exactly the shape parse
         * reads back. For example, packData(2, sticker) is later parsed into a StickerAttachment.
         */
        fun packData(type: Int, attachment: Any): String {
            val wrapper = AttachmentWrapper(type, attachment)
            return sGson.toJson(wrapper)
        }
    }

    /**
     * This is the parser's own instance, separate from the companion's sGson. It is used only by
     * parse.
     */
    val gson: Gson = Gson()

    override fun parse(json: String?): MsgAttachment? {
        var attachment: MsgAttachment? = null
        try {
            // If json is null, Gson returns null for the wrapper, and reading wrapper.type then
            // throws a NullPointerException. The catch below handles it, so a null input yields
            // null.
            val wrapper = gson.fromJson(json, AttachmentWrapper::class.java)
            val type = wrapper.type
            // data is typed Any, so Gson has already read it as generic maps and lists.
            // Serializing it again gives JSON text that can be bound to the concrete attachment
            // class chosen below.
            val data = gson.toJson(wrapper.data)
            // Each branch matches a distinct constant, so branch order has no effect. Codes with
            // no branch, such as 11, 12 or 99, fall through to DefaultCustomAttachment.
            when (type) {
                1 -> attachment = gson.fromJson(data, SnapChatAttachment::class.java)
                2 -> attachment = gson.fromJson(data, StickerAttachment::class.java)
                3 -> attachment = gson.fromJson(data, NameCardAttachment::class.java)

                4 -> attachment = gson.fromJson(data, TransferIPointAttachment::class.java)

                5 -> attachment = gson.fromJson(data, LocationSendAttachment::class.java)
                6 -> attachment = gson.fromJson(data, LocationShareEachAttachment::class.java)
                7 -> attachment = gson.fromJson(data, LocationSharingAttachment::class.java)

                8 -> attachment = gson.fromJson(data, OfficialSingleMsgAttachment::class.java)
                9 -> attachment = gson.fromJson(data, OfficialMultiMsgAttachment::class.java)
                10 -> attachment = gson.fromJson(data, OfficialOverdueMsgAttachment::class.java)
                14 -> attachment = gson.fromJson(data, MultiPictureAttachment::class.java)
                15 -> attachment = gson.fromJson(data, OfficialAutoBuyNotifyAttachment::class.java)
                16 -> attachment = gson.fromJson(data, OfficialIPointReceivedAttachment::class.java)
                17 -> attachment = gson.fromJson(data, OfficialOrderBuySuccessAttachment::class.java)
                18 -> attachment = gson.fromJson(data, OfficialCardExpiredAttachment::class.java)
                // Code 13 sits after 18 here, but it is still matched only by its own value.
                13 -> attachment = gson.fromJson(data, GifEmotionAttachment::class.java)

                // Codes 50 to 53 form a second group, which uses the common, multi-goods and activity
                // official types and ShareDistributionAttachment.
                50 -> attachment = gson.fromJson(data, OfficialMsgCommonAttachment::class.java)
                52 -> attachment = gson.fromJson(data, OfficialMsgCommMultiAttachment::class.java)
                53 -> attachment = gson.fromJson(data, OfficialActivityAttachment::class.java)
                51 -> attachment = gson.fromJson(data, ShareDistributionAttachment::class.java)

                else -> attachment = gson.fromJson(data, DefaultCustomAttachment::class.java)
            }
            // Can be null without any exception: when data was JSON null, toJson gives "null", and
            // fromJson of that returns null.
            return attachment
        } catch (e: Exception) {
            // Malformed JSON or a field type mismatch ends here. The caller gets null instead of
            // an exception.
            Logger.e(e)
            return null
        }

    }
}
