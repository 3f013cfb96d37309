/*
 * Backs a welfare application form: it loads a welfare's detail and the user's sub accounts, holds
 * the form's inputs in a StateFlow, and rebuilds the screen's row list from four StateFlows
 * whenever any of them changes. Edits enter through updateUserInput and are applied by
 * onUserInputChangedInternal. Changes to account, role, old role or recharge time start a recharge
 * validation request, and its result drives the award rows, warnings and the submit button. Images
 * are uploaded as soon as they wait, and the returned URLs are merged back in place. One-off
 * outcomes of validation and submission go out on SharedFlows, and the welfareId those requests
 * send is the one stored by setReapplyState.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyInputBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyValidateBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareRechargeValidateBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareSubAccountBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyAppliedTipsBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyApplyTipsBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyBottomSpaceBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyCustomInputBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyDialogBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyHeaderBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyImageAddBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyOldRoleBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyOldServerBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedAwardListBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedTierInputBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRebateAwardListBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRechargeTimeBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRechargeTimeDisplayBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRemarkBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRoleBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyServerBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplySubAccountBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplySubmitBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplySubmitModel
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyTitleBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyWarningBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.enums.WelfareApplyImageStatus
import com.dalsalor.yiyuan.enums.WelfareTag
import com.dalsalor.yiyuan.utils.extension.formatAward
import com.dalsalor.yiyuan.utils.extension.valueOrNullUnlessCancelled
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.DateUtils
import com.norteria.yiyuan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import toast.ToastUtils
import java.util.Date

/**
 * All network calls run in viewModelScope on Dispatchers.IO and read the StateFlows' values when
 * they run, not when the triggering call was made. The exception is validateWelfareApply, which
 * builds its parameters before launching.
 */
class WelfareApplyViewModel : ViewModel() {

    companion object {
        /**
         * Shared add-slot entry. limitImages strips every placeholder before counting, then
         * appends this same instance to the end of the list whenever fewer than six real images
         * remain.
         */
        val placeholderImage = WelfareApplyImageBean(WelfareApplyImageStatus.ADD_PLACEHOLDER)
    }

    /**
     * Stored only by setReapplyState. Validation and both submit builders send it, while
     * getWelfareDetail uses its own parameter instead, so this stays 0 until setReapplyState is
     * called.
     */
    private var welfareId: Int = 0
    /**
     * Sent as isApplyAgain, 1 or 0, by both submit builders.
     */
    private var isApplyAgain: Boolean = false
    /**
     * Account that findDefaultAccount prefers when the sub-account list contains it; otherwise the
     * first account is picked.
     */
    private var reapplyAccount: String? = null
    /**
     * Holds an empty WelfareDetailBean until getWelfareDetail succeeds, so every check that reads
     * it (dimensions, activity type, pfgameId) sees default values before loading.
     */
    private val welfareDetailState = MutableStateFlow(WelfareDetailBean())
    val welfareDetailFlow: StateFlow<WelfareDetailBean> = welfareDetailState
    private val subAccountsState = MutableStateFlow(listOf<WelfareSubAccountBean>())
    val subAccountsFlow: StateFlow<List<WelfareSubAccountBean>> = subAccountsState
    private val accountRolesState = MutableStateFlow(listOf<WelfareAccountRoleBean>())
    val accountRolesFlow: StateFlow<List<WelfareAccountRoleBean>> = accountRolesState
    /**
     * The single source of the form's current values. It is changed only through update or copy
     * inside this class, and the display builder, validation and the submit builders all read it.
     */
    private val userInputState = MutableStateFlow(WelfareApplyInputBean())
    val userInputFlow: StateFlow<WelfareApplyInputBean> = userInputState
    /**
     * Null means there is no usable validation: no account, required role info missing, or a
     * failed request. buildSubmitButton then disables the button and the award rows are left out.
     */
    private val rechargeValidateState = MutableStateFlow<WelfareRechargeValidateBean?>(null)
    val rechargeValidateFlow: StateFlow<WelfareRechargeValidateBean?> = rechargeValidateState
    /**
     * The SharedFlows below use default settings and keep no replay, so an event emitted while no
     * collector is active is not delivered later.
     */
    private val loadingStatusChannel = MutableSharedFlow<LoadingView.StatusType>()
    val loadingStatusFlow: SharedFlow<LoadingView.StatusType> = loadingStatusChannel
    private val validateChannel = MutableSharedFlow<WelfareApplyValidateBean>()
    val validateFlow: SharedFlow<WelfareApplyValidateBean> = validateChannel
    /**
     * These events carry no data (Any()); they only tell the screen which outcome
     * validateWelfareApply reached.
     */
    private val singleDayChannel = MutableSharedFlow<Any>()
    val singleDayFlow: SharedFlow<Any> = singleDayChannel
    private val rebateChannel = MutableSharedFlow<Any>()
    val rebateFlow: SharedFlow<Any> = rebateChannel
    private val defaultChannel = MutableSharedFlow<Any>()
    val defaultFlow: SharedFlow<Any> = defaultChannel
    /**
     * Pairs the submit parameters, as the caller passed them and without the dialogId entry, with
     * the tips dialog from the submit answer.
     */
    private val dialogChannel = MutableSharedFlow<Pair<Map<String, Any?>, WelfareApplyDialogBean>>()
    val dialogFlow: SharedFlow<Pair<Map<String, Any?>, WelfareApplyDialogBean>> = dialogChannel
    private val applyChannel = MutableSharedFlow<WelfareApplyBean>()
    val applyFlow: SharedFlow<WelfareApplyBean> = applyChannel
    /**
     * Carries the id returned by a successful submit, or 0 when that id is not a Number.
     */
    private val submitSuccessChannel = MutableSharedFlow<Int>()
    val submitSuccessFlow: SharedFlow<Int> = submitSuccessChannel

