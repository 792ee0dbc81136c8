/*
 * Turns files picked from a camera panel or from external pickers into chat messages for the
 * container's session. attach inflates the panel and wires RecordCameraView to one shared
 * FileCallback, whose events go to compressAndSend for images and to sendVideo for videos.
 * onActivityResult handles two request codes: a single path is sent as a video or an image, and a
 * list of paths is split into videos and photos. sendImageSet picks per-file snap or compressed
 * image messages for small sets and hands larger sets to MultiPicMessageSender. Only a compressed
 * copy is deleted, on success; picked files stay. attach should run before start, stop or
 * sendSelectedFiles so they act on the configured view.
 */
package com.zenrelor.im.ui.message.delegate.action

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.camera.RecordCameraView
import app.common.listener.ActionCallback
import app.common.listener.SessionConfig
import app.file.callback.FileCallback
import app.file.callback.FileListCallback
import app.ui.action.ActionHandler
import app.ui.action.ContainerAction
import com.zenrelor.im.R
import com.zenrelor.im.model.MultiPicMessageSender
import com.zenrelor.im_framework.impl.attachment.type.SnapChatAttachment
import com.zenrelor.imagepicker.MatisseImagePicker
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.files.FileUtils
import logging.Logger
import com.zenrelor.imagepicker.MatisseAccess
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import com.zenrelor.mogosdk.ext.isNullOrEmptyList

class SendPictureAction(container: SessionConfig) : ContainerAction(container) {
    /**
     * Replaced by a fresh instance on every attach, so anything held by the earlier view is
     * dropped.
     */
    private var cameraView: RecordCameraView = RecordCameraView()
    /**
     * Holds the player made by sendVideo while duration and frame size are read; it is released
     * right after.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var onExpandViewListener: ActionHandler? = null
    private var contentView: View? = null
    private var fileCallback: FileCallback? = null
    /**
     * Copied into snap_time on each snap message; no unit is set here.
     */
    private val snapTime = 5

    override fun onClick() {
        // Passes the inflated panel, which stays null until attach has run.
        onExpandViewListener?.onExpandView(this@SendPictureAction, contentView, true, null)
    }

    /**
     * 用于发送相机视图中已选的文件
     */
    fun sendSelectedFiles() {
        // An empty selection sends nothing and leaves the view as it is.
        if (cameraView.selectedFiles.isNullOrEmptyList()){
            return
        }
        val fileList = mutableListOf<File>().apply {
            addAll(cameraView.selectedFiles)
        }

        val pathList = fileList.map {
            it.absolutePath
        }

        // Always passes isVisibleAlways true, so fewer than four files go through compression
        // instead of snap messages, and four or more go to MultiPicMessageSender with its snap
        // flag false.
        sendImageSet(true, true, pathList)
        // The view is cleared only after every send has been started.
        clearCameraView()
    }

    fun attach(
        bottomLayout: ViewGroup,
        onExpandViewListener: ActionHandler,
        selectRecentListener: FileListCallback,
        isDarkMode: Boolean
    ) {
        // Inflated without a parent, because the panel is handed to the expand listener later
        // rather than added here.
        contentView = LayoutInflater.from(container.activity)
            .inflate(R.layout.im_layout_action_send_pic, null)
        this.onExpandViewListener = onExpandViewListener
        cameraView = RecordCameraView()
        // Built once and reused, so repeated attach calls share the same callback object.
        val fileCallback = obtainFileCallback()
        cameraView.setup(
            container.activity,
            contentView,
            fileCallback,
            selectRecentListener,
            container,
            isDarkMode
        )
    }

    fun obtainFileCallback(): FileCallback {
        if (fileCallback == null) {
            fileCallback = object : FileCallback {

                // Null files are ignored; others are compressed unless they are GIFs.
                override fun onImageSelected(file: File?) {
                    if (file == null) {
                        return
                    }

                    compressAndSend(file)
                }

                override fun onVideoSelected(file: File) {
                    sendVideo(file)
                }
            }
        }

        // Cannot be null here, because the branch above assigns it on the first call.
        return fileCallback!!
    }

    fun setMOnExpandViewListener(onExpandViewListener: ActionHandler?) {
        this.onExpandViewListener = onExpandViewListener
    }

    /**
     * 发送图片
     */
    fun sendImage(file: File, deleteOnSuccess: Boolean) {
        val imMessage = MessageBuilder.createImageMessage(
            container.sessionId,
            container.sessionType, file
        )
        // The file is deleted only on success and when deleteOnSuccess; otherwise it stays on disk.
        container.messageSender.sendMessage(imMessage, object : ActionCallback{
            override fun onSuccess() {
                if (deleteOnSuccess) FileUtils.deleteFile(file)
            }

            override fun onFailed() {
            }
        })
    }

    fun start() {
        cameraView.start()
    }

    fun stop() {
        cameraView.stop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 0x1108 && resultCode == Activity.RESULT_OK) {
            val filePath = data?.getStringExtra("PATH")
            // Missing data or a blank PATH extra ends handling for this request code.
            if (filePath.isNullOrBlank()) {
                return
            }

            val file = File(filePath)
            // The match ignores case and can fall anywhere in the path, e.g. "/a/clip.MP4" goes
            // out as a video and "/a/x.jpg" as an image.
            if (filePath.contains("mp4", true)) {
                sendVideo(file)
            } else {
                compressAndSend(file)
            }
        }


