/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): the core's
 * listener. Every callback has an empty default body, so implementers override only what they
 * handle. The stand-in Core calls these from Core.iterate(), i.e. on the thread that iterates the
 * core (the app posts iterate() to the main looper). */
package org.linphone.core;

public interface CoreListener {
    default void onAuthenticationRequested(Core core, AuthInfo authInfo, AuthMethod method) {
    }

    default void onBuddyInfoUpdated(Core core, Friend friend) {
    }

    default void onCallCreated(Core core, Call call) {
    }

    default void onCallEncryptionChanged(Core core, Call call, boolean on, String authenticationToken) {
    }

    default void onCallLogUpdated(Core core, CallLog callLog) {
    }

    default void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }

    default void onCallStatsUpdated(Core core, Call call, CallStats stats) {
    }

    default void onChatRoomEphemeralMessageDeleted(Core core, ChatRoom chatRoom) {
    }

    default void onChatRoomRead(Core core, ChatRoom chatRoom) {
    }

    default void onChatRoomStateChanged(Core core, ChatRoom chatRoom, ChatRoom.State state) {
    }

    default void onChatRoomSubjectChanged(Core core, ChatRoom chatRoom) {
    }

    default void onConfiguringStatus(Core core, ConfiguringState status, String message) {
    }

    default void onDtmfReceived(Core core, Call call, int dtmf) {
    }

    default void onEcCalibrationAudioInit(Core core) {
    }

    default void onEcCalibrationAudioUninit(Core core) {
    }

    default void onEcCalibrationResult(Core core, EcCalibratorStatus status, int delayMs) {
    }

    default void onFriendListCreated(Core core, FriendList friendList) {
    }

    default void onFriendListRemoved(Core core, FriendList friendList) {
    }

    default void onGlobalStateChanged(Core core, GlobalState state, String message) {
    }

    default void onInfoReceived(Core core, Call call, InfoMessage message) {
    }

    default void onIsComposingReceived(Core core, ChatRoom chatRoom) {
    }

    default void onLogCollectionUploadProgressIndication(Core core, int offset, int total) {
    }

    default void onLogCollectionUploadStateChanged(Core core, Core.LogCollectionUploadState state, String info) {
    }

    default void onMessageReceived(Core core, ChatRoom chatRoom, ChatMessage message) {
    }

    default void onMessageReceivedUnableDecrypt(Core core, ChatRoom chatRoom, ChatMessage message) {
    }

    default void onMessageSent(Core core, ChatRoom chatRoom, ChatMessage message) {
    }

    default void onNetworkReachable(Core core, boolean reachable) {
    }

    default void onNewSubscriptionRequested(Core core, Friend friend, String url) {
    }

    default void onNotifyPresenceReceived(Core core, Friend friend) {
    }

    default void onNotifyPresenceReceivedForUriOrTel(Core core, Friend friend, String uriOrTel, PresenceModel presenceModel) {
    }

    default void onNotifyReceived(Core core, Event linphoneEvent, String notifiedEvent, Content body) {
    }

    default void onPublishStateChanged(Core core, Event linphoneEvent, PublishState state) {
    }

    default void onQrcodeFound(Core core, String result) {
    }

    default void onReferReceived(Core core, String referTo) {
    }

    default void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String message) {
    }

    default void onSubscribeReceived(Core core, Event linphoneEvent, String subscribeEvent, Content body) {
    }

    default void onSubscriptionStateChanged(Core core, Event linphoneEvent, SubscriptionState state) {
    }

    default void onTransferStateChanged(Core core, Call transfered, Call.State callState) {
    }

    default void onVersionUpdateCheckResultReceived(Core core, VersionUpdateCheckResult result, String version, String url) {
    }
}
