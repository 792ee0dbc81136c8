/*
 * Renders a self-destructing picture message in the chat list by reusing the picture holder and
 * overriding how the thumbnail loads, what a tap does and what a status refresh does. A tap opens
 * a separate viewer route and animates the thumbnail into it as a shared element. Each status
 * refresh checks whether the attachment is marked fired, or whether an outgoing message has been
 * read by the other side. In either case the holder schedules removal of the message from the
 * adapter, from the SDK chat history and from local storage.
 */
package com.zenrelor.im.holder

import android.app.Activity
import android.support.v4.app.ActivityOptionsCompat
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.imageview.MsgThumbImageView
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.ResourceUtils
import com.zenrelor.im_framework.impl.attachment.type.SnapChatAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import io.files.FileUtils
import com.zenrelor.mogosdk.ext.navigateToActivity

class MsgViewHolderSnapChat constructor(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderPicture(adapter) {
    override fun loadThumbnailImage(path: String?, isOriginal: Boolean) {
        setImageSize(path)
        if (path != null) {
            // The local file is scaled to at most ResourceUtils.getImageMaxEdge() on both width
            // and height.
            thumbnail.loadAsPath(
                path, ResourceUtils.getImageMaxEdge(),
                ResourceUtils.getImageMaxEdge(), maskBg(), false
            )
        } else {
            // With no path, a default placeholder image is shown instead.
            thumbnail.loadResource(R.mipmap.bg_image_load_default, maskBg())
        }
    }

    override fun onItemClick() {
        // The shared-element name "transitionImg" pairs this thumbnail with the view that carries
        // the same transition name on the opened screen.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            context as Activity, findViewById(
                com.zenrelor.im_framework.R.id.message_item_thumb_thumbnail
            ) as MsgThumbImageView, "transitionImg"
        )
        navigateToActivity("/im/chatting/view_snapchat_pic", context as Activity) {
            withSerializable("message", message).withOptionsCompat(options)
        }
    }

    override fun refreshStatus() {
        super.refreshStatus()
        // && binds tighter than ||, so this reads as: fired, or (outgoing and remotely read).
        if ((message.attachment as SnapChatAttachment).fired
            || message.direct == MsgDirectionEnum.Out
            && message.isRemoteRead
        ) {
            delayDeleteSnapChat()
        }
    }

    // Removes the message and its local image files once the view is ready
    private fun delayDeleteSnapChat() {
        // Posting runs the deletion later on the UI thread rather than inside the refresh that
        // triggered it. If thumbnail is null, nothing is scheduled.
        val target = message
        thumbnail?.post {
            msgAdapter.removeMessage(target, true)
            NIMClient.getService(MsgService::class.java).deleteChattingHistory(target)
            // Both the full image and its thumbnail file are removed.
            FileUtils.deleteFile((target.attachment as SnapChatAttachment).path)
            FileUtils.deleteFile((target.attachment as SnapChatAttachment).thumbPath)
        }
    }
}
