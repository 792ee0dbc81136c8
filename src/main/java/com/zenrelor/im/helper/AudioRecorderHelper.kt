/*
 * Drives a hold-to-record voice message control. A touch listener turns finger movement into
 * states, and setState switches views, starts or stops the recorder, the player and amplitude
 * sampling, and notifies an AudioStatusListener. While recording, recordRunnable polls the
 * recorder's peak amplitude every 80 ms into the amplitudes list and hands it to the handler,
 * which updates the waveform and timer; playback replays those stored samples at the same rate.
 * The recorder's start, success, cancel, fail and max-time callbacks feed back into setState.
 * initialize must run before any touch or state change, since it binds the lateinit views and
 * creates the recorder.
 */
package com.zenrelor.im.helper

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AppHolder
import app.common.listener.SessionConfig
import logging.Logger
import app.screen.DisplayUtils
import app.screen.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.zenrelor.common.widget.recording.RecordingView
import com.zenrelor.im.R
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.share.media.a
import java.io.File
import kotlin.math.max
import kotlin.math.min
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast

/**
 * Registers itself as the recorder's callback, so a completeRecord call reports back through
 * onRecordSuccess, onRecordCancel or onRecordFail on this same object.
 */
class AudioRecorderHelper(mContainer: SessionConfig) : IAudioRecordCallback {

    /**
     * State codes run from 1 to 8, and idle is 0 (stateIdle). setState picks its branch by these
     * values, and the getters expose them to callers.
     */
    private val STATE_RECORDING = 1
    private val STATE_RELEASE = 1 + 1
    private val STATE_RELEASE_LOCK = 1 + 2
    private val STATE_RELEASE_DELETE = 1 + 3
    private val STATE_PLAYBACK = 1 + 4
    private val STATE_REVIEW = 1 + 5
    private val STATE_CANCEL = 1 + 6
    private val STATE_FINISH = 1 + 7

    /**
     * Tells the handler whether a sample came from live recording or from playback, which decides
     * the start time the timer counts from.
     */
    private val MSG_RECORD = 1
    private val MSG_PLAY = 2

    private var container = mContainer
    /**
     * Passed to AudioRecorder as its maximum duration; reaching it triggers
     * onRecordReachedMaxTime.
     */
    private val maxDuration = 60
    /**
     * Stop-button animation progress at a full slide; slideRatio 1 maps to progress 0.7.
     */
    private val animProgress = 0.7F
    /**
     * Caps the trash animation while dragging: a drag progress of 1 gives animation progress 0.4.
     */
    private val trashProgressScale = 0.4F
    private val trashScale = 0.7F
   private val swipeThresholdDp = 60F
    private val trashSizeDp = 50F
    /**
     * Both sampling runnables repost every 40 * sampleInterval ms, so 80 ms with the value 2.
     */
    private var sampleInterval = 2L

    //语音录制布局
    private lateinit var audioExtLayout: ViewGroup
    private lateinit var trashView: LottieAnimationView
    private lateinit var tvActionTip: TextView

    //手指可操作布局
    private lateinit var viewRecordAudio: RecordingView
    private lateinit var tvRecordTime: TextView
    private lateinit var viewLongTouch: View
    private lateinit var containerRecordingView: ViewGroup

    //点击录制布局
    private lateinit var animViewStop: LottieAnimationView

    private lateinit var viewPlayAudio: View
    private lateinit var viewContainerAudio: ViewGroup
    private lateinit var tvReSpeakTip: TextView

    private var audioFilePath: String? = null
    private var audioFile: File? = null
    private var playIndex: Int = 0
    private var vibrator: Vibrator? = null
    private var audioRecorder: AudioRecorder? = null


    private var stateIdle = 0
    private var recordStartTime = 0L
    private var playStartTime = 0L
    private var audioPlayer: AudioPlayer? = null
    private var trackProgressValue = 0F
    private var statusListener: AudioStatusListener? = null
    private var currentState = stateIdle
    /**
     * One sample per recording tick. It is cleared at each startRecording and read back by
     * playRunnable, so playback always shows the latest recording's waveform.
     */
    private val amplitudes = arrayListOf<Float>()

