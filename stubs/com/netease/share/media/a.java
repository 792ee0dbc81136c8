/* Stand-in for the NetEase IM SDK (NIM) internals (not served here; a real IM server can't be had): the recorder's internal MediaRecorder wrapper (a = start, b = stop and release, c = max amplitude); the app reaches it by reflection to stop it. */
package com.netease.share.media;

import android.media.MediaRecorder;

import java.io.File;

public class a {
    private final File file;
    private final boolean aac;
    private MediaRecorder recorder;

    public a(File file, boolean aac) {
        this.file = file;
        this.aac = aac;
    }

    public boolean a() {
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (aac) {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            } else {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            b();
            return false;
        }
    }

    public void b() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (Exception ignored) {
        }
        try {
            recorder.release();
        } catch (Exception ignored) {
        }
        recorder = null;
    }

    public int c() {
        try {
            return recorder == null ? 0 : recorder.getMaxAmplitude();
        } catch (Exception e) {
            return 0;
        }
    }
}
