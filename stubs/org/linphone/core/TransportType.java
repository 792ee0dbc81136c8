/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): enum
 * TransportType with the values the app names. */
package org.linphone.core;

public enum TransportType {
    Udp, Tcp, Tls, Dtls
}
