/*
 * Plays chat voice messages, one at a time, on android.media.MediaPlayer. play() starts a message
 * at a position (milliseconds) and reports to its PlayListener (ready, progress about every
 * 100 ms, completion, error, stop, interrupt); the listener can be swapped while playing, so the
 * row now showing the message gets the callbacks. bind() keeps the list the message is in: with
 * continuous play on, finishing a received clip starts the next received voice message there.
 */
package audiocontrol;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseFetchLoadAdapter;

import java.util.List;

import audioplay.AppConfig;
import audioplay.AudioPlayable;

public class AudioController {
    private static AudioController instance;

    public static synchronized AudioController getInstance() {
        if (instance == null) {
            instance = new AudioController();
        }
        return instance;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private AudioPlayable playing;
    private AppConfig.PlayListener playListener;
    private boolean continuous;
    private BaseFetchLoadAdapter<?, ?> adapter;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && playing != null && player.isPlaying()) {
                if (playListener != null) {
                    playListener.updatePlayingProgress(playing, player.getCurrentPosition());
                }
                handler.postDelayed(this, 100);
            }
        }
    };

    private AudioController() {
    }

    public boolean isPlaying() {
        return player != null && playing != null;
    }

    public IMMessage getPlayingMessage() {
        return playing == null ? null : playing.getMessage();
    }

    public AppConfig.PlayListener getPlayListener() {
        return playListener;
    }

    public void setPlayListener(AppConfig.PlayListener playListener) {
        this.playListener = playListener;
    }

    /** Remembers the list the message is shown in, for continuous play of received clips. */
    public void bind(boolean continuous, BaseFetchLoadAdapter<?, ?> adapter, IMMessage message) {
        this.continuous = continuous;
        this.adapter = adapter;
    }

    public void play(IMMessage message, int seekPosition, AppConfig.PlayListener listener) {
        if (playing != null && player != null) {
            long at = player.getCurrentPosition();
            AudioPlayable old = playing;
            releasePlayer();
            if (playListener != null) {
                playListener.onInterrupt(at, old);
            }
        }
        playListener = listener;
        final AudioPlayable playable = new AudioPlayable(message);
        String path = playable.getPath();
        if (path == null) {
            if (listener != null) {
                listener.onError(playable);
            }
            return;
        }
        playing = playable;
        final int seek = Math.max(0, seekPosition);
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AppConfig.getInstance().isSpeakerOn()
                            ? AudioAttributes.USAGE_MEDIA : AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            mp.setDataSource(path);
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer p) {
                    if (p != player) {
                        return;
                    }
                    if (seek > 0 && seek < p.getDuration()) {
                        p.seekTo(seek);
                    }
                    p.start();
                    if (playListener != null) {
                        playListener.onAudioControllerReady(playable);
                    }
                    handler.post(progressTick);
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer p) {
                    if (p != player) {
                        return;
                    }
                    releasePlayer();
                    if (playListener != null) {
                        playListener.onCompletion(playable);
                    }
                    playNext(playable.getMessage());
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer p, int what, int extra) {
                    if (p == player) {
                        releasePlayer();
                        if (playListener != null) {
                            playListener.onError(playable);
                        }
                    }
                    return true;
                }
            });
            mp.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            if (listener != null) {
                listener.onError(playable);
            }
        }
    }

    public void stop() {
        if (playing == null) {
            return;
        }
        AudioPlayable old = playing;
        releasePlayer();
        if (playListener != null) {
            playListener.onStopPlay(old);
        }
    }

    private void playNext(IMMessage finished) {
        if (!continuous || adapter == null || finished.getDirect() != MsgDirectionEnum.In) {
            return;
        }
        List<?> data = adapter.getData();
        boolean after = false;
        for (Object item : data) {
            if (!(item instanceof IMMessage)) {
                continue;
            }
            IMMessage m = (IMMessage) item;
            if (after && m.getDirect() == MsgDirectionEnum.In && m.getAttachment() instanceof AudioAttachment) {
                play(m, 0, playListener);
                return;
            }
            if (m.isTheSame(finished)) {
                after = true;
            }
        }
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
        player = null;
        playing = null;
    }
}
