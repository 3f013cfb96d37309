/*
 * Reports an OnLineEmojiDetailBean together with its new checked state.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

interface EmojiDetailToggleCallback {
    fun onEmojiDetailToggle(detailBean: OnLineEmojiDetailBean, isCheck: Boolean)
}