        if (requestCode == 262 && resultCode == Activity.RESULT_OK) {

            val paths = MatisseAccess.getPaths(data ?: return).filterNotNull()
            val isOriginal = MatisseAccess.isOriginal(data)
            val isVisibleAlways = MatisseImagePicker.isUnlimitedVisibleTimes(data)

            val videoResult = mutableListOf<String>()
            paths.forEach {
                // photoResult keeps the picker's order with every video path removed, including
                // repeated ones.
                if (FileUtils.isVideoFile(it)) {
                    videoResult.add(it)
                }
            }
            val photoResult = paths.minus(videoResult)

            // Videos are sent before photos.
            if(!videoResult.isNullOrEmptyList()){
                sendVideos(isOriginal, isVisibleAlways, videoResult)
            }

            if (!photoResult.isNullOrEmptyList()) {
                sendImageSet(isOriginal, isVisibleAlways, photoResult)
            }
        }
    }


    private fun clearCameraView() {
        cameraView.clear()
    }


    private fun compressAndSend(file: File?) {
        if (file == null) {
            return
        }

        // The suffix test ignores case, so "x.GIF" is sent unchanged without compression.
        if (file.absolutePath.endsWith("gif", true)) {
            //GIF 长图什么都不用加工
            sendImage(file, false)
        } else {
            Luban.with(container.activity)
                .load(file)
                .setCompressListener(object : OnCompressListener {

                    override fun onSuccess(f: File) {
                        // The source file is left in place; only a compressed copy is deleted
                        // by sendImage.
                        sendImage(f, f.path != file.path)
                    }

                    // If compression fails, the uncompressed original is sent instead.
                    override fun onError(e: Throwable?) {
                        sendImage(file, false)
                    }

                    override fun onStart() {
                    }
                })
                .launch()
        }
    }

    private fun sendImageSet(isOriginal: Boolean, isVisibleAlways: Boolean, paths: List<String>) {
        // With 1 to 3 paths each file becomes its own message; e.g. 3 paths with isVisibleAlways
        // false give three snap messages, while 4 paths give a single MultiPicMessageSender call.
        if (paths.size < 4) {
            paths.forEach {
                if (!isVisibleAlways) {
                    sendSnapChat(File(it))
                } else {
                    compressAndSend(File(it))
                }

            }
        } else {
            // Both lambdas cast the session's activity to BaseActivity to show and hide a loading
            // indicator, so that activity must be of that type.
            MultiPicMessageSender().sendMultiPic(
                container, paths, !isVisibleAlways,
                { (container.activity as BaseActivity<*>).let {
                    it.showLoading("")
                } },
                {
                    (container.activity as BaseActivity<*>).let {
                        it.hideLoading()
                    }
                })
        }
    }

    private fun sendVideos( isOriginal: Boolean, isVisibleAlways: Boolean, paths: List<String>) {
        paths.forEach {
            sendVideo(File(it))
        }
    }

    private fun sendVideo(file: File?) {
        if (file == null) {
            return
        }
        try {
            // If creation throws, the exception is logged and the video is still sent.
            this.mediaPlayer = MediaPlayer.create(container.activity, Uri.fromFile(file))
        } catch (e: Exception) {
            Logger.e(e)
        }

        // When mediaPlayer is null, zero is sent for duration, width and height.
        val duration = if (mediaPlayer != null) mediaPlayer!!.duration.toLong() else 0L
        val height = if (mediaPlayer != null) mediaPlayer!!.videoHeight else 0
        val width = if (mediaPlayer != null) mediaPlayer!!.videoWidth else 0
        mediaPlayer?.release()
        mediaPlayer = null

        val videoMessage = MessageBuilder.createVideoMessage(
            container.sessionId,
            container.sessionType,
            file,
            duration,
            width,
            height,
            null
        )
        container.messageSender.sendMessage(videoMessage, object : ActionCallback{
            override fun onSuccess() {
            }

            override fun onFailed() {

            }
        })
    }

    private fun sendSnapChat(file: File){
        // Snap messages are kept in history and roaming, but self-sync is turned off.
        val imMessage: IMMessage = CustomMessageConfig().also {
            it.enableHistory = true
            it.enableRoaming = true
            it.enableSelfSync= false
        }.let { config ->

            SnapChatAttachment().apply {
                path = file.path
                size = file.length()
                // Each new snap message starts with fired set to false.
                fired = false
                snap_time = snapTime
            }.let {
                // The custom message's text comes from a string resource.
                MessageBuilder.createCustomMessage(
                    container.sessionId, container.sessionType, R.string.i_im_msg_type_SnapChat.getString(), it, config
                )
            }
        }

        // The picked file stays on disk.
        container.messageSender.sendMessage(imMessage, object : ActionCallback {
            override fun onSuccess() {
            }

            override fun onFailed() {
            }
        })
    }
}
