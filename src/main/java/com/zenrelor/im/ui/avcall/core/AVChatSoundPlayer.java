/*
 * Plays the ringing of an incoming call (the device's default ringtone, looping) until stop.
 */
package com.zenrelor.im.ui.avcall.core;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;

import app.AppHolder;

/**
 * Uses one shared instance. play and stop are synchronized on it, so a ring started on one thread
 * can be stopped from another.
 */
public final class AVChatSoundPlayer {
    public enum RingerTypeEnum { RING }

    public static final AVChatSoundPlayer instance = new AVChatSoundPlayer();

    private Ringtone ringtone;

    public synchronized void play(RingerTypeEnum type) {
        // Stopping first ensures that a second play never leaves an earlier ringtone sounding
        // without a reference to stop it.
        stop();
        ringtone = RingtoneManager.getRingtone(AppHolder.getContext(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone == null) return;
        // Ringtone.setLooping exists from API 28, so on older devices the tone is not set to loop.
        if (Build.VERSION.SDK_INT >= 28) ringtone.setLooping(true);
        ringtone.play();
    }

    public synchronized void stop() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }
}
