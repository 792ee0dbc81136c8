/* Stand-in for the ZBar barcode reader's Java binding (kept in the tree under
 * com.zenrelor.qrcode.zbar; its native libzbar cannot load on the JVM), decoding with ZXing
 * (served) instead of native code. An image to scan: "RGB4" data is one ARGB int per pixel;
 * convert("Y800") gives the 8-bit luminance image the scanner reads. */
package com.zenrelor.qrcode.zbar;

public class Image {
    private final int width;
    private final int height;
    private final String format;
    private int[] argb;
    private byte[] luminance;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFormat() {
        return format;
    }

    /** ARGB pixels for "RGB4"/"RGB3"/"BGR4" images. */
    public void setData(int[] data) {
        argb = data;
        luminance = null;
    }

    /** Luminance bytes for "Y800"/"GREY" images. */
    public void setData(byte[] data) {
        luminance = data;
        argb = null;
    }

    byte[] luminance() {
        return luminance;
    }

    /** Only conversion to "Y800"/"GREY" (8-bit luminance) is supported. */
    public Image convert(String toFormat) {
        if (!"Y800".equals(toFormat) && !"GREY".equals(toFormat)) {
            throw new UnsupportedOperationException("convert to " + toFormat);
        }
        Image out = new Image(width, height, toFormat);
        if (luminance != null) {
            out.luminance = luminance;
        } else if (argb != null) {
            byte[] y = new byte[width * height];
            boolean bgr = format != null && format.startsWith("BGR");
            for (int i = 0; i < y.length && i < argb.length; i++) {
                int p = argb[i];
                int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                if (bgr) {
                    int t = r;
                    r = b;
                    b = t;
                }
                y[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
            }
            out.luminance = y;
        } else {
            out.luminance = new byte[width * height];
        }
        return out;
    }
}
