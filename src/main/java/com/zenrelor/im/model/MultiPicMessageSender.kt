/*
 * Sends a set of pictures as one custom chat message and unpacks received ones. sendMultiPic
 * renders a cover bitmap from the pictures and zips the picture files. It compresses the cover
 * with Luban and uploads it through NosService. It then builds a custom message that carries the
 * zip path and the returned cover URL. Temporary files are deleted on each exit path, and onFinish
 * runs once the upload settles. Companion helpers classify messages and recent contacts by their
 * MultiPictureAttachment and keep a fired flag in each message's local extension.
 */
package com.zenrelor.im.model

import android.content.Context
import app.album.AlbumBitmapRenderer
import app.appsettings.ZipUtils
import app.common.listener.ActionCallback
import app.common.listener.SessionConfig
import app.storage.MediaFileStore
import com.zenrelor.im.R
import com.zenrelor.im_framework.impl.attachment.type.MultiPictureAttachment
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import io.reactivex.disposables.Disposable
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.nos.NosService
import com.zhihu.matisse.MimeType
import app.AppHolder
import io.files.FileUtils
import logging.Logger
import java.io.File
import java.util.HashMap
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Holds no send state of its own: every call passes its session, files and callbacks along the
 * chain, so several sends can run at once.
 */
class MultiPicMessageSender : RxAutoDisposable{
    /**
     * Disposable handling is delegated here, so clearAllDisposable only forwards to this instance.
     */
    private val rxAutoDisposable = RxAutoDisposableImpl()

    override fun clearAllDisposable() {
        rxAutoDisposable.clearAllDisposable()
    }

    override fun Disposable.autoDispose() = with(rxAutoDisposable) { autoDispose() }

    /**
     * 压缩文件（得到压缩文件）
     */
    private fun createZipFile(context:Context, picPathList:List<String>):File {
        // The archive is named from the current time in milliseconds, for example 1700.zip for a
        // time value of 1700, and stored under MediaFileStore's file path.
        val fileName = String.format("%s.zip", System.currentTimeMillis())
        val destFilePath = MediaFileStore.imageFilePath(context, fileName)

        val destFile = File(destFilePath)
        val files = ArrayList<File>()
        for (i in picPathList.indices) {
            files.add(File(picPathList[i]))
        }
        // Every picture path becomes one entry of the archive, in list order; an empty list still
        // produces a zip file.
        ZipUtils.zip(files.toTypedArray(), destFile)

        return destFile
    }

    /**
     * 创建封面图
     */
    private fun createCoverImage(context: Context,picPaths: List<String>, isFlash: Boolean): File? {
        val fileName = String.format("%s.png", System.currentTimeMillis())
        // The cover is drawn from the same picture paths and flash setting that the message will
        // carry.
        val bitmap = AlbumBitmapRenderer().render(picPaths, isFlash)
        val coverPath = MediaFileStore.imageFilePath(context, fileName)
        // A failed save returns null, which sendMultiPic treats as a reason to abort the whole
        // send.
        val isSaved = MediaFileStore.saveBitmap(bitmap, coverPath)
        return if (isSaved) {
            File(coverPath)
        } else {
            null
        }
    }

    /**
     * 发送消息
     */
    private fun sendMessage(container:SessionConfig, zipFile:File, isFlash:Boolean, coverUrl:String?) {
        val attachment = MultiPictureAttachment()
        attachment.path = zipFile.path
        attachment.isFlash = isFlash
        attachment.coverUrl = coverUrl

        val customMessageConfig = CustomMessageConfig()
        // The message is kept in server history but is neither roamed nor synced to the sender's
        // other devices.
        customMessageConfig.enableHistory = true
        customMessageConfig.enableRoaming = false
        customMessageConfig.enableSelfSync = false

        val content =
                if (isFlash) {
                    R.string.i_im_msg_type_multi_pic_snap.getString()
                } else {
                    R.string.i_im_msg_type_multi_pic.getString()
                }

        val imMessage = MessageBuilder.createCustomMessage(container.sessionId, container.sessionType, content, attachment, customMessageConfig)
        // The zip is deleted whether sending succeeds or fails, so it only exists until the send
        // completes.
        container.messageSender.sendMessage(imMessage, object : ActionCallback {
            override fun onSuccess() {
                FileUtils.deleteFile(zipFile)
            }

            override fun onFailed() {
                FileUtils.deleteFile(zipFile)
            }
        })
    }

