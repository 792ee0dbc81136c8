/* Stand-in for the Getui push SDK (needs its push service and servers; cannot run here): a
 * notification message (title and content). */
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
    private String messageId;
    private String title;
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
