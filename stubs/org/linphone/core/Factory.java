/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): the factory that
 * makes cores, addresses and credentials. Debug mode and the log collection path are only kept. */
package org.linphone.core;

import android.content.Context;

public class Factory {
    private static Factory instance;

    private boolean debugMode;
    private String debugTag = "Linphone";
    private String logCollectionPath;

    private Factory() {
    }

    public static synchronized Factory instance() {
        if (instance == null) instance = new Factory();
        return instance;
    }

    /** The config paths are accepted and not read: the stand-in core starts from defaults. */
    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core(context);
    }

    public void setDebugMode(boolean enable, String tag) {
        debugMode = enable;
        if (tag != null) debugTag = tag;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setLogCollectionPath(String path) {
        logCollectionPath = path;
    }

    public String getLogCollectionPath() {
        return logCollectionPath;
    }

    /** Null when the text is not a SIP address. */
    public Address createAddress(String address) {
        return Address.parse(address);
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain) {
        return new AuthInfo(username, userid, passwd, ha1, realm, domain);
    }
}
