// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the message observers (register true adds, false removes).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.List;

public interface MsgServiceObserve {
    /** Messages received from other accounts (and team notifications). */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** A message of this account whose status changed (sent, updated). */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);

    /** Sessions whose last message or unread count changed. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);
}
