/*
 * Turns chat-community UI events into analytics calls on EventReporter. Many methods take a
 * nullable SwapCommentBean, skip reporting when it is null, and otherwise send its commentId,
 * gameId and circleId. Most of them also send a page name. getPageName works out that name afresh
 * on each call by scanning the activity stack. Top-icon events first run buildJumpInfo to turn the
 * icon's jump type and URL into reporting values. Icon shows are deduplicated through the
 * process-wide addedTopIcons list until clearTopIcons empties it.
 */
package app.base.feature.chat.ui.helper

import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.NumberParser
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.bean.chart.community.CommunityNotice
import com.dalsalor.yiyuan.bean.chart.community.TopIconBean
import com.dalsalor.yiyuan.bean.community.OrderList
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.main.chat.activity.GamersCircleActivity
import com.dalsalor.yiyuan.main.chat.helper.NimEnterHelper
import com.dalsalor.yiyuan.manager.NimManager
import lib.app.common.chat.ChatRoomState

object CommunityReporter {

    @JvmField
    val addedTopIcons = ArrayList<TopIconBean>()

    /**
     * Duplicates are judged by contains, so by TopIconBean's equals. The jump info is built before
     * that check, so a repeat call still runs buildJumpInfo but reports nothing.
     */
    fun addTopIcon(data: TopIconBean) {
        val jumpInfo = buildJumpInfo(data)
        val jumpUrl = jumpInfo.first
        val jumpType = jumpInfo.second
        // 同一个icon只上报一次
        if (addedTopIcons.contains(data)) {
            return
        }
        addedTopIcons.add(data)
        EventReporter.trackTopIconShow(data.title, jumpType, jumpUrl)
    }

    /**
     * After this, the next addTopIcon call for each icon reports its show again.
     */
    fun clearTopIcons() {
        addedTopIcons.clear()
    }

    /**
     * The pageName argument is used only when bean is null. With a bean, the name comes from
     * getPageName() and the ids are sent as strings.
     */
    fun reportPageEnter(bean: SwapCommentBean?, pageName: String = "") {
        if (bean == null) {
            EventReporter.trackPageEnter(null, null, null, pageName)
        } else {
            EventReporter.trackPageEnter(
                bean.commentId.toString(),
                bean.gameId.toString(),
                bean.circleId,
                getPageName()
            )
        }
    }

    /**
     * Unlike reportPageEnter, a null bean reports nothing here, and the ids go to trackPageExit
     * without toString.
     */
    fun reportPageExit(bean: SwapCommentBean?) {
        if (bean == null) {
            return
        }
        EventReporter.trackPageExit(
            bean.commentId,
            bean.gameId,
            bean.circleId,
            getPageName()
        )
    }

    /**
     * 点击顶部icon事件
     */
    fun reportTopIconClick(bean: SwapCommentBean?, data: TopIconBean, isFromMessage: Boolean) {
        // Clicks from the message side go to the message event even when bean is null. Other
        // clicks need a bean and also carry its ids and the page name.
        val jumpInfo = buildJumpInfo(data)
        val jumpUrl = jumpInfo.first
        val jumpType = jumpInfo.second
        if (isFromMessage) {
            EventReporter.trackMessageTopIconClick(data.title, jumpType, jumpUrl)
            return
        }
        if (bean == null) {
            return
        }
        EventReporter.trackTopIconClick(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            jumpType,
            jumpUrl,
            getPageName()
        )
    }

    /**
     * 根据icon的跳转类型换算上报用的类型和链接
     */
    fun buildJumpInfo(bean: TopIconBean): Pair<String, Int> {
        var jumpUrl = bean.jumpUrl
        // Any jump type not matched below returns -1 together with the unchanged jumpUrl.
        var jumpType = -1
        when(bean.jumpType) {
            // The first four branches only remap the type (3→1, 1→3, 19→5, 16→4) and keep the URL
            // as given.
            3 -> {
                jumpType = 1
            }
            1 -> {
                jumpType = 3
            }
            19 -> {
                jumpType = 5
            }
            16 -> {
                jumpType = 4
            }
            17 -> {
                jumpType = 6
                // When the second value from NimEnterHelper.splitJumpUrl is 1, the result is type
                // 7 with reportExt in place of a URL. Otherwise it is type 6 with the first split
                // value.
                val params = NimEnterHelper.splitJumpUrl(bean.jumpUrl)
                if (params.second == 1) {
                    jumpType = 7
                    jumpUrl = bean.reportExt
                } else {
                    jumpUrl = params.first
                }
            }
            23 -> {
                jumpType = 8
                if (!StringUtils2.isEmpty(bean.jumpUrl)) {
                    // The URL is read as "gameType&url". "1&abc" gives 9 and "abc", and "2&abc"
                    // gives 8 and "abc". Both "1" and "1&a&b" give 9 but keep the whole original
                    // URL, because the split size is not 2.
                    val params = bean.jumpUrl.split("&")
                    val hasJumpUrl = params.size == 2
                    val gameType = NumberParser.parseIntOrZero(params[0])
                    if (gameType == 1) {
                        jumpType = 9
                    }
                    jumpUrl = if(hasJumpUrl) {
                        params[1]
                    } else {
                        jumpUrl
                    }
                }
            }
        }
        // The pair's first value is the URL to report and its second is the type, and callers
        // unpack them in that order.
        return jumpUrl to jumpType
    }

