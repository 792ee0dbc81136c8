/*
 * Extends JzvdStd with a custom layout, a state button whose click makes one of two static Jzvd
 * calls depending on isPlaying, and a hint under the play button that depends on the Wi‑Fi state.
 * The overridden callbacks keep isPlaying, the state icon and the hint in step: onStatePlaying()
 * sets the flag and hides the hint, and `onStatePause`() clears it and shows the hint again. Each
 * override except `updateStartImage` calls super first and then adjusts the inherited views.
 * `updateStartImage` and `setAllControlsVisiblity` end with updatePostMarkVisibility, so the
 * overlay follows the three views it covers.
 */
package com.zenrelor.common.widget.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.zenrelor.common.R
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.util.app.NetworkUtil
import cn.jzvd.JZUtils.stringForTime
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString

class CommonVideoPlayerStd constructor(context: Context, attrs: AttributeSet) : JzvdStd(context, attrs) {

    /**
     * These views are nullable because they are set only in `init` through findViewById, and every
     * use goes through ?., so a missing id quietly skips the update.
     */
    private var stateImage: ImageView? = null
    private var postMarkLayout: FrameLayout? = null
    private var underPlayText: TextView? = null
    /**
     * This is set true only in onStatePlaying() and false in `onStatePause`() and on completion or error, and the state-button click reads it
     * to choose which static Jzvd call to make.
     */
    private var isPlaying = false

    /**
     * This formats currentPosition with stringForTime, so it shares that getter's fallback.
     */
    val currentPositionString: String
        get() {
            return stringForTime(currentPosition)
        }

    val currentPosition: Long
        get() {
            // If reading `mediaInterface`.currentPosition throws any Exception,
            // getCurrentPositionWhenPlaying() is used instead, so callers get a Long rather than a
            // crash.
            try {
                return mediaInterface.currentPosition
            } catch (e: Exception) {
                return getCurrentPositionWhenPlaying()
            }

        }
    /**
     * The lookups in `init` depend on the ids in this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_common_video_player_std
    }

    override fun init(context: Context) {
        super.init(context)
        stateImage = findViewById(R.id.iv_state_ctrl)
        postMarkLayout=findViewById(R.id._fly_post_mark)

        // The listener reads isPlaying at click time, so it follows later state changes without
        // being attached again.
        stateImage?.setOnClickListener {
            if (isPlaying) {
                Jzvd.goOnPlayOnPause()
            } else {
                Jzvd.goOnPlayOnResume()
            }
        }

        underPlayText = findViewById(R.id._tv_text_under_play)

        // The hint is chosen here and again in `onStatePause`, so it reflects the Wi‑Fi state only at
        // those moments and not live changes.
        if (!NetworkUtil.isWifiConnected(context)) {
            underPlayText?.text = R.string.non_wifi_environment.getString()
        } else {
            underPlayText?.text = R.string.tap_to_play.getString()
        }

    }

    override fun setScreenFullscreen() {
        super.setScreenFullscreen()
        fullscreenButton.setImageResource(R.mipmap.ic_video_player_fullscreen_reverse)
        backButton.visibility = View.VISIBLE
        tinyBackImageView.visibility = View.INVISIBLE
        batteryTimeLayout.visibility = View.VISIBLE
        // With exactly one entry in `jzDataSource`.`urlsMap` the `clarity` label is hidden; with any
        // other size, such as two, it shows the text of `jzDataSource`.`getCurrentKey`().
        if (jzDataSource.urlsMap.size == 1) {
            clarity.visibility = View.GONE
        } else {
            clarity.text = jzDataSource.getCurrentKey().toString()
            clarity.visibility = View.VISIBLE
        }

        // getDimension returns a Float that toInt() truncates, so 45.7 px becomes 45.
        changeStartButtonSize(resources.getDimension(R.dimen.jz_start_button_w_h_fullscreen).toInt())
        setSystemTimeAndBattery()
        // The event fires every time this override runs.
        trackEvent("使用教程视频页_横屏_点击")
    }

    /**
     * This undoes `setScreenFullscreen` by restoring the normal icon and size, and it hides
     * `batteryTimeLayout` and `clarity` without checking `jzDataSource`.
     */
    override fun setScreenNormal() {
        super.setScreenNormal()
        fullscreenButton.setImageResource(R.mipmap.ic_video_player_fullscreen)
        backButton.visibility = View.VISIBLE
        tinyBackImageView.visibility = View.INVISIBLE
        changeStartButtonSize(resources.getDimension(R.dimen.jz_start_button_w_h_normal).toInt())
        batteryTimeLayout.visibility = View.GONE
        clarity.visibility = View.GONE

    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        isPlaying = true
        // The state icon changes wherever isPlaying does, and the hint only here and in
        // `onStatePause`, which keeps them matched to isPlaying.
        stateImage?.setImageResource(R.mipmap.im_ic_video_stop_jz)
        underPlayText?.visibility = View.GONE
    }

