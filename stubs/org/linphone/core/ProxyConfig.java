/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): one registration
 * identity (identity address, registrar, dial prefix) and its registration state, which the
 * stand-in Core moves through Progress -> Ok when the config is added and to Cleared when it is
 * removed. */
package org.linphone.core;

public class ProxyConfig {
    private final Core core;
    private Address identityAddress;
    private String serverAddr;
    private String dialPrefix;
    private volatile RegistrationState state = RegistrationState.None;

    ProxyConfig(Core core) {
        this.core = core;
    }

    public Core getCore() {
        return core;
    }

    public Address getIdentityAddress() {
        return identityAddress;
    }

    public void setIdentityAddress(Address address) {
        identityAddress = address;
    }

    public String getServerAddr() {
        return serverAddr;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }

    public String getDialPrefix() {
        return dialPrefix;
    }

    public void setDialPrefix(String prefix) {
        dialPrefix = prefix;
    }

    public String getDomain() {
        return identityAddress == null ? null : identityAddress.getDomain();
    }

    public RegistrationState getState() {
        return state;
    }

    void setState(RegistrationState state) {
        this.state = state;
    }
}
