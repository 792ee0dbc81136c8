/*
 * Minimizes a one-to-one call screen into its floating window; the call activity implements it
 * and the audio/video panels call it from their pack-up button.
 */
package callaction;

public interface CallActionHandler {
    void onMinimizeAudio();

    void onMinimizeVideo();
}
