/*
 * Renders a voice message as a play/stop button, a progress view and a duration label, and drives
 * playback through the shared AudioController. On each bind, setViewAndEvents wires the click and
 * seek handlers and tags the duration labels with the message uuid. Then layoutDirection picks
 * which label is visible, and refreshStatus restores saved progress and decides whether this
 * holder owns the controller's listener. The playback callbacks in mOnPlayListener check the
 * visible label's tag before they touch the UI. They save progress as a fraction of the attachment
 * duration, which later binds and taps use to resume.
 */
package com.zenrelor.im.holder

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenrelor.common.event.EarPhoneModeEvent
import com.zenrelor.common.widget.recording.RecordingView
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import audioplay.AppConfig
import audioplay.AudioPlayable
import audiocontrol.AudioController
import audioutil.AudioHelper
import org.greenrobot.eventbus.EventBus
import logging.Logger
import com.zenrelor.mogosdk.ext.clickWithTrigger

class MsgViewHolderAudio(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : BaseMsgViewHolder(adapter) {

    /**
     * Maps a message uuid to the fraction of audio already played, from 0 to 1. A missing entry is
     * read as 1f, meaning a fresh start.
     */
    private val mLastPlayDurationMap = HashMap<String, Float>()

    private var mAudioControl: AudioController? = null

    private var mTvAudioLength1: TextView? = null
    private var mTvAudioLength2: TextView? = null
    private var mIvController: ImageView? = null
    private var mLlyContainer: LinearLayout? = null
    private var mRecordingView: RecordingView? = null


    /**
     * 比较是否一样
     */
    private fun isTheSame(uuid: String): Boolean {

        // Only one duration label is visible at a time, and both carry the uuid set at bind. A
        // null tag turns into the text "null".
        val tag =
                if (mTvAudioLength1?.visibility == View.VISIBLE) mTvAudioLength1?.tag.toString() else mTvAudioLength2?.tag.toString()

        // An empty uuid never matches, so callbacks for it are ignored.
        return !TextUtils.isEmpty(uuid) && uuid == tag
    }

    /*
     *************************************************************************************************************************
     * splite line
     ************************************************************************************************************************* */

    override fun bindContentView() {
        // The order matters: tags must be set before layoutDirection makes a label visible, and
        // refreshStatus relies on both.
        this.setViewAndEvents()
        this.layoutDirection()
        this.refreshStatus()
    }

    /*
     *************************************************************************************************************************
     * splite line
     ************************************************************************************************************************* */

    override fun inflateContentView() {
        mLlyContainer = findViewById(R.id.container)
        mRecordingView = findViewById(R.id._messageRecord)
        mIvController = findViewById(R.id.iv_audio_controller)
        mTvAudioLength1 = findViewById(R.id._tv_recording_tips1)
        mTvAudioLength2 = findViewById(R.id._tv_recording_tips2)

        // The controller is a singleton, and its playListener property holds only one listener at
        // a time.
        mAudioControl = AudioController.getInstance()
    }

    override fun getContentResId(): Int {
        return R.layout.item_message_audio
    }

    private fun layoutDirection() {
        val isReceivedMessage = isReceivedMessage

        if (isReceivedMessage) {

            mTvAudioLength1!!.visibility = View.GONE
            mTvAudioLength2!!.visibility = View.VISIBLE

            mIvController!!.setImageResource(R.drawable.im_selector_audio_play_left)
            mLlyContainer!!.setBackgroundResource(R.drawable.selector_message_item_left)

        } else {

            mTvAudioLength1!!.visibility = View.VISIBLE
            mTvAudioLength2!!.visibility = View.GONE

            mIvController!!.setImageResource(R.drawable.im_selector_audio_play_right)
            mLlyContainer!!.setBackgroundResource(R.drawable.selector_message_item_right_blue)

        }

        // 设置播放状态
        setAudioPlayingStatus(mAudioControl?.isPlaying ?: false)

        // The cast expects the controller icon's parent to be a FrameLayout. Received bubbles
        // place the icon bottom-end, and sent bubbles place it bottom-start.
        val layoutParams = mIvController?.layoutParams as FrameLayout.LayoutParams
        if (this.isReceivedMessage) {
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
        } else {
            layoutParams.gravity = Gravity.START or Gravity.BOTTOM
        }

        mIvController?.layoutParams = layoutParams

    }

    private fun refreshStatus() {

        //拿到进度和播放时长
        val attachment = message.attachment as AudioAttachment
        val sumTime = attachment.duration
        // With no saved entry, the progress is 1f, so the label shows the full duration.
        val progress = mLastPlayDurationMap[message.uuid] ?: 1f
        setCurrentPlayingDurationText(progress)
        mRecordingView?.currentProgress = progress

        // If another message is playing, any listener on the controller is detached. If this
        // message is playing, this holder's listener is reattached, so progress callbacks reach
        // the view bound now.
        if (!isMessagePlaying()) {
            if (mAudioControl?.playListener != null) {
                //没被自己占用
                mAudioControl?.playListener = null
            }
            mIvController?.isSelected = false
        } else {
            Logger.i("回归 ==> $progress")
            //占用
            mAudioControl?.playListener = mOnPlayListener
            mIvController?.isSelected = true
        }
    }

    private fun setAudioPlayingStatus(isPlaying: Boolean) {

        // 仅当正在播放的是本条消息时才显示为选中
        mIvController?.isSelected = if (isPlaying) mAudioControl?.playingMessage?.uuid == message.uuid else false

        if (!isPlaying) {
            //没有播放音频的情况的时候
            mRecordingView?.resetProgress()
        }

        if (isPlaying) {

            // Playback start reports whether a headset is plugged in. Stop always posts false for
            // both flags.
            val isEaphoneOn = AudioHelper.isHeadsetOn()
            EventBus.getDefault().post(EarPhoneModeEvent(true, isEaphoneOn))

        } else {
            EventBus.getDefault().post(EarPhoneModeEvent(false, false))
        }
    }

    private fun setCurrentPlayingDurationText(progress: Float) {
        val attachment = message.attachment as AudioAttachment
        var duration = attachment.duration
        // A progress of 1.0 shows the full length, and any other value shows the time remaining.
        // For example, 10000 ms at progress 0.3 gives 7000, shown as "7s". Integer division drops
        // the fraction, so 7999 also shows "7s". A progress of 0 also shows the full length.
        if (progress != 1.0f) {//暂停过的情况
            duration = (duration * (1f - progress)).toLong()
        }
        if (isReceivedMessage) {
            mTvAudioLength2?.text = "${duration / 1000}s"
        } else {
            mTvAudioLength1?.text = "${duration / 1000}s"
        }
    }

    private fun setViewAndEvents() {
        val attachment = message.attachment as AudioAttachment
        val sumTime = attachment.duration

        // 音频播放发生改变时发生改变
        mRecordingView!!.setOnRecordingActionListener(object : RecordingView.OnRecordingActionListener {
            override fun onPlayStart() {

            }

            override fun onPlayFinished() {

            }

            override fun onRemain(seconds: Int, currentProgress: Float) {

            }

            override fun seekToProgress(currentProgress: Float) {
                // Dragging converts the fraction into milliseconds: 0.5 of an 8000 ms clip starts
                // playback at 4000.
                mAudioControl!!.play(message, (currentProgress * sumTime).toInt(), mOnPlayListener)
            }
        })

        // Forwards the long press to the content container. Returning false leaves the event
        // unconsumed.
        mRecordingView!!.setOnLongClickListener {
            contentContainer.performLongClick()
            false
        }

        mIvController?.clickWithTrigger {

            // A selected button means this message is playing, so a tap stops it. Otherwise the
            // tap starts playback.
            if (mIvController?.isSelected != true) {
                // 未选中状态
                val progress = mLastPlayDurationMap[message.uuid] ?: 1f
                //判定进度来决定从头播还是从中间播

                if (progress == 0.0f || progress == 1f) {
                    // Progress of 0 or 1 means nothing was paused mid-way, so playback restarts
                    // from zero and the view is reset.
                    mAudioControl?.play(message, 0, mOnPlayListener)
                    mRecordingView?.currentProgress = 0.0f
                } else {
                    // Resumes from the saved fraction; 0.4 of 10000 ms resumes at 4000.
                    mAudioControl?.play(message, (progress * sumTime).toInt(), mOnPlayListener)
                }

            } else {
                // 选中状态(播放中)
                mAudioControl?.stop()
            }

        }

        // The seconds are truncated, so a 5900 ms clip gives 5.
        mRecordingView?.setSumMaxSeconds((sumTime / 1000).toInt())
        mAudioControl?.bind(true, adapter, message)
        mTvAudioLength1?.tag = message.uuid
        mTvAudioLength2?.tag = message.uuid


    }

    /**
     * 当前正在播放的是否为本条消息
     */
    protected fun isMessagePlaying(): Boolean {
        val playingMessage = mAudioControl?.playingMessage
        // Compares using the playing message's own isTheSame rather than this holder's uuid check.
        return playingMessage != null && mAudioControl?.playingMessage?.isTheSame(message) == true
    }

    //音频播放监听
    private val mOnPlayListener = object : AppConfig.PlayListener {
        override fun onAudioControllerReady(playable: AudioPlayable?) {
            // Every callback except onInterrupt is ignored unless the bound uuid matches the
            // visible label's tag.
            if (!isTheSame(message.uuid)) return

            setAudioPlayingStatus(true)
        }

        override fun onStopPlay(playable: AudioPlayable) {
            if (!isTheSame(message.uuid)) return

            Logger.i("onCompletion ==> 播放停止")

            setAudioPlayingStatus(false)
        }

        override fun onInterrupt(curDuration: Long, playable: AudioPlayable) {
            Logger.i("onStopPlay ==> 播放被中断")
        }

        override fun onError(playable: AudioPlayable) {
            if (!isTheSame(message.uuid)) return

            Logger.i("onCompletion ==> 异常播放结束")

            // Reports the playable's full duration as the position. When it equals the attachment
            // duration, the saved progress becomes 1f, so the next tap restarts from the start.
            updatePlayingProgress(playable, playable.duration)

            setAudioPlayingStatus(false)
        }

        override fun onCompletion(playable: AudioPlayable) {
            if (!isTheSame(message.uuid)) return

            Logger.i("onCompletion ==> 正常播放结束")

            // Same as the error path: saves the end position, then clears the selected state and
            // resets the progress view.
            updatePlayingProgress(playable, playable.duration)

            setAudioPlayingStatus(false)
        }

        override fun updatePlayingProgress(playable: AudioPlayable, curPosition: Long) {
            if (!isTheSame(message.uuid)) return

            val attachment = message.attachment as AudioAttachment
            val sumTime = attachment.duration

            // The position is turned into a fraction of the attachment duration. For example, 3000
            // of 10000 ms gives 0.3, and the label then shows "7s".
            val progress = curPosition.toFloat() / sumTime
            Logger.i("updatePlayingProgress ==> $progress")

            //保存进度
            mLastPlayDurationMap[message.uuid] = progress
            //改变播放进度ui
            mRecordingView?.currentProgress = progress
            setCurrentPlayingDurationText(progress)
        }
    }


}
