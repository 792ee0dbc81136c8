/*
 * Receives an incoming IM message together with a Context.
 */
package app.im.sync;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageListener {
    void onMessage(Context context, IMMessage message);
}
