// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the one kind of message kept in memory.
package com.netease.nimlib.sdk.memory;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.Map;
import java.util.UUID;

public class MessageRecord implements IMMessage {
    private final String uuid;
    private long serverId;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private String content;
    private String fromAccount;
    private String fromNick;
    private long time;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgAttachment attachment;
    /** A custom message's body as the server keeps it, read with the app's registered parser when first asked. */
    private String attachmentBody;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private CustomMessageConfig config;

    /** A new message from the logged-in account, timed now. */
    public MessageRecord(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.uuid = UUID.randomUUID().toString().replace("-", "");
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.time = System.currentTimeMillis();
        this.fromAccount = MemoryIm.get().currentAccount();
        this.fromNick = MemoryIm.get().nameOf(fromAccount);
    }

    @Override public String getUuid() { return uuid; }
    @Override public long getServerId() { return serverId; }
    void setServerId(long serverId) { this.serverId = serverId; }
    @Override public String getSessionId() { return sessionId; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    @Override public MsgTypeEnum getMsgType() { return msgType; }
    @Override public String getContent() { return content; }
    @Override public void setContent(String content) { this.content = content; }
    @Override public String getFromAccount() { return fromAccount; }

    @Override
    public void setFromAccount(String account) {
        this.fromAccount = account;
        String nick = MemoryIm.get().nameOf(account);
        if (nick != null) {
            this.fromNick = nick;
        }
    }

    @Override public String getFromNick() { return fromNick; }
    public void setFromNick(String fromNick) { this.fromNick = fromNick; }
    @Override public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    @Override public MsgDirectionEnum getDirect() { return direct; }
    @Override public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }
    @Override public MsgStatusEnum getStatus() { return status; }
    @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
    @Override
    public MsgAttachment getAttachment() {
        if (attachment == null && attachmentBody != null) {
            attachment = MemoryIm.get().parse(attachmentBody);
        }
        return attachment;
    }

    void setAttachmentBody(String body) { this.attachmentBody = body; }
    @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
    @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
    @Override public void setRemoteExtension(Map<String, Object> extension) { this.remoteExtension = extension; }
    @Override public Map<String, Object> getLocalExtension() { return localExtension; }
    @Override public void setLocalExtension(Map<String, Object> extension) { this.localExtension = extension; }
    @Override public CustomMessageConfig getConfig() { return config; }
    @Override public void setConfig(CustomMessageConfig config) { this.config = config; }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }

    /** Takes the changeable fields of another copy of this message. */
    void copyFrom(IMMessage other) {
        content = other.getContent();
        status = other.getStatus();
        attachment = other.getAttachment();
        remoteExtension = other.getRemoteExtension();
        localExtension = other.getLocalExtension();
        config = other.getConfig();
    }

    @Override
    public String toString() {
        return "IMMessage{" + msgType + " " + uuid + " from " + fromAccount + " in " + sessionType + "/" + sessionId
                + ": " + content + "}";
    }
}
