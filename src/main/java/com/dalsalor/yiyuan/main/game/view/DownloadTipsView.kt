/*
 * Cycles through recent-download tips: setTips replaces the list and shows the first tip, and each
 * call to showNextTip moves one step forward, wrapping at the end.
 */
package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dalsalor.yiyuan.bean.game.DownUserInfo

/**
 * 下载提示：轮流显示最近下载该游戏的用户
 */
class DownloadTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val tips = ArrayList<DownUserInfo>()

    private var position = -1

    fun setTips(list: List<DownUserInfo>?) {
        tips.clear()
        list?.let { tips.addAll(it) }
        position = -1
        showNextTip()
    }

    /** 显示下一条提示，到末尾后从头开始；没有提示时不显示内容 */
    fun showNextTip() {
        if (tips.isEmpty()) {
            text = ""
            return
        }
        // Example: with 3 tips, position goes 0, 1, 2, 0. The reset to -1 in setTips makes the
        // first call land on 0.
        position = (position + 1) % tips.size
        val tip = tips[position]
        text = "${tip.nickname} ${tip.desc}"
    }
}