    fun getStateDelete(): Int {
        return STATE_RELEASE_DELETE
    }

    fun getStateLock(): Int {
        return STATE_RELEASE_LOCK
    }

    fun getStateIdle(): Int {
        return stateIdle
    }

    fun getStatePlayback(): Int {
        return STATE_PLAYBACK
    }


    fun getStateFinish(): Int {
        return STATE_FINISH
    }

    fun getStateReview(): Int {
        return STATE_REVIEW
    }


    fun getStateRelease(): Int {
        return STATE_RELEASE
    }

    fun getStateRecording(): Int {
        return STATE_RECORDING
    }


    fun getStateCancel(): Int {
        return STATE_CANCEL
    }

    /**
     * Type 0 resets the trash animation and type 1 sets a scaled progress, for example 0.5 becomes
     * 0.2. Type 2 doubles the speed, calls the animation's method and jumps to the 0.4 cap.
     */
    private fun updateTrashView(type: Int, progress: Float = 0F) {
        when (type) {
            0 -> {
                trashView.progress = 0F
            }
            1 -> {
                trashView.speed = 1F
                trackProgressValue = progress * trashProgressScale
                trashView.progress = trackProgressValue
            }
            2 -> {
                trashView.speed = 2F
                trashView.playAnimation()
                trashView.progress = trashProgressScale
            }
        }
    }

    /**
     * Both message kinds push the amplitude to the waveform and refresh the timer. The timer
     * counts from recordStartTime while recording and from playStartTime during playback.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_RECORD) {
                // A missing or non-Float payload is drawn as 0.
                var amplitude = (msg.obj as? Float)
                if (amplitude == null) {
                    amplitude = 0f
                }
                viewRecordAudio.addVolume(amplitude)
                updateRecordTime(System.currentTimeMillis() - recordStartTime)
                Logger.d("接受频率: 录制 $amplitude")
            } else if (msg.what == MSG_PLAY) {
                var amplitude = (msg.obj as? Float)
                if (amplitude == null) {
                    amplitude = 0F
                }
                viewRecordAudio.addVolume(amplitude)
                updateRecordTime(System.currentTimeMillis() - playStartTime)
                Logger.d("接受频率: 播放 $amplitude")
            }
        }
    }

    /**
     * Reposts itself before sampling, so it keeps ticking until resetRecording or startPlay
     * removes it. The raw peak is divided by 100, so 3200 becomes 32; with no recorder the sample
     * is 0.
     */
    private val recordRunnable = object : Runnable {
        override fun run() {
            handler.postDelayed(this, 40 * sampleInterval)
            val msg = Message.obtain()
            val amplitude = (audioRecorder?.getCurrentRecordMaxAmplitude()?.toFloat() ?: 0F) / 100
            amplitudes.add(amplitude)
            msg.what = MSG_RECORD
            msg.obj = amplitude
            handler.sendMessage(msg)
            Logger.d("发送频率: 录制 $amplitude")
        }
    }

    private val playRunnable = object : Runnable {
        override fun run() {
            // Stops reposting once playIndex reaches the list size. With 3 samples, indices 0
            // to 2 send stored values and index 3 returns.
            if (playIndex >= amplitudes.size) {
                return
            }
            handler.postDelayed(this, 40 * sampleInterval)
            val msg = Message.obtain()
            msg.what = MSG_PLAY
            try {
                msg.obj = amplitudes[playIndex]
            } catch (e: Exception) {
                msg.obj = 0f
                Logger.e(e, "发送音频频率")
            }
            handler.sendMessage(msg)
            Logger.d("发送频率: 播放 " + msg.obj)
            playIndex++
        }
    }