    override fun onStatePause() {
        super.onStatePause()
        isPlaying = false
        stateImage?.setImageResource(R.mipmap.im_ic_video_play_jz)

        // The Wi‑Fi check is repeated so the hint text is refreshed each time, and it is then made
        // visible again after onStatePlaying() hid it.
        if (!NetworkUtil.isWifiConnected(context)) {
            underPlayText?.text = R.string.non_wifi_environment.getString()
        } else {
            underPlayText?.text = R.string.tap_to_play.getString()
        }
        underPlayText?.visibility = View.VISIBLE
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        isPlaying = false
        stateImage?.setImageResource(R.mipmap.im_ic_video_play_jz)
    }

    override fun onStateError() {
        super.onStateError()
        isPlaying = false
        stateImage?.setImageResource(R.mipmap.im_ic_video_play_jz)
    }

    /**
     * This does not call super; it resizes `startButton` to dp_50 on every call and then picks that
     * view's visibility and image from the value of `state`.
     */
    override fun updateStartImage() {
        val params = startButton.layoutParams
        params.width = R.dimen.dp_50.getDimension().toInt().toInt()
        params.height = R.dimen.dp_50.getDimension().toInt().toInt()
        startButton.layoutParams = params
        // Only the 5 branch hides postMarkLayout directly, and the final updatePostMarkVisibility
        // call recomputes it, so the overlay shows again if `loadingProgressBar` or `mRetryLayout` is
        // still visible.
        if (this.state == 5) {
            startButton.visibility = View.GONE
            postMarkLayout?.visibility=View.GONE
            replayTextView.visibility = View.GONE
        } else if (this.state == 8) {
            startButton.visibility = View.INVISIBLE
            replayTextView.visibility = View.GONE
        } else if (this.state == 7) {
            startButton.visibility = View.VISIBLE
            startButton.setImageResource(R.drawable.jz_click_replay_selector)
            replayTextView.visibility = View.VISIBLE
        } else if (this.state == 0 || this.state == -1 || this.state == 6) {
            startButton.visibility = View.VISIBLE
            startButton.setImageResource(R.mipmap.chat_ic_play_50)
            replayTextView.visibility = View.GONE
        } else {
            startButton.setImageResource(R.mipmap.chat_ic_play_50)
            replayTextView.visibility = View.GONE
        }
        updatePostMarkVisibility()
    }

    override fun setAllControlsVisiblity(topCon: Int, bottomCon: Int, startBtn: Int, loadingPro: Int, posterImg: Int, bottomPro: Int, retryLayout: Int) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout)
        // Only when loadingPro is 0 is `loadingProgressBar` resized to dp_50 and the hint hidden.
        if (loadingPro == 0) {
            val params = loadingProgressBar.layoutParams
            params.width = R.dimen.dp_50.getDimension().toInt().toInt()
            params.height = R.dimen.dp_50.getDimension().toInt().toInt()
            loadingProgressBar.layoutParams = params
            underPlayText?.visibility = View.GONE
        }
        updatePostMarkVisibility()
    }

    // 三个控件都不可见时隐藏遮罩层，否则显示
    private fun updatePostMarkVisibility(){

        // If `startButton` is INVISIBLE, `loadingProgressBar` is GONE and `mRetryLayout` is VISIBLE,
        // the overlay stays shown, because only VISIBLE counts and INVISIBLE is treated the same as
        // GONE.
        if (startButton.visibility != View.VISIBLE&& loadingProgressBar.visibility != View.VISIBLE && mRetryLayout.visibility != View.VISIBLE){
            postMarkLayout?.visibility=View.GONE
        }else{
            postMarkLayout?.visibility=View.VISIBLE
        }
    }
}
