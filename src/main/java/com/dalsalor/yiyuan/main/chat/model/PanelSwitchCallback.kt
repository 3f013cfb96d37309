/*
 * On every panel switch, marks the input enabled and sets replyEnterFlag to true. The emoji icon
 * is highlighted only for the emoji panel.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.effective.android.panel.view.panel.PanelView
import com.norteria.yiyuan.R
import support.panel.switcher.core.view.target.PanelTarget

/**
 * 面板切换回调。
 */
class PanelSwitchCallback(private val model: ChartInputModel) : (PanelTarget?) -> Unit {
    override fun invoke(target: PanelTarget?) {
        // A null target fails the is-check, so it clears the emoji highlight as any other panel
        // would.
        val shouldHighlightEmojiIcon = target is PanelView && target.id == R.id.panel_chart_emoji
        model.updateEmojiState(shouldHighlightEmojiIcon)
        model.enabled = true
        model.mViewModel.replyEnterFlag.set(true)
    }
}
