/*
 * Builds and binds the view for one saved voice message. createView inflates the layout, stores
 * the message and the shared AudioController instance, wires the seek bar and the play button, then
 * sets the layout and restores progress. Player callbacks arrive through playListener, which drops
 * any event whose message uuid does not match the tag on the visible duration label. Per-message
 * progress is kept in progressMap as a fraction from 0 to 1, so it survives rebuilds made by the
 * same instance. isLeft chooses which label shows the duration and which drawables are used.
 */
package com.zenrelor.im.model

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.AppHolder
import audiocontrol.AudioController
import audioplay.AppConfig
import audioplay.AudioPlayable
import app.avatar.TimeUtils
import app.screen.DisplayUtils
import com.zenrelor.mogosdk.ext.dpToPx
import logging.Logger
import com.zenrelor.common.widget.recording.RecordingView
import com.zenrelor.im.R
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.zenrelor.mogosdk.ext.clickWithTrigger

class CollectAudioMsgViewFactory {

    private var recordingView: RecordingView? = null
    private var context: Context? = null
    private var message: IMMessage? = null
    private var player: AudioController? = null
    private var audioController: ImageView? = null
    private var container: LinearLayout? = null


    // 最大录音时间
    private var maxSeconds: Int = 120
    private var isLeft = true

    /**
     * Keyed by message uuid, valued as the fraction of the clip already played. Readers treat a
     * missing key as 1 (finished), so the next click starts from zero.
     */
    private val progressMap = HashMap<String, Float>()


    private var tips1: TextView? = null
    private var tips2: TextView? = null


    private val playListener = object : AppConfig.PlayListener {
        override fun onAudioControllerReady(playable: AudioPlayable?) {
            val key = message!!.uuid
            if (!isTagged(key)) return
            updatePlayState(true)
        }


        override fun onCompletion(playable: AudioPlayable) {
            // Completion and error both report a position equal to the full duration, so the
            // stored progress becomes 1 and the next play restarts from the beginning.
            updatePlayingProgress(playable, playable.duration)
            Logger.d("onCompletion ==> " + "正常播放结束")
        }

        override fun onError(playable: AudioPlayable) {
            updatePlayingProgress(playable, playable.duration)
            Logger.d("onCompletion ==> " + "异常播放结束")
        }

        override fun onStopPlay(playable: AudioPlayable) {
            val key = message!!.uuid
            if (!isTagged(key)) return
            Logger.d("onCompletion ==> " + "播放停止")
            updatePlayState(false)
        }

        override fun updatePlayingProgress(playable: AudioPlayable, curPosition: Long) {
            val key = message!!.uuid
            if (!isTagged(key)) return
            // Position over the attachment duration, both in milliseconds. For example, 3000 of
            // 12000 gives 0.25.
            val progress = ((curPosition.toFloat()) / ((message!!.attachment as AudioAttachment).duration))
            Logger.d("updatePlayingProgress ==> " + "$progress")
            progressMap[message!!.uuid] = progress
            recordingView?.currentProgress = progress
            // Adding 1 ms before the integer division makes 2999 ms show as "3s" rather than "2s".
            updateDurationText(curPosition + 1)
        }

        override fun onInterrupt(curDuration: Long, playable: AudioPlayable) {
            Logger.d("onStopPlay ==> " + "播放被中断")
        }
    }

    private fun restoreProgress() {
        val duration = (message!!.attachment as AudioAttachment).duration
        // A message never played here defaults to 1, so a 12000 ms clip shows "12s" with a full
        // bar.
        val currentProgress = progressMap.getOrElse(message!!.uuid, { 1f })
        updateDurationText((currentProgress * duration).toLong())
        recordingView?.currentProgress = currentProgress

        // Only the message the player currently holds gets playListener attached again. Otherwise
        // the player's listener is cleared when it is this view's own, and the button is shown as
        // not playing.
        if (!isCurrentMessagePlaying()) {
            if (player?.playListener === playListener) {
                player?.playListener = null
            }
            audioController?.isSelected = false
        } else {
            Logger.d("回归 ==> " + "${currentProgress}")
            player?.playListener = playListener
            audioController?.isSelected = true
        }
    }

    private fun applyDuration(millisecond: Long) {
        val duration = TimeUtils.toSeconds(millisecond)
        updateBubbleWidth(duration, maxSeconds)
    }


    private fun updatePlayState(isPlaying: Boolean) {
        // Shown as playing only when playback is active and the player's current message has this
        // view's uuid.
        audioController?.isSelected = isPlaying && player?.playingMessage?.uuid == message?.uuid
        if (!isPlaying) {
            recordingView?.resetProgress()
        }
    }


    private fun updateLayout() {
        if (isLeft) {
            tips1!!.visibility = View.GONE
            tips2!!.visibility = View.VISIBLE
            audioController!!.setImageResource(R.drawable.im_selector_audio_play_left)
            container!!.setBackgroundResource(R.drawable.selector_message_item_left)
        } else {
            tips1!!.visibility = View.VISIBLE
            tips2!!.visibility = View.GONE
            audioController!!.setImageResource(R.drawable.im_selector_audio_play_right)
            container!!.setBackgroundResource(R.drawable.selector_message_item_right_blue)
        }
        updatePlayState(player?.isPlaying == true)

        // The cast requires the controller's parent to be a FrameLayout. Any other parent throws
        // here.
        val params = audioController?.layoutParams as FrameLayout.LayoutParams
        if (isLeft) {
            params.gravity = Gravity.END or Gravity.BOTTOM
        } else {
            params.gravity = Gravity.START or Gravity.BOTTOM
        }
        audioController?.layoutParams = params

    }


