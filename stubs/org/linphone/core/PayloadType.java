/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): one audio codec
 * of the core (mime type, clock rate, enabled flag, bitrate). */
package org.linphone.core;

public class PayloadType {
    private final String mimeType;
    private final int clockRate;
    private final boolean vbr;
    private boolean enabled = true;
    private int normalBitrate;

    PayloadType(String mimeType, int clockRate, boolean vbr, int normalBitrate) {
        this.mimeType = mimeType;
        this.clockRate = clockRate;
        this.vbr = vbr;
        this.normalBitrate = normalBitrate;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getClockRate() {
        return clockRate;
    }

    public boolean isVbr() {
        return vbr;
    }

    public int enable(boolean enabled) {
        this.enabled = enabled;
        return 0;
    }

    public boolean enabled() {
        return enabled;
    }

    public int getNormalBitrate() {
        return normalBitrate;
    }

    public void setNormalBitrate(int bitrate) {
        normalBitrate = bitrate;
    }

    @Override
    public String toString() {
        return mimeType + "/" + clockRate + (enabled ? "" : " (disabled)");
    }
}
