// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the attachment of a message (custom ones implement it).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** The attachment as JSON; send tells whether it is for sending (true) or local storage. */
    String toJson(boolean send);
}
