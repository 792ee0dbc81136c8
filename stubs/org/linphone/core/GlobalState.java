/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): enum GlobalState
 * with the values the app names. */
package org.linphone.core;

public enum GlobalState {
    Off, Startup, On, Shutdown, Configuring, Ready
}
