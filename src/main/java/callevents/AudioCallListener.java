/*
 * Button actions of the one-to-one call panels (answer, reject, hang up, mute, speaker, switch to
 * video, switch camera); AVChatUI implements it and carries them out on the call engine.
 */
package callevents;

public interface AudioCallListener {
    void onAccept();

    void onReject();

    void onHangUp();

    void toggleMute();

    void toggleSpeaker();

    void onSwitchToVideo();

    void onSwitchCamera();
}
