/*
 * One playable voice clip: the message it belongs to, its file and its length.
 */
package audioplay;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class AudioPlayable {
    private final IMMessage message;

    public AudioPlayable(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    /** Length in milliseconds, from the audio attachment. */
    public long getDuration() {
        return message.getAttachment() instanceof AudioAttachment
                ? ((AudioAttachment) message.getAttachment()).getDuration() : 0L;
    }

    /** Local file of the clip, else its url. */
    public String getPath() {
        if (!(message.getAttachment() instanceof AudioAttachment)) {
            return null;
        }
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        String path = attachment.getPath();
        if (path != null && new java.io.File(path).exists()) {
            return path;
        }
        return attachment.getUrl();
    }

    public boolean isAudioEqual(AudioPlayable other) {
        return other != null && message.isTheSame(other.message);
    }
}
