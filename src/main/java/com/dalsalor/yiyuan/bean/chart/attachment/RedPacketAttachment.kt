package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean

/**
 * A red packet posted in a group: redPackStateType 0 = the preview (content and award kind), 1 =
 * the packet to open (name and condition). redEnvelopeBean caches the packet's state once fetched.
 */
open class RedPacketAttachment(type: Int) : CustomAttachment(type) {
    constructor() : this(CustomAttachParser.RED_PACKET)

    var data: RedPacketData? = null

    data class RedPacketData(
        var id: String = "",
        var pollingId: String = "",
        var tid: String = "",
        var redPackStateType: Int = 0,
        var redPackContent: String = "",
        var redPackName: String = "",
        var redPackCondition: String = "",
        /** 0 = points, 1 = vouchers, 2 = coins. */
        var awardType: Int = 0,
        var senderPlatformId: String = "",
        var redEnvelopeBean: RedEnvelopeBean? = null
    )
}

/** The coin red packet. */
class RedPacketCoinAttachment : RedPacketAttachment(CustomAttachParser.RED_PACKET_COIN)
