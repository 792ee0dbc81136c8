/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): the one in-memory store behind
 * NIMClient.getService. It keeps users, friends, blacklists, teams, system messages and messages for every account in this
 * process, and answers each service call at once on the calling thread (callbacks and observers run synchronously).
 * Every message is stored once per account that sees it: a message sent by A to B is kept as A's outgoing copy and B's
 * incoming copy, so after logging in as B it is in B's session, recent contacts and history. Messages, system messages and
 * offline custom notifications that arrived for B while another account was logged in are handed to B's observers at
 * B's login, as the SDK does with offline messages. Nothing is sent over a network. */
package com.netease.nimlib;

import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalNim {
    private static final LocalNim INSTANCE = new LocalNim();

    public static LocalNim get() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- state

    private Context context;
    private SDKOptions options;
    private StatusBarNotificationConfig statusBarConfig;
    private StatusCode status = StatusCode.UNLOGIN;
    private String account;
    private MsgAttachmentParser attachmentParser;
    private String chattingId;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;
    private long nextId = 1;
    private long nextTeamId = 100001;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Map<String, FriendEntry>> friends = new HashMap<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final Map<String, Set<String>> mutedFriends = new HashMap<>();
    private final Map<String, List<SystemMessage>> systemMessages = new HashMap<>();
    private final Set<Long> deliveredSystemMessages = new HashSet<>();
    private final Map<String, List<CustomNotification>> pendingNotifications = new HashMap<>();
    private final Map<String, TeamEntry> teams = new LinkedHashMap<>();
    private final Map<String, Long> recentDeletedAt = new HashMap<>();
    private final Map<String, RecentMeta> recentMeta = new HashMap<>();

    private final List<Observer<StatusCode>> onlineStatusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RecentContact>> recentDeletedObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AttachmentProgress>> progressObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<SystemMessage>> systemMessageObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<Integer>> systemUnreadObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<String>>> friendObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<String>>> blackListObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<NimUserInfo>>> userObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<Team>>> teamUpdateObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<Team>> teamRemoveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<TeamMember>>> memberUpdateObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<TeamMember>>> memberRemoveObservers = new CopyOnWriteArrayList<>();

    private final Map<Class<?>, Object> services = new HashMap<>();

    private LocalNim() {
        services.put(AuthService.class, new Auth());
        services.put(AuthServiceObserver.class, new AuthObserve());
        services.put(MsgService.class, new Msg());
        services.put(MsgServiceObserve.class, new MsgObserve());
        services.put(SystemMessageService.class, new SysMsg());
        services.put(SystemMessageObserver.class, new SysMsgObserve());
        services.put(FriendService.class, new Friends());
        services.put(FriendServiceObserve.class, new FriendsObserve());
        services.put(UserService.class, new Users());
        services.put(UserServiceObserve.class, new UsersObserve());
        services.put(TeamService.class, new Teams());
        services.put(TeamServiceObserver.class, new TeamsObserve());
        services.put(NosService.class, new Nos());
    }

    // ---------------------------------------------------------------- entry points used by NIMClient

    public synchronized void init(Context context, LoginInfo info, SDKOptions options) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
        if (options != null) {
            statusBarConfig = options.statusBarNotificationConfig;
        }
        if (info != null && info.valid()) {
            login(info);
        }
    }

    public void initSDK() {
        // Nothing is deferred in this stand-in: the services work right after init.
    }

    @SuppressWarnings("unchecked")
    public <T> T service(Class<T> clazz) {
        Object s = services.get(clazz);
        if (s == null) {
            throw new IllegalArgumentException("No NIM stand-in service for " + clazz.getName());
        }
        return (T) s;
    }

    public synchronized StatusCode status() {
        return status;
    }

    public synchronized String account() {
        return account;
    }

    public Context context() {
        return context;
    }

    public SDKOptions options() {
        return options;
    }

    public synchronized void setStatusBarConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
    }

    public synchronized StatusBarNotificationConfig statusBarConfig() {
        return statusBarConfig;
    }

    /** Adds or updates a user profile (name, avatar) in the store, e.g. from the app backend or a test. */
    public synchronized NimUserInfo putUser(String account, String name, String avatar) {
        User u = user(account);
        if (name != null) {
            u.name = name;
        }
        if (avatar != null) {
            u.avatar = avatar;
        }
        fire(userObservers, Collections.<NimUserInfo>singletonList(u));
        return u;
    }

    /** Sends msg as fromAccount (another account of this store) without logging in as it; a test and demo helper. */
    public synchronized void sendAs(String fromAccount, IMMessage msg) {
        Message m = (Message) msg;
        m.owner = fromAccount;
        m.fromAccount = fromAccount;
        m.direct = MsgDirectionEnum.Out;
        deliver(m, false);
    }

    /**
     * Sends the custom notification (addressed to the signed-in account) as fromAccount, another account of this
     * store, and hands it to the observers as the SDK does: a P2P one's session is the sender. A test helper like sendAs.
     */
    public synchronized void notifyAs(String fromAccount, CustomNotification n) {
        if (n.getSessionType() != SessionTypeEnum.Team) {
            if (!same(n.getSessionId(), account)) {
                return;
            }
            n.setSessionId(fromAccount);
        }
        n.setFromAccount(fromAccount);
        n.setTime(System.currentTimeMillis());
        fire(notificationObservers, n);
    }

    /** Removes everything (all accounts); for tests. */
    public synchronized void reset() {
        users.clear();
        messages.clear();
        friends.clear();
        blacklists.clear();
        mutedFriends.clear();
        systemMessages.clear();
        deliveredSystemMessages.clear();
        pendingNotifications.clear();
        teams.clear();
        recentDeletedAt.clear();
        recentMeta.clear();
        account = null;
        status = StatusCode.UNLOGIN;
        chattingId = null;
        chattingType = SessionTypeEnum.None;
    }

    // ---------------------------------------------------------------- futures

    static final class Done<T> implements AbortableFuture<T> {
        private final T result;
        private final int code;
        private final Throwable exception;

        Done(T result, int code, Throwable exception) {
            this.result = result;
            this.code = code;
            this.exception = exception;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            if (exception != null) {
                callback.onException(exception);
            } else if (code == ResponseCode.RES_SUCCESS) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        }

        @Override
        public boolean abort() {
            // Always false, and nothing runs that could be stopped, unlike the SDK, where abort
            // cancels a login, upload or download that is still in progress.
            return false;
        }
    }

    static <T> Done<T> ok(T result) {
        return new Done<>(result, ResponseCode.RES_SUCCESS, null);
    }

    static <T> Done<T> fail(int code) {
        return new Done<>(null, code, null);
    }

    private static <T> void fire(List<Observer<T>> observers, T event) {
        for (Observer<T> o : observers) {
            o.onEvent(event);
        }
    }

    private static <T> void toggle(List<T> list, T item, boolean register) {
        if (item == null) {
            return;
        }
        if (register) {
            if (!list.contains(item)) {
                list.add(item);
            }
        } else {
            list.remove(item);
        }
    }

    private boolean loggedIn() {
        return account != null;
    }

    private static String key(String owner, String sessionId, SessionTypeEnum type) {
        return owner + "|" + (type == null ? "" : type.name()) + "|" + sessionId;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    // ---------------------------------------------------------------- users

    static final class User implements NimUserInfo {
        final String account;
        String name;
        String avatar;
        String signature;
        GenderEnum gender = GenderEnum.UNKNOWN;
        String email;
        String birthday;
        String mobile;
        String extension;
        Map<String, Object> extensionMap = new HashMap<>();

        User(String account) {
            this.account = account;
            this.name = account;
        }

        @Override public String getAccount() { return account; }
        @Override public String getName() { return name; }
        @Override public String getAvatar() { return avatar; }
        @Override public String getSignature() { return signature; }
        @Override public GenderEnum getGenderEnum() { return gender; }
        @Override public String getEmail() { return email; }
        @Override public String getBirthday() { return birthday; }
        @Override public String getMobile() { return mobile; }
        @Override public String getExtension() { return extension; }
        @Override public Map<String, Object> getExtensionMap() { return extensionMap; }
    }

    private User user(String acc) {
        User u = users.get(acc);
        if (u == null) {
            u = new User(acc);
            users.put(acc, u);
        }
        return u;
    }

    // ---------------------------------------------------------------- messages

    /** The IMMessage of this stand-in: one object per account that sees the message (its owner). */
    public static final class Message implements IMMessage {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        String owner;
        String sessionId;
        SessionTypeEnum sessionType;
        String fromAccount;
        String fromNick;
        MsgTypeEnum msgType;
        MsgStatusEnum status = MsgStatusEnum.sending;
        MsgDirectionEnum direct = MsgDirectionEnum.Out;
        String content;
        long time = System.currentTimeMillis();
        MsgAttachment attachment;
        AttachStatusEnum attachStatus = AttachStatusEnum.def;
        CustomMessageConfig config;
        Map<String, Object> remoteExtension;
        Map<String, Object> localExtension;
        boolean remoteRead;
        long serverId;
        boolean unread;
        boolean delivered = true;

        public static Message outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
            Message m = new Message();
            String acc = get().account();
            m.owner = acc;
            m.fromAccount = acc;
            m.sessionId = sessionId;
            m.sessionType = sessionType;
            m.msgType = msgType;
            return m;
        }

        Message copyFor(String receiver, MsgAttachmentParser parser) {
            Message c = new Message();
            c.uuid = uuid;
            c.owner = receiver;
            c.sessionType = sessionType;
            c.sessionId = sessionType == SessionTypeEnum.P2P ? fromAccount : sessionId;
            c.fromAccount = fromAccount;
            c.fromNick = fromNick;
            c.msgType = msgType;
            c.status = MsgStatusEnum.success;
            c.direct = MsgDirectionEnum.In;
            c.content = content;
            c.time = time;
            c.attachment = attachment;
            if (msgType == MsgTypeEnum.custom && attachment != null && parser != null) {
                try {
                    MsgAttachment parsed = parser.parse(attachment.toJson(true));
                    if (parsed != null) {
                        c.attachment = parsed;
                    }
                } catch (RuntimeException ignored) {
                    // keep the sender's object when the parser cannot read it back
                }
            }
            c.attachStatus = attachment instanceof FileAttachment ? AttachStatusEnum.def : AttachStatusEnum.transferred;
            c.config = config;
            c.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
            c.serverId = serverId;
            c.unread = config == null || config.enableUnreadCount;
            return c;
        }

        public void setTime(long time) {
            this.time = time;
        }

        @Override public String getUuid() { return uuid; }
        @Override public boolean isTheSame(IMMessage message) { return message != null && same(uuid, message.getUuid()); }
        @Override public String getSessionId() { return sessionId; }
        @Override public void setSessionId(String sessionId) { this.sessionId = sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }
        @Override public String getFromNick() {
            if (fromNick != null) {
                return fromNick;
            }
            User u = fromAccount == null ? null : get().users.get(fromAccount);
            return u == null ? fromAccount : u.name;
        }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public long getTime() { return time; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public void setFromAccount(String account) { this.fromAccount = account; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
        @Override public AttachStatusEnum getAttachStatus() { return attachStatus; }
        @Override public void setAttachStatus(AttachStatusEnum attachStatus) { this.attachStatus = attachStatus; }
        @Override public CustomMessageConfig getConfig() { return config; }
        @Override public void setConfig(CustomMessageConfig config) { this.config = config; }
        @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
        @Override public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }
        @Override public Map<String, Object> getLocalExtension() { return localExtension; }
        @Override public void setLocalExtension(Map<String, Object> localExtension) { this.localExtension = localExtension; }
        @Override public boolean isRemoteRead() { return remoteRead; }
        @Override public long getServerId() { return serverId; }

        @Override
        public String toString() {
            return "Message{" + uuid + ", " + fromAccount + "->" + sessionId + ", " + msgType + ", " + content + "}";
        }
    }

    private Message stored(String owner, String uuid) {
        for (Message m : messages) {
            if (same(m.owner, owner) && same(m.uuid, uuid)) {
                return m;
            }
        }
        return null;
    }

    private List<Message> session(String owner, String sessionId, SessionTypeEnum type) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (same(m.owner, owner) && same(m.sessionId, sessionId) && m.sessionType == type) {
                list.add(m);
            }
        }
        Collections.sort(list, BY_TIME);
        return list;
    }

    private static final Comparator<Message> BY_TIME = new Comparator<Message>() {
        @Override
        public int compare(Message a, Message b) {
            return Long.compare(a.time, b.time);
        }
    };

    private List<String> receivers(Message m) {
        List<String> list = new ArrayList<>();
        if (m.sessionType == SessionTypeEnum.P2P) {
            Set<String> black = blacklists.get(m.sessionId);
            if (!same(m.sessionId, m.owner) && (black == null || !black.contains(m.owner))) {
                list.add(m.sessionId);
            }
        } else if (m.sessionType == SessionTypeEnum.Team) {
            TeamEntry t = teams.get(m.sessionId);
            if (t != null) {
                for (String acc : t.members.keySet()) {
                    if (!same(acc, m.owner)) {
                        list.add(acc);
                    }
                }
            }
        }
        return list;
    }

    /** Stores the sender's copy and one copy per receiver; notifies the logged-in account's observers. */
    private void deliver(Message m, boolean resend) {
        if (resend) {
            messages.remove(stored(m.owner, m.uuid));
        }
        m.status = MsgStatusEnum.success;
        m.serverId = nextId++;
        if (m.attachment instanceof FileAttachment) {
            FileAttachment fa = (FileAttachment) m.attachment;
            if (fa.getUrl() == null && fa.getPath() != null) {
                // The URL becomes the sender's local file URI, not an upload address: unlike the
                // SDK, nothing is uploaded, so the link works only where that path exists.
                fa.setUrl(new File(fa.getPath()).toURI().toString());
            }
            m.attachStatus = AttachStatusEnum.transferred;
        }
        if (m.msgType != MsgTypeEnum.undef && stored(m.owner, m.uuid) == null) {
            messages.add(m);
        }
        List<IMMessage> receivedNow = new ArrayList<>();
        for (String r : receivers(m)) {
            user(r);
            Message c = m.copyFor(r, attachmentParser);
            c.delivered = same(r, account);
            messages.add(c);
            if (c.delivered) {
                if (isChatting(c.sessionId, c.sessionType)) {
                    c.unread = false;
                }
                receivedNow.add(c);
            }
        }
        if (same(m.owner, account)) {
            fire(statusObservers, m);
        }
        if (!receivedNow.isEmpty()) {
            fire(receiveObservers, receivedNow);
        }
        if (same(m.owner, account) || !receivedNow.isEmpty()) {
            notifyRecent(same(m.owner, account) ? m.sessionId : receivedNow.get(0).getSessionId(),
                    m.sessionType);
        }
    }

    private boolean isChatting(String sessionId, SessionTypeEnum type) {
        return chattingId != null && (MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chattingId)
                || (same(chattingId, sessionId) && chattingType == type));
    }

    private void notifyRecent(String sessionId, SessionTypeEnum type) {
        if (recentObservers.isEmpty()) {
            return;
        }
        RecentContact rc = recent(account, sessionId, type);
        if (rc != null) {
            fire(recentObservers, Collections.singletonList(rc));
        }
    }

    // ---------------------------------------------------------------- recent contacts

    static final class RecentMeta {
        long tag;
        Map<String, Object> extension;
    }

    final class Recent implements RecentContact {
        private final String owner;
        private final Message last;
        private final int unread;

        Recent(String owner, Message last, int unread) {
            this.owner = owner;
            this.last = last;
            this.unread = unread;
        }

        private RecentMeta meta(boolean create) {
            String k = key(owner, last.sessionId, last.sessionType);
            RecentMeta meta = recentMeta.get(k);
            if (meta == null && create) {
                meta = new RecentMeta();
                recentMeta.put(k, meta);
            }
            return meta;
        }

        @Override public String getContactId() { return last.sessionId; }
        @Override public String getFromAccount() { return last.fromAccount; }
        @Override public String getFromNick() { return last.getFromNick(); }
        @Override public SessionTypeEnum getSessionType() { return last.sessionType; }
        @Override public String getRecentMessageId() { return last.uuid; }
        @Override public MsgTypeEnum getMsgType() { return last.msgType; }
        @Override public MsgStatusEnum getMsgStatus() { return last.status; }
        @Override public int getUnreadCount() { return unread; }
        @Override public String getContent() { return last.content; }
        @Override public long getTime() { return last.time; }
        @Override public MsgAttachment getAttachment() { return last.attachment; }

        @Override
        public long getTag() {
            synchronized (LocalNim.this) {
                RecentMeta m = meta(false);
                return m == null ? 0 : m.tag;
            }
        }

        @Override
        public void setTag(long tag) {
            synchronized (LocalNim.this) {
                meta(true).tag = tag;
            }
        }

        @Override
        public Map<String, Object> getExtension() {
            synchronized (LocalNim.this) {
                RecentMeta m = meta(false);
                return m == null ? null : m.extension;
            }
        }

        @Override
        public void setExtension(Map<String, Object> extension) {
            synchronized (LocalNim.this) {
                meta(true).extension = extension;
            }
        }
    }

    private Recent recent(String owner, String sessionId, SessionTypeEnum type) {
        Long deletedAt = recentDeletedAt.get(key(owner, sessionId, type));
        Message last = null;
        int unread = 0;
        for (Message m : session(owner, sessionId, type)) {
            if (deletedAt != null && m.time <= deletedAt) {
                continue;
            }
            last = m;
            if (m.direct == MsgDirectionEnum.In && m.unread) {
                unread++;
            }
        }
        return last == null ? null : new Recent(owner, last, unread);
    }

    private List<RecentContact> recents(String owner) {
        Set<String> seen = new LinkedHashSet<>();
        List<Recent> list = new ArrayList<>();
        for (Message m : messages) {
            if (same(m.owner, owner) && seen.add(key(owner, m.sessionId, m.sessionType))) {
                Recent r = recent(owner, m.sessionId, m.sessionType);
                if (r != null) {
                    list.add(r);
                }
            }
        }
        Collections.sort(list, new Comparator<Recent>() {
            @Override
            public int compare(Recent a, Recent b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return new ArrayList<RecentContact>(list);
    }

    private void clearUnread(String owner, String sessionId, SessionTypeEnum type) {
        for (Message m : session(owner, sessionId, type)) {
            m.unread = false;
        }
    }

    // ---------------------------------------------------------------- login

    private void setStatus(StatusCode code) {
        status = code;
        fire(onlineStatusObservers, code);
    }

    private synchronized LoginInfo login(LoginInfo info) {
        // Observers get LOGINING then LOGINED within this one call and nothing in between, unlike
        // the SDK, which also passes through connecting and syncing states as the server answers.
        setStatus(StatusCode.LOGINING);
        account = info.getAccount();
        user(account);
        chattingId = null;
        chattingType = SessionTypeEnum.None;
        setStatus(StatusCode.LOGINED);
        return info;
    }

    /** Hands what arrived for the account while it was offline to its observers, as an SDK sync would. */
    private synchronized void syncAfterLogin() {
        List<IMMessage> offline = new ArrayList<>();
        for (Message m : messages) {
            if (same(m.owner, account) && !m.delivered) {
                m.delivered = true;
                offline.add(m);
            }
        }
        if (!offline.isEmpty()) {
            fire(receiveObservers, offline);
        }
        List<SystemMessage> sys = systemMessages.get(account);
        if (sys != null) {
            for (SystemMessage s : new ArrayList<>(sys)) {
                if (deliveredSystemMessages.add(s.getMessageId())) {
                    fire(systemMessageObservers, s);
                }
            }
        }
        List<CustomNotification> pending = pendingNotifications.remove(account);
        if (pending != null) {
            for (CustomNotification n : pending) {
                fire(notificationObservers, n);
            }
        }
        if (!recentObservers.isEmpty()) {
            List<RecentContact> all = recents(account);
            if (!all.isEmpty()) {
                fire(recentObservers, all);
            }
        }
    }

    final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            if (info == null || !info.valid()) {
                synchronized (LocalNim.this) {
                    setStatus(StatusCode.PWD_ERROR);
                }
                return fail(302);
            }
            // No password or token is checked: any LoginInfo that passes valid() logs in, unlike
            // the SDK, whose server rejects a wrong token.
            LoginInfo result = LocalNim.this.login(info);
            syncAfterLogin();
            return ok(result);
        }

        @Override
        public void logout() {
            synchronized (LocalNim.this) {
                account = null;
                chattingId = null;
                chattingType = SessionTypeEnum.None;
                setStatus(StatusCode.UNLOGIN);
            }
        }
    }

    final class AuthObserve implements AuthServiceObserver {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            toggle(onlineStatusObservers, observer, register);
        }
    }

    // ---------------------------------------------------------------- MsgService

    final class Msg implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
            synchronized (LocalNim.this) {
                Message m = (Message) msg;
                if (!loggedIn()) {
                    m.status = MsgStatusEnum.fail;
                    fire(statusObservers, m);
                    return fail(ResponseCode.RES_EXCEPTION);
                }
                m.owner = account;
                m.fromAccount = account;
                m.direct = MsgDirectionEnum.Out;
                deliver(m, resend);
                return ok(null);
            }
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
            return saveMessageToLocalEx(msg, notify, msg.getTime());
        }

        @Override
        public InvocationFuture<Void> saveMessageToLocalEx(IMMessage msg, boolean notify, long time) {
            synchronized (LocalNim.this) {
                Message m = (Message) msg;
                if (!loggedIn()) {
                    return fail(ResponseCode.RES_EXCEPTION);
                }
                m.owner = account;
                m.time = time;
                if (m.fromAccount == null) {
                    m.fromAccount = account;
                }
                Message old = stored(account, m.uuid);
                if (old != null) {
                    messages.remove(old);
                }
                messages.add(m);
                if (notify) {
                    fire(receiveObservers, Collections.<IMMessage>singletonList(m));
                    notifyRecent(m.sessionId, m.sessionType);
                }
                return ok(null);
            }
        }

        @Override
        public void updateIMMessage(IMMessage msg) {
            synchronized (LocalNim.this) {
                Message m = (Message) msg;
                Message old = stored(account, m.uuid);
                if (old != null && old != m) {
                    messages.set(messages.indexOf(old), m);
                    m.owner = account;
                }
            }
        }

        @Override
        public void updateIMMessageStatus(IMMessage msg) {
            updateIMMessage(msg);
        }

        @Override
        public InvocationFuture<Void> revokeMessage(IMMessage msg) {
            // Every account's copy is removed silently, with no check of who sent it, no time
            // limit and no revoke event for any observer, unlike the SDK, which enforces both
            // limits and tells the other side.
            synchronized (LocalNim.this) {
                List<Message> remove = new ArrayList<>();
                for (Message m : messages) {
                    if (same(m.uuid, msg.getUuid())) {
                        remove.add(m);
                    }
                }
                messages.removeAll(remove);
                notifyRecent(msg.getSessionId(), msg.getSessionType());
                return ok(null);
            }
        }

        @Override
        public void deleteChattingHistory(IMMessage msg) {
            synchronized (LocalNim.this) {
                Message m = stored(account, msg.getUuid());
                if (m != null) {
                    messages.remove(m);
                }
            }
        }

        @Override
        public void clearChattingHistory(String sessionId, SessionTypeEnum sessionType) {
            synchronized (LocalNim.this) {
                messages.removeAll(session(account, sessionId, sessionType));
            }
        }

        @Override
        public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage msg) {
            synchronized (LocalNim.this) {
                if (msg == null || msg.getSessionType() != SessionTypeEnum.P2P) {
                    return ok(null);
                }
                // The peer's outgoing copies up to this message are now read by the logged-in account.
                for (Message m : session(sessionId, account, SessionTypeEnum.P2P)) {
                    if (m.direct == MsgDirectionEnum.Out && m.time <= msg.getTime()) {
                        m.remoteRead = true;
                    }
                }
                return ok(null);
            }
        }

        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            synchronized (LocalNim.this) {
                if (!loggedIn()) {
                    return fail(ResponseCode.RES_EXCEPTION);
                }
                notification.setFromAccount(account);
                notification.setTime(System.currentTimeMillis());
                List<String> targets = new ArrayList<>();
                if (notification.getSessionType() == SessionTypeEnum.Team) {
                    TeamEntry t = teams.get(notification.getSessionId());
                    if (t != null) {
                        targets.addAll(t.members.keySet());
                    }
                } else {
                    targets.add(notification.getSessionId());
                }
                for (String target : targets) {
                    if (target == null || same(target, account)) {
                        continue;
                    }
                    // Only the logged-in account is online; offline targets get it at login unless
                    // it was meant for online users only.
                    if (!notification.isSendToOnlineUserOnly()) {
                        List<CustomNotification> q = pendingNotifications.get(target);
                        if (q == null) {
                            q = new ArrayList<>();
                            pendingNotifications.put(target, q);
                        }
                        q.add(notification);
                    }
                }
                return ok(null);
            }
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            synchronized (LocalNim.this) {
                attachmentParser = parser;
            }
        }

        @Override
        public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
            synchronized (LocalNim.this) {
                chattingId = sessionId;
                chattingType = sessionType == null ? SessionTypeEnum.None : sessionType;
                if (sessionId != null && !MSG_CHATTING_ACCOUNT_ALL.equals(sessionId) && loggedIn()) {
                    clearUnread(account, sessionId, sessionType);
                    notifyRecent(sessionId, sessionType);
                }
            }
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageList(String sessionId, SessionTypeEnum sessionType, long offset, int limit) {
            synchronized (LocalNim.this) {
                List<Message> all = session(account, sessionId, sessionType);
                int end = (int) Math.max(0, all.size() - Math.max(0, offset));
                int start = Math.max(0, end - Math.max(0, limit));
                return ok(new ArrayList<IMMessage>(all.subList(start, end)));
            }
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            synchronized (LocalNim.this) {
                return ok(query(anchor, direction, 0, limit, asc, null));
            }
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
            synchronized (LocalNim.this) {
                List<IMMessage> list = new ArrayList<>();
                if (uuids != null) {
                    for (Message m : messages) {
                        if (same(m.owner, account) && uuids.contains(m.uuid)) {
                            list.add(m);
                        }
                    }
                }
                return ok(list);
            }
        }

        /**
         * History is read from this store, so messages dropped by deleteChattingHistory or
         * clearChattingHistory cannot be pulled back, unlike the SDK, where those calls clear only
         * local copies and the cloud history stays.
         */
        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
            synchronized (LocalNim.this) {
                return ok(query(anchor, QueryDirectionEnum.QUERY_OLD, 0, limit, false, null));
            }
        }

        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                                     QueryDirectionEnum direction, boolean persist) {
            synchronized (LocalNim.this) {
                return ok(query(anchor, direction, toTime, limit, direction == QueryDirectionEnum.QUERY_NEW, null));
            }
        }

        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
                                                                         QueryDirectionEnum direction, MsgTypeEnum[] msgTypes) {
            synchronized (LocalNim.this) {
                return ok(query(anchor, direction, toTime, limit, direction == QueryDirectionEnum.QUERY_NEW, msgTypes));
            }
        }

        @Override
        public InvocationFuture<List<MsgIndexRecord>> searchSession(String query, SessionTypeEnum sessionType, String sessionId) {
            synchronized (LocalNim.this) {
                List<MsgIndexRecord> list = new ArrayList<>();
                if (query != null && !query.isEmpty()) {
                    String q = query.toLowerCase(Locale.ROOT);
                    List<Message> all = session(account, sessionId, sessionType);
                    for (int i = all.size() - 1; i >= 0; i--) {
                        Message m = all.get(i);
                        if (m.msgType == MsgTypeEnum.text && m.content != null && m.content.toLowerCase(Locale.ROOT).contains(q)) {
                            list.add(new MsgIndexRecord(m, query));
                        }
                    }
                }
                return ok(list);
            }
        }

        /** The video's first frame as a JPEG in the app's cache (the thumbnail the SDK keeps beside a video); null if
         *  the file has no frame to read. */
        private String videoFrame(String video, String uuid) {
            android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
            try {
                retriever.setDataSource(video);
                android.graphics.Bitmap frame = retriever.getFrameAtTime(0);
                if (frame == null) {
                    return null;
                }
                File thumb = new File(context.getCacheDir(), "nim_thumb_" + uuid + ".jpg");
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(thumb)) {
                    frame.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
                }
                return thumb.getPath();
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing held
                }
            }
        }

        /**
         * Nothing is fetched: success needs the file already at its local path, one progress event
         * reports the full size, and the thumb argument is ignored, unlike the SDK, which
         * downloads from the URL, only the thumbnail when thumb is true.
         */
        @Override
        public AbortableFuture<Void> downloadAttachment(IMMessage msg, boolean thumb) {
            if (!(msg.getAttachment() instanceof FileAttachment)) {
                return fail(ResponseCode.RES_ENONEXIST);
            }
            FileAttachment fa = (FileAttachment) msg.getAttachment();
            if (fa.getPath() == null || !new File(fa.getPath()).exists()) {
                msg.setAttachStatus(AttachStatusEnum.fail);
                fire(statusObservers, msg);
                return fail(ResponseCode.RES_ENONEXIST);
            }
            fire(progressObservers, new AttachmentProgress(msg.getUuid(), fa.getSize(), fa.getSize()));
            if (fa instanceof VideoAttachment && ((VideoAttachment) fa).getThumbPath() == null) {
                ((VideoAttachment) fa).setThumbPath(videoFrame(fa.getPath(), msg.getUuid()));
            }
            msg.setAttachStatus(AttachStatusEnum.transferred);
            fire(statusObservers, msg);
            return ok(null);
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            synchronized (LocalNim.this) {
                return ok(loggedIn() ? recents(account) : new ArrayList<RecentContact>());
            }
        }

        @Override
        public void deleteRecentContact2(String sessionId, SessionTypeEnum sessionType) {
            Recent r;
            synchronized (LocalNim.this) {
                r = recent(account, sessionId, sessionType);
                recentDeletedAt.put(key(account, sessionId, sessionType), System.currentTimeMillis());
            }
            if (r != null) {
                fire(recentDeletedObservers, r);
            }
        }

        @Override
        public void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
            synchronized (LocalNim.this) {
                clearUnread(account, sessionId, sessionType);
                notifyRecent(sessionId, sessionType);
            }
        }

        @Override
        public int getTotalUnreadCount() {
            synchronized (LocalNim.this) {
                int n = 0;
                for (RecentContact r : recents(account)) {
                    n += r.getUnreadCount();
                }
                return n;
            }
        }
    }

    /**
     * Messages of the anchor's session on the anchor's side (older or newer), the anchor itself excluded, up to
     * the bound (0 = none), at most limit of them nearest to the anchor, sorted ascending or descending by time.
     */
    private List<IMMessage> query(IMMessage anchor, QueryDirectionEnum direction, long bound, int limit, boolean asc,
                                  MsgTypeEnum[] types) {
        List<IMMessage> result = new ArrayList<>();
        if (anchor == null || !loggedIn()) {
            return result;
        }
        boolean old = direction != QueryDirectionEnum.QUERY_NEW;
        long t = anchor.getTime();
        if (old && t <= 0) {
            t = Long.MAX_VALUE;
        }
        Set<MsgTypeEnum> typeSet = null;
        if (types != null && types.length > 0) {
            typeSet = new HashSet<>();
            Collections.addAll(typeSet, types);
        }
        List<Message> all = session(account, anchor.getSessionId(), anchor.getSessionType());
        List<Message> picked = new ArrayList<>();
        if (old) {
            for (int i = all.size() - 1; i >= 0 && picked.size() < limit; i--) {
                Message m = all.get(i);
                if (m.time > t || same(m.uuid, anchor.getUuid()) || (bound > 0 && m.time < bound)) {
                    continue;
                }
                if (typeSet == null || typeSet.contains(m.msgType)) {
                    picked.add(m);
                }
            }
        } else {
            for (int i = 0; i < all.size() && picked.size() < limit; i++) {
                Message m = all.get(i);
                if (m.time < t || same(m.uuid, anchor.getUuid()) || (bound > 0 && m.time > bound)) {
                    continue;
                }
                if (typeSet == null || typeSet.contains(m.msgType)) {
                    picked.add(m);
                }
            }
        }
        Collections.sort(picked, BY_TIME);
        if (!asc) {
            Collections.reverse(picked);
        }
        result.addAll(picked);
        return result;
    }

    final class MsgObserve implements MsgServiceObserve {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            toggle(receiveObservers, observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            toggle(statusObservers, observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            toggle(recentObservers, observer, register);
        }

        @Override
        public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
            toggle(recentDeletedObservers, observer, register);
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            toggle(notificationObservers, observer, register);
        }

        @Override
        public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
            toggle(progressObservers, observer, register);
        }
    }

    // ---------------------------------------------------------------- system messages

    private void postSystemMessage(String to, String from, AddFriendNotify.Event event, String content) {
        SystemMessage s = new SystemMessage();
        s.setMessageId(nextId++);
        s.setType(SystemMessageType.AddFriend);
        s.setFromAccount(from);
        s.setTargetId(to);
        s.setTime(System.currentTimeMillis());
        s.setContent(content);
        s.setAttachObject(new AddFriendNotify(from, event, content));
        s.setStatus(event == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST ? SystemMessageStatus.init
                : SystemMessageStatus.passed);
        List<SystemMessage> list = systemMessages.get(to);
        if (list == null) {
            list = new ArrayList<>();
            systemMessages.put(to, list);
        }
        list.add(s);
        if (same(to, account)) {
            deliveredSystemMessages.add(s.getMessageId());
            fire(systemMessageObservers, s);
            fire(systemUnreadObservers, unreadSystemCount(null));
        }
    }

    private SystemMessage systemMessage(long id) {
        List<SystemMessage> list = systemMessages.get(account);
        if (list != null) {
            for (SystemMessage s : list) {
                if (s.getMessageId() == id) {
                    return s;
                }
            }
        }
        return null;
    }

    private List<SystemMessage> systemMessagesOf(List<SystemMessageType> types) {
        List<SystemMessage> list = new ArrayList<>();
        List<SystemMessage> all = systemMessages.get(account);
        if (all != null) {
            for (SystemMessage s : all) {
                if (types == null || types.contains(s.getType())) {
                    list.add(s);
                }
            }
        }
        Collections.sort(list, new Comparator<SystemMessage>() {
            @Override
            public int compare(SystemMessage a, SystemMessage b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return list;
    }

    private int unreadSystemCount(List<SystemMessageType> types) {
        int n = 0;
        for (SystemMessage s : systemMessagesOf(types)) {
            if (s.isUnread()) {
                n++;
            }
        }
        return n;
    }

    final class SysMsg implements SystemMessageService {
        @Override
        public InvocationFuture<List<SystemMessage>> querySystemMessageByType(List<SystemMessageType> types, int offset, int limit) {
            return ok(querySystemMessageByTypeBlock(types, offset, limit));
        }

        @Override
        public List<SystemMessage> querySystemMessageByTypeBlock(List<SystemMessageType> types, int offset, int limit) {
            synchronized (LocalNim.this) {
                List<SystemMessage> all = systemMessagesOf(types);
                int from = Math.min(Math.max(0, offset), all.size());
                int to = Math.min(all.size(), from + Math.max(0, limit));
                return new ArrayList<>(all.subList(from, to));
            }
        }

        @Override
        public int querySystemMessageUnreadCountByType(List<SystemMessageType> types) {
            synchronized (LocalNim.this) {
                return unreadSystemCount(types);
            }
        }

        @Override
        public void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
            synchronized (LocalNim.this) {
                SystemMessage s = systemMessage(messageId);
                if (s != null) {
                    s.setStatus(status);
                }
            }
        }

        @Override
        public void setSystemMessageRead(long messageId) {
            synchronized (LocalNim.this) {
                SystemMessage s = systemMessage(messageId);
                if (s != null) {
                    s.setUnread(false);
                }
                fire(systemUnreadObservers, unreadSystemCount(null));
            }
        }

        @Override
        public void resetSystemMessageUnreadCountByType(List<SystemMessageType> types) {
            synchronized (LocalNim.this) {
                for (SystemMessage s : systemMessagesOf(types)) {
                    s.setUnread(false);
                }
                fire(systemUnreadObservers, unreadSystemCount(null));
            }
        }
    }

    final class SysMsgObserve implements SystemMessageObserver {
        @Override
        public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
            toggle(systemMessageObservers, observer, register);
        }

        @Override
        public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
            toggle(systemUnreadObservers, observer, register);
        }
    }

    // ---------------------------------------------------------------- friends

    static final class FriendEntry implements Friend {
        final String account;
        String alias;
        Map<String, Object> extension;

        FriendEntry(String account) {
            this.account = account;
        }

        @Override public String getAccount() { return account; }
        @Override public String getAlias() { return alias; }
        @Override public Map<String, Object> getExtension() { return extension; }
    }

    private Map<String, FriendEntry> friendsOf(String owner) {
        Map<String, FriendEntry> map = friends.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            friends.put(owner, map);
        }
        return map;
    }

    private Set<String> setOf(Map<String, Set<String>> map, String owner) {
        Set<String> set = map.get(owner);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(owner, set);
        }
        return set;
    }

    private void befriend(String a, String b) {
        user(a);
        user(b);
        if (!friendsOf(a).containsKey(b)) {
            friendsOf(a).put(b, new FriendEntry(b));
        }
        if (!friendsOf(b).containsKey(a)) {
            friendsOf(b).put(a, new FriendEntry(a));
        }
    }

    final class Friends implements FriendService {
        @Override
        public InvocationFuture<Void> addFriend(AddFriendData data) {
            synchronized (LocalNim.this) {
                if (!loggedIn() || data == null || data.getAccount() == null) {
                    return fail(ResponseCode.RES_EXCEPTION);
                }
                String target = data.getAccount();
                if (data.getVerifyType() == VerifyType.DIRECT_ADD) {
                    befriend(account, target);
                    postSystemMessage(target, account, AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT, data.getMsg());
                    fire(friendObservers, Collections.singletonList(target));
                } else {
                    postSystemMessage(target, account, AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST, data.getMsg());
                }
                return ok(null);
            }
        }

        @Override
        public InvocationFuture<Void> ackAddFriendRequest(String other, boolean agree) {
            synchronized (LocalNim.this) {
                if (!loggedIn()) {
                    return fail(ResponseCode.RES_EXCEPTION);
                }
                for (SystemMessage s : systemMessagesOf(Collections.singletonList(SystemMessageType.AddFriend))) {
                    if (same(s.getFromAccount(), other) && s.getStatus() == SystemMessageStatus.init) {
                        s.setStatus(agree ? SystemMessageStatus.passed : SystemMessageStatus.declined);
                    }
                }
                if (agree) {
                    befriend(account, other);
                    postSystemMessage(other, account, AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND, null);
                    fire(friendObservers, Collections.singletonList(other));
                } else {
                    postSystemMessage(other, account, AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND, null);
                }
                return ok(null);
            }
        }

        @Override
        public InvocationFuture<Void> deleteFriend(String other) {
            synchronized (LocalNim.this) {
                friendsOf(account).remove(other);
                friendsOf(other).remove(account);
                fire(friendObservers, Collections.singletonList(other));
                return ok(null);
            }
        }

        @Override
        public InvocationFuture<Void> updateFriendFields(String other, Map<FriendFieldEnum, Object> fields) {
            synchronized (LocalNim.this) {
                FriendEntry f = friendsOf(account).get(other);
                if (f == null) {
                    return fail(ResponseCode.RES_ENONEXIST);
                }
                if (fields != null) {
                    for (Map.Entry<FriendFieldEnum, Object> e : fields.entrySet()) {
                        if (e.getKey() == FriendFieldEnum.ALIAS) {
                            f.alias = e.getValue() == null ? null : String.valueOf(e.getValue());
                        } else if (e.getKey() == FriendFieldEnum.EXTENSION && e.getValue() instanceof Map) {
                            @SuppressWarnings("unchecked")
                            Map<String, Object> ext = (Map<String, Object>) e.getValue();
                            f.extension = ext;
                        }
                    }
                }
                fire(friendObservers, Collections.singletonList(other));
                return ok(null);
            }
        }

        @Override
        public List<String> getFriendAccounts() {
            synchronized (LocalNim.this) {
                return new ArrayList<>(friendsOf(account).keySet());
            }
        }

        @Override
        public List<Friend> getFriends() {
            synchronized (LocalNim.this) {
                return new ArrayList<Friend>(friendsOf(account).values());
            }
        }

        @Override
        public Friend getFriendByAccount(String other) {
            synchronized (LocalNim.this) {
                return friendsOf(account).get(other);
            }
        }

        @Override
        public boolean isMyFriend(String other) {
            synchronized (LocalNim.this) {
                return friendsOf(account).containsKey(other);
            }
        }

        @Override
        public InvocationFuture<Void> addToBlackList(String other) {
            synchronized (LocalNim.this) {
                setOf(blacklists, account).add(other);
                fire(blackListObservers, Collections.singletonList(other));
                return ok(null);
            }
        }

        @Override
        public InvocationFuture<Void> removeFromBlackList(String other) {
            synchronized (LocalNim.this) {
                setOf(blacklists, account).remove(other);
                fire(blackListObservers, Collections.singletonList(other));
                return ok(null);
            }
        }

        @Override
        public boolean isInBlackList(String other) {
            synchronized (LocalNim.this) {
                return setOf(blacklists, account).contains(other);
            }
        }

        @Override
        public List<String> getBlackList() {
            synchronized (LocalNim.this) {
                return new ArrayList<>(setOf(blacklists, account));
            }
        }

        @Override
        public InvocationFuture<Void> setMessageNotify(String other, boolean notify) {
            synchronized (LocalNim.this) {
                if (notify) {
                    setOf(mutedFriends, account).remove(other);
                } else {
                    setOf(mutedFriends, account).add(other);
                }
                return ok(null);
            }
        }

        @Override
        public boolean isNeedMessageNotify(String other) {
            synchronized (LocalNim.this) {
                return !setOf(mutedFriends, account).contains(other);
            }
        }
    }

    final class FriendsObserve implements FriendServiceObserve {
        @Override
        public void observeFriendChangedNotify(Observer<List<String>> observer, boolean register) {
            toggle(friendObservers, observer, register);
        }

        @Override
        public void observeBlackListChangedNotify(Observer<List<String>> observer, boolean register) {
            toggle(blackListObservers, observer, register);
        }
    }

    // ---------------------------------------------------------------- users service

    final class Users implements UserService {
        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            synchronized (LocalNim.this) {
                List<NimUserInfo> list = new ArrayList<>();
                if (accounts != null) {
                    for (String a : accounts) {
                        if (a != null) {
                            // Any account, registered or not, gets a profile named after itself,
                            // unlike the SDK, whose server answers only for accounts that exist.
                            list.add(user(a));
                        }
                    }
                }
                return ok(list);
            }
        }

        @Override
        public NimUserInfo getUserInfo(String acc) {
            synchronized (LocalNim.this) {
                return acc == null ? null : users.get(acc);
            }
        }

        @Override
        public List<NimUserInfo> getUserInfoList(List<String> accounts) {
            synchronized (LocalNim.this) {
                List<NimUserInfo> list = new ArrayList<>();
                if (accounts != null) {
                    for (String a : accounts) {
                        User u = users.get(a);
                        if (u != null) {
                            list.add(u);
                        }
                    }
                }
                return list;
            }
        }

        @Override
        public List<NimUserInfo> getAllUserInfo() {
            synchronized (LocalNim.this) {
                return new ArrayList<NimUserInfo>(users.values());
            }
        }
    }

    final class UsersObserve implements UserServiceObserve {
        @Override
        public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
            toggle(userObservers, observer, register);
        }
    }

    // ---------------------------------------------------------------- teams

    final class MemberEntry implements TeamMember {
        final String tid;
        final String account;
        TeamMemberType type;
        String teamNick;
        final long joinTime = System.currentTimeMillis();

        MemberEntry(String tid, String account, TeamMemberType type) {
            this.tid = tid;
            this.account = account;
            this.type = type;
        }

        @Override public String getTid() { return tid; }
        @Override public String getAccount() { return account; }
        @Override public TeamMemberType getType() { return type; }
        @Override public String getTeamNick() { return teamNick; }
        @Override public long getJoinTime() { return joinTime; }

        @Override
        public boolean isInTeam() {
            synchronized (LocalNim.this) {
                TeamEntry t = teams.get(tid);
                return t != null && t.members.get(account) == this;
            }
        }
    }

    final class TeamEntry implements Team {
        final String id;
        String name;
        String icon;
        TeamTypeEnum type = TeamTypeEnum.Advanced;
        String announcement;
        String introduce;
        final String creator;
        int memberLimit = 200;
        VerifyTypeEnum verifyType = VerifyTypeEnum.Free;
        final long createTime = System.currentTimeMillis();
        String extension;
        TeamInviteModeEnum inviteMode = TeamInviteModeEnum.Manager;
        TeamBeInviteModeEnum beInviteMode = TeamBeInviteModeEnum.NeedAuth;
        TeamExtensionUpdateModeEnum extensionUpdateMode = TeamExtensionUpdateModeEnum.Manager;
        final Map<String, MemberEntry> members = new LinkedHashMap<>();
        final Map<String, TeamMessageNotifyTypeEnum> notifyTypes = new HashMap<>();

        TeamEntry(String id, String creator) {
            this.id = id;
            this.creator = creator;
        }

        void set(TeamFieldEnum field, Object value) {
            if (field == null) {
                return;
            }
            switch (field) {
                case Name: name = value == null ? null : String.valueOf(value); break;
                case ICON: icon = value == null ? null : String.valueOf(value); break;
                case Introduce: introduce = value == null ? null : String.valueOf(value); break;
                case Announcement: announcement = value == null ? null : String.valueOf(value); break;
                case Extension: extension = value == null ? null : String.valueOf(value); break;
                case VerifyType: if (value instanceof VerifyTypeEnum) verifyType = (VerifyTypeEnum) value; break;
                case InviteMode: if (value instanceof TeamInviteModeEnum) inviteMode = (TeamInviteModeEnum) value; break;
                case BeInviteMode: if (value instanceof TeamBeInviteModeEnum) beInviteMode = (TeamBeInviteModeEnum) value; break;
                case TeamExtensionUpdateMode:
                    if (value instanceof TeamExtensionUpdateModeEnum) extensionUpdateMode = (TeamExtensionUpdateModeEnum) value;
                    break;
                case MaxMemberCount: if (value instanceof Integer) memberLimit = (Integer) value; break;
                default: break;
            }
        }

        @Override public String getId() { return id; }
        @Override public String getName() { return name; }
        @Override public String getIcon() { return icon; }
        @Override public TeamTypeEnum getType() { return type; }
        @Override public String getAnnouncement() { return announcement; }
        @Override public String getIntroduce() { return introduce; }
        @Override public String getCreator() { return creator; }
        @Override public int getMemberLimit() { return memberLimit; }
        @Override public VerifyTypeEnum getVerifyType() { return verifyType; }
        @Override public long getCreateTime() { return createTime; }
        @Override public String getExtension() { return extension; }
        @Override public TeamInviteModeEnum getTeamInviteMode() { return inviteMode; }
        @Override public TeamBeInviteModeEnum getTeamBeInviteMode() { return beInviteMode; }
        @Override public TeamExtensionUpdateModeEnum getTeamExtensionUpdateMode() { return extensionUpdateMode; }

        @Override
        public int getMemberCount() {
            synchronized (LocalNim.this) {
                return members.size();
            }
        }

        @Override
        public boolean isMyTeam() {
            synchronized (LocalNim.this) {
                return account != null && members.containsKey(account);
            }
        }

        @Override
        public TeamMessageNotifyTypeEnum getMessageNotifyType() {
            synchronized (LocalNim.this) {
                TeamMessageNotifyTypeEnum t = notifyTypes.get(account);
                return t == null ? TeamMessageNotifyTypeEnum.All : t;
            }
        }
    }

    private void teamChanged(TeamEntry t) {
        fire(teamUpdateObservers, Collections.<Team>singletonList(t));
    }

    final class Teams implements TeamService {
        @Override
        public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                            String postscript, List<String> members) {
            synchronized (LocalNim.this) {
                if (!loggedIn()) {
                    return fail(ResponseCode.RES_EXCEPTION);
                }
                // Ids count up from 100001 in this store, and the listed members join at once,
                // without the invitation an advanced team may need in the SDK.
                TeamEntry t = new TeamEntry(String.valueOf(nextTeamId++), account);
                if (type != null) {
                    t.type = type;
                }
                if (fields != null) {
                    for (Map.Entry<TeamFieldEnum, Serializable> e : fields.entrySet()) {
                        t.set(e.getKey(), e.getValue());
                    }
                }
                t.members.put(account, new MemberEntry(t.id, account, TeamMemberType.Owner));
                if (members != null) {
                    for (String m : members) {
                        if (m != null && !t.members.containsKey(m)) {
                            user(m);
                            t.members.put(m, new MemberEntry(t.id, m, TeamMemberType.Normal));
                        }
                    }
                }
                teams.put(t.id, t);
                teamChanged(t);
                return ok(new CreateTeamResult(t, new ArrayList<String>()));
            }
        }

        @Override
        public InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts) {
            synchronized (LocalNim.this) {
                TeamEntry t = teams.get(teamId);
                if (t == null) {
                    return fail(ResponseCode.RES_ENONEXIST);
                }
                List<TeamMember> added = new ArrayList<>();
                if (accounts != null) {
                    // Accounts become members at once, with no invitation to accept and no check
                    // of the caller's role, the invite modes or memberLimit, unlike an advanced
                    // team in the SDK.
                    for (String m : accounts) {
                        if (m != null && !t.members.containsKey(m)) {
                            user(m);
                            MemberEntry e = new MemberEntry(t.id, m, TeamMemberType.Normal);
                            t.members.put(m, e);
                            added.add(e);
                        }
                    }
                }
                if (!added.isEmpty()) {
                    fire(memberUpdateObservers, added);
                    teamChanged(t);
                }
                return ok((List<String>) new ArrayList<String>());
            }
        }

        @Override
        public InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) {
            synchronized (LocalNim.this) {
                TeamEntry t = teams.get(teamId);
                if (t == null) {
                    return fail(ResponseCode.RES_ENONEXIST);
                }
                List<TeamMember> removed = new ArrayList<>();
                if (accounts != null) {
                    for (String m : accounts) {
                        // Any caller may remove any member, the owner included, unlike the SDK,
                        // which leaves this to the owner and managers.
                        MemberEntry e = t.members.remove(m);
                        if (e != null) {
                            removed.add(e);
                        }
                    }
                }
                if (!removed.isEmpty()) {
                    fire(memberRemoveObservers, removed);
                    teamChanged(t);
                }
                return ok(null);
            }
        }

        @Override
        public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
            synchronized (LocalNim.this) {
                TeamEntry t = teams.get(teamId);
                if (t == null || !loggedIn()) {
                    return fail(ResponseCode.RES_ENONEXIST);
                }
                // The account joins at once whatever verifyType holds, unlike the SDK, where an
                // application may wait for a manager's approval or be refused outright.
                if (!t.members.containsKey(account)) {
                    MemberEntry e = new MemberEntry(t.id, account, TeamMemberType.Normal);
                    t.members.put(account, e);
                    fire(memberUpdateObservers, Collections.<TeamMember>singletonList(e));
                    teamChanged(t);
                }
                return ok((Team) t);
            }
        }

        @Override
        public InvocationFuture<Void> quitTeam(String teamId) {
            synchronized (LocalNim.this) {
                TeamEntry t = teams.get(teamId);
                if (t == null) {
                    return fail(ResponseCode.RES_ENONEXIST);
                }
                // The owner can quit too, leaving the team without one, unlike the SDK, which
                // refuses the owner's quit.
                MemberEntry e = t.members.remove(account);
                if (e != null) {
                    fire(teamRemoveObservers, (Team) t);
                }
                return ok(null);
            }
        }

        @Override
        public InvocationFuture<Void> dismissTeam(String teamId) {
            synchronized (LocalNim.this) {
                // Any caller may dismiss the team, unlike the SDK, which allows only its owner to.
                TeamEntry t = teams.remove(teamId);
                if (t == null) {
                    return fail(ResponseCode.RES_ENONEXIST);
                }
                fire(teamRemoveObservers, (Team) t);
                return ok(null);
            }
        }

        @Override
        public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
            synchronized (LocalNim.this) {
                TeamEntry t = teams.get(teamId);
                if (t == null) {
                    return fail(ResponseCode.RES_ENONEXIST);
                }
                t.set(field, value);
                teamChanged(t);
                return ok(null);
            }
        }

        @Override
        public InvocationFuture<Void> updateName(String teamId, String name) {
            return updateTeam(teamId, TeamFieldEnum.Name, name);
        }

        @Override
        public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
            synchronized (LocalNim.this) {
                TeamEntry t = teams.get(teamId);
                if (t == null) {
                    return fail(ResponseCode.RES_ENONEXIST);
                }
                t.notifyTypes.put(account, notifyType);
                teamChanged(t);
                return ok(null);
            }
        }

        @Override
        public InvocationFuture<Void> sendTeamMessageReceipt(IMMessage message) {
            // Does nothing and reports success, unlike the SDK, which sends a read receipt for the
            // team message.
            return ok(null);
        }

        @Override
        public InvocationFuture<Team> queryTeam(String teamId) {
            Team t = queryTeamBlock(teamId);
            return t == null ? LocalNim.<Team>fail(ResponseCode.RES_ENONEXIST) : ok(t);
        }

        @Override
        public Team queryTeamBlock(String teamId) {
            synchronized (LocalNim.this) {
                return teams.get(teamId);
            }
        }

        @Override
        public InvocationFuture<List<Team>> queryTeamList() {
            return ok(queryTeamListBlock());
        }

        @Override
        public List<Team> queryTeamListBlock() {
            synchronized (LocalNim.this) {
                List<Team> list = new ArrayList<>();
                for (TeamEntry t : teams.values()) {
                    if (account != null && t.members.containsKey(account)) {
                        list.add(t);
                    }
                }
                return list;
            }
        }

        @Override
        public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
            synchronized (LocalNim.this) {
                TeamEntry t = teams.get(teamId);
                if (t == null) {
                    return fail(ResponseCode.RES_ENONEXIST);
                }
                return ok((List<TeamMember>) new ArrayList<TeamMember>(t.members.values()));
            }
        }

        @Override
        public InvocationFuture<TeamMember> queryTeamMember(String teamId, String acc) {
            TeamMember m = queryTeamMemberBlock(teamId, acc);
            return m == null ? LocalNim.<TeamMember>fail(ResponseCode.RES_ENONEXIST) : ok(m);
        }

        @Override
        public TeamMember queryTeamMemberBlock(String teamId, String acc) {
            synchronized (LocalNim.this) {
                TeamEntry t = teams.get(teamId);
                return t == null ? null : t.members.get(acc);
            }
        }
    }

    final class TeamsObserve implements TeamServiceObserver {
        @Override
        public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
            toggle(teamUpdateObservers, observer, register);
        }

        @Override
        public void observeTeamRemove(Observer<Team> observer, boolean register) {
            toggle(teamRemoveObservers, observer, register);
        }

        @Override
        public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
            toggle(memberUpdateObservers, observer, register);
        }

        @Override
        public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) {
            toggle(memberRemoveObservers, observer, register);
        }
    }

    // ---------------------------------------------------------------- NOS

    final class Nos implements NosService {
        @Override
        public AbortableFuture<String> upload(File file, String mimeType) {
            if (file == null || !file.exists()) {
                return fail(ResponseCode.RES_ENONEXIST);
            }
            // Nothing is uploaded and mimeType is ignored: the result is the local file's URI, not
            // a download URL on the storage service as in the SDK.
            return ok(file.toURI().toString());
        }
    }
}
