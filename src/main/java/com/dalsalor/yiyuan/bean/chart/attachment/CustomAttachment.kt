package com.dalsalor.yiyuan.bean.chart.attachment

import com.google.gson.Gson
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * 自定义消息附件：发出的 JSON 为 {"type": 类型, "data": 附件字段}，由 [CustomAttachParser] 按类型解析回来。
 */
abstract class CustomAttachment(@Transient var type: Int) : MsgAttachment {

    /** 发送者的平台用户 id 与来源类型（上报用） */
    var senderPlatformId: String? = null
    var from_type: Int = 0

    override fun toJson(send: Boolean): String = CustomAttachParser.packData(type, Gson().toJson(this))
}
