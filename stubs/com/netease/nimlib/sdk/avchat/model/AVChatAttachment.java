/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): attachment of a call-record message. */
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the call kind, outcome and duration into a JSON object, using -1 for a null kind and 0
 * for a null outcome; the send flag is ignored.
 */
public class AVChatAttachment implements MsgAttachment {
    private final AVChatType type;
    private final AVChatRecordState state;
    private final int duration;

    public AVChatAttachment(AVChatType type, AVChatRecordState state, int duration) {
        this.type = type;
        this.state = state;
        this.duration = duration;
    }

    public AVChatType getType() {
        return type;
    }

    public AVChatRecordState getState() {
        return state;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type == null ? -1 : type.getValue());
            json.put("status", state == null ? 0 : state.getValue());
            json.put("duration", duration);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
