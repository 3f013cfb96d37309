/*
 * Builds the title and message text shown for a user's progress through tiered recharge rewards,
 * as strings that carry HTML font tags. getGearMessage picks between two sets of wording by the
 * top-gear flag. Both sets pass the charged amount and the tier list through getGear, which yields
 * the highest tier reached and the lowest tier not yet reached. The text is then chosen by which
 * of those two is null. The object keeps no state, and every result is a Pair of title and
 * content.
 */
package com.dalsalor.yiyuan.main.welfare.utils

import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult
import com.dalsalor.yiyuan.bean.welfare.WelfareDataBean
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

object WelfareGearMsgCreator {

    @JvmStatic
    fun getGearMessage(result: JoinRebateInfoResult): Pair<String, String> {
        // isTopGearMode only selects the wording; both branches run the same tier logic.
        return if (result.baseData.isTopGearMode)  getTopGearMessage(result) else getNormalGearMessage(result)
    }

    /**
     * The color is looked up on each call and placed into font tags as the highlight for amounts
     * still to be charged.
     */
    fun getHighlightColor() = ResExpFun.getColor(R.color.color_ff6d6d)



    /**
     * This is true for activityType 2, or for activityType 4 only when isStandardTemplate is set.
     * When it holds, the message for a user below every tier also names the activity end time.
     */
    fun isSpecialActivity(bean: WelfareDataBean) = (bean.activityType == 4 && bean.isStandardTemplate) || bean.activityType == 2


    /**
     * getGear returns the tier with the largest chargeLimit not above chargeMoney, paired with the
     * tier with the smallest chargeLimit above it. With limits 100, 300 and 500, a chargeMoney of
     * 350 gives (300, 500), 50 gives (null, 100) and 600 gives (500, null). An empty list gives
     * (null, null), which leaves both message strings empty.
     */
    fun getGear(chargeMoney: Int, list: List<ContentDataListBean>): Pair<ContentDataListBean?, ContentDataListBean?> {
        val maxGear = list.asSequence().filter { chargeMoney >= it.chargeLimit }.maxByOrNull { it.chargeLimit }
        val minGear = list.asSequence().filter { chargeMoney < it.chargeLimit }.minByOrNull { it.chargeLimit }
        return Pair(maxGear, minGear)
    }

    private fun getTopGearMessage(result: JoinRebateInfoResult): Pair<String, String> {
        var title = ""
        var msgContent = ""
        val chargeMoney = result.baseData.chargeMoney
        val welfareData = result.welfareData
        val (maxGear, minGear) = getGear(chargeMoney, result.contentDataListV2)

        // No tier is reached yet, so the amount shown is the gap to the lowest tier; for example
        // 100 - 50 = 50.
        if (maxGear == null && minGear != null) {
            msgContent = if (isSpecialActivity(welfareData)) {
                "活动${welfareData.activityEndTime}结束，此日期前<font color='${getHighlightColor()}'>继续充值¥${minGear.chargeLimit - chargeMoney}</font>可获奖励"
            } else {
                "需<font color='${getHighlightColor()}'>继续充值¥${minGear.chargeLimit - chargeMoney}</font>可获奖励"
            }
            title = "您暂未达到充值档位"
        } else if (maxGear != null && minGear == null) {
            title = "您已达到最高档位"
            msgContent = "活动${welfareData.activityEndTime}结束后为您发放奖励，请耐心等候"

        } else if (maxGear != null && minGear != null) {
            // The title shows the reached tier's limit in appColor. isEmptyTemplate drops the
            // prompt to charge the remaining gap.
            title = "您已达到<font color='${ResExpFun.getColor(R.color.appColor)}'>¥${maxGear.chargeLimit}</font>档"
            msgContent = if (welfareData.isEmptyTemplate) {
                "活动${welfareData.activityEndTime}结束后为您发放奖励，请耐心等候"
            } else {
                "活动${welfareData.activityEndTime}结束，此日期前<font color='${getHighlightColor()}'>继续充值¥${minGear.chargeLimit - chargeMoney}</font>可获更大奖励"
            }
        }

        return Pair(title, msgContent)
    }

    /**
     * This follows the same three cases as getTopGearMessage with different wording, so a change
     * to the branching usually has to be made in both.
     */
    private fun getNormalGearMessage(result: JoinRebateInfoResult): Pair<String, String> {
        var title = ""
        var msgContent = ""
        val chargeMoney = result.baseData.chargeMoney
        val welfareData = result.welfareData
        val (maxGear, minGear) = getGear(chargeMoney, result.contentDataListV2)

        if (maxGear == null && minGear != null) {
            msgContent = if (isSpecialActivity(welfareData)) {
                "活动${welfareData.activityEndTime}结束，此日期前<font color='${getHighlightColor()}'>继续充值¥${minGear.chargeLimit - chargeMoney}</font>将获得更多奖励"
            } else {
                "需<font color='${getHighlightColor()}'>继续充值¥${minGear.chargeLimit - chargeMoney}</font>将获得更多奖励"
            }
            title = "您还没达到最低门槛要求"
        } else if (maxGear != null && minGear == null) {
            title = "您已达到所有档位"
            msgContent = "活动${welfareData.activityEndTime}结束后将为您发放奖励，请耐心等候"

        } else if (maxGear != null && minGear != null) {
            title = "您已达到<font color='${ResExpFun.getColor(R.color.appColor)}'>¥${maxGear.chargeLimit}</font>档"
            msgContent = if (welfareData.isEmptyTemplate) {
                "活动${welfareData.activityEndTime}结束后将为您发放奖励，请耐心等候"
            } else {
                "活动${welfareData.activityEndTime}结束，此日期前<font color='${getHighlightColor()}'>继续充值¥${minGear.chargeLimit - chargeMoney}</font>将获得更多奖励"
            }
        }
        return Pair(title, msgContent)
    }
}