    /**
     * 上传封面
     */
    private fun uploadCover(container:SessionConfig, coverFile:File?, zipFile:File?, isFlash:Boolean, onFinish:(()->Unit)?) {
        // Runs asynchronously; every outcome calls onFinish first and deletes the cover file, and
        // the zip is kept only when it is handed to sendMessage.
        NIMClient.getService(NosService::class.java).upload(coverFile, MimeType.PNG.toString()).setCallback(object : RequestCallback<String> {
            override fun onException(exception: Throwable) {
                onFinish?.invoke()

                FileUtils.deleteFile(coverFile)
                FileUtils.deleteFile(zipFile)

                AppHolder.context.showToast(R.string.request_error)
                Logger.e(exception)
            }

            override fun onFailed(code: Int) {
                onFinish?.invoke()

                FileUtils.deleteFile(coverFile)
                FileUtils.deleteFile(zipFile)

                AppHolder.context.showToast(R.string.request_error)
            }

            override fun onSuccess(url: String?) {
                onFinish?.invoke()

                FileUtils.deleteFile(coverFile)

                // A successful upload with a null URL, or a null zip, is reported as a request
                // error instead of sending.
                if (url != null && zipFile != null) {
                    sendMessage(container, zipFile, isFlash, url)
                } else {
                    FileUtils.deleteFile(zipFile)

                    AppHolder.context.showToast(R.string.request_error)
                }
            }
        })
    }

    fun getUnzipFolderPath(context: Context, zipFilePath:String):String {
        // The last path segment is cut at its first dot, so ".../123.zip" gives folder name 123
        // and "a.b.zip" gives a; unzipFile derives its folder the same way, so both return the
        // same folder.
        var fileName = zipFilePath.split(File.separator).last()
        if (fileName.contains(".")) {
            fileName = fileName.split(".")[0]
        }
        val unzipFolder = MediaFileStore.zipDirPath(context, fileName)
        return unzipFolder
    }

    /**
     * 上传到服务器并发送文件路径
     */
    fun sendMultiPic(container:SessionConfig, picPaths:List<String>, isFlash:Boolean, onStart:(()->Unit)?, onFinish:(()->Unit)?) {
        // onStart fires before any file work, and every path below ends with exactly one onFinish
        // call.
        onStart?.invoke()

        val coverFile = createCoverImage(container.activity,picPaths, isFlash)
        val zipFile =  createZipFile(container.activity, picPaths)

        // A missing cover or zip file aborts the send
        if ((coverFile!=null&&coverFile.exists()).not() || !zipFile.exists()) {
            onFinish?.invoke()

            FileUtils.deleteFile(coverFile)
            FileUtils.deleteFile(zipFile)

            AppHolder.context.showToast(R.string.request_error)

            Logger.w("封面文件或者压缩文件不存在")

            return
        }

        // Compression is asynchronous; if it fails, the uncompressed cover is uploaded instead, so
        // the send continues either way.
        Luban.with(container.activity)
                .load(coverFile)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }
                    override fun onSuccess(file: File) {
                        if (file.absolutePath != coverFile?.absolutePath) {
                            FileUtils.deleteFile(coverFile)
                        }
                        uploadCover(container, file, zipFile, isFlash, onFinish)
                    }