    /**
     * The stay time is sent as a decimal string, and no page name is sent.
     */
    fun reportStayTime(bean: SwapCommentBean?, time: Long) {
        if (bean == null) {
            return
        }
        EventReporter.trackStayTime(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            time.toString()
        )
    }

    /** The forum page's follow button started following the circle. */
    fun reportCommentExit(bean: SwapCommentBean?) {
        if (bean == null) {
            return
        }
        // Goes through the generic EventReporter.send under the event name "trackCommentExit",
        // with the raw field values keyed by name.
        EventReporter.send("trackCommentExit", "commentId" to bean.commentId, "gameId" to bean.gameId,
            "circleId" to bean.circleId, "pageName" to getPageName())
    }

    /** The forum page opened the circle's web page. */
    fun reportWebJump(bean: SwapCommentBean?) {
        if (bean == null) {
            return
        }
        // Sends the same keys as reportCommentExit; only the event name differs.
        EventReporter.send("trackWebJump", "commentId" to bean.commentId, "gameId" to bean.gameId,
            "circleId" to bean.circleId, "pageName" to getPageName())
    }

    fun reportGroupEnter(bean: SwapCommentBean?) {
        if (bean == null) {
            return
        }
        EventReporter.trackGroupEnter(
            bean.commentId,
            bean.gameId,
            bean.circleId,
            getPageName()
        )
    }

    /**
     * moduleName is an Int and is passed through unchanged.
     */
    fun reportTabClick(bean: SwapCommentBean?, moduleName: Int) {
        if (bean == null) {
            return
        }
        EventReporter.trackTabClick(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            moduleName,
            getPageName()
        )
    }

    /**
     * Sends only the circle id, the circle name and stayTime as a string, with no comment id, game
     * id or page name.
     */
    fun reportCircleEnter(bean: SwapCommentBean?, stayTime: Long) {
        if (bean == null) {
            return
        }
        EventReporter.trackCircleEnter(
            bean.circleId,
            bean.circleName,
            stayTime.toString()
        )
    }

    /**
     * Both bean and module must be non-null, and the module is identified only by moduleId.
     */
    fun reportModuleShow(bean: SwapCommentBean?, module: CommunityModule?) {
        if (bean == null || module == null) {
            return
        }
        EventReporter.trackModuleShow(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            module.moduleId.toString(),
            getPageName()
        )
    }

    /**
     * order.desc is the only field of the order that is reported.
     */
    fun reportOrderClick(bean: SwapCommentBean?, module: CommunityModule?, order: OrderList) {
        if (bean == null || module == null) {
            return
        }
        EventReporter.trackOrderClick(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            module.moduleId.toString(),
            order.desc,
            getPageName()
        )
    }

    /**
     * Takes a non-null bean and sends ChatRoomState.roomType in place of a page name.
     */
    fun reportModeClick(commentBean: SwapCommentBean, modeName: String) {
        EventReporter.trackModeClick(
            commentBean.commentId.toString(),
            commentBean.gameId.toString(),
            commentBean.circleId,
            ChatRoomState.roomType,
            modeName
        )
    }

    /**
     * 公告的点击事件埋点
     */
    fun reportNoticeClick(bean: SwapCommentBean?, notice: CommunityNotice) {
        if (bean == null) return
        EventReporter.trackNoticeClick(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            notice.title,
            getPageName()
        )
    }

    fun reportModuleClick(bean: SwapCommentBean?, module: CommunityModule) {
        if (bean == null) return
        // Module click and module exit send the same fields, module id and name included, and
        // differ only in the event called.
        EventReporter.trackModuleClick(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            module.moduleId.toString(),
            module.moduleName,
            getPageName()
        )
    }

    fun reportModuleExit(bean: SwapCommentBean?, module: CommunityModule) {
        if (bean == null) return
        EventReporter.trackModuleExit(
            bean.commentId.toString(),
            bean.gameId.toString(),
            bean.circleId,
            module.moduleId.toString(),
            module.moduleName,
            getPageName()
        )
    }

    fun reportRedPoint(commentBean: SwapCommentBean, bean: MessageRedPointBean?) {
        if (bean == null) return
        EventReporter.reportCommunityMessageClick(
            commentBean.commentId.toString(),
            commentBean.gameId.toString(),
            commentBean.circleId,
            if (bean.showMsgCount()) {
                // The state code is 1 when showMsgCount() is false. It is 2 when counts show and
                // messageTips is empty, and 3 when counts show with tips.
                if (bean.messageTips.isEmpty()) 2 else 3
            } else 1,
            bean.messageTips
        )
    }

    fun reportAdminClick(commentBean: SwapCommentBean) {
        EventReporter.trackAdminClick(
            commentBean.commentId.toString(),
            commentBean.gameId.toString(),
            commentBean.circleId,
            getPageName()
        )
    }

    /**
     * 页面栈中存在圈子页时按圈内社区主页上报
     */
    fun getPageName(): String {
        var circle = false
        val activityList = ActivityStack.getActivityList()
        if (activityList.isNotEmpty()) {
            // A GamersCircleActivity anywhere in the stack selects the in-circle name, not only
            // one on top. Each report rescans, so the name matches the stack at the time of the
            // call.
            for(activity in activityList) {
                if (activity is GamersCircleActivity) {
                    circle = true
                    break
                }
            }
        }
        return pageNameFor(circle)
    }

    /**
     * Maps the flag to one of two fixed page labels, and getPageName is its only caller shown.
     */
    fun pageNameFor(isInCircle: Boolean) = if (isInCircle) {
        "圈内社区主页"
    } else {
        "社区广场-论坛页"
    }
}
