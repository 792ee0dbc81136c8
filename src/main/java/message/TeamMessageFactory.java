/*
 * Builds and sends the plain chat messages the app writes by itself: a text message sent to a
 * session, a local tip line (saved to the session without being sent), an empty tip message for
 * the caller to fill, and the local tip that replaces a message after it was recalled.
 */
package message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class TeamMessageFactory {

    private static final TeamMessageFactory INSTANCE = new TeamMessageFactory();

    public static TeamMessageFactory getInstance() {
        return INSTANCE;
    }

    private TeamMessageFactory() {
    }

    /** Sends text to the session as an ordinary text message. */
    public IMMessage sendText(String sessionId, String text, SessionTypeEnum sessionType) {
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return message;
    }

    /** An empty tip message of the session; the caller sets its content. */
    public IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return MessageBuilder.createTipMessage(sessionId, sessionType);
    }

    /** Saves a tip line with the text into the session on this device only. */
    public IMMessage sendTipMessage(String sessionId, String text, SessionTypeEnum sessionType) {
        IMMessage tip = createTipMessage(sessionId, sessionType);
        tip.setContent(text);
        tip.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, System.currentTimeMillis());
        return tip;
    }

    /**
     * Puts a local tip at the place of a recalled message: "You recalled a message" when the
     * current account recalled it, else a tip naming the sender's account.
     */
    public IMMessage onRecalled(IMMessage message, String currentAccount) {
        if (message == null) {
            return null;
        }
        String from = message.getFromAccount();
        String text = from != null && from.equals(currentAccount)
                ? "You recalled a message" : "\"" + from + "\" recalled a message";
        IMMessage tip = createTipMessage(message.getSessionId(), message.getSessionType());
        tip.setContent(text);
        tip.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, message.getTime());
        return tip;
    }
}
