/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): voice player on android.media.MediaPlayer. */
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one data source at a time through a new MediaPlayer built on each start. Each start first
 * stops any current playback, which reports onInterrupt, and then prepares synchronously.
 * Completion, errors and start failures all release the player. onPlaying is never called here.
 */
public class AudioPlayer {
    public interface OnPlayListener {
        void onPrepared();

        void onCompletion();

        void onInterrupt();

        void onError(String error);

        void onPlaying(long curPosition);
    }

    private final Context context;
    private String dataSource;
    private MediaPlayer player;
    private OnPlayListener listener;

    public AudioPlayer(Context context) {
        this.context = context;
    }

    public AudioPlayer(Context context, String dataSource, OnPlayListener listener) {
        this.context = context;
        this.dataSource = dataSource;
        this.listener = listener;
    }

    public void setDataSource(String dataSource) {
        if (dataSource != null && !dataSource.equals(this.dataSource)) {
            stop();
        }
        this.dataSource = dataSource;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void start(int audioStreamType) {
        stop();
        if (dataSource == null) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setLegacyStreamType(audioStreamType < 0 ? AudioManager.STREAM_MUSIC : audioStreamType).build());
            player.setDataSource(dataSource);
            player.setOnCompletionListener(mp -> {
                release();
                if (listener != null) {
                    listener.onCompletion();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                release();
                if (listener != null) {
                    listener.onError("error " + what);
                }
                return true;
            });
            player.prepare();
            if (listener != null) {
                listener.onPrepared();
            }
            player.start();
        } catch (Exception e) {
            release();
            if (listener != null) {
                listener.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception ignored) {
            }
            release();
            if (listener != null) {
                listener.onInterrupt();
            }
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
