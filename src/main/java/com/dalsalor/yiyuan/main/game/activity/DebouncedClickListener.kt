/*
 * Handles taps on a group-entrance view, dropping any tap that comes within intervalMillis of the
 * last accepted one. Accepted taps make GameInfoActivity enter the room, update the group tips
 * with false and report the click. The last accepted time is stored on targetView through
 * setClickTime, not in this listener.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import tsch.stech.sq.analytics.EventReporter

// 限制点击间隔的点击监听
class DebouncedClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val activity: GameInfoActivity
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val currentTime = System.currentTimeMillis()

        // 超过点击间隔，或 targetView 实现了 Checkable 接口时才响应
        if (currentTime - targetView.getClickTime() > intervalMillis || targetView is Checkable) {
            targetView.setClickTime(currentTime)
            targetView as LinearLayout
            // While dataBean is null, an accepted tap only records its time and does nothing else.
            if (activity.dataBean != null) {
                activity.clickEnterRoom()
                activity.updateEnterGroupTips(false)
                // 数据埋点
                EventReporter.trackGroupEntranceClick(
                    activity.entranceType,
                    activity.gameName,
                    activity.isInfoTab()
                )
            }
        }
    }
}
