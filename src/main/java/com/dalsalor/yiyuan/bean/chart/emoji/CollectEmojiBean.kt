/*
 * A collected sticker, parcelable so it can pass between screens; EmojiImgAttachment wraps it and
 * copies its url into the message image.
 */
package com.dalsalor.yiyuan.bean.chart.emoji

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectEmojiBean(
    var getEmojiId: String = "",
    var getCollectId: String = "",
    var getUrl: String = "",
    var emojiId: Int = 0,
    var url: String = "",
    var collectId: Int = 0,
    var name: String = "",
    var selected: Boolean = false
) : Parcelable
