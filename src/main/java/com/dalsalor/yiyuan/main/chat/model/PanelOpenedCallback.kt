/*
 * Does the same as PanelClosedCallback, but sets enabled and replyEnterFlag to true. The emoji
 * highlight is still cleared.
 */
package com.dalsalor.yiyuan.main.chat.model

/**
 * 面板完全展开回调处理。
 */
class PanelOpenedCallback(private val model: ChartInputModel) : () -> Unit {
    override fun invoke() {
        model.updateEmojiState(false)
        model.enabled = true
        model.mViewModel.replyEnterFlag.set(true)
    }
}
