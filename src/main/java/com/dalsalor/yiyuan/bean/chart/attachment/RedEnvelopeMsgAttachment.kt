package com.dalsalor.yiyuan.bean.chart.attachment

/** The notice "receiver took sender's red packet"; hbId and pollingId open its details. */
open class RedEnvelopeMsgAttachment(type: Int) : CustomAttachment(type) {
    constructor() : this(CustomAttachParser.RED_ENVELOPE_MSG)

    var hbId: String? = null
    var pollingId: String? = null
    var senderAccount: String? = null
    var senderName: String? = null
    var receiverAccount: String? = null
    var receiverName: String? = null
}

/** The same notice for a coin packet. */
class RedEnvelopeCoinMsgAttachment : RedEnvelopeMsgAttachment(CustomAttachParser.RED_ENVELOPE_COIN_MSG)
