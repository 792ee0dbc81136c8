/*
 * States of a one-to-one call screen. Each state belongs to the audio panel, the video panel or
 * neither (INVALID), which decides which panel binds and shows itself.
 */
package com.zenrelor.im.ui.avcall.constant;

public enum CallStateEnum {
    INVALID(0),
    OUTGOING_AUDIO_CALLING(1), INCOMING_AUDIO_CALLING(1), AUDIO_CONNECTING(1), AUDIO(1), INCOMING_AUDIO_TO_VIDEO(1),
    OUTGOING_VIDEO_CALLING(2), INCOMING_VIDEO_CALLING(2), VIDEO_CONNECTING(2), VIDEO(2), OUTGOING_AUDIO_TO_VIDEO(2);

    private final int mode;

    CallStateEnum(int mode) {
        this.mode = mode;
    }

    public static boolean isAudioMode(CallStateEnum state) {
        return state != null && state.mode == 1;
    }

    public static boolean isVideoMode(CallStateEnum state) {
        return state != null && state.mode == 2;
    }
}
