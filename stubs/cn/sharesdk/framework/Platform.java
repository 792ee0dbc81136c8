/* Stand-in for ShareSDK (Mob; shares and signs in through other apps and their servers; cannot run
 * here): one share/sign-in platform (WeChat, Facebook, ...). The other apps and services are not
 * here: share() and showUser()/authorize() answer through the listener's onCancel on the main
 * thread, as when the user backs out, so nothing is shared and nobody is signed in.
 * isClientValid() answers true so that the app's flows reach that point. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * A share or sign-in platform that never carries out an action: authorize(), showUser() and
 * share() each post onCancel to the listener on the main thread, so nothing is sent, no user data
 * comes back and the PlatformDb stays empty.
 */
public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;
    public static final int SHARE_VIDEO = 6;
    public static final int SHARE_APPS = 7;
    public static final int SHARE_FILE = 8;
    public static final int SHARE_EMOJI = 9;
    public static final int SHARE_WXMINIPROGRAM = 11;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_GETTING_FRIEND_LIST = 2;
    public static final int ACTION_FOLLOWING_USER = 6;
    public static final int ACTION_SENDING_DIRECT_MESSAGE = 5;
    public static final int ACTION_TIMELINE = 7;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso = true;
    private ShareParams lastShare;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Always true in this stub, whether or not the platform's app is installed, whereas ShareSDK
     * reports whether that client app is present.
     */
    public boolean isClientValid() {
        return true;
    }

    public void isClientValid(ShareSDKCallback<Boolean> callback) {
        MAIN.post(() -> callback.onCallback(isClientValid()));
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    public void SSOSetting(boolean disable) {
        sso = !disable;
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void authorize() {
        cancelled(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        cancelled(ACTION_USER_INFOR);
    }

    /**
     * Unlike ShareSDK, nothing is shared: the parameters are only kept and the listener gets
     * onCancel.
     */
    public void share(ShareParams params) {
        lastShare = params;
        cancelled(ACTION_SHARE);
    }

    /** The parameters of the last share() call (what would have been sent). */
    public ShareParams getLastShareParams() {
        return lastShare;
    }

    private void cancelled(int action) {
        PlatformActionListener l = listener;
        if (l != null) MAIN.post(() -> l.onCancel(this, action));
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public ShareParams() {
        }

        private String s(String key) {
            Object v = params.get(key);
            return v == null ? null : String.valueOf(v);
        }

        public String getTitle() {
            return s("title");
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public String getText() {
            return s("text");
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public String getTitleUrl() {
            return s("titleUrl");
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public String getUrl() {
            return s("url");
        }

        public String getQuote() {
            return s("quote");
        }

        public void setQuote(String quote) {
            params.put("quote", quote);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public String getImagePath() {
            return s("imagePath");
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public String getImageUrl() {
            return s("imageUrl");
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public String getHashtag() {
            return s("hashtag");
        }

        public void setHashtag(String hashtag) {
            params.put("hashtag", hashtag);
        }

        public String getAddress() {
            return s("address");
        }

        public void setAddress(String address) {
            params.put("address", address);
        }

        public int getShareType() {
            Object v = params.get("shareType");
            return v instanceof Integer ? (Integer) v : 0;
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setContentType(int contentType) {
            params.put("contentType", contentType);
        }

        public int getContentType() {
            Object v = params.get("contentType");
            return v instanceof Integer ? (Integer) v : 0;
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }

        @Override
        public String toString() {
            return params.toString();
        }
    }
}
