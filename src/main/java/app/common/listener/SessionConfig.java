/*
 * Immutable holder for the hosting Activity, the session's id and type, and the SessionCallback
 * that receives that session's events; all four are fixed at construction.
 */
package app.common.listener;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class SessionConfig {

    public SessionConfig(Activity activity, String sessionId,
                         SessionTypeEnum sessionType,SessionCallback messageSender) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.messageSender = messageSender;
    }
    public final Activity activity;
    public final String sessionId;
    public final SessionTypeEnum sessionType;
    public final SessionCallback messageSender;
}
