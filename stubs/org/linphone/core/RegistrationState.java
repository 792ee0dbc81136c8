/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): enum
 * RegistrationState with the values the app names. */
package org.linphone.core;

public enum RegistrationState {
    None, Progress, Ok, Cleared, Failed
}
