package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean

/** 表情包图片消息 */
class EmojiImgAttachment(
    var data: CollectEmojiBean? = null
) : CustomAttachment(CustomAttachParser.EMOJI_IMG)
