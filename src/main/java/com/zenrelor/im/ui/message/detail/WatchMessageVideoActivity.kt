/*
 * Shows a chat video message full screen: if the attachment is already downloaded it plays the
 * local file, otherwise it shows the thumbnail with a progress overlay and asks the NIM message
 * service to download it. Observers registered in loadVideo receive status changes, and once this
 * message reaches transferred with a local path, showVideo hides the overlay and starts playback.
 * Long-pressing the player or the overlay opens a bottom menu to forward, collect or save the
 * video. The download is aborted in onStop, and the observers are unregistered in onDestroy.
 */
package com.zenrelor.im.ui.message.detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.widget.camera.MyPreViewJZVStd
import com.zenrelor.common.widget.dialog.BaseBottomSelectDialog
import com.zenrelor.http.exception.ApiException
import com.zenrelor.im.R
import com.zenrelor.im.bean.CollectContentBean
import com.zenrelor.im.model.CollectMsgQuerier
import com.zenrelor.im.model.MessageCollectApi
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.zenrelor.mogosdk.util.storage.VideoMineType
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.model.AttachmentProgress
import com.netease.nimlib.sdk.msg.model.IMMessage
import cn.jzvd.JZDataSource
import app.storage.MediaFileStore
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast

/**
 * 播放视频
 *
 */
@Route(path = "/im/chatting/view_video")
class WatchMessageVideoActivity : BaseActivity<BaseViewModel>() {
    private var thumbPath: String? = null
    private var videoUrl: String? = null
    /**
     * Starts false because initViews mutes the player, so the flag matches the player's state.
     */
    private var isSoundOn: Boolean = false//声音是否开启
    private var isDownloading: Boolean = false

    private var querier: CollectMsgQuerier? = null

    private val msgCollectModel: MessageCollectApi by lazy {
        MessageCollectApi()
    }

    /**
     * Injected by ARouter; when true, the collect entry is left out of the action menu.
     */
    @JvmField
    @Autowired(name = "isFromCollection")
    var isFromCollection: Boolean = false

    /**
     * Must be set before initView runs, since loadMessage, showActionDialog and the menu actions
     * all dereference it with !!.
     */
    @JvmField
    @Autowired(name = "EXTRA_DATA")
    var message: IMMessage? = null

    /**
     * Kept so cancelDownload can abort the request; it is cleared when the video is shown or the
     * transfer fails.
     */
    private var downloadFuture: AbortableFuture<*>? = null
    /**
     * The service reports status changes for every message, so isTheSame drops any update that is
     * not for the message on screen. A transferred status only plays the video when
     * isVideoAvailable also finds a non-empty local path.
     */
    private val messageObserver = Observer<IMMessage> { message ->
        if (!message.isTheSame(this@WatchMessageVideoActivity.message)) {
            return@Observer
        }

        if (message.attachStatus == AttachStatusEnum.transferred) {
            if (isVideoAvailable(message)) {
                // 视频下载完成
                // 播放视频
                showVideo(message)
            }
        } else if (message.attachStatus == AttachStatusEnum.fail) {
            // On failure the future is only dropped, which makes a later cancelDownload a no-op.
            clearDownloadFuture()
        }
    }

    private var progressLayout: RelativeLayout? = null
    private val progressObserver = Observer<AttachmentProgress> { }

