package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean

/** A sticker (collected emoji image) sent as a message. */
class EmojiImgAttachment() : CustomAttachment(CustomAttachParser.EMOJI_IMG) {
    var data: CollectEmojiBean? = null

    constructor(emoji: CollectEmojiBean?) : this() {
        data = emoji
        img = emoji?.url
    }
}
