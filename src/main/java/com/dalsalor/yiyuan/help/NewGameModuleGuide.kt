package com.dalsalor.yiyuan.help

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.norteria.yiyuan.R

/**
 * One-time guide of the home "new games" tab: a bubble under the tab's title, as wide as the
 * module's own tab strip, dismissed by a tap.
 */
class NewGameModuleGuide(private val activity: Activity) {

    fun show(anchor: View, target: View, offsetY: Int): PopupWindow {
        val tips = TextView(activity).apply {
            text = activity.getString(R.string.new_game_module_guide)
            setBackgroundResource(R.drawable.bg_select_home_rank_tab)
            val padding = offsetY * 4
            setPadding(padding, padding, padding, padding)
        }
        val width = if (target.width > 0) target.width else ViewGroup.LayoutParams.WRAP_CONTENT
        val popup = PopupWindow(tips, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.isOutsideTouchable = true
        tips.setOnClickListener { popup.dismiss() }
        if (!activity.isFinishing) {
            popup.showAsDropDown(anchor, 0, offsetY)
        }
        return popup
    }
}