    /**
     * videoUrl now becomes the local file path instead of the remote url set in initData. The
     * overlay is hidden even when playback is skipped because either path is empty.
     */
    private fun showVideo(message: IMMessage) {
        progressLayout!!.visibility = View.GONE
        downloadFuture = null
        videoUrl = (message.attachment as VideoAttachment).path
        thumbPath = (message.attachment as VideoAttachment).thumbPath
        if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(thumbPath)) {
            // 播放视频
            playVideo()
        }
    }

    /**
     * The same flag registers or unregisters both observers: true from loadVideo, false from
     * onDestroy.
     */
    private fun observeMessages(observe: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(messageObserver, observe)
        NIMClient.getService(MsgServiceObserve::class.java).observeAttachmentProgress(progressObserver, observe)
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        progressLayout = findViewById<RelativeLayout>(R.id.rl_progressbar) //缓冲视频进度框
        var jzStd = findViewById<MyPreViewJZVStd?>(R.id._videoPlayer)
        jzStd?.setMute(true)
        findViewById<ImageView>(R.id._iv_close).clickWithTrigger {
            finish()
        }
        // The icon and isSoundOn change only when setVolumeEnabled returns true; if the player
        // view is missing, the state stays as it was.
        findViewById<ImageView>(R.id._iv_volume).setOnClickListener {
            if (isSoundOn) {
                val jzStd = findViewById<MyPreViewJZVStd?>(R.id._videoPlayer)
                if (jzStd?.setMute(true) == true) {
                    findViewById<ImageView>(R.id._iv_volume).setImageResource(R.mipmap.im_ic_sound_off)
                    isSoundOn = false
                }
            } else {
                val jzStd = findViewById<MyPreViewJZVStd?>(R.id._videoPlayer)
                if (jzStd?.setMute(false) == true) {
                    findViewById<ImageView>(R.id._iv_volume).setImageResource(R.mipmap.im_ic_sound_on)
                    isSoundOn = true
                }
            }
        }

        // A long press on this player element or on the progress overlay opens the same action
        // menu.
        findViewById<MyPreViewJZVStd?>(R.id._videoPlayer)?.textureViewContainer?.setOnLongClickListener {
            showActionDialog()
            true
        }
        progressLayout?.setOnLongClickListener {
            showActionDialog()
            true
        }
    }

    private var handler: Handler? = null
    override fun getLayoutId(): Int {
        return R.layout.im_activity_watch_message_video
    }

    override fun initViewAndEvent() {
        // Created before initData, because playVideo posts onto it and onStop dereferences it with
        // !!.
        handler = Handler()
        BarUtil.setStatusBarColor(this, Color.BLACK)
        initViews()
        initData()
    }

    private fun initData() {
        if (intent == null)
            return

        val attachment = message?.attachment as? VideoAttachment
        if (attachment != null) {
            // The remote url is used until showVideo replaces it with the downloaded path.
            videoUrl = attachment.url
        }
        loadVideo()
    }

    override fun onStop() {
        super.onStop()
        // The pending delayed click is removed after the download is aborted, so playback cannot
        // start after the activity stops.
        Jzvd.releaseAllVideos()
        cancelDownload()
        handler!!.removeCallbacksAndMessages(null)
    }

    override fun onRestart() {
        super.onRestart()
        // Plays the video again, or shows the thumbnail and downloads it again after onStop.
        loadMessage()
    }

    private fun loadVideo() {
        observeMessages(true)
        loadMessage()
    }

    private fun loadMessage() {

        // A downloaded video plays at once. Otherwise the thumbnail is shown, when present, and
        // the download is started.
        if (isVideoAvailable(message!!)) {
            // 视频已下载完成，直接播放视频
            showVideo(message!!)
        } else {
            // 视频还没下载完成，先显示视频缩略图, 然后立即开始下载
            val sampleVideoAttachment = message!!.attachment as VideoAttachment
            // The thumbnail and overlay are shown only when a thumbnail path exists, but the
            // download starts either way.
            if (!TextUtils.isEmpty(sampleVideoAttachment.thumbPath)) {
                // 缩略图
                thumbPath = sampleVideoAttachment.thumbPath
                findViewById<MyPreViewJZVStd?>(R.id._videoPlayer)?.setUp(JZDataSource(videoUrl, ""), 0)
                findViewById<MyPreViewJZVStd?>(R.id._videoPlayer)?.posterImageView?.setImageURI(Uri.parse(thumbPath))
                findViewById<MyPreViewJZVStd?>(R.id._videoPlayer)?.startButton?.visibility = View.GONE
                progressLayout?.visibility = View.VISIBLE
            }
            // 下载视频
            downloadVideo()
        }
    }

    /**
     * Both checks are needed: a transferred status with an empty path still counts as unavailable.
     * The cast throws if the attachment is not a VideoAttachment.
     */
    private fun isVideoAvailable(message: IMMessage): Boolean {
        return message.attachStatus == AttachStatusEnum.transferred &&
                !TextUtils.isEmpty((message.attachment as VideoAttachment).path)
    }

    private fun downloadVideo() {
        if (!isVideoAvailable(message!!)) {
            // The future is stored so cancelDownload can abort it. The result arrives through
            // messageObserver, not through this call.
            downloadFuture = NIMClient.getService(MsgService::class.java).downloadAttachment(message, false)
            isDownloading = true
        }
    }

    private fun cancelDownload() {
        // Does nothing when no download is pending, so calling it from onStop is harmless after
        // completion.
        if (downloadFuture != null) {
            downloadFuture!!.abort()
            downloadFuture = null
            isDownloading = false
        }
    }

    private fun clearDownloadFuture() {
        downloadFuture = null
    }

    override fun onDestroy() {
        // Observers are unregistered here and not in onStop, so a download restarted elsewhere
        // could still report back.
        querier?.clearAllDisposable()
        observeMessages(false)
        super.onDestroy()
    }

    protected fun showActionDialog() {
        // Entries appear in this order: forward always, collect unless opened from collection, and
        // save only when a local file exists. For example, a downloaded video opened from
        // collection gets forward and save.
        val dialog = BaseBottomSelectDialog(this)
        val lists = mutableListOf<Pair<String, () -> Unit>>()
        lists.add(Pair(R.string.im_chat_location_forward.getString(), this::sendToFriend))
        if (!isFromCollection)
            lists.add(Pair(R.string.im_chat_location_saved.getString(), this::collect))
        if (isVideoAvailable(message!!))
            lists.add(Pair(R.string.im_video_save_to_local.getString(), this::saveVideo))
        dialog.updateOptions(lists)
        dialog.show()
    }

    /**
     * Returns silently when nothing is downloaded. For example, name "clip" with an empty
     * extension becomes "clip.mp4", while "a.mp4" is kept as it is.
     */
    private fun saveVideo() {
        val sampleVideoAttachment = message!!.attachment as VideoAttachment
        val path = sampleVideoAttachment.path
        if (TextUtils.isEmpty(path)) {
            return
        }
        val name = sampleVideoAttachment.fileName
        val extension = if (TextUtils.isEmpty(sampleVideoAttachment.extension)) "mp4" else sampleVideoAttachment.extension
        val fileName = if (!TextUtils.isEmpty(name) && !name!!.endsWith("mp4")) {
            //文件名不以 mp4 结尾时补上后缀
            "$name.$extension"
        } else
            name
        // First tries to write into the media store under the movies directory. Only if that
        // returns false does it fall back to saveFile with the same name and path.
        var result = MediaFileStore.insertVideoFile(this, fileName,
                VideoMineType.MP4.name, "${Environment.DIRECTORY_MOVIES}/exampleapp", path)

        if (!result) {
            result = MediaFileStore.copyToMovies(fileName, path)
        }

        if (result)
            this.showToast(R.string.picture_save_to, 1)
        else {
            this.showToast(R.string.video_save_fail, 1)
        }

    }

    fun sendToFriend() {
        // Passes the message itself and its sender account to the forward screen.
        navigateToActivity("/im/chatting/msg_forward") {
            withSerializable("forwardMessage", message).apply {
                withString("mFromContactId", message!!.fromAccount)
            }
        }
    }

    /**
     * 收藏消息
     */
    fun collect() {
        // The builder's lambdas are bridged into a SimpleApiCallback, and the returned
        // subscription is handed to addDisposable. Success and failure each show a toast; the
        // failure toast falls back to a generic error text when the exception has no message.
        createDisposable()?.add(msgCollectModel.collectMessage(message!!, CallbackBuilder<CollectContentBean>().apply {
            onSuccess { this@WatchMessageVideoActivity.showToast(R.string.im_action_down_successful) }
            onFailure { this@WatchMessageVideoActivity.showToast(it.message ?: R.string.request_error.getString()) }
        }.let { builder ->
            object : SimpleApiCallback<CollectContentBean>() {
                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: CollectContentBean) {
                    builder.onSuccessFunc.invoke(result)
                }
            }
        }))
    }

    /**
     * 开始播放视频
     */
    protected fun playVideo() {
        //播放地址
        findViewById<MyPreViewJZVStd?>(R.id._videoPlayer)?.setUp(JZDataSource(videoUrl, ""), 0)
        //设置缩略图
        findViewById<MyPreViewJZVStd?>(R.id._videoPlayer)?.posterImageView?.setImageURI(Uri.parse(thumbPath))
        //延迟播放
        handler!!.postDelayed({
            // Runs 500 ms after the source and thumbnail are set, through the handler, so onStop
            // can cancel it before it fires.
            findViewById<MyPreViewJZVStd?>(R.id._videoPlayer)?.startButton?.performClick()
        }, 500L)

    }

}