    /**
     * Recomputed whenever any of the four flows emits. accountRolesFlow is not part of it, so
     * loading roles alone does not rebuild the rows.
     */
    val displayFlow: Flow<List<Any>> = combine(welfareDetailFlow, userInputFlow, rechargeValidateFlow, subAccountsFlow, ::buildDisplayList)

    /**
     * Returns no rows when there is no validation or its content list is null or empty. Otherwise
     * it returns a title row and one list row holding every reward. With three rewards, isOdd is
     * false, true, false and only index 2 has isLast.
     */
    private fun buildReachedAwardItems(welfareData: WelfareDetailBean, rechargeData: WelfareRechargeValidateBean?): List<Any> {
        return buildList {
            val contentList = rechargeData?.reachWelfareContentList
            if (rechargeData != null && !contentList.isNullOrEmpty()) {
                add(WelfareApplyTitleBean(rechargeData.reachWelfareContentMsg))
                val rewards = contentList.mapIndexed { index, data ->
                    data.copy(isOdd = index % 2 != 0, isLast = index == (contentList.size - 1))
                }
                add(
                    WelfareApplyReachedAwardListBean(
                        welfareName = "充值门槛".formatAward(welfareData.welfarePayType),
                        rewards = rewards,
                        welfarePayType = welfareData.welfarePayType
                    )
                )
            }
        }
    }

    /**
     * Follows the same empty rule as buildReachedAwardItems, but returns a fixed title row and
     * then one row per content entry. Only the first row has isFirst, and each row's rewards get
     * isOdd and isLast counted within that entry alone.
     */
    private fun buildRebateItems(welfareData: WelfareDetailBean, rechargeData: WelfareRechargeValidateBean?): List<Any> {
        return buildList {
            val contentList = rechargeData?.reachWelfareContentList
            if (rechargeData != null && !contentList.isNullOrEmpty()) {
                add(WelfareApplyTitleBean(title = "活动内容"))
                val rebateList = contentList.mapIndexed { index, content ->
                    WelfareApplyRebateAwardListBean(
                        isFirst = index == 0,
                        rewardTitle = rechargeData.reachWelfareContentMsg,
                        activityTitle = "${content.contentName}：¥${content.chargeLimit}",
                        awardList = content.rebateAwardList.mapIndexed { childIndex, data ->
                            data.copy(isOdd = childIndex % 2 != 0, isLast = childIndex == content.rebateAwardList.size - 1)
                        },
                        welfarePayType = welfareData.welfarePayType
                    )
                }
                addAll(rebateList)
            }
        }
    }

    /**
     * Rows come out in a fixed order: header, sub account, role and server, optional old role and
     * server, recharge time, custom naming input, per-tier inputs, remark, images, award rows,
     * warning, submit button, tips and a bottom spacer. Optional rows are left out rather than
     * hidden, so row positions shift with the welfare's flags.
     */
    private fun buildDisplayList(welfare: WelfareDetailBean, input: WelfareApplyInputBean, validate: WelfareRechargeValidateBean?, subAccounts: List<WelfareSubAccountBean>): List<Any> {
        val list = mutableListOf<Any>()
        list.add(WelfareApplyHeaderBean(welfare.title, welfare.gameIcon, welfare.gameName, getWelfareTags(welfare)))
        // Always present, even with no sub accounts; resolveSubAccount picks its text and flag.
        list.add(resolveSubAccount(subAccounts, input))
        // Shows an empty name when no role is chosen. The flag passed is the negation of
        // isRoleDimension, and the old-role rows below pass the same flag.
        list.add(WelfareApplyRoleBean(input.role?.roleName ?: "", !welfare.isRoleDimension))
        list.add(WelfareApplyServerBean(input.role?.serverName ?: "", !welfare.isRoleDimension))
        if (welfare.needFillOldRoleInfo) {
            list.add(WelfareApplyOldRoleBean(input.oldRole?.roleName ?: "", !welfare.isRoleDimension))
            list.add(WelfareApplyOldServerBean(input.oldRole?.serverName ?: "", !welfare.isRoleDimension))
        }
        // Server naming activities of type 1 take the join time from the recharge validation instead
        if (!(welfare.isServerNamingActivity && welfare.activityType == 1)) {
            list.add(WelfareApplyRechargeTimeBean(welfare.canEditRechargeTime, input.rechargeTime?.value ?: "", welfare.welfarePayType))
        }
        if (welfare.isServerNamingActivity) {
            // The counter is characters typed over the limit, so 4 characters with a limit of 12
            // gives "4/12". The status flag falls back to false while there is no validation.
            list.add(
                WelfareApplyCustomInputBean(
                    welfare.activityModelName,
                    input.customInput,
                    welfare.activityModelTips,
                    validate?.activityModelStatus ?: false,
                    welfare.activityModelTitleLimit,
                    "${input.customInput.length}/${welfare.activityModelTitleLimit}"
                )
            )
        }
        // Only tiers marked isCustomTitleActivity get an input row. Each row's text comes from the
        // stored input whose id equals the tier's contentId, or is empty when nothing was typed,
        // so typed text survives each new validation result.
        val tierInputs = (validate?.reachWelfareContentList ?: emptyList())
            .filter { it.isCustomTitleActivity }
            .map { tier ->
                val content = input.reachedTierInputs.firstOrNull { it.id == tier.contentId }?.content ?: ""
                WelfareApplyReachedTierInputBean(
                    tier.contentId,
                    "${tier.extraName}：${tier.extraContent}",
                    tier.activityModelName,
                    tier.activityModelTips,
                    tier.activityModelTitleLimit,
                    "${content.length}/${tier.activityModelTitleLimit}",
                    content
                )
            }
        tierInputs.forEach { list.add(it) }
        // The remark and image rows appear only when their flag equals exactly 1; any other value
        // leaves them out.
        if (welfare.playerRemark == 1) {
            list.add(WelfareApplyRemarkBean(input.remark))
        }
        if (welfare.screenshot == 1) {
            list.add(WelfareApplyImageAddBean(input.displayImages))
        }
        // Rebate-point welfare shows rebate rows instead of reached-award rows, never both.
        if (welfare.isRebatePointActivity) {
            list.addAll(buildRebateItems(welfare, validate))
        } else {
            list.addAll(buildReachedAwardItems(welfare, validate))
        }
        // Adds a warning row only when buildWarning returns one.
        buildWarning(welfare, input, validate)?.let {
            list.add(it)
        }
        list.add(buildSubmitButton(input, validate))
        if (welfare.needFillOldRoleInfo) {
            list.add(WelfareApplyApplyTipsBean("*申请转区福利后，老区角色将被封禁", ResExpFun.getColor(R.color.color_FF6047)))
        }
        // Only a true hasApplay adds the applied tip; a null validation counts as false.
        if (validate?.hasApplay == true) {
            list.add(WelfareApplyAppliedTipsBean())
        }
        list.add(WelfareApplyBottomSpaceBean())
        return list
    }

