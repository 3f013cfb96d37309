package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * The app's custom IM message attachments: the message body is {"type": <kind>, "data": {...}},
 * data holding the attachment's fields (CustomAttachParser reads it back). The fields most kinds
 * share stand here: who shared it (senderPlatformId, from_type = how it was shared), what it links
 * to and how it shows (title, desc, img, link), and its state (9 = a post being written, 10 = a
 * reply, 11 = a hot topic).
 */
abstract class CustomAttachment(@Transient val type: Int) : MsgAttachment {

    var id: String? = null
    var title: String? = null
    var desc: String? = null
    var img: String? = null
    var link: String? = null
    var state: Int = 0
    var senderPlatformId: String? = null
    var from_type: Int = 0
    var extField: String? = null

    override fun toJson(send: Boolean): String = CustomAttachParser.packData(type, GsonUtils.toJson(this))
}