    /**
     * Compares against the tag of whichever label is visible. Tags are set in bindListeners, so
     * before that call, or for a null or empty key, this is false.
     */
    private fun isTagged(key: String?): Boolean {
        var isTagged: Boolean
        val isOne = tips1?.visibility == View.VISIBLE
        val viewKey = (if (isOne) tips1?.tag else tips2?.tag).toString()
        isTagged = !TextUtils.isEmpty(key) && key == viewKey
        return isTagged
    }

    /**
     * 计算气泡宽度
     */
    private fun updateBubbleWidth(duration: Long, maxDuration: Int): Int {
        var maxBubbleWidth = maxBubbleWidth()
        val minBubbleWidth = minBubbleWidth()
        // Duration is in seconds. The atan curve grows quickly for short clips and flattens toward
        // the maximum. For example, with a 1080 px screen (max 648, min 137), 10 s gives 137 + 0.5
        // × 511 = 392.
        val width = when {
            duration <= 0 -> minBubbleWidth
            duration in 1..maxDuration -> {
                (minBubbleWidth + (2 / Math.PI * (maxBubbleWidth - minBubbleWidth) *
                        Math.atan(duration / 10.0))).toInt()
            }
            else -> {
                maxBubbleWidth
            }
        }
        when {
            width < minBubbleWidth -> {
                maxBubbleWidth = minBubbleWidth
            }
            width <= maxBubbleWidth -> {
                maxBubbleWidth = width
            }
        }

        // The recording view is given the clamped width minus 350 dp in pixels, while the caller
        // receives the clamped width itself.
        val param = LinearLayout.LayoutParams(maxBubbleWidth - 350f.dpToPx(), LinearLayout.LayoutParams.MATCH_PARENT)
        recordingView?.layoutParams = param
        return maxBubbleWidth
    }


    private fun updateDurationText(duration: Long) {
        if (isLeft) {
            // Integer division truncates, so 12999 ms shows as "12s".
            tips2?.text = "${duration / 1000}s"
        } else {
            tips1?.text = "${duration / 1000}s"
        }
    }


    private fun bindListeners() {

        // The attachment duration is in milliseconds, as the division by 1000 further down shows.
        val duration = (message!!.attachment as AudioAttachment).duration
        recordingView!!.setOnRecordingActionListener(object : RecordingView.OnRecordingActionListener {
            override fun seekToProgress(currentProgress: Float) {
                // Dragging converts the fraction into a millisecond offset and restarts playback
                // there through playListener.
                player!!.play(message, (currentProgress * duration).toInt(), playListener)
            }

            override fun onRemain(seconds: Int, currentProgress: Float) {
            }

            override fun onPlayStart() {
            }

            override fun onPlayFinished() {
            }
        })

        audioController?.clickWithTrigger {
            val isSelected = audioController?.isSelected == true
            // Not selected means this message is not playing, so the click starts playback. A
            // selected button stops the player instead.
            if (!isSelected) {
                val currentProgress = progressMap.getOrElse(message!!.uuid, { 1f })
                // A fresh (0) or finished (1) clip restarts from zero and resets the bar.
                // Otherwise playback resumes at fraction × duration, for example 0.5 × 12000 =
                // 6000 ms.
                if (currentProgress == 0f || currentProgress == 1f) {
                    player?.play(message, 0, playListener)
                    recordingView?.currentProgress = 0f
                } else {
                    player?.play(message, (currentProgress * duration).toInt(), playListener)
                }
            } else {
                player?.stop()
            }
        }

        recordingView?.setSumMaxSeconds((duration / 1000).toInt())

        val uuid = message!!.uuid
        // Both labels get the tag so that isTagged matches whichever one is visible.
        tips1?.tag = uuid
        tips2?.tag = uuid
    }

    fun create(context: Context, entity: IMMessage?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_message_audio, null)
        this.context = context
        this.message = entity
        container = view.findViewById(R.id.container)
        recordingView = view.findViewById(R.id._messageRecord)
        audioController = view.findViewById(R.id.iv_audio_controller)
        tips1 = view.findViewById(R.id._tv_recording_tips1)
        tips2 = view.findViewById(R.id._tv_recording_tips2)
        player = AudioController.getInstance()

        // With no message, a placeholder bubble is sized for 20000 ms. Listener binding and
        // progress restoring are skipped because both dereference the message.
        if (entity == null) {
            applyDuration(20000)
            updateLayout()
            return view
        }
        // bindListeners sets the tags before restoreProgress can reattach playListener, whose
        // callbacks check those tags.
        bindListeners()
        updateLayout()
        restoreProgress()
        return view
    }


    protected fun isCurrentMessagePlaying(): Boolean {
        val currentMessage = player?.playingMessage ?: return false
        return (currentMessage.isTheSame(message))
    }


    /**
     * The bubble can be at most 60% of the screen width.
     */
    fun maxBubbleWidth(): Int {
        return (0.6 * DisplayUtils.getScreenWidth(AppHolder.context)).toInt()
    }

    /**
     * The bubble must be at least 12.75% of the screen width.
     */
    fun minBubbleWidth(): Int {
        return (0.1275 * DisplayUtils.getScreenWidth(AppHolder.context)).toInt()
    }


}
