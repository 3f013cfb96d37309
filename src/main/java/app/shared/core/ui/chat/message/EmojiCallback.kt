package app.shared.core.ui.chat.message

import com.dalsalor.yiyuan.bean.chart.EmojiBean

/**
 * 表情发送回调
 */
interface EmojiCallback {
    //点击表情
    fun onEmojiClick(bean: EmojiBean)
}