    /**
     * 设置状态
     */
    private fun setState(action: Int) {
        // Ignores a repeat of the current state. Move events that stay in one zone therefore don't
        // restart recording, reset text or vibrate again.
        if (currentState == action) return
        currentState = action

        // Idle and cancel both bring back the press-to-speak view and hide the drag layout and the
        // stop button; every other state shows the recording UI.
        val isIdle = action == stateIdle || action == STATE_CANCEL//是否主动释放状态
        toggleLongTouchView(isIdle)

        if (isIdle) {
            audioExtLayout.visibility = View.GONE
            animViewStop.visibility = View.GONE
        } else {
            audioExtLayout.visibility = View.VISIBLE
            animViewStop.visibility = View.VISIBLE
        }

        // Reached from onRecordSuccess and onRecordCancel: stops any playback, halts sampling and
        // tells the listener recording stopped.
        if (action == stateIdle) {//松开释放状态 ，录制完成
            if (audioPlayer?.isPlaying == true) {
                audioPlayer?.stop()
            }
            resetRecording()
            animViewStop.progress = 0F
            statusListener?.onRecordStop()
        } else if (action == STATE_RECORDING) {
            startRecording()
            updateActionViews(true, false)
            tvActionTip.text = R.string.im_chat_release.getString()
        } else if (action == STATE_RELEASE) {
            updateActionViews(true, false)
            tvActionTip.text = R.string.im_chat_release.getString()
        } else if (action == STATE_RELEASE_LOCK) {
            updateActionViews(true, false)
            tvActionTip.text = R.string.im_chat_release_lock.getString()
        } else if (action == STATE_RELEASE_DELETE) {
            updateActionViews(true, false)
            tvActionTip.text = R.string.im_chat_release_delete.getString()
            // Because repeated states are ignored, the vibration fires only on entering the delete
            // zone, not on every move inside it.
            vibrate()
        } else if (action == STATE_PLAYBACK) {//播放状态
            updateActionViews(false, false)
            animViewStop.progress = animProgress
            animViewStop.resumeAnimation()
            statusListener?.onPlayStart()
        } else if (action == STATE_REVIEW) {//回顾状态
            resetRecording()
            animViewStop.progress = 0F
            updateActionViews(false, true)
            animViewStop.cancelAnimation()
            animViewStop.visibility = View.GONE
            stopNativeRecorder()
            statusListener?.onPlayStop()
        } else if (action == STATE_CANCEL) {//取消状态
            resetRecording()
            animViewStop.progress = 0F
            updateActionViews(false, false)
            animViewStop.cancelAnimation()
            animViewStop.visibility = View.GONE
            finishRecord(true)
        } else if (action == STATE_FINISH) {// 手指释放状态
            resetRecording()
            animViewStop.progress = 0F
            if (System.currentTimeMillis() - recordStartTime > 1000) {
                finishRecord(false)
            } else {
                AppHolder.context.showToast(R.string.im_audio_record_too_short.getString())
                finishRecord(true)
            }
        }
    }

    /**
     * Clears the waveform and removes both sampling runnables; it does not stop the recorder or
     * the player.
     */
    private fun resetRecording() {
        viewRecordAudio.resetProgress()
        handler.removeCallbacks(recordRunnable)
        handler.removeCallbacks(playRunnable)

    }

    private fun toggleLongTouchView(show: Boolean) {
        if (show) {
            viewLongTouch.visibility = View.VISIBLE
            containerRecordingView.visibility = View.GONE
            updateActionViews(false, false)
        } else {
            viewLongTouch.visibility = View.GONE
            containerRecordingView.visibility = View.VISIBLE
        }
    }

    /**
     * For example 75000 ms gives minutes 1 and seconds 15, shown as "01:15". Minutes of 10 or more
     * are not padded, and milliseconds under a second are dropped.
     */
    private fun formatTime(ms: Long): String {
        val minutes = ms / 60000
        val seconds = ms % 60000 / 1000

        var timeText = if (minutes < 10) "0$minutes" else minutes.toString()
        timeText += if (seconds < 10) ":0$seconds" else ":$seconds"
        return timeText
    }

    /**
     * dragging controls the trash icon and action tip; reviewing controls the play button and
     * re-speak tip. The hidden play button uses INVISIBLE, so it keeps its place in the layout.
     */
    private fun updateActionViews(dragging: Boolean, reviewing: Boolean) {
        if (dragging) {
            trashView.visibility = View.VISIBLE
            tvActionTip.visibility = View.VISIBLE
        } else {
            trashView.visibility = View.GONE
            tvActionTip.visibility = View.GONE
        }

        if (reviewing) {
            tvReSpeakTip.visibility = View.VISIBLE
            viewPlayAudio.visibility = View.VISIBLE
        } else {
            tvReSpeakTip.visibility = View.GONE
            viewPlayAudio.visibility = View.INVISIBLE
        }
    }

