// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the message service (sending, local history, recent contacts, unread counts).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.List;

public interface MsgService {
    /**
     * Stores the message in its session. A message from this account is delivered to the
     * msg-status observers as sent; one whose fromAccount is another account is delivered to the
     * receive observers as incoming.
     */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    /** Stores the message as from fromAccount, without sending or notifying. */
    InvocationFuture<Void> insertLocalMessage(IMMessage msg, String fromAccount);

    /** Stores the message; notify tells whether the receive observers hear of it. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify);

    /** As saveMessageToLocal, with the message's time set to time. */
    InvocationFuture<Void> saveMessageToLocalEx(IMMessage msg, boolean notify, long time);

    /** Takes the message's new status and tells the msg-status observers. */
    void updateIMMessageStatus(IMMessage msg);

    /** Takes the message's new fields (content, extensions, attachment, status). */
    void updateIMMessage(IMMessage msg);

    void deleteChattingHistory(IMMessage msg);

    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** The session on screen: its messages raise no unread count. A null account leaves it. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids);

    /** Up to limit messages of the anchor's session beside the anchor (not included). */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                         int limit, boolean asc);

    /** As queryMessageListEx, keeping the given types, stopping at toTime (0: no bound). */
    InvocationFuture<List<IMMessage>> queryMessageListByTypes(List<MsgTypeEnum> types, IMMessage anchor,
                                                              long toTime, QueryDirectionEnum direction,
                                                              int limit, boolean persist);

    /** The history beside the anchor; an empty or null types array keeps every type. */
    InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
                                                               QueryDirectionEnum direction, MsgTypeEnum[] types);

    /** The history older than the anchor. */
    InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    List<RecentContact> queryRecentContactsBlock();

    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);
}
