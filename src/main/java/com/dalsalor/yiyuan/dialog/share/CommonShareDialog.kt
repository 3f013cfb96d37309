/*
 * Shows a bottom share-and-manage sheet for a community post, built from the ShareBean passed in
 * and the caller's CommunityManagerBean permissions. onCreate reads the share info from config,
 * then fills up to three horizontal rows: chat groups, share platforms and, for fromType 2,
 * moderation actions. Every row uses CommonShareAdapter with one click handler, handleItemClick,
 * which routes by the clicked item's runtime type to group sharing, platform sharing or
 * onClickManage. Moderation actions either call the server directly through setArticleStatus or
 * open a follow-up ManagerTwiceDialog whose ReasonCallback does the work and reports the outcome.
 * config is shared mutable state: clickType is written to it before sharing, and the nested
 * listeners read it after this sheet is dismissed.
 */
package com.dalsalor.yiyuan.dialog.share

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.CommunityManageBean
import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean
import com.dalsalor.yiyuan.bean.community.CommunityModuleBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.bean.share.LockCommunityReasonBean
import com.dalsalor.yiyuan.bean.share.MangerTwiceBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.DialogCommonShareBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.CommonAlertDialog
import com.dalsalor.yiyuan.dialog.share.adapter.CommonShareAdapter
import com.dalsalor.yiyuan.dialog.share.adapter.decoration.CommonShareDecoration
import com.dalsalor.yiyuan.dialog.share.adapter.viewModel.ManagerViewModel
import com.dalsalor.yiyuan.main.chat.helper.CommunityMuteHelper
import com.dalsalor.yiyuan.main.community.activity.EditPostActivity
import com.dalsalor.yiyuan.utils.ShareUtil
import app.ui.common.callback.CommunityConfigCallback
import app.ui.common.callback.LockReasonCallback
import app.ui.common.callback.ReasonCallback
import common.base.kit.rx.error.LifecycleSubscriber
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import org.simple.eventbus.EventBus

/**
 * config is both read and written (clickType); manageBean supplies authCodes, manager and
 * managerType, which decide which moderation buttons appear and which operator code is reported.
 */
