package core.base.biz.helper.notice

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.main.chat.helper.NimFloatViewHelper
import com.dalsalor.yiyuan.main.chat.helper.NoticeHelper
import com.dalsalor.yiyuan.main.chat.viewmodel.NimGroupDetailViewModel
import lib.app.core.ui.chat.room.floating.FloatViewCallback

/**
 * The room's notice as one of the room's floats: its text shows in the title bar's notice area; a tap
 * closes it for this room (NoticeHelper) and lets the next float show.
 */
class NoticeFloatItem(
    private val notice: EnterChartBean.DataList.Notice,
    private val room: EnterChartBean.DataList,
    private val container: FrameLayout,
    private val viewModel: NimGroupDetailViewModel,
    private val activity: Activity
) : FloatViewCallback {

    override fun show() {
        val text = TextView(activity)
        text.text = notice.content
        text.setOnClickListener {
            NoticeHelper.get().noticeMap[room.tid] = true
            dismiss(true)
        }
        container.removeAllViews()
        container.addView(text)
        container.visibility = android.view.View.VISIBLE
    }

    override fun dismiss(showNext: Boolean) {
        container.removeAllViews()
        container.visibility = android.view.View.GONE
        if (showNext) NimFloatViewHelper.instance.resumeShowing(true)
    }

    override fun priority(): Int = 1
}
