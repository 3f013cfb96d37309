/*
 * Receives an OnLineEmojiDetailBean that is nullable, so implementers must cope with a missing
 * detail.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

interface EmojiDetailCallback {
    fun onEmojiDetail(detailBean: OnLineEmojiDetailBean?)
}