    /**
     * 震动
     */
    private fun vibrate() {
        // Kept in a field so release can cancel it. The effect is a 200 ms one-shot at amplitude
        // 125, where the platform accepts 1 to 255.
        vibrator = container.activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (vibrator != null) {
            if (vibrator!!.hasVibrator()) {
                val vibrationEffect = VibrationEffect.createOneShot(200, 125)
                vibrator!!.vibrate(vibrationEffect)
            }
        }

    }

    /**
     * Samples are cleared and the start time stamped before the recorder starts, and playRunnable
     * is removed so only live samples drive the waveform.
     */
    private fun startRecording() {
        Logger.d("录音开始录音")
        amplitudes.clear()
        recordStartTime = System.currentTimeMillis()
        audioRecorder?.startRecord()
        handler.removeCallbacks(playRunnable)
        handler.post(recordRunnable)
        statusListener?.onStart()
    }

    /**
     * 通过反射释放录音器内部的底层录音对象
     */
    private fun stopNativeRecorder() {
        // Reads the recorder's private mAudioRecorder field by reflection. A missing field or any
        // other exception is only logged; if the value is not of the expected type, nothing is
        // called.
        try {
            val mAudioRecorderField = audioRecorder?.javaClass?.getDeclaredField("mAudioRecorder")
            mAudioRecorderField?.isAccessible = true
            val any = mAudioRecorderField?.get(audioRecorder)
            val media = any as? a
            media?.b()
        } catch (e: Exception) {
            Logger.w("反射失败")
        }
    }


    /**
     * 手指操作区域binder
     */
    private fun bindViewContainer(audioViewContainer: ViewGroup) {
        // Uses tvReSpeakTip, so bindExtLayout must run first, as initialize does.
        viewContainerAudio = audioViewContainer
        containerRecordingView = audioViewContainer.findViewById(R.id._rly_record_audio)
        viewLongTouch = audioViewContainer.findViewById(R.id.tv_press_to_speak)
        viewRecordAudio = audioViewContainer.findViewById(R.id._recordingView)
        tvRecordTime = audioViewContainer.findViewById(R.id._tv_record_times)
        viewPlayAudio = audioViewContainer.findViewById(R.id._iv_play_video)

        // The listener is set on the whole container, so every gesture over the recording area
        // goes through the state machine.
        viewContainerAudio.setOnTouchListener(TrashTouchListener())
        tvReSpeakTip.setOnClickListener { setState(STATE_CANCEL) }
        viewPlayAudio.setOnClickListener { startPlay() }

    }

    private fun startPlay() {
        Logger.d("录音开始播放")

        // There is nothing to play until onRecordStart has stored a path.
        if (audioFilePath.isNullOrEmpty()) return
        if (audioPlayer?.isPlaying==true) {
            audioPlayer?.stop()
        }
        // One player is created on first use and reused; each play resets the data source and
        // restarts on the music stream.
        if (audioPlayer == null) {
            audioPlayer = AudioPlayer(container.activity)
            audioPlayer!!.setDataSource(audioFilePath)
            audioPlayer!!.start(AudioManager.STREAM_MUSIC)
        } else {
            audioPlayer!!.setDataSource(audioFilePath)
            audioPlayer!!.start(AudioManager.STREAM_MUSIC)
        }


        // Resetting playIndex replays the stored waveform from the first sample, and removing
        // recordRunnable keeps live sampling from mixing in.
        playStartTime = System.currentTimeMillis()
        playIndex = 0
        handler.removeCallbacks(recordRunnable)
        handler.removeCallbacks(playRunnable)
        handler.post(playRunnable)
    }


