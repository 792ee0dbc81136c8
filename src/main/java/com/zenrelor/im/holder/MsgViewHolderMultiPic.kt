/*
 * Shows a chat message carrying a MultiPictureAttachment as one cover image in a bubble, with a
 * progress overlay and a failure button. bindContentView starts a download when no local file is
 * known yet. It then shapes the bubble by direction, and refreshStatus loads the cover and sets
 * the alert button, loading cover and recyclability from the message and attachment status. Flash
 * messages that meet the read conditions are queued for deletion on the cover view. A tap opens
 * the picture list only after the transfer has finished.
 */
package com.zenrelor.im.holder

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im.model.MultiPicMessageSender
import com.zenrelor.im.widget.ImageLoadingView
import com.zenrelor.im_framework.core.widget.imageview.MsgThumbImageView
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.im_framework.impl.attachment.type.MultiPictureAttachment
import com.zenrelor.mogosdk.ext.showToast
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import app.AppHolder
import glide.GlideImageRequest
import io.files.FileUtils
import logging.Logger
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 多图单条消息
 */
class MsgViewHolderMultiPic(adapter: BaseMultiItemFetchLoadAdapter<*,*>) : BaseMsgViewHolder(adapter) {
    private lateinit var mContentView: View
    private lateinit var mIvCover: MsgThumbImageView
    private lateinit var mLoadingView: ImageLoadingView
    private lateinit var mLoadingCover: View
    private var mBindHolder: BaseViewHolder? = null//当前绑定的holder

    override fun bindContentView() {
        try {
            // The safe cast yields null for any other attachment type, and TextUtils.isEmpty(null)
            // is true, so such a message also triggers downloadAttachment; so does a status still
            // at def.
            val attachment = message.attachment as? MultiPictureAttachment
            if (TextUtils.isEmpty(attachment?.path)
                || message.attachStatus == AttachStatusEnum.def
            ) {
                NIMClient.getService(MsgService::class.java).downloadAttachment(message, false)
            }
            layoutByDirection()
            refreshStatus()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * 布局设置
     */
    private fun layoutByDirection() {
        if (isReceivedMessage) {
            mIvCover.setBlendDrawable(R.drawable.selector_message_item_left)
        } else {
            mIvCover.setBlendDrawable(R.drawable.selector_message_item_right2)
        }
    }

    /**
     * 每次bindHolder的时候都需要重新设置View的状态
     * 这里只是刷新状态
     */
    private fun refreshStatus() {
        //只有传输状态才要保持loadingview显示

        val attachment = message.attachment as MultiPictureAttachment
        val canDeleteAfterRead = MultiPicMessageSender.isFired(message)
        // Glide loads the remote cover URL, not the local path, so the cover can show before the
        // pictures are downloaded.
        val path = attachment.coverUrl
        val isFlash = attachment.isFlash ?: false
        //加载封面
        GlideImageRequest.of(mIvCover)
            .forContext(context)
            .load(path)
            .execute()

        // The alert button is touched only when neither the full path nor the thumbnail path is
        // set; otherwise its visibility is left unchanged here.
        if (TextUtils.isEmpty(attachment.path) && TextUtils.isEmpty(attachment.thumbPath)) {
            //下载失败
            if (message.attachStatus == AttachStatusEnum.fail || message.status == MsgStatusEnum.fail) {
                alertButton.visibility = View.VISIBLE
            } else {
                alertButton.visibility = View.GONE
            }
        }
        //发送中或者接受未读的文件need progress view below the failure button
        if (message.status == MsgStatusEnum.sending || isReceivedMessage && message.attachStatus == AttachStatusEnum.transferring) {
            mLoadingCover.visibility = View.VISIBLE
            mLoadingView.setProgress(msgAdapter.getProgress(message))
        } else {
            mLoadingCover.visibility = View.GONE
        }
        //进度不在传输中时允许回收
        if (msgAdapter.getProgress(message) <= 0 || msgAdapter.getProgress(message) >= 1) {
            mBindHolder?.setIsRecyclable(true)
        }
        // The parentheses make isFlash apply to every branch. For example, an incoming flash
        // message with canDeleteAfterRead true is deleted, while an outgoing one waits for the
        // remote read receipt. In team sessions only canDeleteAfterRead counts, whatever the
        // direction.
        if (isFlash && (message.direct == MsgDirectionEnum.In && canDeleteAfterRead
                    || message.direct == MsgDirectionEnum.Out && message.isRemoteRead
                    || message.sessionType == SessionTypeEnum.Team && canDeleteAfterRead)
        ) {
            delayDeleteSnapChat()
        }
    }


    /**
     * 绑定Holder
     */
    override fun bindHolder(holder: BaseViewHolder?) {
        super.bindHolder(holder)
        // Marked non-recyclable on every bind, so this view keeps its own message while a transfer
        // may be running.
        holder?.setIsRecyclable(false)
        mBindHolder = holder
    }

    /**
     * These lookups must run before bindContentView, because reading a lateinit field before
     * assignment throws.
     */
    override fun inflateContentView() {
        mContentView = findViewById(R.id.contentview)
        mIvCover = findViewById(R.id.iv_multi_pic_cover)
        mLoadingView = findViewById(R.id.ilv_loading)
        mLoadingCover = findViewById(R.id.loading_cover)
    }

    override fun onItemClick() {
        val attachment = message.attachment as? MultiPictureAttachment
        val isFlash = attachment?.isFlash ?: false
        // Only a transferred attachment opens the list viewer, which receives the whole message as
        // a Serializable plus the flash flag; any other status only shows a toast.
        if (message.attachStatus == AttachStatusEnum.transferred) {
            //已下载
            navigateToActivity("/im/chatting/view_multi_pic_list") {
                withBoolean("isFlash", isFlash)
                    .withSerializable("message", message)
            }

        } else {
            //未下载
            AppHolder.context.showToast(context.getString(R.string.im_multi_pic_transferring))
        }
    }

    /**
     * 延迟删除阅后即焚消息
     */
    private fun delayDeleteSnapChat() {
        // Posting defers the work until after the current bind returns. It updates the adapter
        // entry, removes the local history record, then deletes both the full-size file and the
        // thumbnail file.
        val target = message
        mIvCover.post(Runnable {
            msgAdapter.updateMessage(target, true)
            NIMClient.getService(MsgService::class.java).deleteChattingHistory(target)
            val attachment = target.attachment as? MultiPictureAttachment
            FileUtils.deleteFile(attachment?.path)
            val iAttachment = target.attachment as? MultiPictureAttachment
            FileUtils.deleteFile(iAttachment?.thumbPath)
        })
    }

    override fun getContentResId(): Int {
        return R.layout.item_message_multi_pic
    }


}
