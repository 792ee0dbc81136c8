/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): voice recorder on android.media.MediaRecorder; the recorder object sits in the private field mAudioRecorder (com.netease.share.media.a). */
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.share.media.a;

import java.io.File;

/**
 * Records into a new timestamped file in the nim_audio folder under the cache directory, held by
 * mAudioRecorder. The recording flag makes repeated start or complete calls do nothing. A
 * main-looper timer ends the recording as a success once the maximum duration passes.
 * completeRecord(true) deletes the file, and destroyAudioRecorder stops recording without any
 * callback.
 */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDurationSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private a mAudioRecorder;
    private File audioFile;
    private long startTime;
    private boolean recording;

    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                completeRecord(false);
                callback.onRecordReachedMaxTime(maxDurationSeconds);
            }
        }
    };

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType == null ? RecordType.AAC : recordType;
        this.maxDurationSeconds = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        callback.onRecordReady();
        File dir = new File(context.getCacheDir(), "nim_audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        audioFile = new File(dir, System.currentTimeMillis() + recordType.getFileSuffix());
        mAudioRecorder = new a(audioFile, recordType == RecordType.AAC);
        if (!mAudioRecorder.a()) {
            mAudioRecorder = null;
            callback.onRecordFail();
            return;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        callback.onRecordStart(audioFile, recordType);
        if (maxDurationSeconds > 0) {
            handler.postDelayed(maxTimeReached, maxDurationSeconds * 1000L);
        }
    }

    public void completeRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(maxTimeReached);
        if (mAudioRecorder != null) {
            mAudioRecorder.b();
            mAudioRecorder = null;
        }
        long length = SystemClock.elapsedRealtime() - startTime;
        if (cancel) {
            if (audioFile != null) {
                audioFile.delete();
            }
            callback.onRecordCancel();
        } else {
            callback.onRecordSuccess(audioFile, length, recordType);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public int getCurrentRecordMaxAmplitude() {
        return mAudioRecorder == null ? 0 : mAudioRecorder.c();
    }

    public void destroyAudioRecorder() {
        handler.removeCallbacks(maxTimeReached);
        if (mAudioRecorder != null) {
            mAudioRecorder.b();
            mAudioRecorder = null;
        }
        recording = false;
    }
}