    /**
     * Binds the drag-feedback views; the re-speak tip also gets a cancel click here.
     */
    private fun bindExtLayout(audioExtLayoutView: ViewGroup) {
        audioExtLayout = audioExtLayoutView

        tvActionTip = audioExtLayoutView.findViewById(R.id._tv_action_tip)
        tvReSpeakTip = audioExtLayoutView.findViewById(R.id._tv_respeak)
        trashView = audioExtLayoutView.findViewById(R.id._iv_audio_trash)


        tvReSpeakTip.setOnClickListener { setState(STATE_CANCEL) }
    }

    /**
     * 处理最终结果
     */
    fun finishRecord(cancel: Boolean) {
        // While the recorder runs, completeRecord reports the result through the callbacks.
        // Otherwise the file from onRecordStart is reported directly, as a cancel or as a success
        // with a fixed length of 60 * 1000 and AAC. With no file, nothing happens.
        if (audioRecorder?.isRecording==true) {
            audioRecorder?.completeRecord(cancel)
        } else {
            if (audioFile != null) {
                if (cancel) {
                    onRecordCancel()
                } else {
                    onRecordSuccess(audioFile!!, 60 * 1000, RecordType.AAC)
                }
            }
        }
    }

    /**
     * Cancel state clears the UI and calls finishRecord(true) before the listener hears
     * onRecordStop.
     */
    override fun onRecordFail() {
        setState(STATE_CANCEL)
        if (currentState == STATE_CANCEL && audioFile == null) currentState = stateIdle
        statusListener?.onRecordStop()
    }

    /**
     * Stores the file for later playback and for finishRecord.
     */
    override fun onRecordStart(audioFile: File?, recordType: RecordType?) {
        this.audioFile = audioFile
        audioFilePath = audioFile?.absolutePath
        Logger.i("音频文件绝对路径: $audioFilePath")

    }


    /**
     * The state goes to idle before the listener receives the file.
     */
    override fun onRecordSuccess(audioFile: File?, audioLength: Long, recordType: RecordType?) {
        setState(stateIdle)
        statusListener?.onRecordSuccess(audioFile, audioLength, recordType)
    }

    /**
     * Binds the drag layout before the container, because the container binding uses tvReSpeakTip.
     */
    fun initialize(audioViewContainer: ViewGroup, audioExtLayout: ViewGroup, stopView: LottieAnimationView) {
        bindExtLayout(audioExtLayout)
        animViewStop = stopView

        audioRecorder = AudioRecorder(container.activity, RecordType.AAC, maxDuration, this)
        bindViewContainer(audioViewContainer)
        animViewStop.clickWithTrigger {
            // 播放状态时，轻点按钮进入回顾状态
            if (currentState == getStatePlayback()) {
                setState(getStateReview())
            }
        }
    }

    /**
     * Discards any take, destroys the recorder, stops and drops the player, cancels vibration and
     * halts sampling. currentState is left unchanged.
     */
    fun release() {
        audioRecorder?.completeRecord(true)
        audioRecorder?.destroyAudioRecorder()
        audioPlayer?.stop()
        audioPlayer = null
        vibrator?.cancel()
        resetRecording()
    }

    private fun updateRecordTime(recordTime: Long) {
        tvRecordTime.text = formatTime(recordTime)
    }

    override fun onRecordCancel() {
        setState(stateIdle)
    }

    /**
     * Hitting the time limit moves to review, so the take can be played back.
     */
    override fun onRecordReachedMaxTime(maxTime: Int) {
        setState(STATE_REVIEW)
    }

    /**
     * Stops playback so it does not overlap the new recording.
     */
    override fun onRecordReady() {
        audioPlayer?.stop()
    }