    /**
     * QUICKLY comes before REBATE when both apply. autoSend must be exactly 1, while any non-zero
     * rebateType counts.
     */
    private fun getWelfareTags(welfareData: WelfareDetailBean): List<WelfareTag> {
        return buildList {
            if (welfareData.autoSend == 1) {
                add(WelfareTag.QUICKLY)
            }
            if (welfareData.rebateType != 0) {
                add(WelfareTag.REBATE)
            }
        }
    }

    /**
     * There are three cases. No accounts gives a fixed prompt with the flag false. Accounts with
     * none matching the chosen one give a select prompt with the flag true. A match shows its
     * nickname, and the flag is true only with two or more accounts, so a single account gives
     * false.
     */
    private fun resolveSubAccount(accounts: List<WelfareSubAccountBean>, input: WelfareApplyInputBean): WelfareApplySubAccountBean {
        if (accounts.isEmpty()) {
            return WelfareApplySubAccountBean("暂无小号,请进入游戏內创建", false)
        }
        val targetAccount = accounts.firstOrNull { it.account == input.account?.account }
            ?: return WelfareApplySubAccountBean("请选择小号", true)
        return WelfareApplySubAccountBean(targetAccount.nickName, accounts.size > 1)
    }

    /**
     * Reads pfgameId from the loaded detail, so it needs getWelfareDetail to have succeeded. A
     * failed or thrown call shows a message and empties the role list, and names typed afterwards
     * then match no listed role.
     */
    private suspend fun getAccountRoleList(account: String) {
        val httpServer = BTApp.getInstances().httpServerKt
        val response = runCatching { httpServer.getWelfareAccountRoles(BasePresenter.setGetParams(mutableMapOf("pfgameId" to welfareDetailFlow.value.pfgameId, "account" to account))) }.valueOrNullUnlessCancelled()
        val roles = response?.data
        if (response == null || response.isFail() || roles == null) {
            ToastUtils.show(response?.message ?: "发生错误")
            accountRolesState.value = emptyList()
            return
        }
        accountRolesState.value = roles
    }

    /**
     * Prefers the account stored by setReapplyState when it is in the list, then the first
     * account; returns null only when the list is empty.
     */
    private fun findDefaultAccount(): String? {
        val sameAccount = subAccountsFlow.value.firstOrNull { it.account == reapplyAccount }
        return sameAccount?.account.takeIf { it != null } ?: subAccountsFlow.value.firstOrNull()?.account
    }

    /**
     * Builds the default recharge-time value from the activity type. For types 1 and 5 the join
     * time is now, except when activityTimeType is 1 and now is not before the parsed end time;
     * then the end time is used. For example, activityTimeType 1 with an end time of yesterday
     * formats that end time. Both fields of the result then hold the same formatted string.
     */
    private fun buildRechargeTime(welfareData: WelfareDetailBean): WelfareApplyRechargeTimeDisplayBean {
        return with(welfareData) {
            when (activityType) {
                1, 5 -> {
                    val format = DateUtils.dateFormat
                    val parse = DateUtils.parseDate(activityEndTime, format)
                    val current = Date()
                    val joinTime = if (activityTimeType != 1 || (parse != null && current < parse)) {
                        current
                    } else {
                        parse
                    }
                    val formattedJoinTime: String = format.format(joinTime)
                    WelfareApplyRechargeTimeDisplayBean(formattedJoinTime, formattedJoinTime)
                }
                // Type 2 shows the start–end range, but the second field, read back as value and
                // sent as joinTime, holds only the start time.
                2 -> {
                    val joinDay = activityTime + " - " + activityEndTime
                    WelfareApplyRechargeTimeDisplayBean(joinDay, activityTime)
                }
                // Type 3 shows the start time with a fixed suffix; the value is the start time
                // alone.
                3 -> {
                    val joinDay = activityTime + "  开始"
                    WelfareApplyRechargeTimeDisplayBean(joinDay, activityTime)
                }
                else -> {
                    // Other types choose between the two display forms by activityTimeType and
                    // keep the start time as the value.
                    val joinDay = if (activityTimeType == 1) {
                        activityTime + " - " + activityEndTime
                    } else {
                        activityTime + "  开始"
                    }
                    WelfareApplyRechargeTimeDisplayBean(joinDay, activityTime)
                }
            }
        }
    }

