/*
 * Records the screen shown through a MediaProjection into an MP4 file (H.264, no audio track):
 * start prepares a MediaRecorder with the given size, bit rate and output path and mirrors the
 * screen into its input surface through a virtual display; stop ends and releases both.
 */
package recorder;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;

import logging.Logger;

public class ScreenRecorder {
    private final int width;
    private final int height;
    private final int bitRate;
    private final int dpi;
    private final MediaProjection projection;
    private final String path;
    private MediaRecorder recorder;
    private VirtualDisplay display;

    public ScreenRecorder(int width, int height, int bitRate, int dpi, MediaProjection projection, String path) {
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.dpi = dpi;
        this.projection = projection;
        this.path = path;
    }

    public void start() {
        try {
            recorder = new MediaRecorder();
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(width, height);
            recorder.setVideoEncodingBitRate(bitRate);
            recorder.setVideoFrameRate(30);
            recorder.setOutputFile(path);
            recorder.prepare();
            display = projection.createVirtualDisplay("screen-recorder", width, height, dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, recorder.getSurface(), null, null);
            recorder.start();
        } catch (Exception e) {
            Logger.e(e);
            stop();
        }
    }

    public void stop() {
        try {
            if (recorder != null) recorder.stop();
        } catch (RuntimeException e) {
            Logger.e(e);
        }
        if (recorder != null) recorder.release();
        if (display != null) display.release();
        projection.stop();
        recorder = null;
        display = null;
    }
}
