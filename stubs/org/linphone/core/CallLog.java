/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): the log entry of
 * one call; its status is set by the stand-in Call as the call ends. */
package org.linphone.core;

public class CallLog {
    private final Call.Dir dir;
    private volatile Call.Status status;

    CallLog(Call.Dir dir, Call.Status initial) {
        this.dir = dir;
        this.status = initial;
    }

    public Call.Dir getDir() {
        return dir;
    }

    public Call.Status getStatus() {
        return status;
    }

    void setStatus(Call.Status status) {
        this.status = status;
    }
}
