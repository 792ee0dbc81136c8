/* Stand-in for the app's customer-service chat manager, a wrapper of the Udesk customer-service SDK
 * (a chat host that cannot run here). It keeps the state the callers read (set up or not, the
 * remark for the next session, the customer token) and answers every request to open a chat with a
 * short notice that the customer-service chat is not available, instead of opening the Udesk page. */
package app.support;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.AppHolder;
import udesk.core.utils.UdeskUtils;

public class CsChatManager {
    public static final CsChatManager instance = new CsChatManager();

    private boolean initialized;
    private String remark = "";
    private final Map<String, String> customFields = new HashMap<>();

    private CsChatManager() {
    }

    /** Sets the chat up for the current user; a later user change asks for it again. */
    public void init() {
        initialized = true;
    }

    public boolean needsInit() {
        return !initialized;
    }

    /** Called on sign-in and sign-out: the session belongs to the previous user, so drop it. */
    public void onUserChanged() {
        initialized = false;
        remark = "";
        customFields.clear();
    }

    /** The customer token of the chat session; no session exists here, so it is empty. */
    public String getUdeskToken() {
        return "";
    }

    public void updateRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void openChat() {
        startChat(null);
    }

    /** Opens the chat tagged with the caller's custom fields (e.g. the entry point). */
    public void startChat(Map<String, String> fields) {
        if (needsInit()) {
            init();
        }
        if (fields != null) {
            customFields.putAll(fields);
        }
        Context context = AppHolder.getContext();
        UdeskUtils.showToast(context, "Customer service chat is not available");
    }
}
