// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a recent-contact entry: a snapshot of a session's last message and unread count.
package com.netease.nimlib.sdk.memory;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class ContactRecord implements RecentContact {
    private final IMMessage last;
    private final int unreadCount;

    ContactRecord(IMMessage last, int unreadCount) {
        this.last = last;
        this.unreadCount = unreadCount;
    }

    @Override public String getContactId() { return last.getSessionId(); }
    @Override public SessionTypeEnum getSessionType() { return last.getSessionType(); }
    @Override public String getRecentMessageId() { return last.getUuid(); }
    @Override public String getFromAccount() { return last.getFromAccount(); }
    @Override public String getFromNick() { return last.getFromNick(); }
    @Override public MsgTypeEnum getMsgType() { return last.getMsgType(); }
    @Override public MsgStatusEnum getMsgStatus() { return last.getStatus(); }
    @Override public String getContent() { return last.getContent(); }
    @Override public MsgAttachment getAttachment() { return last.getAttachment(); }
    @Override public long getTime() { return last.getTime(); }
    @Override public int getUnreadCount() { return unreadCount; }
}
