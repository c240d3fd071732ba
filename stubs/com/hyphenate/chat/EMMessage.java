// Stand-in for the hyphenate chat service: one text message from one chat user to another.
package com.hyphenate.chat;

import android.text.TextUtils;

public class EMMessage {

    public enum Direct { SEND, RECEIVE }

    private String from;
    private String to;
    private EMTextMessageBody body;
    private long msgTime;

    /** A text message from the logged-in user to {@code username}. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage();
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        message.body = new EMTextMessageBody(content);
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** SEND when the logged-in user wrote it, RECEIVE otherwise. */
    public Direct direct() {
        return TextUtils.equals(from, EMClient.getInstance().getCurrentUser()) ? Direct.SEND : Direct.RECEIVE;
    }
}
