/* Stand-in for the Linphone SDK (liblinphone, native SIP core; cannot run here): a CoreListener
 * that does nothing for every callback; subclasses override the ones they need. */
package org.linphone.core;

public class CoreListenerStub implements CoreListener {
    @Override
    public void onAuthenticationRequested(Core core, AuthInfo authInfo, AuthMethod method) {
    }

    @Override
    public void onBuddyInfoUpdated(Core core, Friend friend) {
    }

    @Override
    public void onCallCreated(Core core, Call call) {
    }

    @Override
    public void onCallEncryptionChanged(Core core, Call call, boolean on, String authenticationToken) {
    }

    @Override
    public void onCallLogUpdated(Core core, CallLog callLog) {
    }

    @Override
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }

    @Override
    public void onCallStatsUpdated(Core core, Call call, CallStats stats) {
    }

    @Override
    public void onChatRoomEphemeralMessageDeleted(Core core, ChatRoom chatRoom) {
    }

    @Override
    public void onChatRoomRead(Core core, ChatRoom chatRoom) {
    }

    @Override
    public void onChatRoomStateChanged(Core core, ChatRoom chatRoom, ChatRoom.State state) {
    }

    @Override
    public void onChatRoomSubjectChanged(Core core, ChatRoom chatRoom) {
    }

    @Override
    public void onConfiguringStatus(Core core, ConfiguringState status, String message) {
    }

    @Override
    public void onDtmfReceived(Core core, Call call, int dtmf) {
    }

    @Override
    public void onEcCalibrationAudioInit(Core core) {
    }

    @Override
    public void onEcCalibrationAudioUninit(Core core) {
    }

    @Override
    public void onEcCalibrationResult(Core core, EcCalibratorStatus status, int delayMs) {
    }

    @Override
    public void onFriendListCreated(Core core, FriendList friendList) {
    }

    @Override
    public void onFriendListRemoved(Core core, FriendList friendList) {
    }

    @Override
    public void onGlobalStateChanged(Core core, GlobalState state, String message) {
    }

    @Override
    public void onInfoReceived(Core core, Call call, InfoMessage message) {
    }

    @Override
    public void onIsComposingReceived(Core core, ChatRoom chatRoom) {
    }

    @Override
    public void onLogCollectionUploadProgressIndication(Core core, int offset, int total) {
    }

    @Override
    public void onLogCollectionUploadStateChanged(Core core, Core.LogCollectionUploadState state, String info) {
    }

    @Override
    public void onMessageReceived(Core core, ChatRoom chatRoom, ChatMessage message) {
    }

    @Override
    public void onMessageReceivedUnableDecrypt(Core core, ChatRoom chatRoom, ChatMessage message) {
    }

    @Override
    public void onMessageSent(Core core, ChatRoom chatRoom, ChatMessage message) {
    }

    @Override
    public void onNetworkReachable(Core core, boolean reachable) {
    }

    @Override
    public void onNewSubscriptionRequested(Core core, Friend friend, String url) {
    }

    @Override
    public void onNotifyPresenceReceived(Core core, Friend friend) {
    }

    @Override
    public void onNotifyPresenceReceivedForUriOrTel(Core core, Friend friend, String uriOrTel, PresenceModel presenceModel) {
    }

    @Override
    public void onNotifyReceived(Core core, Event linphoneEvent, String notifiedEvent, Content body) {
    }

    @Override
    public void onPublishStateChanged(Core core, Event linphoneEvent, PublishState state) {
    }

    @Override
    public void onQrcodeFound(Core core, String result) {
    }

    @Override
    public void onReferReceived(Core core, String referTo) {
    }

    @Override
    public void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String message) {
    }

    @Override
    public void onSubscribeReceived(Core core, Event linphoneEvent, String subscribeEvent, Content body) {
    }

    @Override
    public void onSubscriptionStateChanged(Core core, Event linphoneEvent, SubscriptionState state) {
    }

    @Override
    public void onTransferStateChanged(Core core, Call transfered, Call.State callState) {
    }

    @Override
    public void onVersionUpdateCheckResultReceived(Core core, VersionUpdateCheckResult result, String version, String url) {
    }
}
