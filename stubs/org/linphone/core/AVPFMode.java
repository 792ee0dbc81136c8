/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): enum AVPFMode
 * with the values the app names. */
package org.linphone.core;

public enum AVPFMode {
    Default, Disabled, Enabled
}
