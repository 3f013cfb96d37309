/*
 * Callback contract for a click on an online emoji category icon.
 */
package app.shared.core.ui.chat.message

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

interface EmojiDetailCallback {
    //点击表情分类图标
    fun onEmojiDetailClick(bean: OnLineEmojiDetailBean)
}
