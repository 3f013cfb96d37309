/*
 * Title bar contract: set up from room name, session type and optional group info, show an active
 * count, and report bar position as a Rect.
 */
package app.base.feature.chat.ui.view

import android.graphics.Rect
import com.dalsalor.yiyuan.bean.chart.EnterChartBean

interface ChartTitleView {

    fun initTitle(roomName: String, sessionType: Int, groupInfo: EnterChartBean.DataList?)

    fun setActiveCount(count: Int)

    fun registerOnTitleBarPositionChangeListener(listener: (Rect) -> Unit)

    fun unRegisterOnTitleBarPositionChangeListener(listener: (Rect) -> Unit)

}
