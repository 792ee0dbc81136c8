/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): a SIP address.
 * Parses "sip:user@domain[:port][;params]", optionally wrapped as "Display <sip:...>"; "tel:" and
 * "sips:" are accepted too. */
package org.linphone.core;

public class Address {
    private final String scheme;
    private final String username;
    private final String domain;
    private final int port;
    private String displayName;

    Address(String scheme, String username, String domain, int port, String displayName) {
        this.scheme = scheme;
        this.username = username;
        this.domain = domain;
        this.port = port;
        this.displayName = displayName;
    }

    /** Null when the text is not a SIP/tel URI. */
    static Address parse(String text) {
        if (text == null) return null;
        String s = text.trim();
        String display = null;
        int lt = s.indexOf('<');
        if (lt >= 0) {
            int gt = s.indexOf('>', lt);
            if (gt < 0) return null;
            String d = s.substring(0, lt).trim();
            if (d.startsWith("\"") && d.endsWith("\"") && d.length() >= 2) d = d.substring(1, d.length() - 1);
            display = d.isEmpty() ? null : d;
            s = s.substring(lt + 1, gt).trim();
        }
        int colon = s.indexOf(':');
        if (colon <= 0) return null;
        String scheme = s.substring(0, colon).toLowerCase();
        if (!scheme.equals("sip") && !scheme.equals("sips") && !scheme.equals("tel")) return null;
        String rest = s.substring(colon + 1);
        int semi = rest.indexOf(';');
        // This stub drops URI parameters such as ";transport=tcp", so asStringUriOnly never gives
        // them back. liblinphone keeps the parameters in the address and in its URI string.
        if (semi >= 0) rest = rest.substring(0, semi);
        if (scheme.equals("tel")) {
            return rest.isEmpty() ? null : new Address(scheme, rest, null, -1, display);
        }
        String user = null;
        int at = rest.lastIndexOf('@');
        if (at >= 0) {
            user = rest.substring(0, at);
            rest = rest.substring(at + 1);
            if (user.isEmpty()) user = null;
        }
        int port = -1;
        int pc = rest.lastIndexOf(':');
        if (pc > 0) {
            try {
                port = Integer.parseInt(rest.substring(pc + 1));
                rest = rest.substring(0, pc);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (rest.isEmpty()) return null;
        return new Address(scheme, user, rest, port, display);
    }

    public String getUsername() {
        return username;
    }

    public String getDomain() {
        return domain;
    }

    public int getPort() {
        return port;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isSip() {
        return scheme.equals("sip") || scheme.equals("sips");
    }

    public String asStringUriOnly() {
        StringBuilder sb = new StringBuilder(scheme).append(':');
        if (scheme.equals("tel")) return sb.append(username).toString();
        if (username != null) sb.append(username).append('@');
        sb.append(domain);
        if (port > 0) sb.append(':').append(port);
        return sb.toString();
    }

    public String asString() {
        if (displayName == null) return asStringUriOnly();
        return "\"" + displayName + "\" <" + asStringUriOnly() + ">";
    }

    @Override
    public String toString() {
        return asString();
    }
}