                    override fun onError(e: Throwable?) {
                        uploadCover(container, coverFile, zipFile, isFlash, onFinish)
                    }

                }).launch()
    }

    /**
     * 解压并得到解压的文件夹
     */
    fun unzipFile(context: Context, filePath:String) : String? {
        val fileZip = File(filePath)
        // Returns null without creating a folder when the archive path does not exist.
        if (fileZip.exists() == false) {
            return null
        }

        var fileName = fileZip.name
        if (fileName.contains(".")) {
            fileName = fileName.split(".")[0]
        }
        val fileFolder = MediaFileStore.zipDirPath(context, fileName)

        // Extracts into the folder named after the archive's base name and returns that folder's
        // path, not the file list.
        ZipUtils.unzip(fileZip, fileFolder)

        return fileFolder
    }

    companion object {
        /**
         * 是否是闪照
         */
        fun isFlashMessage(msg:IMMessage) : Boolean {
            // Only multi-picture messages can be flash; a null or false isFlash also gives false.
            if (isMultiPicMessage(msg).not()) {
                return false
            }

            val attachment = msg.attachment as? MultiPictureAttachment
            if (attachment?.isFlash != true) {
                return false
            }

            return true
        }

        /**
         * 会话类别-是否是显示闪照
         */
        fun isFlashContact(contact: RecentContact) : Boolean {
            // Mirrors isFlashMessage, but reads the attachment of the recent contact entry.
            if (isMultiPicContact(contact).not()) {
                return false
            }

            val attachment = contact.attachment as? MultiPictureAttachment
            if (attachment?.isFlash != true) {
                return false
            }

            return true
        }

        /**
         * 标记为已阅读
         */
        fun markFired(msg:IMMessage, callback: (()->Unit)?){
            // Outgoing messages outside team sessions are not marked, but the callback still runs;
            // incoming messages and all team messages continue.
            if (msg.direct != MsgDirectionEnum.In && msg.sessionType != SessionTypeEnum.Team) {
                callback?.invoke()

                return
            }

            val localExtension = msg.localExtension
            // The existing local extension is copied into a new map, so other keys survive
            // alongside the fired flag.
            val localExtensionFired = HashMap<String, Any>()
            if (localExtension != null) {
                localExtensionFired.putAll(localExtension)
            }
            localExtensionFired.put(FIRED_KEY, true)
            msg.localExtension = localExtensionFired

            // The changed local extension is saved to the local message store before any receipt
            // is sent.
            NIMClient.getService(MsgService::class.java).updateIMMessage(msg)

            // Read receipts are sent only in one-to-one sessions; team messages are marked locally
            // only.
            if (msg.getSessionType() == SessionTypeEnum.P2P) {
                NIMClient.getService(MsgService::class.java).sendMessageReceipt(msg.sessionId, msg)
            }

            callback?.invoke()
        }

        fun isFired(msg:IMMessage) : Boolean {
            if (isMultiPicMessage(msg).not()) {
                return false
            }

            val localExtension = msg.localExtension
            // Fired only when the stored value is exactly true; a missing extension or key counts
            // as not fired.
            val fired  = localExtension?.get(FIRED_KEY)
            return fired == true
        }

        /**
         * 是否是多图样式
         */
        fun isMultiPicContact(contact: RecentContact): Boolean {
            // True exactly when the contact's attachment is a MultiPictureAttachment.
            val attachment = contact.attachment as? MultiPictureAttachment
            return if (attachment != null) {
                true
            } else {
                false
            }
        }

        /**
         * 是否是多图样式
         */
        fun isMultiPicMessage(msg:IMMessage) : Boolean {
            // True exactly when the message's attachment is a MultiPictureAttachment.
            val attachment = msg.attachment as? MultiPictureAttachment
            if (attachment == null) {
                return false
            } else {
                return true
            }
        }

        /**
         * 多图是否仍在上传：消息还在发送中，或压缩包还没有服务器地址。
         */
        fun isMultiPicUploading(msg: IMMessage): Boolean {
            val attachment = msg.attachment as? MultiPictureAttachment ?: return false
            return msg.status == com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.sending || attachment.url.isNullOrEmpty()
        }

        /**
         * Local extension key that markFired writes and isFired reads.
         */
        val FIRED_KEY = "isFired"
    }
}