    // Shows the error and returns an empty list when the request fails; the first account is marked as default
    private suspend fun getSubAccountList(gameId: Int): List<WelfareSubAccountBean> {
        val httpServer = BTApp.getInstances().httpServerKt
        val response = runCatching { httpServer.getWelfareSubAccounts(BasePresenter.setGetParams(mutableMapOf("gameId" to gameId))) }.valueOrNullUnlessCancelled()
        val accounts = response?.data
        if (response == null || response.isFail() || accounts == null) {
            ToastUtils.show(response?.message ?: "发生错误")
            return emptyList()
        }
        return accounts.mapIndexed { index, data ->
            data.copy(isDefault = index == 0)
        }
    }

    /**
     * The detail is published first because the role list, validation and display read it from
     * welfareDetailFlow. Sub accounts are stored before findDefaultAccount reads them. The account
     * is applied before the recharge time, so validation can run once with the account alone and
     * again once the time is set. HIDE comes only after all this; a failed detail request emits
     * ERROR and stops.
     */
    fun getWelfareDetail(welfareId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val httpServer = BTApp.getInstances().httpServerKt
            val response = runCatching { httpServer.getWelfareDetail(BasePresenter.setGetParams(mutableMapOf("welfareId" to welfareId))) }.valueOrNullUnlessCancelled()
            val data = response?.data
            if (response == null || response.isFail() || data == null) {
                loadingStatusChannel.emit(LoadingView.StatusType.ERROR)
                ToastUtils.show(response?.message ?: "发生错误")
                return@launch
            }
            welfareDetailState.emit(data)
            // An empty list here leaves defaultAccount null, and the form then has no account.
            subAccountsState.value = getSubAccountList(data.pfgameId)
            val defaultAccount = findDefaultAccount()
            val rechargeTime = buildRechargeTime(data)
            onUserInputChangedInternal(account = defaultAccount, rechargeTime = rechargeTime)
            loadingStatusChannel.emit(LoadingView.StatusType.HIDE)
        }
    }

    /**
     * Does nothing when the account is already chosen or is not in the sub-account list. Otherwise
     * it clears the role list and resets role and old role before loading the new account's roles,
     * so nothing from the previous account survives. Validation then runs and publishes null when
     * the welfare needs role info that is now missing.
     */
    private suspend fun onSubAccountChanged(account: String) {
        if (account == userInputFlow.value.account?.account) {
            return
        }
        val target = subAccountsFlow.value.firstOrNull { it.account == account } ?: return
        accountRolesState.value = emptyList()
        userInputState.update { it.copy(account = target, role = null, oldRole = null) }
        getAccountRoleList(account)
        checkAccountRecharge()
    }

    /**
     * The form's inputs under the screen's names. A picked role bean (role, oldAccountRole) stands
     * for its name and server; server and oldServer only accompany such a pick.
     */
    fun updateUserInput(
        account: String? = null,
        roleName: String? = null,
        serverGroup: String? = null,
        oldRoleName: String? = null,
        oldServerGroup: String? = null,
        rechargeDate: WelfareApplyRechargeTimeDisplayBean? = null,
        customContent: String? = null,
        reachedTierInput: WelfareApplyReachedTierInputBean? = null,
        remark: String? = null,
        displayImages: List<WelfareApplyImageBean>? = null,
        role: WelfareAccountRoleBean? = null,
        server: String? = null,
        oldAccountRole: WelfareAccountRoleBean? = null,
        oldServer: String? = null
    ) {
        // A picked role bean overrides the loose names. For the server, the order is the bean's
        // server, then server, then serverGroup: with role null, server "S1" and serverGroup "S2",
        // the result is "S1".
        val roleName = role?.roleName ?: roleName
        val serverName = role?.serverName ?: server ?: serverGroup
        val oldRoleName = oldAccountRole?.roleName ?: oldRoleName
        val oldServerName = oldAccountRole?.serverName ?: oldServer ?: oldServerGroup
        val rechargeTime = rechargeDate
        val customInput = customContent
        val tierInput = reachedTierInput
        val images = displayImages
        viewModelScope.launch(Dispatchers.IO) {
            // Omitted arguments are null, so each one counts as a change whenever the current
            // field is set. The early return therefore happens only when every argument equals the
            // current value, nulls included, and never when a tier input is given.
            if (
                !(
                        account != userInputFlow.value.account?.account
                                || roleName != userInputFlow.value.role?.roleName
                                || serverName != userInputFlow.value.role?.serverName
                                || oldRoleName != userInputFlow.value.oldRole?.roleName
                                || oldServerName != userInputFlow.value.oldRole?.serverName
                                || rechargeTime != userInputFlow.value.rechargeTime
                                || customInput != userInputFlow.value.customInput
                                || tierInput != null
                                || remark != userInputFlow.value.remark
                                || images != userInputFlow.value.displayImages)
            ) {
                return@launch
            }
            onUserInputChangedInternal(account, roleName, serverName, oldRoleName, oldServerName, rechargeTime, customInput, tierInput, remark, images)
        }
    }

    /**
     * Applies only the non-null arguments, account first, because a new account clears role and
     * old role before any role argument in the same call is applied. Account, role, old-role and
     * recharge-time changes each trigger checkAccountRecharge. Custom input, tier input and remark
     * do not revalidate, and images start an upload.
     */
    private suspend fun onUserInputChangedInternal(
        account: String? = null,
        roleName: String? = null,
        serverName: String? = null,
        oldRoleName: String? = null,
        oldServerName: String? = null,
        rechargeTime: WelfareApplyRechargeTimeDisplayBean? = null,
        customInput: String? = null,
        tierInput: WelfareApplyReachedTierInputBean? = null,
        remark: String? = null,
        images: List<WelfareApplyImageBean>? = null
    ) {
        account?.let {
            onSubAccountChanged(it)
        }
        if (roleName != null || serverName != null) {
            // When just one is given, the other field comes from the current role, e.g. serverName
            // "S2" with current role "A"/"S1" gives "A"/"S2". A listed role with both names is taken
            // (with its ids); otherwise the role is built from the names alone.
            val typedRole = WelfareAccountRoleBean(
                roleName = roleName ?: userInputFlow.value.role?.roleName.orEmpty(),
                serverName = serverName ?: userInputFlow.value.role?.serverName.orEmpty()
            )
            val targetRole = accountRolesFlow.value.firstOrNull { it.roleName == typedRole.roleName && it.serverName == typedRole.serverName } ?: typedRole
            // The role is stored and validation rerun only when isSameRole reports no match with
            // the current role.
            if (!targetRole.isSameRole(userInputFlow.value.role)) {
                userInputState.update { it.copy(role = targetRole) }
                checkAccountRecharge()
            }
        }
        // Resolves the old role the same way as the role above, matched against the same account's
        // role list.
        if (oldRoleName != null || oldServerName != null) {
            val typedRole = WelfareAccountRoleBean(
                roleName = oldRoleName ?: userInputFlow.value.oldRole?.roleName.orEmpty(),
                serverName = oldServerName ?: userInputFlow.value.oldRole?.serverName.orEmpty()
            )
            val targetRole = accountRolesFlow.value.firstOrNull { it.roleName == typedRole.roleName && it.serverName == typedRole.serverName } ?: typedRole
            if (!targetRole.isSameRole(userInputFlow.value.oldRole)) {
                userInputState.update { it.copy(oldRole = targetRole) }
                checkAccountRecharge()
            }
        }

        // A recharge time equal to the stored one is dropped without revalidation.
        rechargeTime?.takeIf {
            it != userInputFlow.value.rechargeTime
        }?.let {
            userInputState.update { input -> input.copy(rechargeTime = it) }
            checkAccountRecharge()
        }
        customInput?.let {
            userInputState.update { input -> input.copy(customInput = it) }
        }
        // Replaces the stored tier input with the same id or appends a new one, so each tier keeps
        // at most one entry.
        tierInput?.let {
            userInputState.update { input ->
                val newInputs = input.reachedTierInputs.toMutableList()
                val index = newInputs.indexOfFirst { child -> child.id == it.id }
                if (index != -1) {
                    newInputs[index] = it
                } else {
                    newInputs.add(it)
                }
                input.copy(reachedTierInputs = newInputs)
            }
        }
        remark?.let {
            userInputState.update { input -> input.copy(remark = it) }
        }
        // Images are capped and re-padded before being stored, and then any image still waiting is
        // uploaded.
        images?.let {
            val limitedItems = limitImages(it)
            userInputState.update { input -> input.copy(displayImages = limitedItems) }
            considerUploadImage()
        }
    }

    /**
     * Placeholders are dropped, the first six real images kept, and one placeholder appended when
     * there is room. Four images plus a placeholder give the four images and the placeholder;
     * seven images give the first six and no placeholder.
     */
    private fun limitImages(items: List<WelfareApplyImageBean>): List<WelfareApplyImageBean> {
        val images = items.filter { it.status != WelfareApplyImageStatus.ADD_PLACEHOLDER }.take(6).toMutableList()
        if (images.size < 6) {
            images.add(placeholderImage)
        }
        return images
    }

    /**
     * Each early return publishes null so a stale result disappears. That happens when there is no
     * account, when role-dimension or area-service-dimension welfare lacks complete role info, or
     * when welfare that needs the old role lacks complete old-role info. Otherwise the request is
     * sent with empty strings for any missing id or time, and validateAccountRecharge then leaves
     * those out.
     */
    private suspend fun checkAccountRecharge() {
        val account = userInputFlow.value.account
        if (account == null) {
            rechargeValidateState.emit(null)
            return
        }
        val role = userInputFlow.value.role
        val hasRoleInfo = role != null && role.isRoleInfoComplete
        if (welfareDetailFlow.value.isRoleDimension && !hasRoleInfo) {
            rechargeValidateState.emit(null)
            return
        }

        if (welfareDetailFlow.value.isAreaServiceDimension && !hasRoleInfo) {
            rechargeValidateState.emit(null)
            return
        }
        val roleChange = userInputFlow.value.oldRole
        val hasOldRoleInfo = roleChange != null && roleChange.isRoleInfoComplete
        if (welfareDetailFlow.value.needFillOldRoleInfo && !hasOldRoleInfo) {
            rechargeValidateState.emit(null)
            return
        }
        validateAccountRecharge(
            welfareId = welfareId,
            activityType = welfareDetailFlow.value.activityType,
            subAccount = account.account,
            accountRoleId = role?.roleId.orEmpty(),
            accountServerId = role?.serverId.orEmpty(),
            rechargeJoinTime = userInputFlow.value.rechargeTime?.value.orEmpty(),
            oldAccountRoleId = roleChange?.roleId.orEmpty(),
            oldAccountServiceId = roleChange?.serverId.orEmpty()
        )
    }

    /**
     * The button is disabled with the fixed label until there is both an account and a validation.
     * When the activity date does not allow applying and the amount is not reached, the server's
     * amountMsg becomes the label and the button stays disabled. Otherwise it is enabled only when
     * the chosen role is complete, so with no role it stays disabled.
     */
    private fun buildSubmitButton(userInput: WelfareApplyInputBean, rechargeValidate: WelfareRechargeValidateBean?): WelfareApplySubmitBean {
        if (userInput.account == null || rechargeValidate == null) {
            return WelfareApplySubmitBean("点击申请", false)
        }
        if (!rechargeValidate.activityDateApply && !rechargeValidate.reach) {
            return WelfareApplySubmitBean(rechargeValidate.amountMsg, false)
        }
        return WelfareApplySubmitBean("点击申请", userInput.role?.isRoleInfoComplete == true)
    }

    /**
     * Server warnings win and are joined one per line, so two messages give two lines. Without
     * them, role-dimension welfare lacking a complete role gets the fixed role prompt; otherwise
     * no warning row is shown.
     */
    private fun buildWarning(welfareData: WelfareDetailBean, userInput: WelfareApplyInputBean, rechargeValidate: WelfareRechargeValidateBean?): WelfareApplyWarningBean? {
        if (rechargeValidate?.warnMsgList?.isNotEmpty() == true) {
            return WelfareApplyWarningBean(rechargeValidate.warnMsgList.joinToString("\n"))
        }
        if (welfareData.isRoleDimension && userInput.role?.isRoleInfoComplete != true) {
            return WelfareApplyWarningBean("请先选择角色哦")
        }
        return null
    }

    /**
     * Supplies the welfare id, the reapply flag and the preferred account that validation, submit
     * and findDefaultAccount read later. It does not reload anything by itself.
     */
    fun setReapplyState(id: Int, applyAgain: Boolean, reapplyAccount: String) {
        welfareId = id
        isApplyAgain = applyAgain
        this.reapplyAccount = reapplyAccount
    }

    /**
     * Marks every WAIT_UPLOAD image as UPLOADING and publishes that first, so the re-entrant call
     * through onUserInputChangedInternal finds nothing waiting and returns. It returns at once
     * when no image waits. The marked images' paths go up in one request with the fixed second
     * argument 2.
     */
    private suspend fun considerUploadImage() {
        val uploadingImages = mutableListOf<WelfareApplyImageBean>()
        val newDisplayImages = userInputFlow.value.displayImages.map {
            if (it.status == WelfareApplyImageStatus.WAIT_UPLOAD) {
                it.copy(status = WelfareApplyImageStatus.UPLOADING).also { uploadingImages.add(it) }
            } else {
                it
            }
        }
        if (uploadingImages.isEmpty()) {
            return
        }
        onUserInputChangedInternal(images = newDisplayImages)
        val httpServer = BTApp.getInstances().httpServerKt
        val response = runCatching { httpServer.uploadImage(BasePresenter.uploadImageBody(uploadingImages.map { it.path }, 2)) }.valueOrNullUnlessCancelled()
        val imageRes = response?.data
        // Code 102 still carries URLs, so its message is shown and the result is merged like a
        // success. Any other non-zero code, a thrown call or missing data shows a message and
        // returns the images to WAIT_UPLOAD without merging.
        if (response == null || (response.code != 0 && response.code != 102) || imageRes == null) {
            ToastUtils.show(response?.message ?: "发生错误")
            // Only images still equal to a marked copy are reset, so images removed or replaced
            // during the upload are left as they are.
            userInputState.update { input ->
                input.copy(displayImages = input.displayImages.map { if (it in uploadingImages) it.copy(status = WelfareApplyImageStatus.WAIT_UPLOAD) else it })
            }
            return
        }
        if (response.code == 102) {
            ToastUtils.show(response.message)
        }
        // Merges against the display list as it is now, so images added while the upload ran keep
        // their places.
        val uploadedImages = mergeUploadedImages(uploadingImages, imageRes)
        onUserInputChangedInternal(images = uploadedImages)
    }

    /**
     * Always sends welfareId, activityType and account. The role pair, the old-role pair and
     * joinTime are added only when present, and each pair only when both of its ids are non-empty,
     * so a roleId with an empty serverId sends neither. A failed or thrown call shows a message
     * and publishes null.
     */
    private suspend fun validateAccountRecharge(
        welfareId: Int,
        activityType: Int,
        subAccount: String?,
        accountRoleId: String,
        accountServerId: String,
        rechargeJoinTime: String,
        oldAccountRoleId: String?,
        oldAccountServiceId: String?
    ) {
        val param = mutableMapOf<String, Any?>(
            "welfareId" to welfareId,
            "activityType" to activityType,
            "account" to subAccount
        )
        if (accountRoleId.isNotEmpty() && accountServerId.isNotEmpty()) {
            param["roleId"] = accountRoleId
            param["serverId"] = accountServerId
        }
        if (!oldAccountRoleId.isNullOrEmpty() && !oldAccountServiceId.isNullOrEmpty()) {
            param["oldGameRoleId"] = oldAccountRoleId
            param["oldGameServerId"] = oldAccountServiceId
        }
        if (rechargeJoinTime.isNotEmpty()) {
            param["joinTime"] = rechargeJoinTime
        }
        val httpServer = BTApp.getInstances().httpServerKt
        val response = runCatching { httpServer.validateAccountRecharge(BasePresenter.setGetParams(param)) }.valueOrNullUnlessCancelled()
        val validateRes = response?.data
        if (response == null || response.isFail() || validateRes == null) {
            ToastUtils.show(response?.message ?: "发生错误")
            rechargeValidateState.emit(null)
            return
        }
        // For server-naming activities of type 1 the join time comes from the server. Storing it
        // revalidates with that time as joinTime, and the nested call skips revalidating only when
        // the returned time equals the stored one. This result is published before the input is
        // updated.
        rechargeValidateState.emit(validateRes)
        if (welfareDetailFlow.value.isServerNamingActivity && welfareDetailFlow.value.activityType == 1) {
            onUserInputChangedInternal(rechargeTime = WelfareApplyRechargeTimeDisplayBean(validateRes.joinTime, validateRes.joinTime))
        }
    }

    /**
     * Parameters, including the current join time, are taken when this is called, not when the
     * request runs. On success exactly one outcome is emitted, checked in this order: already
     * applied, rebate-point welfare, single-day welfare applied today, then default. haveApplied
     * therefore wins over every other case, and a failed call only shows a message.
     */
    fun validateWelfareApply(account: WelfareSubAccountBean, role: WelfareAccountRoleBean) {
        val param = mutableMapOf<String, Any?>(
            "welfareId" to welfareId,
            "account" to account.account
        )
        if (role.roleId.isNotEmpty() && role.serverId.isNotEmpty()) {
            param["roleId"] = role.roleId
            param["serverId"] = role.serverId
        }
        val joinTime = userInputFlow.value.rechargeTime?.value.orEmpty()
        if (joinTime.isNotEmpty()) {
            param["joinTime"] = joinTime
        }
        viewModelScope.launch(Dispatchers.IO) {
            val httpServer = BTApp.getInstances().httpServerKt
            val response = runCatching { httpServer.validateWelfareApply(BasePresenter.setGetParams(param)) }.valueOrNullUnlessCancelled()
            val validateRes = response?.data
            if (response == null || response.isFail() || validateRes == null) {
                ToastUtils.show(response?.message ?: "发生错误")
                return@launch
            }
            if (validateRes.haveApplied) {
                validateChannel.emit(validateRes)
                return@launch
            }

            if (welfareDetailFlow.value.isRebatePointActivity) {
                rebateChannel.emit(Any())
                return@launch
            }
            if (welfareDetailFlow.value.isSingleDayType && validateRes.todayApplied) {
                singleDayChannel.emit(Any())
                return@launch
            }
            defaultChannel.emit(Any())
        }
    }

    /**
     * Works on a copy, so the caller's map is not changed, and dialogId defaults to 0. Success
     * needs a code of exactly 0 and non-null data. A tips dialog in the answer stops the flow
     * before the success message and id are emitted.
     */
    fun submitWelfareApply(params: Map<String, Any?>, dialogId: Int = 0) {
        val map = params.toMutableMap()
        map["dialogId"] = dialogId
        viewModelScope.launch(Dispatchers.IO) {
            val httpServer = BTApp.getInstances().httpServerKt
            val response = runCatching { httpServer.submitWelfareApply(BasePresenter.setPostParams(map)) }.valueOrNullUnlessCancelled()
            val id = response?.data
            if (response == null || response.code != 0 || id == null) {
                ToastUtils.show(response?.message ?: "发生错误")
                return@launch
            }
            // The tips dialog rides beside data in the submit answer (WelfareApplySubmitModel).
            val tipsDialog = (response as? WelfareApplySubmitModel)?.tipsDialog
            if (tipsDialog != null) {
                dialogChannel.emit(params to tipsDialog)
                return@launch
            }
            ToastUtils.show(response.message)
            // The id arrives untyped; any Number is narrowed to Int, and anything else gives 0.
            submitSuccessChannel.emit((id as? Number)?.toInt() ?: 0)
        }
    }

    /**
     * Does nothing without a chosen account and role. Builds the submit map from the current
     * input, sending an empty string for a missing recharge time or old-role field. roleId and
     * serverId are sent only as a non-empty pair, and imageUrl is the comma-joined successful
     * image URLs, left out when there are none. platformId and applySrc are fixed values.
     */
    fun prepareReapply() {
        val account = userInputFlow.value.account ?: return
        val role = userInputFlow.value.role ?: return
        val oldRole = userInputFlow.value.oldRole
        // Each tier input becomes a map of contentId and title, in stored order.
        val customTitles = userInputFlow.value.reachedTierInputs.map {
            mapOf("contentId" to it.id, "title" to it.content)
        }
        val params = buildMap<String, Any?> {
            put("welfareId", welfareId)
            put("activityType", welfareDetailFlow.value.activityType)
            put("account", account.account)
            put("nickName", account.nickName)
            put("roleName", role.roleName)
            put("server", role.serverName)
            put("playerRemark", userInputFlow.value.remark)
            put("joinActivity", userInputFlow.value.rechargeTime?.value.orEmpty())
            put("activityModelTitle", userInputFlow.value.customInput)
            put("isApplyAgain", if (isApplyAgain) 1 else 0)
            put("platformId", 6)
            put("applySrc", 7)
            put("customTitles", customTitles)
            put("oldGameServerId", oldRole?.serverId.orEmpty())
            put("oldGameRoleId", oldRole?.roleId.orEmpty())
            put("oldGameServerName", oldRole?.serverName.orEmpty())
            put("oldGameRoleName", oldRole?.roleName.orEmpty())
            if (role.roleId.isNotEmpty() && role.serverId.isNotEmpty()) {
                put("roleId", role.roleId)
                put("serverId", role.serverId)
            }
            val imageUrl = userInputFlow.value.successImages.joinToString(",")
            if (imageUrl.isNotEmpty()) {
                put("imageUrl", imageUrl)
            }
        }
        submitWelfareApply(params)
    }

    /**
     * Posts the assistance form and emits the returned result on applyFlow; a failed call only
     * shows a message.
     */
    private fun submitAssistanceWelfareApply(param: Map<String, Any?>) {
        viewModelScope.launch(Dispatchers.IO) {
            val httpServer = BTApp.getInstances().httpServerKt
            val response = runCatching { httpServer.submitAssistanceWelfareApply(BasePresenter.setPostParams(param)) }.valueOrNullUnlessCancelled()
            val applyRes = response?.data
            if (response == null || response.isFail() || applyRes == null) {
                ToastUtils.show(response?.message ?: "发生错误")
                return@launch
            }
            applyChannel.emit(applyRes)
        }
    }

    /**
     * Has the same preconditions and the same role, image and custom-title handling as
     * prepareReapply, plus the welfare's title, model, game and open-server fields. The account
     * string is sent as both gameUserId and gameUserName, and customInput as both
     * activityModelTitle and namingDesc.
     */
    fun prepareAssistanceApply() {
        val account = userInputFlow.value.account ?: return
        val role = userInputFlow.value.role ?: return
        val customTitles = userInputFlow.value.reachedTierInputs.map { customTitle ->
            mapOf("contentId" to customTitle.id, "title" to customTitle.content)
        }
        val param = buildMap<String, Any?> {
            put("welfareId", welfareId)
            put("gameId", welfareDetailFlow.value.pfgameId)
            put("activityType", welfareDetailFlow.value.activityType)
            put("account", account.account)
            put("nickName", account.nickName)
            put("roleName", role.roleName)
            put("server", role.serverName)
            put("playerRemark", userInputFlow.value.remark)
            put("joinActivity", userInputFlow.value.rechargeTime?.value.orEmpty())
            put("activityModelTitle", userInputFlow.value.customInput)
            put("isApplyAgain", if (isApplyAgain) 1 else 0)
            put("platformId", 6)
            put("applySrc", 7)
            put("ignoreNaming", 0)
            put("welfareTitle", welfareDetailFlow.value.title)
            put("activityModel", welfareDetailFlow.value.activityModel)
            put("gameUserId", account.account)
            put("gameUserName", account.account)
            put("gameUserNickname", account.nickName)
            put("applyDimension", 1)
            put("openserverType", welfareDetailFlow.value.openserverType)
            put("activityBeginTime", welfareDetailFlow.value.activityBeginTime)
            put("activityStopTime", welfareDetailFlow.value.activityStopTime)
            put("openserverStartDay", welfareDetailFlow.value.openserverStartDay)
            put("openserverEndDay", welfareDetailFlow.value.openserverEndDay)
            put("activityTimeType", welfareDetailFlow.value.activityTimeType)
            put("namingDesc", userInputFlow.value.customInput)
            put("customTitles", customTitles)
            if (role.roleId.isNotEmpty() && role.serverId.isNotEmpty()) {
                put("roleId", role.roleId)
                put("serverId", role.serverId)
            }
            val imageUrl = userInputFlow.value.successImages.joinToString(",")
            if (imageUrl.isNotEmpty()) {
                put("imageUrl", imageUrl)
            }
        }
        submitAssistanceWelfareApply(param)
    }

    // Replaces each uploaded image, in display order, with the next returned URL
    private fun mergeUploadedImages(uploadParams: List<WelfareApplyImageBean>, uploadResult: List<String>): List<WelfareApplyImageBean> {
        // Display [A done, B uploading, C uploading, add slot] with URLs [u1, u2] gives [A, u1,
        // u2, add slot]. Matching is by equality against the marked copies. If fewer URLs return
        // than images were sent, the later marked images get null and are dropped, so only [u1]
        // gives [A, u1, add slot].
        val displayImages = userInputFlow.value.displayImages
        val imagesBeforeComp = uploadParams.toMutableList()
        val imagesAfterComp = uploadResult.map { WelfareApplyImageBean(WelfareApplyImageStatus.UPLOAD_SUCCESS, it, "") }.toMutableList()
        val resultImages = mutableListOf<WelfareApplyImageBean>()
        for (bean in displayImages) {
            val resultImage = if (imagesBeforeComp.remove(bean)) {
                imagesAfterComp.removeFirstOrNull()
            } else {
                bean
            }
            resultImage?.let {
                resultImages.add(it)
            }
        }
        return resultImages
    }
}
