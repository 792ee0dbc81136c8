/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): factory for outgoing messages; builds com.netease.nimlib.LocalNim.Message objects from the logged-in account. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.LocalNim;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Builds outgoing LocalNim messages: each factory calls LocalNim.Message.outgoing with the message
 * type and then sets content, attachment or config. File attachments get the path, the size, a
 * display name (the file name unless one is given) and the text after the last dot as the
 * extension; a null file leaves all of these unset. Image sizes come from a bounds-only decode,
 * with negative results clamped to zero. Forwarding copies content, attachment, config and remote
 * extension, and returns null for a null message.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        LocalNim.Message m = LocalNim.Message.outgoing(sessionId, sessionType, MsgTypeEnum.text);
        m.setContent(text);
        return m;
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return LocalNim.Message.outgoing(sessionId, sessionType, MsgTypeEnum.tip);
    }

    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        LocalNim.Message m = LocalNim.Message.outgoing(sessionId, sessionType, MsgTypeEnum.undef);
        m.setTime(time);
        return m;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        return createImageMessage(sessionId, sessionType, file, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        ImageAttachment attachment = new ImageAttachment();
        fillFile(attachment, file, displayName);
        if (file != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            attachment.setWidth(Math.max(options.outWidth, 0));
            attachment.setHeight(Math.max(options.outHeight, 0));
        }
        LocalNim.Message m = LocalNim.Message.outgoing(sessionId, sessionType, MsgTypeEnum.image);
        m.setAttachment(attachment);
        return m;
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        AudioAttachment attachment = new AudioAttachment();
        fillFile(attachment, file, null);
        attachment.setDuration(duration);
        LocalNim.Message m = LocalNim.Message.outgoing(sessionId, sessionType, MsgTypeEnum.audio);
        m.setAttachment(attachment);
        return m;
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        VideoAttachment attachment = new VideoAttachment();
        fillFile(attachment, file, displayName);
        attachment.setDuration(duration);
        attachment.setWidth(width);
        attachment.setHeight(height);
        LocalNim.Message m = LocalNim.Message.outgoing(sessionId, sessionType, MsgTypeEnum.video);
        m.setAttachment(attachment);
        return m;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, null, attachment, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, content, attachment, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        LocalNim.Message m = LocalNim.Message.outgoing(sessionId, sessionType, MsgTypeEnum.custom);
        m.setContent(content);
        m.setAttachment(attachment);
        m.setConfig(config);
        return m;
    }

    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum sessionType) {
        if (message == null) {
            return null;
        }
        LocalNim.Message m = LocalNim.Message.outgoing(sessionId, sessionType, message.getMsgType());
        m.setContent(message.getContent());
        m.setAttachment(message.getAttachment());
        m.setConfig(message.getConfig());
        m.setRemoteExtension(message.getRemoteExtension());
        return m;
    }

    private static void fillFile(com.netease.nimlib.sdk.msg.attachment.FileAttachment attachment, File file, String displayName) {
        if (file == null) {
            return;
        }
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        attachment.setDisplayName(displayName != null ? displayName : file.getName());
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            attachment.setExtension(name.substring(dot + 1));
        }
    }
}
