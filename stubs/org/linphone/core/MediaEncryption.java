/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): enum
 * MediaEncryption with the values the app names. */
package org.linphone.core;

public enum MediaEncryption {
    None, SRTP, ZRTP, DTLS
}