class CommonShareDialog(
    private val activity: AppCompatActivity,
    private val config: ShareBean,
    private val manageBean: CommunityManagerBean,
    private val listener: ShareCallback?,
) : BaseFullScreenDialog<DialogCommonShareBinding>(activity) {
    /**
     * Tag passed to AppLogUtil.logError when lock reasons fail to load or a moderation item has a
     * type the when block does not handle.
     */
    private val logTag = "---CommonShareDialog---"

    /**
     * Set in onCreate from config.shareGroupListInfo, so it is the same object config carries;
     * reading it, or any lazy flag below, before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareInfo: ShareInfoResult

    /**
     * One decoration instance is added to all three RecyclerViews.
     */
    private val itemDecoration = CommonShareDecoration()

    // 分享方式类型
    private val shareTypes = listOf(0, 1, 4, 5, 2)

    /**
     * Lazy flags are computed once, on first read, so later changes to roomList or threeStatus do
     * not change row visibility. The group row shows only when roomList has at least one entry.
     */
    private val showRoomGroup: Boolean by lazy {
        shareInfo.roomList.isNotEmpty()
    }

    /**
     * The share-platform row shows only when threeStatus is exactly 1; any other value hides it.
     */
    private val showShareType: Boolean by lazy {
        shareInfo.threeStatus == 1
    }

    private val showCommunityManage: Boolean by lazy {
        shareInfo.manageCommunityList.isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without share info there is nothing to lay out, so the sheet closes before any row is
        // bound, and the early return leaves shareInfo unassigned.
        if (config.shareGroupListInfo == null) {
            dismiss()
            return
        }
        // The !! relies on the null check just above; the field is read a second time here.
        shareInfo = config.shareGroupListInfo!!

        initCloseButton()

        // The init calls only set visibility and adapters; the divider checks read the lazy flags
        // directly, so the order of these calls does not change the result.
        initGroupList()
        initShareTypeList()
        initManageList()
    }

    override fun createBinding(): DialogCommonShareBinding =
        DialogCommonShareBinding.inflate(layoutInflater)

    override fun getWindowGravity(): Int = 80

    private fun initCloseButton() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun initGroupList() {
        // With no rooms the row is removed from layout (GONE) and gets no adapter or decoration.
        if (!showRoomGroup) {
            binding.rvShareGroup.visibility = View.GONE
            return
        }
        binding.rvShareGroup.visibility = View.VISIBLE

        binding.rvShareGroup.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(itemDecoration)
            // Items are the ShareGroupInfo entries of roomList, so clicks here end in
            // shareToGroup.
            adapter = CommonShareAdapter(shareInfo.roomList) { item: Any ->
                handleItemClick(item)
            }
        }
    }

    private fun initShareTypeList() {
        // When this row is hidden, dividerShareType is left with whatever visibility the layout
        // gives it.
        if (!showShareType) {
            binding.rvShareType.visibility = View.GONE
            return
        }
        // The divider separates this row from the group row, so it appears only when that row is
        // visible.
        binding.dividerShareType.visibility = if (showRoomGroup) View.VISIBLE else View.GONE
        binding.rvShareType.visibility = View.VISIBLE

        binding.rvShareType.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(itemDecoration)
            // Each item is a plain Int from shareTypes, which handleItemClick routes to
            // shareToPlatform; list order is display order.
            adapter = CommonShareAdapter(shareTypes) { item: Any ->
                handleItemClick(item)
            }
        }

    }

    private fun initManageList() {
        // Moderation actions exist only when fromType is 2; any other value hides the row without
        // building the list.
        if (config.fromType != 2) {
            binding.rvCommunityManage.visibility = View.GONE
            return
        }
        val manageList = buildManageList()
        // The list is empty, for example, for a guest viewing a post while authCodes is empty.
        if (manageList.isEmpty()) {
            binding.rvCommunityManage.visibility = View.GONE
            return
        }

        // The divider is shown only when the group row or the share-type row sits above it.
        binding.dividerCommunityManage.visibility =
            if (showRoomGroup || showShareType) View.VISIBLE else View.GONE
        binding.rvCommunityManage.visibility = View.VISIBLE

        binding.rvCommunityManage.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(itemDecoration)
            // Items are CommunityManageBean instances, which handleItemClick routes to
            // onClickManage.
            adapter = CommonShareAdapter(manageList) { item: Any ->
                handleItemClick(item)
            }
        }
    }

    /**
     * Builds the moderation buttons in display order. The author (a non-guest user whose id equals
     * communityUserid) gets Delete first. With no authCodes only the author's Edit is added;
     * otherwise each numeric code unlocks one button: 4 hide, 7 edit for a manager on a
     * non-official community (the author gets Edit anyway), 1 ban toggle, 8 move within circle, 9
     * move across circles, 10 reply lock, 5 rank up, 6 rank down. Example: author, authCodes [1,
     * 5], banned true gives Delete, Edit, 解除禁言, 排序提升.
     */
    private fun buildManageList(): ArrayList<CommunityManageBean> {
        val manageList = ArrayList<CommunityManageBean>()
        if (!ActivityStack.isGuest(LoginHelper.getUserId()) && LoginHelper.getUserId() == config.communityUserid) {  //作者
            manageList.add(CommunityManageBean("删除", "", CommonShareAdapter.deleteType, false))
        }
        if ((manageBean.authCodes.isEmpty())) {
            if (!ActivityStack.isGuest(LoginHelper.getUserId())) {
                if (LoginHelper.getUserId() == config.communityUserid) {  //作者
                    manageList.add(CommunityManageBean("编辑", "", CommonShareAdapter.editType, false))
                }
            }
        } else {
            if (manageBean.authCodes.contains(4)) {
                manageList.add(CommunityManageBean("隐藏", "", CommonShareAdapter.hideType, false))
            }
            //编辑
            if ((!ActivityStack.isGuest(LoginHelper.getUserId())
                        && LoginHelper.getUserId() == config.communityUserid)  // author
                ||
                (manageBean.manager
                        && manageBean.authCodes.contains(7)
                        && config.officialCommunity == 0)
            ) {
                manageList.add(CommunityManageBean("编辑", "", CommonShareAdapter.editType, false))
            }


            //禁言 type 1
            if (manageBean.authCodes.contains(1)) {
                // Label and flag both follow communityBannedStatus: a banned post shows 解除禁言 with
                // flag true, otherwise 禁言 with flag false.
                val name = if (config.communityBannedStatus) "解除禁言" else "禁言"
                val isManageHide =
                    config.communityBannedStatus //判定是禁言还是解禁
                manageList.add(CommunityManageBean(name, "", CommonShareAdapter.banType, isManageHide))
            }

            //同圈移动 type 8
            if (manageBean.authCodes.contains(8)) {
                manageList.add(CommunityManageBean("同圈移动", "", CommonShareAdapter.moveInCircleType, false))
            }

            //跨圈移动 type 9
            if (manageBean.authCodes.contains(9)) {
                manageList.add(CommunityManageBean("跨圈移动", "", CommonShareAdapter.moveAcrossCircleType, false))
            }

            if (manageBean.authCodes.contains(10)) {
                // Only communityStatus 1 counts here: it yields the 开启回复 label with flag true, and
                // every other status, not just 0, yields 锁定回复 with flag false.
                val isManage = config.communityStatus == 1
                val name = if (config.communityStatus == 1) "开启回复" else "锁定回复"
                manageList.add(CommunityManageBean(name, "", CommonShareAdapter.lockReplyType, isManage))
            }

            //排序提升 type 5
            if (manageBean.authCodes.contains(5)) {
                manageList.add(CommunityManageBean("排序提升", "", CommonShareAdapter.rankUpType, false))
            }

            // 排序下降 type 6
            if (manageBean.authCodes.contains(6)) {
                manageList.add(CommunityManageBean("排序下降", "", CommonShareAdapter.rankDownType, false))
            }


        }
        return manageList
    }

    /**
     * Dispatches on the runtime type of what the adapter hands back; anything that is not a
     * ShareGroupInfo, Int or CommunityManageBean, including null, is ignored and the sheet stays
     * open.
     */
    private fun handleItemClick(item: Any?) {
        when (item) {
            is ShareGroupInfo -> shareToGroup(item)
            is Int -> shareToPlatform(item)

            is CommunityManageBean -> {
                // 社区管理按钮
                onClickManage(item)
            }
        }
    }

    private fun shareToPlatform(type: Int) {
        // 1. 是否可以分享
        if (!shareInfo.canShare()) {
            StringUtils2.showToast(shareInfo.toastShareErrorTip)
            return
        }
        // ShareUtil receives only activity and config, so the chosen platform travels inside
        // config and stays set on it after this sheet closes.
        config.clickType = type;

        ShareUtil.getLazyInstance().share(activity, config)
        dismiss()
    }

    private fun shareToGroup(groupInfo: ShareGroupInfo) {
        // 1. 是否可以分享
        if (!shareInfo.canShare()) {
            // Same gate as shareToPlatform, checked before the stat call so a blocked share is not
            // reported.
            StringUtils2.showToast(shareInfo.toastShareErrorTip)
            return
        }

        // 2. 上报
        ManagerViewModel().shareCommunityStat(
            articleId = config.id,
            gameId = config.gameId,
            type = 6,
            communityId = config.communityId
        )

        // 3. 调用原始分享组件

        // 从列表中把当前设为选中态
        for (item in shareInfo.roomList) {
            // Marks the tapped group (and any other entry with the same tId) as selected and
            // clears the rest. shareInfo is config.shareGroupListInfo, so the selection reaches
            // shareToGroup inside config.
            item.isSelect = item.tId == groupInfo.tId
        }
        ShareUtil.getLazyInstance().shareToGroup(activity, config)

        dismiss()
    }

    /**
     * Reports the click with bean.type + 1, runs the action, then reports a second event built
     * from ShareUtil.manageTypeCode and getManageTypeCode. Some actions dismiss at once, hide and
     * the rank moves dismiss only after the server succeeds, and a blocked edit leaves the sheet
     * open.
     */
    private fun onClickManage(bean: CommunityManageBean) {
        // Assigned after the when block: true when the current user is the post's non-guest
        // author.
        val boolean: Boolean
        EventReporter.reportCommunityAdminManageClick(
            config.communityId,
            config.gameId,
            config.circleId,
            config.id,
            (bean.type + 1)
        )
        val type = bean.type

        when (type) {
            // 隐藏
            CommonShareAdapter.hideType -> {
                // Hide sends operation type 0 to the server; this sheet closes only if the request
                // succeeds.
                setArticleStatus(
                    data = bean,
                    type = 0
                )
            }
            //编辑作者非精、管理员非官圈
            CommonShareAdapter.editType -> {
                // Nothing happens, and the sheet stays open, when oneself or goodFlag is null.
                val isOneself = config.oneself
                if (isOneself != null) {
                    val goodFlag: Number? = config.goodFlag
                    if (goodFlag != null) {
                        val isManager = manageBean.manager
                        val isBoo = goodFlag.toInt() > 0
                        // Blocked case: the author, without manager rights, editing a post whose
                        // goodFlag is above 0. Example: goodFlag 2, oneself true, manager false
                        // shows the alert; the same post with manager true opens the editor.
                        if (isOneself && !isManager && isBoo) {//作者 && 作者自己帖子已加精 && 自己未被提权
                            // Both buttons only report the choice (result 1 on confirm, 0 on
                            // cancel); neither opens the editor, and this sheet is not dismissed.
                            val dialog = CommonAlertDialog(
                                message = "该帖子已加精，暂不持支修改，如需调整请联系圈子管理员",
                                secondaryText = "确认",
                                hintText = "取消",
                                confirmCallback = {
                                    // 上报
                                    EventReporter.reportPostEssenceEdit(
                                        gameId = config.gameId,
                                        communityId = config.communityId,
                                        circleId = config.circleId,
                                        result = 1,
                                    )
                                },
                                cancelCallback = {
                                    // 上报
                                    EventReporter.reportPostEssenceEdit(
                                        gameId = config.gameId,
                                        communityId = config.communityId,
                                        circleId = config.circleId,
                                        result = 0,
                                    )
                                }
                            )
                            dialog.show(activity.supportFragmentManager, null)
                        } else {
                            // Opens the editor with this post's ids and request code 100014, then
                            // closes the sheet.
                            EditPostActivity.start(
                                activity,
                                false, config.gameId,
                                config.circleId, config.communityId,
                                config.id,
                                100014
                            )
                            dismiss()
                        }
                    }
                }
            }
            //删除
            CommonShareAdapter.deleteType -> {

                // The confirmation carries no reasons, so onReasonSelected ignores its bean and
                // deletes config.id; both paths report the outcome (1 confirm, 0 cancel).
                val manageTwiceDialog = ManagerTwiceDialog(
                    activity,
                    MangerTwiceBean(
                        "",
                        "删除后不可恢复，是否确认删除？",
                        "",
                        arrayListOf(),
                        "取消",
                        "确定"
                    ), false, object : ReasonCallback {
                        override fun onReasonSelected(bean: CommunityReasonBean) {
                            ManagerViewModel().deleteComment(config.id)

                            // 上报
                            EventReporter.reportPostDeleteClick(
                                config.gameId,
                                config.circleId,
                                config.communityId,
                                1
                            )
                        }

                        override fun cancel() {
                            // 上报
                            EventReporter.reportPostDeleteClick(
                                config.gameId,
                                config.circleId,
                                config.communityId,
                                0
                            )
                        }
                    }
                )
                manageTwiceDialog.show()
                // The sheet closes right after the confirmation opens; the anonymous callback
                // still works because it reads the outer config.
                dismiss()
            }
            //禁言
            CommonShareAdapter.banType -> {
                // Passes the opposite of the current ban state: false to lift an existing ban,
                // true to impose one.
                if (config.communityBannedStatus) CommunityMuteHelper.handleMuteToggle(
                    activity,
                    config.id,
                    false
                )
                else CommunityMuteHelper.handleMuteToggle(activity, config.id, true)
                dismiss()
            }
            //同圈移动
            CommonShareAdapter.moveInCircleType -> {
                // The config list loads asynchronously while the sheet is dismissed on the line
                // after this call; the follow-up dialog is built on activity, and its listener
                // keeps this sheet only to read config.
                ManagerViewModel().fetchCommunityConfigList(
                    config.gameId,
                    config.communityId,
                    object : CommunityConfigCallback {
                        // A failure is only toasted; no move dialog appears.
                        override fun onConfigError(massage: String) {
                            ToastUtil.showToast(massage)
                        }

                        override fun onConfig(dataBean: CommunityConfigListBean) {
                            val module: List<CommunityModuleBean> = dataBean.communityModule
                            val lockCommunityReasonList: ArrayList<LockCommunityReasonBean> =
                                ArrayList()
                            for (moduleBean in module) {
                                // Modules of type 1 and 2 are not offered; every other module
                                // becomes one selectable entry, in module order, with its type
                                // passed twice.
                                if (moduleBean.type == 1 || moduleBean.type == 2) continue
                                lockCommunityReasonList.add(
                                    LockCommunityReasonBean(
                                        moduleBean.type,
                                        moduleBean.moduleName, moduleBean.moduleId,
                                        moduleBean.showStatus, moduleBean.type
                                    )
                                )
                            }
                            val manageTwiceDialog = ManagerTwiceDialog(
                                activity, MangerTwiceBean(
                                    "同圈移动",
                                    "请选择要将该论坛移动到哪个分类?",
                                    "",
                                    lockCommunityReasonList,
                                    "取消",
                                    "确定"
                                ), true, MoveWithinCircleListener(this@CommonShareDialog)
                            )
                            manageTwiceDialog.show()
                        }
                    })
                dismiss()
            }
            //跨圈移动
            CommonShareAdapter.moveAcrossCircleType -> {
                // Cross-circle moves are handled by ManagerDifferenceCircleDialog, which receives
                // config itself along with its ids.
                val manageDifferenceCircleDialog = ManagerDifferenceCircleDialog(
                    activity,
                    config.communityId,
                    config.id, config
                )
                manageDifferenceCircleDialog.show()
                dismiss()
            }
            //回复状态
            CommonShareAdapter.lockReplyType -> {
                // This branch tests for 0: status 0 leads to the lock flow, and any other status,
                // including 1, leads to the open flow.
                if (config.communityStatus == 0) {
                    // Lock reasons come from the server; on failure the error is only logged, so
                    // the user sees nothing after the sheet closes.
                    ManagerViewModel().fetchLockReasons(object : LockReasonCallback {
                        override fun onReasonsLoaded(reasonBean: List<LockCommunityReasonBean>) {
                            val lockCommunityReasonList: ArrayList<LockCommunityReasonBean> =
                                ArrayList()
                            lockCommunityReasonList.addAll(reasonBean)
                            val manageTwiceDialog = ManagerTwiceDialog(
                                activity, MangerTwiceBean(
                                    "锁定回复",
                                    "锁定回复后，所有人将不可再回复该论坛，是否确认锁定?",
                                    "请选择锁定原因：",
                                    lockCommunityReasonList,
                                    "取消",
                                    "确认锁定"
                                ), true, LockReplyListener(this@CommonShareDialog)
                            )
                            manageTwiceDialog.show()
                        }

                        override fun onError(message: String) {
                            AppLogUtil.logError(logTag, message)
                        }
                    })
                } else {
                    val manageTwiceDialog = ManagerTwiceDialog(
                        activity,
                        MangerTwiceBean(
                            "开启回复",
                            "开启回复后，所有人可回复该论坛，是否确认开启?",
                            "",
                            arrayListOf(),
                            "取消",
                            "确定开启"
                        ), false, object : ReasonCallback {
                            override fun onReasonSelected(bean: CommunityReasonBean) {
                                // Opening sends lock value 0 to lockComment, with the type of the
                                // bean the dialog returns as the reason text; LockReplyListener
                                // sends 1 for locking.
                                ManagerViewModel().lockComment(
                                    config.id, 0, bean.type.toString(), config
                                )

                                // 上报
                                EventReporter.reportCommunityOpenReplyClick(
                                    config.gameId,
                                    config.circleId,
                                    config.communityId,
                                    1,
                                    bean.reason
                                )
                            }

                            override fun cancel() {
                                // 上报
                                EventReporter.reportCommunityOpenReplyClick(
                                    config.gameId,
                                    config.circleId,
                                    config.communityId,
                                    0,
                                    ""
                                )
                            }
                        }
                    )
                    manageTwiceDialog.show()
                }
                // Dismisses in both branches, before the asynchronous reason load can return.
                dismiss()
            }
            //排序提升
            CommonShareAdapter.rankUpType -> {
                // Rank up sends operation type 1 and rank down type 2, through the same request as
                // hide.
                setArticleStatus(
                    data = bean,
                    type = 1
                )
            }
            CommonShareAdapter.rankDownType -> {
                setArticleStatus(
                    data = bean,
                    type = 2
                )
            }
            else -> AppLogUtil.logError(logTag, "${bean.type},${bean.name}")
        }


        // Same author check as in buildManageList; combined with managerType it forms the operator
        // code for the report.
        boolean = !ActivityStack.isGuest(LoginHelper.getUserId()) &&
                LoginHelper.getUserId() == config.communityUserid
        EventReporter.reportCommunityPostOperatePopClick(
            config.gameId,
            config.circleId,
            config.communityId,
            ShareUtil.manageTypeCode(boolean, manageBean.managerType),
            getManageTypeCode(type)
        )
    }

    /**
     * Maps a moderation button to the report's action code. State-dependent codes read config at
     * report time: ban gives 4 when currently banned else 5, edit gives 1 for the author else 6,
     * reply lock gives 7 when status is 0 else 8. Delete and rank up share 2; any type not listed
     * returns a Chinese text instead of a number.
     */
    private fun getManageTypeCode(type: Int): String {
        return when (type) {
            CommonShareAdapter.hideType -> {
                "1"
            }
            CommonShareAdapter.deleteType, CommonShareAdapter.rankUpType -> {
                "2"
            }
            CommonShareAdapter.rankDownType -> {
                "3"
            }
            CommonShareAdapter.banType -> {
                if (config.communityBannedStatus) "4" else "5"
            }
            CommonShareAdapter.editType -> {
                if (!ActivityStack.isGuest(LoginHelper.getUserId()) &&
                    LoginHelper.getUserId() == config.communityUserid
                ) "1" else "6"
            }
            CommonShareAdapter.lockReplyType -> {
                if (config.communityStatus == 0) "7" else "8"
            }
            CommonShareAdapter.moveInCircleType -> {
                "9"
            }
            CommonShareAdapter.moveAcrossCircleType -> {
                "10"
            }
            CommonShareAdapter.hideType -> {
                "1"
            }
            else -> {
                "暂无管理权限"
            }
        }
    }


    /**
     * Sends articleId and the numeric operation (0 hide, 1 rank up, 2 rank down, per the callers)
     * to operateManageComment. Results are observed on the main thread and the subscriber is tied
     * to activity.lifecycle. Success toasts and hands off to onArticleStatusChanged; a failed
     * model or a stream error only shows an error toast and leaves the sheet open.
     */
    private fun setArticleStatus(data: CommunityManageBean, type: Int) {
        val map = mapOf<String, Any>(
            "articleId" to config.id,
            "type" to type
        )

        BTApp.getInstances().httpServer.operateManageComment(BasePresenter.setPostParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LifecycleSubscriber<BaseDataModel<Any>>(activity.lifecycle).apply {
                onNext = { model ->
                    if (model.isSuccess) {
                        // The toast text depends on the button's type, not on the operation
                        // number: button type 1 shows 已隐藏, any other shows 设置成功.
                        if (data.type == 1) ToastUtil.showToast("已隐藏") else ToastUtil.showToast("设置成功")
                        onArticleStatusChanged(data)
                    } else {
                        ToastUtil.showErrorToast(context, model.message)
                    }
                }

                onError = { error ->
                    ToastUtil.showErrorToast(context, "发生错误: ${error.message}")
                }
            })
    }

    /**
     * Broadcasts the change, then closes the sheet, and for button type 1 also finishes the host
     * activity.
     */
    private fun onArticleStatusChanged(bean: CommunityManageBean) {
        try {
            // JSONObject.put declares JSONException, so the post is wrapped; a failure is only
            // printed and the dismissal below still runs.
            val json = JSONObject()
            json.put("articleId", config.id)
            json.put("type", bean.type)
            // Receivers subscribed under the tag notify_article_changed get the article id and the
            // button type.
            EventBus.getDefault().post(json, "notify_article_changed")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // The network reply can arrive after the activity or the sheet is gone; in that case
        // dismiss and finish are both skipped.
        if (activity.isFinishing || activity.isDestroyed || !isShowing) return
        dismiss()
        if (bean.type == 1) {
            activity.finish()
        }
    }

    /**
     * Declares no members; the constructor accepts an implementation or null.
     */
    interface ShareCallback

    /**
     * Nested, not inner, class that holds the sheet only to read its config, so it works after the
     * sheet is dismissed. Selecting calls moveCommunityModule with 0, communityId, the chosen
     * communityModuleId as text and config.id, then reports result 1 with the chosen reason text;
     * cancelling reports result 0 with an empty text.
     */
    class MoveWithinCircleListener(private val dialog: CommonShareDialog) : ReasonCallback {
        override fun onReasonSelected(bean: CommunityReasonBean) {
            ManagerViewModel().moveCommunityModule(
                0,
                dialog.config.communityId,
                bean.communityModuleId.toString(),
                dialog.config.id
            )
            // 上报
            EventReporter.reportCommunitySameCircleMoveClick(
                gameId = dialog.config.gameId,
                circleId = dialog.config.circleId,
                communityId = dialog.config.communityId,
                result = 1,
                classification = bean.reason
            )
        }

        override fun cancel() {
            // 上报
            EventReporter.reportCommunitySameCircleMoveClick(
                gameId = dialog.config.gameId,
                circleId = dialog.config.circleId,
                communityId = dialog.config.communityId,
                result = 0,
                classification = ""
            )
        }

    }

    /**
     * Locks replies: lockComment gets config.id, lock value 1, the chosen reason's type as text
     * and config; both outcomes are reported, with the reason text only on confirm.
     */
    class LockReplyListener(private val dialog: CommonShareDialog) : ReasonCallback {
        override fun onReasonSelected(bean: CommunityReasonBean) {
            ManagerViewModel().lockComment(
                dialog.config.id, 1, bean.type.toString(), dialog.config
            )

            // 上报
            EventReporter.reportPostLockReplyClick(
                gameId = dialog.config.gameId,
                circleId = dialog.config.circleId,
                communityId = dialog.config.communityId,
                result = 1,
                reason = bean.reason
            )
        }

        override fun cancel() {
            // 上报
            EventReporter.reportPostLockReplyClick(
                gameId = dialog.config.gameId,
                circleId = dialog.config.circleId,
                communityId = dialog.config.communityId,
                result = 0,
                reason = ""
            )
        }
    }
}
