package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean

/** 红包消息（积分/代金券红包，或金币红包 RED_PACKET_COIN） */
class RedPacketAttachment(
    var data: RedPacketData? = null,
    var hbId: String? = null,
    var pollingId: String? = null
) : CustomAttachment(CustomAttachParser.RED_PACKET) {

    /** redPackStateType 1 = 已开抢，其他为预告 */
    class RedPacketData(
        var redEnvelopeBean: RedEnvelopeBean? = null,
        var redPackStateType: Int = 0
    )
}
