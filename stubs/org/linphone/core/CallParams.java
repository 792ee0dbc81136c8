/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): the media
 * settings of a call (audio only here: video, bandwidth limit, low-bandwidth flag). */
package org.linphone.core;

public class CallParams {
    private boolean videoEnabled;
    private int audioBandwidthLimit;
    private boolean lowBandwidthEnabled;

    CallParams(CallParams from) {
        if (from != null) {
            videoEnabled = from.videoEnabled;
            audioBandwidthLimit = from.audioBandwidthLimit;
            lowBandwidthEnabled = from.lowBandwidthEnabled;
        }
    }

    public void enableVideo(boolean enabled) {
        videoEnabled = enabled;
    }

    public boolean videoEnabled() {
        return videoEnabled;
    }

    public void setAudioBandwidthLimit(int kbits) {
        audioBandwidthLimit = kbits;
    }

    public void enableLowBandwidth(boolean enabled) {
        lowBandwidthEnabled = enabled;
    }

    public boolean lowBandwidthEnabled() {
        return lowBandwidthEnabled;
    }
}
