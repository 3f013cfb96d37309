/*
 * Loads one welfare detail record over HTTP, turns it into an ordered list of row beans for a list
 * screen, and reports load status. getWelfareDetail fetches by welfareId and applyResultId in
 * viewModelScope and, on success, passes the bean to buildItems, which calls the time, send-type,
 * award and tag helpers to build the rows. Results leave through three streams: contentFlow for
 * rows, detailFlow for the raw bean and loadingFlow for status. Rows and bean are emitted before
 * HIDE, so a collector reacting to HIDE finds both already set.
 */
package com.dalsalor.yiyuan.main.welfare2.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailAwardBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailAwardTitleBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailContentBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailFooterBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailGameBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailImageListBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailParams
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailRebateAwardBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailTitleBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.enums.WelfareTag
import com.dalsalor.yiyuan.utils.extension.formatAward
import com.dalsalor.yiyuan.utils.extension.valueOrNullUnlessCancelled
import com.dalsalor.yiyuan.utils.extension.formatNumber
import tsch.stech.sq.analytics.ToastUtil as ToastUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WelfareDetailViewModel : ViewModel() {

    /**
     * Typed as Any so one list can mix the different row bean classes; collectors must dispatch on
     * the runtime type. Stays empty until a load succeeds.
     */
    private val contentState = MutableStateFlow<List<Any>>(emptyList())
    val contentFlow: StateFlow<List<Any>> = contentState

    /**
     * Holds a default-constructed bean until the first successful load; error and expired outcomes
     * leave it unchanged.
     */
    private val detailState = MutableStateFlow(WelfareDetailBean())
    val detailFlow: StateFlow<WelfareDetailBean> = detailState

    /**
     * Created with no replay, so a status emitted while nothing collects is dropped and later
     * collectors never see it.
     */
    private val loadingState = MutableSharedFlow<LoadingView.StatusType>()
    val loadingFlow: SharedFlow<LoadingView.StatusType> = loadingState

    /**
     * Each call launches a separate coroutine with no cancellation or deduplication, so
     * overlapping calls can finish in any order and the last to finish sets the flows. No LOADING
     * status is emitted here.
     */
    fun getWelfareDetail(params: WelfareDetailParams) {
        viewModelScope.launch {
            // Any exception other than cancellation thrown while building or sending the request
            // becomes null here and ends as the ERROR state.
            val modelData = runCatching {
                hashMapOf<String, Any>(
                    "welfareId" to params.welfareId,
                    "applyResultId" to params.applyResultId
                ).let {
                    BTApp.getInstances().httpServerKt.welfareDetail(
                        BasePresenter.setGetParams(it)
                    )
                }
            }.valueOrNullUnlessCancelled()

            // request failed or returned nothing
            if (modelData == null) {
                loadingState.emit(LoadingView.StatusType.ERROR)
                ToastUtils.showToast("发生错误")
                return@launch
            }

            val welfareDetailBean = modelData.data
            // A fail flag or missing data both end in ERROR, and the toast then shows the server's
            // message instead of the fixed text used above.
            if (modelData.isFail || welfareDetailBean == null) {
                loadingState.emit(LoadingView.StatusType.ERROR)
                ToastUtils.showToast(modelData.message)
                return@launch
            }

            // Only the exact value 1 takes this path; rows and bean from an earlier successful
            // load are kept as they were.
            if (welfareDetailBean.overDate == 1) {
                // 礼包过期
                loadingState.emit(LoadingView.StatusType.EMPTY)
                return@launch
            }

            contentState.emit(buildItems(welfareDetailBean))
            detailState.emit(welfareDetailBean)
            loadingState.emit(LoadingView.StatusType.HIDE)
        }
    }

    /**
     * Rows always start with the game header and end with the footer; between them come the
     * activity time, the award title, the awards, the optional picture caption, images and rules,
     * the send method and send time, then any dynamic pairs. Even a rebate activity with no
     * content entries yields nine rows.
     */
    private fun buildItems(welfare: WelfareDetailBean): List<Any> {
        return buildList {
            add(WelfareDetailGameBean(welfare.title, welfare.gameIcon, welfare.gameNamePrefix, buildTags(welfare)))
            add(WelfareDetailTitleBean(text = "活动时间"))
            add(WelfareDetailContentBean(text = formatActivityTime(welfare)))
            add(WelfareDetailAwardTitleBean(label = welfare.welfarePayType))
            // The rebate branch adds one row per welfareContentList entry, possibly none; the
            // other branch always adds exactly one award row.
            if (welfare.isRebatePointActivity) {
                // 返利点礼包
                addAll(elements = buildRebateAwards(welfare))
            } else {
                //非返利点礼包
                add(element = buildAward(welfare))
            }
            // Caption and image list are checked separately, so either can appear without the
            // other.
            if (welfare.activityPicDes.isNotEmpty()) {
                add(WelfareDetailTitleBean(text = welfare.activityPicDes))
            }
            if (welfare.activityPicList.isNotEmpty()) {
                add(WelfareDetailImageListBean(list = welfare.activityPicList))
            }

            if (welfare.specialRemark.isNotEmpty()) {
                add(WelfareDetailTitleBean(text = "活动规则"))
                add(WelfareDetailContentBean(text = welfare.specialRemark))
            }

            add(WelfareDetailTitleBean(text = "发放方式"))
            add(WelfareDetailContentBean(text = formatSendType(welfare)))
            add(WelfareDetailTitleBean(text = "发放时间"))
            add(WelfareDetailContentBean(text = welfare.sendTime))

            // Each dynamic info adds a title row followed by a content row, in list order.
            welfare.dynamicInfos.forEach {
                add(WelfareDetailTitleBean(text = it.title))
                add(WelfareDetailContentBean(text = it.content))
            }

            add(WelfareDetailFooterBean())
        }
    }

    /**
     * Types 1 and 5 share one format, and any unlisted type falls through to the same range text
     * as type 2. For types 1, 5 and 4, an activityTimeType other than 0 or 1 gives an empty
     * string. Example: type 2 with times "A" and "B" gives "A - B".
     */
    private fun formatActivityTime(welfare: WelfareDetailBean): String {
        return when (welfare.activityType) {
            1, 5 -> {
                when (welfare.activityTimeType) {
                    0 -> "${welfare.activityTime} 起任选一天"
                    1 -> "${welfare.activityTime} - ${welfare.activityEndTime} 期间任选一天"
                    else -> ""
                }
            }

            2 -> "${welfare.activityTime} - ${welfare.activityEndTime}"
            3 -> "${welfare.activityTime} 开始"

            4 -> {
                when (welfare.activityTimeType) {
                    0 -> "${welfare.activityTime} 开始"
                    1 -> "${welfare.activityTime} - ${welfare.activityEndTime}"
                    else -> ""
                }
            }

            else -> "${welfare.activityTime} - ${welfare.activityEndTime}"
        }
    }

    /**
     * Values 1 to 3 map to fixed texts; any other value shows ortherSendType exactly as the server
     * sent it.
     */
    private fun formatSendType(welfare: WelfareDetailBean): String = when (welfare.sendType) {
        1 -> "游戏内邮件发放"
        2 -> "礼包码兑换"
        3 -> "游戏内背包领取"
        else -> welfare.ortherSendType
    }

    /**
     * Template 1 builds a full award list, template 2 builds only a minimum-charge line with an
     * empty awardList, and any other template returns a default bean.
     */
    private fun buildAward(welfare: WelfareDetailBean): WelfareDetailAwardBean {
        return when (welfare.activityTemplate) {
            1 -> {
                WelfareDetailAwardBean(
                    "",
                    when (welfare.activityType) {
                        1 -> "单日充值".formatAward(welfare.welfarePayType)
                        5 -> "单笔充值".formatAward(welfare.welfarePayType)
                        else -> "活动期内充值".formatAward(welfare.welfarePayType)
                    },
                    welfare.welfareContentList.mapIndexed { index, welfareContentBean ->
                        welfareContentBean.copy(
                            center = index % 2 != 0,
                            lastCell = index == welfare.welfareContentList.size - 1
                        )
                    },
                    "",
                    payType = welfare.welfarePayType,
                )

            }

            2 -> {
                // If emptyActivityContent or one of its fields is null, an empty string takes its
                // place. Example: money "100" with description "元" gives "最低充值金额：¥100元" before
                // formatAward.
                WelfareDetailAwardBean(
                    activityType = "最低充值金额：¥${welfare.emptyActivityContent?.money.orEmpty()}${welfare.emptyActivityContent?.moneyDescription.orEmpty()}"
                        .formatAward(welfare.welfarePayType),
                    awardList = emptyList(),
                    activityInfo = welfare.emptyActivityContent?.content.orEmpty(),
                    payType = welfare.welfarePayType,
                )
            }

            else -> WelfareDetailAwardBean()
        }
    }

    private fun buildRebateAwards(welfare: WelfareDetailBean): List<WelfareDetailRebateAwardBean> {
        // Only index 0 gets firstItem. In rebateArg, a rebateValidDay of zero or below shows "当天",
        // while 7 shows "7天". The nested award list uses the same center and lastCell pattern,
        // with its value text taken from rebatePoint.
        return welfare.welfareContentList.mapIndexed { index, awardBean ->
            WelfareDetailRebateAwardBean(
                firstItem = index == 0,
                activityTypeDesc = when (welfare.activityType) {
                    1 -> "单日充值".formatAward(welfare.welfarePayType)
                    5 -> "单笔充值".formatAward(welfare.welfarePayType)
                    else -> "活动期内充值".formatAward(welfare.welfarePayType)
                },
                rebateArg = "（返利点兑换比例1 : ${
                    welfare.rebateRatio.formatNumber(false)
                }，有效期${(if (welfare.rebateValidDay <= 0) "当天" else "${welfare.rebateValidDay}天")}）",
                conditionName = "${awardBean.contentName}：¥${awardBean.chargeLimit}",
                rebateAwardList = awardBean.rebateAwardList.mapIndexed { index2, welfareRebateAwardBean ->
                    welfareRebateAwardBean.copy(
                        center = index2 % 2 != 0,
                        lastCell = index2 == awardBean.rebateAwardList.size - 1,
                        rebateValueText = welfareRebateAwardBean.rebatePoint.formatNumber(false)
                    )
                },
                payType = welfare.welfarePayType
            )
        }
    }

    /**
     * Tags keep a fixed order, QUICKLY before REBATE. autoSend must equal exactly 1, while any
     * non-zero rebateType adds REBATE; if neither holds, the list is empty.
     */
    private fun buildTags(welfare: WelfareDetailBean): List<WelfareTag> {
        return buildList {
            if (welfare.autoSend == 1) {
                add(WelfareTag.QUICKLY)
            }

            if (welfare.rebateType != 0) {
                add(WelfareTag.REBATE)
            }

        }
    }

}
