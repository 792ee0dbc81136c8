/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): a buddy list.
 * Only used as a parameter type of CoreListener callbacks; this stand-in never creates one. */
package org.linphone.core;

public interface FriendList {
}
