/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): enum PublishState
 * with the values the app names. */
package org.linphone.core;

public enum PublishState {
    None, Progress, Ok, Error, Expiring, Cleared
}