    /**
     * Maps raw screen coordinates to zones: right of thresholdX locks, above trashBottom deletes,
     * and anywhere else is release. A horizontal slide ratio decides playback.
     */
    inner class TrashTouchListener : View.OnTouchListener {
        private val screenWidth = DisplayUtils.getScreenWidth(AppHolder.context)
        private val screenHeight = DisplayUtils.getScreenHeight(AppHolder.context)
        private var recordTop = 0
        private var slideRatio: Float = 0f
        private var trashBottom: Int = 0
        /**
         * These starting values come from screen size; ACTION_DOWN recomputes all of them except
         * trashBottom and rangeY, which are set once trashBottom is measured asynchronously.
         */
        private var thresholdX: Float = screenWidth - swipeThresholdDp.toFloat().dpToPxF()
        private var startX: Float = screenHeight / 2f
        private var baseY: Float =screenWidth-trashSizeDp.toFloat().dpToPx()/2f
        private var rangeX: Float = thresholdX - startX
        private var rangeY: Float = trashBottom - baseY
        private var holdTime = 1200L

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            // Returning false during playback or review leaves the gesture to other handlers.
            if (currentState == getStatePlayback() || currentState == getStateReview()) {
                return false
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {

                    // Only idle starts a recording; a down event in any other state just resets
                    // the gesture geometry.
                    if (currentState == getStateIdle())
                        setState(STATE_RECORDING)

                    // Puts the threshold halfway between the stop button and screenWidth: with
                    // screenWidth 2000 and x 1600, it is 1800.
                    if (animViewStop.x != 0F) {
                        thresholdX = screenWidth - (screenWidth - animViewStop.x) / 2
                    }

                    // Measured after layout; rangeY is computed once the measurement arrives.
                    trashView.post {
                        trashBottom = ViewUtils.getViewRect(trashView).bottom
                        rangeY = baseY - trashBottom
                    }

                    recordTop = ViewUtils.getViewRect(viewRecordAudio).top
                    slideRatio = 0f
                    startX = event.rawX
                    baseY = event.rawY
                    rangeX = thresholdX - startX


                }
                MotionEvent.ACTION_UP -> {
                    // A slide past 90% of rangeX enters playback, before the vertical checks.
                    if (slideRatio > 0.9f) {
                        setState(STATE_PLAYBACK)
                        return true
                    }

                    // Releasing below the trash finishes normally. Releasing over it plays the
                    // trash animation and cancels 600 ms later, so the animation can show.
                    if (event.rawY > trashBottom) {
                        setState(STATE_FINISH)
                        return true
                    }

                    updateTrashView(2)
                    trashView.postDelayed({
                        setState(STATE_CANCEL)
                    }, 600)

                }
                MotionEvent.ACTION_CANCEL -> {
                    setState(STATE_CANCEL)
                }
                MotionEvent.ACTION_MOVE -> {
                    when {
                        // The lock zone is checked first, so it wins over delete when both hold.
                        event.rawX > thresholdX -> {
                            setState(STATE_RELEASE_LOCK)
                            updateTrashView(0)
                        }
                        event.rawY < trashBottom -> {
                            setState(STATE_RELEASE_DELETE)
                            updateTrashView(1, 1f)
                        }
                        else -> {
                            setState(STATE_RELEASE)
                        }
                    }

                    // Floored at 0.3. With startX 500, rangeX 1000 and rawX 1100 the ratio is 0.6,
                    // giving stop-button progress 0.42.
                    slideRatio = max((event.rawX - startX) / rangeX, 0.3f)
                    animViewStop.progress = min(slideRatio, 1f) * animProgress
                    if (currentState == STATE_RELEASE) {
                        // Trash progress follows upward travel: with baseY 1500, rangeY 1000 and
                        // rawY 1000, the ratio is 0.5 and the animation progress 0.2.
                        updateTrashView(1, ((baseY - event.rawY) / rangeY))
                    }
                }
            }
            // Consuming every other event keeps the whole gesture, including UP, coming to this
            // listener.
            return true
        }
    }

    /**
     * onStart fires when recording begins and onRecordStop on reaching idle or on failure.
     * onPlayStart and onPlayStop mark entry to playback and to review.
     */
    interface AudioStatusListener {

        fun onStart()

        fun onRecordStop()

        fun onRecordSuccess(audioFile: File?, audioLength: Long, recordType: RecordType?)

        fun onPlayStart()

        fun onPlayStop()


    }

    /**
     * Holds a single listener; setting a new one replaces the previous one.
     */
    fun setOnAudioStatusListener(listener: AudioStatusListener) {
        statusListener = listener
    }

}
