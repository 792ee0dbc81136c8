/*
 * Voice playback settings holder; PlayListener is the callback a player reports a clip's life to.
 * getInstance() gives the running settings: whether clips play on the loudspeaker (else on the
 * earpiece, taken up by the next clip started), and stopPlayback() stops the clip playing now.
 */
package audioplay;

import app.audio.AudioSettings;
import audiocontrol.AudioController;

public final class AppConfig {
    private static AppConfig instance;

    private Boolean speakerOn;

    private AppConfig() {
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** Starts from the user's stored choice until setSpeakerOn is called. */
    public boolean isSpeakerOn() {
        if (speakerOn == null) {
            speakerOn = AudioSettings.isSpeakerOn();
        }
        return speakerOn;
    }

    public void setSpeakerOn(boolean on) {
        speakerOn = on;
    }

    public void stopPlayback() {
        AudioController.getInstance().stop();
    }

    public interface PlayListener {
        /** The player is prepared and starts playing. */
        void onAudioControllerReady(AudioPlayable playable);

        /** Playback was stopped on request. */
        void onStopPlay(AudioPlayable playable);

        /** Playback was cut off (e.g. another clip started) at curDuration milliseconds. */
        void onInterrupt(long curDuration, AudioPlayable playable);

        void onError(AudioPlayable playable);

        void onCompletion(AudioPlayable playable);

        /** Called about every 100 ms while playing, with the position in milliseconds. */
        void updatePlayingProgress(AudioPlayable playable, long curPosition);
    }
}
