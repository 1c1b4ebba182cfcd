// Stand-in for Tencent IM SDK's V2TIMMessage (com.tencent.imsdk.v2): one text message kept by LocalIMStore.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final String msgID;
    private final long seq;
    private final String sender;
    private final String userID;
    private final String groupID;
    private final String text;
    private final long timestamp;

    V2TIMMessage(long seq, String sender, String userID, String groupID, String text) {
        this.msgID = String.valueOf(seq);
        this.seq = seq;
        this.sender = sender;
        this.userID = userID;
        this.groupID = groupID;
        this.text = text;
        this.timestamp = System.currentTimeMillis();
    }

    public String getMsgID() {
        return msgID;
    }

    /** The sending user. */
    public String getSender() {
        return sender;
    }

    /** The receiving user of a one-to-one message; null for a group message. */
    public String getUserID() {
        return userID;
    }

    /** The group of a group message; null for a one-to-one message. */
    public String getGroupID() {
        return groupID;
    }

    public String getText() {
        return text;
    }

    /** Milliseconds since the epoch when the store accepted the message. */
    public long getTimestamp() {
        return timestamp;
    }

    long getSeq() {
        return seq;
    }
}
