/*
 * Puts the phone's audio into call mode while a call runs: enabling takes the voice-call audio
 * focus and switches to MODE_IN_COMMUNICATION; disabling gives both back.
 */
package com.zenrelor.im.ui.avcall.p2p;

import android.content.Context;
import android.media.AudioManager;

import app.AppHolder;

public final class RtcSessionManager {
    public static final RtcSessionManager instance = new RtcSessionManager();

    private boolean enabled;

    public synchronized void setEnabled(boolean enable) {
        if (enable == enabled) return;
        enabled = enable;
        AudioManager audio = (AudioManager) AppHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) return;
        if (enable) {
            audio.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audio.setMode(AudioManager.MODE_NORMAL);
            audio.abandonAudioFocus(null);
        }
    }
}
