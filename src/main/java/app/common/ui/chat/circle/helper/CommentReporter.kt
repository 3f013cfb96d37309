package app.common.ui.chat.circle.helper

import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import tsch.stech.sq.analytics.EventReporter

/** Analytics of the game circle page: how long it was open and the message red point it showed. */
object CommentReporter {

    @JvmStatic
    fun reportCircleEnter(bean: SwapCommentBean, stayedSeconds: Long) = EventReporter.send(
        "circleEnter", "circleId" to bean.circleId, "circleName" to bean.circleName,
        "roomId" to bean.roomId, "gameId" to bean.gameId, "duration" to stayedSeconds
    )

    @JvmStatic
    fun reportRedPoint(bean: SwapCommentBean, redPointInfo: Any?) = EventReporter.send(
        "circleMessageClick", "circleId" to bean.circleId, "circleName" to bean.circleName,
        "redPoint" to redPointInfo
    )
}
