/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): enum
 * VersionUpdateCheckResult with the values the app names. */
package org.linphone.core;

public enum VersionUpdateCheckResult {
    UpToDate, NewVersionAvailable, Error
}
