/*
 * Delivers a list position with a NetworkEmojiBean that may be null, so implementers must handle
 * the null case.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean

interface EmojiCallback {

    fun onNetworkEmoji(position: Int, emojiBean: NetworkEmojiBean?)
}
