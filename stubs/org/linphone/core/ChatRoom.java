/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): a chat room. Only
 * used as a parameter type of CoreListener callbacks; never created here. */
package org.linphone.core;

public interface ChatRoom {
    enum State { None, Instantiated, CreationPending, Created, CreationFailed, TerminationPending, Terminated, TerminationFailed, Deleted }
}
