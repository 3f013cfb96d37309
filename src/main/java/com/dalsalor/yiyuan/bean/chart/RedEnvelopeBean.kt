package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean

data class RedEnvelopeBean(
    var receiveStatus: Int = 0,
    var awardData: RecEnvelopeResultBean? = null,
    var status: Int = 0,
    var id: Int = 0,
    var type: Int = 0,
    var nowNum: Int = 0,
    var imGoodGameVo: com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean? = null,
    var awardType: Int = 0,
    var nowTime: Long = 0L,
    var icon: String = "",
    var nickName: String = "",
    var name: String = "",
    var ruleDesc: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var pollingCondition: Int = 0,
    var remindStatus: Int = 0,
    var pollingId: String = "",
    var sendDec: String = "",
    override var expanded: Boolean = false,
    var joinStatus: Int = 0,
    var peoNum: Int = 0,
    // 1 when opened from the chat room's top banner
    var openFormSource: Int = 0
) : ExpandableActivityBean() {
    override fun copyExpanded(isExpanded: Boolean): ExpandableActivityBean = copy(expanded = isExpanded)

    /**
     * 拆红包弹窗只给还没拿到奖励、也还没抢光/结束/过期（status 3、4、5）的红包（活动条的立即领取把 receiveStatus
     * 置 1 后打开它）；其余情况显示结果弹窗（已领取的奖励，或过期、抢光的提示）。
     */
    fun showOpenRedPacketDialog(): Boolean = awardData == null && status != 3 && status != 4 && status != 5

    /** Time left until a timed red packet opens, from the server's clock (milliseconds); none once it has opened. */
    private fun orderRemainMillis(): Long = (startTime - nowTime).coerceAtLeast(0L)

    /** Whole days left on the timed red packet's countdown. */
    fun setOrderRedEnvelopeDay(): String = (orderRemainMillis() / 86_400_000L).toString()

    /** Hours left beyond the whole days. */
    fun setOrderRedEnvelopeHour(): String = (orderRemainMillis() / 3_600_000L % 24).toString()

    /** Minutes left beyond the whole hours. */
    fun setOrderRedEnvelopeMin(): String = (orderRemainMillis() / 60_000L % 60).toString()

    data class ImGoodGameVoBean(
        var gameId: String = "",
        var gameName: String = "",
        var gameOs: String = "",
        var packageName: String = "",
        var md5code: String = "",
        var reserve: String = "",
        var status: String = ""
    )
}
