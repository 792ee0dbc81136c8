/*
 * A JzvdStd player with its own layout and one image button that toggles playback and mirrors the
 * playing state. After setUp restyles the controls, the button is looked up and wired to
 * onStateCtrlClick. The onStatePlaying and onStatePause overrides then flip isPlaying and swap the
 * button icon between stop and play. The mute choice is kept in isMuted and reapplied through
 * setMute whenever onStatePlaying or onPrepared runs, and the changeUiTo overrides replace the base
 * control layouts with fixed visibility patterns passed to setAllControlsVisiblity.
 */
package com.zenrelor.common.widget.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zenrelor.common.R;

import logging.Logger;
import cn.jzvd.JZDataSource;

public class MyPreViewJZVStd extends JzvdStd {
    /**
     * Assigned in setUp; onStatePlaying and onStatePause set its image, so setUp must have run
     * before either is called.
     */
    private ImageView stateControlView;
    /**
     * Set true by onStatePlaying and false by onStatePause; onStateCtrlClick reads it to pick which
     * static Jzvd call to make.
     */
    private boolean isPlaying = false;
    /**
     * Last mute state that setMute applied; it stays unchanged if setVolume throws.
     */
    private boolean isMuted = false;

    public MyPreViewJZVStd(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MyPreViewJZVStd(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout returned here must contain iv_state_ctrl for the lookup in setUp.
        return R.layout.im_jz_layout_std_preview;
    }

    @Override
    public void setUp(JZDataSource source, int screen) {
        super.setUp(source, screen);
        fullscreenButton.setVisibility(GONE);
        bottomProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_horizontal_blue));
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_horizontal_blue2));

        backButton.setVisibility(GONE);
        titleTextView.setVisibility(GONE);
        batteryTimeLayout.setVisibility(GONE);
        bottomContainer.setVisibility(VISIBLE);
        stateControlView = findViewById(R.id.iv_state_ctrl);
        stateControlView.setOnClickListener(this::onStateCtrlClick);

    }

    // Toggles playback from the state control button.
    private void onStateCtrlClick(View view) {
        // Both calls are static on Jzvd, so they act through the class rather than through this
        // instance.
        if (isPlaying) {
            Jzvd.goOnPlayOnPause();

        } else {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    public void onStatePlaying() {
        // setMute runs before super.onStatePlaying, so isMuted reaches mediaInterface first; a
        // failure there is only logged and onStatePlaying carries on.
        setMute(isMuted);
        super.onStatePlaying();

        // Set only after super.onStatePlaying returns, so an exception from the base leaves
        // isPlaying false and the icon unchanged.
        isPlaying = true;

        stateControlView.setImageResource(R.mipmap.im_ic_video_stop_jz);

    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        isPlaying = false;
        // With the play icon shown and isPlaying false, the next click takes the
        // Jzvd.goOnPlayOnResume branch.
        stateControlView.setImageResource(R.mipmap.im_ic_video_play_jz);

    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Runs after super.onPrepared, so the volume on mediaInterface matches isMuted once this
        // override returns.
        setMute(isMuted);

    }

    // The overrides below only adjust the controls while screen is 0 or 1.
    @Override
    public void changeUiToPlayingClear() {
        // For any other screen value nothing changes, and the base version is not called either.
        switch (screen) {
            case 0:
            case 1:
                // setAllControlsVisiblity takes seven visibility values in a fixed order; here only
                // the second is VISIBLE, and updateStartImage is not called.
                setAllControlsVisiblity(INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                break;
        }

    }

    @Override
    public void changeUiToPlayingShow() {
        switch (screen) {
            case 0:
            case 1:
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }


    }


    @Override
    public void changeUiToPreparing() {
        switch (screen) {
            case 0:
            case 1:
                // Only the fourth and fifth values are VISIBLE in this case.
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }


    }

    @Override
    public void changeUiToNormal() {
        switch (screen) {
            case 0:
            case 1:
                // changeUiToNormal and changeUiToComplete pass the same pattern: second, third and
                // fifth visible.
                setAllControlsVisiblity(INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }


    }

    @Override
    public void changeUiToComplete() {
        switch (screen) {
            case 0:
            case 1:

                setAllControlsVisiblity(INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }


    }


    @Override
    public void changeUiToError() {
        switch (screen) {
            case 0:
            case 1:

                // Only this case makes the seventh value VISIBLE, alongside the third.
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
                updateStartImage();
                break;
        }


    }

    @Override
    public void changeUiToPauseClear() {
        switch (screen) {
            case 0:
            case 1:

                // Same pattern as changeUiToPlayingClear, and likewise without updateStartImage.
                setAllControlsVisiblity(INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                break;
        }
    }

    @Override
    public void changeUiToPauseShow() {
        switch (screen) {
            case 0:
            case 1:

                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }

    }


    /**
     * Sets both channels of mediaInterface to 0 or 1, records the choice in isMuted and returns
     * true; any exception, including a null mediaInterface, is logged and yields false.
     */
    public boolean setMute(boolean isMute) {

        try {
            if (isMute) {
                mediaInterface.setVolume(0, 0);
            } else {
                mediaInterface.setVolume(1, 1);
            }
            isMuted = isMute;
            return true;
        } catch (Exception e) {
            Logger.e(e, "设置静音失败");
            return false;
        }
    }
}
