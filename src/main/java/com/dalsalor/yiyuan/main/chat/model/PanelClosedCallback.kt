/*
 * Clears the emoji highlight and sets enabled and replyEnterFlag to false.
 */
package com.dalsalor.yiyuan.main.chat.model

/**
 * 面板完全收起回调处理。
 */
class PanelClosedCallback(private val model: ChartInputModel) : () -> Unit {
    override fun invoke() {
        model.updateEmojiState(false)
        model.enabled = false
        model.mViewModel.replyEnterFlag.set(false)
    }
}
