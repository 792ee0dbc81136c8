/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): one audio call.
 * No media or signalling leaves the process. State changes are queued on the owning Core and reach
 * the CoreListeners from Core.iterate(): outgoing: OutgoingInit -> OutgoingProgress ->
 * OutgoingRinging; when the far end answers (remoteAccept(), the stand-in's hook for tests and
 * demos) -> Connected -> StreamsRunning; incoming (Core.receiveCall(), stand-in hook):
 * IncomingReceived; acceptWithParams -> Connected -> StreamsRunning; decline -> End (Declined) ->
 * Released; terminate() or remoteHangUp(): End -> Released, with the call log status Success when
 * the call was connected, Aborted for an unanswered outgoing call, Declined/Missed for incoming. The
 * switch hears of the answer (Connected) and of the end (End) through Core.signal(). */
package org.linphone.core;

import android.os.SystemClock;

public class Call {
    public enum State {
        Idle, IncomingReceived, PushIncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging,
        OutgoingEarlyMedia, Connected, StreamsRunning, Pausing, Paused, Resuming, Referred, Error, End,
        PausedByRemote, UpdatedByRemote, IncomingEarlyMedia, Updating, Released, EarlyUpdatedByRemote,
        EarlyUpdating
    }

    public enum Status { Success, Aborted, Missed, Declined, EarlyAborted, AcceptedElsewhere, DeclinedElsewhere }

    public enum Dir { Outgoing, Incoming }

    private final Core core;
    private final Dir dir;
    private final Address remoteAddress;
    private final CallLog callLog;
    private CallParams params;
    private volatile State state = State.Idle;
    private volatile long connectedAt = -1;
    private volatile long endedAt = -1;
    private boolean ending;

    Call(Core core, Dir dir, Address remoteAddress, CallParams params) {
        this.core = core;
        this.dir = dir;
        this.remoteAddress = remoteAddress;
        this.params = new CallParams(params);
        this.callLog = new CallLog(dir, dir == Dir.Outgoing ? Status.Aborted : Status.Missed);
    }

    public Core getCore() {
        return core;
    }

    public State getState() {
        return state;
    }

    public Dir getDir() {
        return dir;
    }

    public Address getRemoteAddress() {
        return remoteAddress;
    }

    public CallLog getCallLog() {
        return callLog;
    }

    public CallParams getParams() {
        return params;
    }

    /** Seconds since the call was connected; 0 before. */
    public int getDuration() {
        long start = connectedAt;
        if (start < 0) return 0;
        long end = endedAt >= 0 ? endedAt : SystemClock.elapsedRealtime();
        return (int) ((end - start) / 1000);
    }

    /** 0 (no media) until streams run, then 5 (no loss on a local stand-in). */
    public float getCurrentQuality() {
        return state == State.StreamsRunning ? 5.0f : 0.0f;
    }

    public int acceptWithParams(CallParams params) {
        synchronized (core) {
            if (dir != Dir.Incoming || ending
                    || (state != State.IncomingReceived && state != State.IncomingEarlyMedia)) {
                return -1;
            }
            if (params != null) this.params = new CallParams(params);
            connect();
            return 0;
        }
    }

    public int accept() {
        return acceptWithParams(null);
    }

    public int decline(Reason reason) {
        synchronized (core) {
            if (dir != Dir.Incoming || ending
                    || (state != State.IncomingReceived && state != State.IncomingEarlyMedia)) {
                return -1;
            }
            end(Status.Declined, "Call declined");
            return 0;
        }
    }

    public int terminate() {
        synchronized (core) {
            if (ending || state == State.Released) return -1;
            Status status;
            if (connectedAt >= 0) {
                status = Status.Success;
            } else {
                status = dir == Dir.Outgoing ? Status.Aborted : Status.Declined;
            }
            end(status, "Call terminated");
            return 0;
        }
    }

    public int sendDtmf(char dtmf) {
        return connectedAt >= 0 && !ending ? 0 : -1;
    }

    /* ---- stand-in hooks: what the far end would do ---- */

    /** The far end answers an outgoing call that is ringing. */
    public void remoteAccept() {
        synchronized (core) {
            if (dir == Dir.Outgoing && !ending && connectedAt < 0 && state != State.Idle) {
                connect();
            }
        }
    }

    /** The far end hangs up (or, before answering, declines an outgoing call / gives up an incoming one). */
    public void remoteHangUp() {
        synchronized (core) {
            if (ending || state == State.Released) return;
            Status status;
            if (connectedAt >= 0) {
                status = Status.Success;
            } else {
                status = dir == Dir.Outgoing ? Status.Declined : Status.Missed;
            }
            end(status, "Call ended by remote");
        }
    }

    /* ---- internals, driven by Core ---- */

    void setState(State state) {
        this.state = state;
    }

    private void connect() {
        core.post(() -> {
            connectedAt = SystemClock.elapsedRealtime();
            core.signal(this, "connected");
            core.changeState(this, State.Connected, "Connected");
        });
        core.post(() -> core.changeState(this, State.StreamsRunning, "Streams running"));
    }

    private void end(Status status, String message) {
        ending = true;
        core.post(() -> {
            callLog.setStatus(status);
            if (connectedAt >= 0) endedAt = SystemClock.elapsedRealtime();
            core.signal(this, "ended");
            core.changeState(this, State.End, message);
        });
        core.post(() -> core.release(this));
    }

    @Override
    public String toString() {
        return "Call[" + dir + " " + (remoteAddress == null ? "?" : remoteAddress.asStringUriOnly()) + " " + state + "]";
    }
}
