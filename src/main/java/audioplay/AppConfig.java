/*
 * Voice playback settings holder; PlayListener is the callback a player reports a clip's life to.
 */
package audioplay;

public final class AppConfig {
    private AppConfig() {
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
