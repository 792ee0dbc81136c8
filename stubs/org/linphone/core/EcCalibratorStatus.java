/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): enum
 * EcCalibratorStatus with the values the app names. */
package org.linphone.core;

public enum EcCalibratorStatus {
    InProgress, Done, Failed, DoneNoEcho
}
