// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the factory of outgoing messages (from the logged-in account).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.memory.MessageRecord;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.io.File;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        MessageRecord msg = new MessageRecord(sessionId, sessionType, MsgTypeEnum.text);
        msg.setContent(text);
        return msg;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file,
                                               String displayName) {
        MessageRecord msg = new MessageRecord(sessionId, sessionType, MsgTypeEnum.image);
        msg.setAttachment(new ImageAttachment(file, displayName));
        return msg;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment) {
        return createCustomMessage(sessionId, sessionType, content, attachment, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        MessageRecord msg = new MessageRecord(sessionId, sessionType, MsgTypeEnum.custom);
        msg.setContent(content);
        msg.setAttachment(attachment);
        msg.setConfig(config);
        return msg;
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new MessageRecord(sessionId, sessionType, MsgTypeEnum.tip);
    }

    /** A message that is only an anchor for history queries: no type, the given time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        MessageRecord msg = new MessageRecord(sessionId, sessionType, MsgTypeEnum.undef);
        msg.setTime(time);
        return msg;
    }
}
