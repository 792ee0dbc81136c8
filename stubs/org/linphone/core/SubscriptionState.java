/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): enum
 * SubscriptionState with the values the app names. */
package org.linphone.core;

public enum SubscriptionState {
    None, OutgoingProgress, IncomingReceived, Pending, Active, Terminated, Error, Expiring
}
