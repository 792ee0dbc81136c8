/*
 * The user's choice of loudspeaker or earpiece for voice messages, kept in MmkvStore so it
 * survives restarts. The speaker is on until the user turns it off.
 */
package app.audio

import app.appsettings.MmkvStore

object AudioSettings {
    private const val KEY_SPEAKER_ON = "im_audio_speaker_on"

    @JvmStatic
    fun isSpeakerOn(): Boolean = MmkvStore.getBoolean(KEY_SPEAKER_ON, true, true)

    @JvmStatic
    fun setSpeakerOn(on: Boolean) {
        MmkvStore.putBoolean(KEY_SPEAKER_ON, on, true).apply()
    }
}
