/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): the SIP user
 * agent. It keeps accounts, proxy configs, codecs and calls in memory; its only network use stands for
 * the SIP messages a switch learns calls from: it tells the default proxy config's server (at SIP's port
 * 5060 unless its address names one) over HTTP when a call is answered and when it ends (signal()).
 * Everything the real core would report asynchronously is queued and handed to the CoreListeners
 * from iterate(), on the thread that calls iterate() (the app posts it to the main looper every 20
 * ms). Each queued step may queue the next one, which then runs on the following iterate(), so a
 * call moves one state per iteration: OutgoingInit -> OutgoingProgress -> OutgoingRinging; a proxy
 * config added with addProxyConfig registers Progress -> Ok; clearProxyConfig reports Cleared.
 * Stand-in hook (not in the SDK): receiveCall(from) makes an incoming call ring;
 * Call.remoteAccept() and Call.remoteHangUp() act for the far end. */
package org.linphone.core;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Core {
    public enum LogCollectionUploadState { InProgress, Delivered, NotDelivered }

    private final Context context;
    private final CopyOnWriteArrayList<CoreListener> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private final List<Call> calls = new ArrayList<>();
    private final List<ProxyConfig> proxyConfigs = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private final PayloadType[] audioPayloadTypes = {
            new PayloadType("opus", 48000, true, 32),
            new PayloadType("speex", 16000, true, 32),
            new PayloadType("speex", 8000, true, 15),
            new PayloadType("PCMU", 8000, false, 64),
            new PayloadType("PCMA", 8000, false, 64),
            new PayloadType("G722", 8000, false, 64),
    };
    private ProxyConfig defaultProxyConfig;
    private Transports transports = new Transports(5060, 5060, 0);
    private MediaEncryption mediaEncryption = MediaEncryption.None;
    private AVPFMode avpfMode = AVPFMode.Default;
    private GlobalState globalState = GlobalState.Off;
    private int maxCalls = 5;
    private boolean networkReachable = true;
    private boolean sipNetworkReachable = true;
    private boolean ipv6Enabled;
    private boolean micEnabled = true;
    private boolean adaptiveRateControl;
    private boolean echoCancellation;
    private boolean echoLimiter;
    private boolean useInfoForDtmf;
    private boolean useRfc2833ForDtmf = true;
    private char playingDtmf;

    Core(Context context) {
        this.context = context;
    }

    /* ---- event loop ---- */

    /** Runs the steps queued before this call; steps they queue run on the next iterate(). */
    public void iterate() {
        List<Runnable> batch;
        synchronized (this) {
            if (pending.isEmpty()) return;
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable step : batch) {
            step.run();
        }
    }

    void post(Runnable step) {
        synchronized (this) {
            pending.add(step);
        }
    }

    public void addListener(CoreListener listener) {
        if (listener != null) listeners.addIfAbsent(listener);
    }

    public void removeListener(CoreListener listener) {
        listeners.remove(listener);
    }

    void changeState(Call call, Call.State state, String message) {
        call.setState(state);
        for (CoreListener l : listeners) l.onCallStateChanged(this, call, state, message);
    }

    void release(Call call) {
        synchronized (this) {
            calls.remove(call);
        }
        changeState(call, Call.State.Released, "Call released");
        for (CoreListener l : listeners) l.onCallLogUpdated(this, call.getCallLog());
    }

    private void registration(ProxyConfig cfg, RegistrationState state, String message) {
        cfg.setState(state);
        for (CoreListener l : listeners) l.onRegistrationStateChanged(this, cfg, state, message);
    }

    /** POSTs account, peer (the far end's user part) and event ("connected" or "ended") to the switch's sip/call. */
    void signal(Call call, String event) {
        ProxyConfig cfg = getDefaultProxyConfig();
        Address server = cfg == null ? null : Address.parse(cfg.getServerAddr());
        if (server == null || cfg.getIdentityAddress() == null || call.getRemoteAddress() == null) return;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http", server.getDomain(),
                    server.getPort() > 0 ? server.getPort() : 5060, "/sip/call").openConnection();
            c.setConnectTimeout(2000);
            c.setDoOutput(true);
            c.getOutputStream().write(("account=" + URLEncoder.encode(cfg.getIdentityAddress().getUsername(), "UTF-8")
                    + "&peer=" + URLEncoder.encode(call.getRemoteAddress().getUsername(), "UTF-8") + "&event=" + event)
                    .getBytes(StandardCharsets.UTF_8));
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            // no switch there: the call goes on unreported, as over a lost SIP message
        }
    }

    /* ---- life cycle and settings ---- */

    public Context getContext() {
        return context;
    }

    public int start() {
        post(() -> {
            globalState = GlobalState.On;
            for (CoreListener l : listeners) l.onGlobalStateChanged(this, GlobalState.On, "Ready");
        });
        return 0;
    }

    public void stop() {
        post(() -> {
            globalState = GlobalState.Off;
            for (CoreListener l : listeners) l.onGlobalStateChanged(this, GlobalState.Off, "Off");
        });
    }

    public GlobalState getGlobalState() {
        return globalState;
    }

    public int getMaxCalls() {
        return maxCalls;
    }

    public void setMaxCalls(int maxCalls) {
        this.maxCalls = maxCalls;
    }

    public void setSipNetworkReachable(boolean reachable) {
        sipNetworkReachable = reachable;
    }

    public void setNetworkReachable(boolean reachable) {
        boolean changed = networkReachable != reachable;
        networkReachable = reachable;
        if (changed) {
            post(() -> {
                for (CoreListener l : listeners) l.onNetworkReachable(this, reachable);
            });
        }
    }

    public boolean isNetworkReachable() {
        return networkReachable && sipNetworkReachable;
    }

    public void enableIpv6(boolean enabled) {
        ipv6Enabled = enabled;
    }

    public boolean ipv6Enabled() {
        return ipv6Enabled;
    }

    public PayloadType[] getAudioPayloadTypes() {
        return audioPayloadTypes.clone();
    }

    public void enableAdaptiveRateControl(boolean enabled) {
        adaptiveRateControl = enabled;
    }

    public void enableEchoCancellation(boolean enabled) {
        echoCancellation = enabled;
    }

    public void enableEchoLimiter(boolean enabled) {
        echoLimiter = enabled;
    }

    public void setUseInfoForDtmf(boolean use) {
        useInfoForDtmf = use;
    }

    public void setUseRfc2833ForDtmf(boolean use) {
        useRfc2833ForDtmf = use;
    }

    public MediaEncryption getMediaEncryption() {
        return mediaEncryption;
    }

    public void setMediaEncryption(MediaEncryption encryption) {
        mediaEncryption = encryption;
    }

    public AVPFMode getAvpfMode() {
        return avpfMode;
    }

    public void setAvpfMode(AVPFMode mode) {
        avpfMode = mode;
    }

    /** A copy, as the SDK returns; assign it back with setTransports. */
    public Transports getTransports() {
        return transports.copy();
    }

    public void setTransports(Transports transports) {
        this.transports = transports.copy();
    }

    public void enableMic(boolean enabled) {
        micEnabled = enabled;
    }

    public boolean micEnabled() {
        return micEnabled;
    }

    public void playDtmf(char dtmf, int durationMs) {
        playingDtmf = dtmf;
    }

    public void stopDtmf() {
        playingDtmf = 0;
    }

    /* ---- accounts ---- */

    public synchronized void addAuthInfo(AuthInfo info) {
        if (info != null) authInfos.add(info);
    }

    public synchronized AuthInfo[] getAuthInfoList() {
        return authInfos.toArray(new AuthInfo[0]);
    }

    public synchronized void clearAllAuthInfo() {
        authInfos.clear();
    }

    public ProxyConfig createProxyConfig() {
        return new ProxyConfig(this);
    }

    /** Registers the config: Progress, then Ok on the next iteration (no registrar is contacted). */
    public synchronized int addProxyConfig(ProxyConfig cfg) {
        if (cfg == null || proxyConfigs.contains(cfg)) return -1;
        proxyConfigs.add(cfg);
        post(() -> {
            synchronized (this) {
                if (!proxyConfigs.contains(cfg)) return;
            }
            registration(cfg, RegistrationState.Progress, "Registration in progress");
            post(() -> {
                synchronized (this) {
                    if (!proxyConfigs.contains(cfg)) return;
                }
                registration(cfg, RegistrationState.Ok, "Registration successful");
            });
        });
        return 0;
    }

    public synchronized ProxyConfig[] getProxyConfigList() {
        return proxyConfigs.toArray(new ProxyConfig[0]);
    }

    public synchronized void clearProxyConfig() {
        for (ProxyConfig cfg : proxyConfigs) {
            if (cfg.getState() == RegistrationState.Ok || cfg.getState() == RegistrationState.Progress) {
                post(() -> registration(cfg, RegistrationState.Cleared, "Unregistration done"));
            }
        }
        proxyConfigs.clear();
        defaultProxyConfig = null;
    }

    public synchronized ProxyConfig getDefaultProxyConfig() {
        return defaultProxyConfig;
    }

    public synchronized void setDefaultProxyConfig(ProxyConfig cfg) {
        defaultProxyConfig = cfg;
    }

    /* ---- calls ---- */

    /**
     * A full SIP URI is parsed as given; a bare user part (e.g. a phone number) is completed with the
     * default proxy's domain. Null when neither works.
     */
    public Address interpretUrl(String url) {
        if (url == null || url.trim().isEmpty()) return null;
        String s = url.trim();
        Address a = Address.parse(s);
        if (a != null) return a;
        if (s.contains("@")) return Address.parse("sip:" + s);
        ProxyConfig cfg = getDefaultProxyConfig();
        String domain = cfg == null ? null : cfg.getDomain();
        if (domain == null) return null;
        String user = s.replaceAll("[\\s()-]", "");
        if (cfg.getDialPrefix() != null && !user.startsWith("+")) user = cfg.getDialPrefix() + user;
        return Address.parse("sip:" + user + "@" + domain);
    }

    public CallParams createCallParams(Call call) {
        return new CallParams(call == null ? null : call.getParams());
    }

    public Call inviteAddressWithParams(Address address, CallParams params) {
        if (address == null || !isNetworkReachable()) return null;
        Call call;
        synchronized (this) {
            if (calls.size() >= maxCalls) return null;
            call = new Call(this, Call.Dir.Outgoing, address, params);
            calls.add(call);
        }
        post(() -> {
            for (CoreListener l : listeners) l.onCallCreated(this, call);
            changeState(call, Call.State.OutgoingInit, "Starting outgoing call");
            post(() -> {
                if (call.getState() != Call.State.OutgoingInit) return;
                changeState(call, Call.State.OutgoingProgress, "Outgoing call in progress");
                post(() -> {
                    if (call.getState() != Call.State.OutgoingProgress) return;
                    changeState(call, Call.State.OutgoingRinging, "Remote ringing");
                });
            });
        });
        return call;
    }

    public Call invite(String url) {
        return inviteAddressWithParams(interpretUrl(url), createCallParams(null));
    }

    /** Stand-in hook (not in the SDK): an incoming call from the given SIP URI or user starts ringing. */
    public Call receiveCall(String from) {
        Address address = interpretUrl(from);
        if (address == null) return null;
        Call call;
        synchronized (this) {
            if (calls.size() >= maxCalls) return null;
            call = new Call(this, Call.Dir.Incoming, address, null);
            calls.add(call);
        }
        post(() -> {
            for (CoreListener l : listeners) l.onCallCreated(this, call);
            changeState(call, Call.State.IncomingReceived, "Incoming call");
        });
        return call;
    }

    public synchronized Call[] getCalls() {
        return calls.toArray(new Call[0]);
    }

    public synchronized int getCallsNb() {
        return calls.size();
    }

    /** The call that is in progress or running (a call still ringing in is not current). */
    public synchronized Call getCurrentCall() {
        for (Call c : calls) {
            switch (c.getState()) {
                case OutgoingInit:
                case OutgoingProgress:
                case OutgoingRinging:
                case OutgoingEarlyMedia:
                case Connected:
                case StreamsRunning:
                case Updating:
                case UpdatedByRemote:
                    return c;
                default:
                    break;
            }
        }
        return null;
    }

    public int terminateAllCalls() {
        for (Call c : getCalls()) c.terminate();
        return 0;
    }
}
