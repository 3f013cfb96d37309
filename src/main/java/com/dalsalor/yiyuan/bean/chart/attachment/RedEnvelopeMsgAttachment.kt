package com.dalsalor.yiyuan.bean.chart.attachment

/** 领取红包的提示消息：谁领了谁的红包 */
class RedEnvelopeMsgAttachment(
    var senderAccount: String? = null,
    var senderName: String? = null,
    var receiverAccount: String? = null,
    var receiverName: String? = null,
    var hbId: String? = null,
    var pollingId: String? = null
) : CustomAttachment(CustomAttachParser.RED_ENVELOPE_MSG)
