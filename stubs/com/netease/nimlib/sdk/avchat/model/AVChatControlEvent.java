/* Stand-in for the NetEase IM SDK (NIM) AVChat part (not served here; a real IM server can't be had): a control command from the peer (the app's own command numbers). */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent extends AVChatCommonEvent {
    private final byte controlCommand;

    public AVChatControlEvent(long chatId, String account, byte controlCommand) {
        super(chatId, account, null);
        this.controlCommand = controlCommand;
    }

    public byte getControlCommand() {
        return controlCommand;
    }
}
