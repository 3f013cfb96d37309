/*
 * Runs the app's share flows from one shared instance: it reports analytics, copies text to the
 * clipboard, fetches share data over HTTP and opens dialogs for app, group, community-post and
 * game shares. share() handles clickType 2 by copying the URL. Other click types load share text
 * in the activity's lifecycle scope, copy it and show ShareToAppDialog. checkManagerAndShowDialog
 * looks up the user's community manager data, and sometimes the post's mute status, before opening
 * CommonShareDialog. Clipboard and app-launch outcomes are posted as true or false under the
 * EventBus tag "h5_weixin_share_result". The instance keeps the latest dialogs and one Disposable,
 * which release() clears.
 */
package com.dalsalor.yiyuan.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog
import com.dalsalor.yiyuan.dialog.ShareToAppDialog
import com.dalsalor.yiyuan.dialog.nim.ShareToGroupDialog
import com.dalsalor.yiyuan.dialog.share.CommonShareDialog
import com.dalsalor.yiyuan.dialog.share.adapter.viewModel.ManagerViewModel
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.simple.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.ui.common.callback.CommunityManagerCallback
import app.ui.common.callback.CommunityStatusCallback
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import tsch.stech.sq.analytics.ToastUtil2

/**
 * Holds per-instance dialog and subscription references, so every caller that goes through the
 * companion accessors shares the same state.
 */
class ShareUtil {

    companion object {
        /**
         * SYNCHRONIZED mode builds the object once, on first access, even when several threads
         * race; instance, getInstance() and getLazyInstance() all return that one object.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED){ ShareUtil() }
        val instance:ShareUtil
            /**
             * The JVM name keeps this getter from clashing with the getInstance() function below,
             * which would otherwise compile to the same signature.
             */
            @JvmName("instanceProperty") get() = lazyInstance.value

        @JvmStatic
        fun getInstance(): ShareUtil = lazyInstance.value

        @JvmStatic
        fun getLazyInstance(): ShareUtil = lazyInstance.value

        /**
         * Turns bean.fromType into the code sent with analytics events, e.g. 1 gives 0, 3 gives 1,
         * 2 gives 3, 4 gives 4, and 0 or any other value gives 2.
         */
        fun mapFromType(fromType: Int): Int = when (fromType) {
            1 ->  0
            3 ->  1
            2 ->  3
            4 ->  4
            else ->  2
        }

        /** The role reported with post-menu events: "0" for the post's author, else the circle manager type. */
        fun manageTypeCode(isAuthor: Boolean, managerType: Int): String =
            if (isAuthor) "0" else managerType.toString()
    }

    /**
     * Holds only the most recent subscription, from subscribeTid or fetchShareContent; each new
     * assignment replaces the reference.
     */
    private var disposable: Disposable? = null
    private var shareToAppDialog: ShareToAppDialog? = null
    private var commonShareDialog: CommonShareDialog? = null
    /**
     * Replaced on each shareToGroup call after the previous dialog is dismissed; release() does
     * not touch it.
     */
    private var groupShareDialog: ShareToGroupDialog? = null

    // 用于更改通过游戏分享页面关注游戏的状态
    fun postGameShareFollowed(
        context: AppCompatActivity,
        followed: Boolean
    ) {
        // Subscribers must listen on this exact tag and accept a Pair of the activity and the new
        // followed flag.
        EventBus.getDefault().post(Pair(context, followed), "update_game_share_followed")
    }

    private fun showShareToAppDialog(
        context: Context,
        bean: ShareBean,
        content: String,
        title: String
    ) {
        val target: String = getShareTarget(bean)
        val mapType: Int = mapFromType(bean.fromType)

        EventReporter.reportShareCopySuccessClick(bean.clickType, target, mapType)
        // showSucceeded is false, so neither the "copied" toast nor the EventBus result fires; the
        // dialog opened next stands in for that feedback.
        copyToClipboard(context, content,false)

        shareToAppDialog = ShareToAppDialog(context, content, title, bean.clickType).apply {
            show()
        }
    }

    fun shareToGroup(
        activity: AppCompatActivity?, shareBean: ShareBean,
    ) {
        // Returns silently for a missing or closing activity, since showing a dialog on it would
        // fail.
        if (activity == null || activity.isDestroyed || activity.isFinishing) return

        // Running in lifecycleScope drops the work once the activity is destroyed. Dismissing the
        // earlier dialog first keeps at most one group dialog open.
        activity.lifecycleScope.launch {
            groupShareDialog?.dismiss()
            groupShareDialog = ShareToGroupDialog(activity, shareBean)
            groupShareDialog?.show()
        }
    }


    /**
     * 共享信息
     *
     * @param id 分享内容id
     * @param shareGroupInfoVM    共享组信息VM
     */
    @SuppressLint("CheckResult")
    fun getShareGroupInfo(
        id: String,
        type: Int,
        shareGroupInfoVM: MutableLiveData<ShareInfoResult>
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params.put("id", id)
        params.put("type", type)

        BTApp.instances.httpServer.getShareInfo(BasePresenter.signParams(params))
            .subscribe({ model: BaseDataModel<ShareInfoResult?> ->
                if (model.isSuccess) {
                    // A successful reply that forbids sharing still reaches observers, carrying
                    // the server message as the tip to show.
                    if (model.data?.canShare() == false) {
                        model.data?.toastShareErrorTip = model.message
                    }
                    shareGroupInfoVM.postValue(model.data)
                } else {
                    // Observers receive null on both a failed reply and a network error, so they
                    // must handle null; postValue is safe from any thread.
                    shareGroupInfoVM.postValue(null)
                }
            }) { throwable: Throwable? -> shareGroupInfoVM.postValue(null) }
    }


    private fun showCommonShareDialog(
        activity: AppCompatActivity,
        bean: ShareBean, managerBean: CommunityManagerBean, callback:CommonShareDialog.ShareCallback?
    ) {
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        // True only when a user is logged in and their id equals the post's communityUserid. For
        // example, ids "42" and "42" report role "0", and a non-match with managerType 2 reports
        // "2".
        val isManager =
            !ActivityStack.isBlank(LoginHelper.getUserId()) && LoginHelper.getUserId() == bean.communityUserid
        EventReporter.reportCommunityPostMoreClick(
            bean.gameId,
            bean.circleId,
            bean.communityId,
            manageTypeCode(isManager, managerBean.managerType)
        )

        // The event is reported before this check, so a second tap while the dialog is open is
        // counted but opens nothing.
        if (commonShareDialog?.isShowing == true)return

        commonShareDialog = CommonShareDialog(activity, bean, managerBean, callback).apply {
            show()
        }
    }

    fun subscribeTid(tid: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["tid"] = tid
        // Fire-and-forget request; unlike the other calls, its params go through encodeParams
        // rather than signParams.
        disposable = BTApp.instances.httpServer.subscribeTopic(BasePresenter.encodeParams(params))
            .subscribe()
    }

    fun share(context: Context, config: ShareBean) {
        val target: String = getShareTarget(config)
        val mapType: Int = mapFromType(config.fromType)
        EventReporter.reportShareTypeClick(config.clickType, target, mapType)
        val model = ManagerViewModel()
        var activity: AppCompatActivity? = null
        // Finds the hosting activity directly or through a theme wrapper's base context; any other
        // context leaves activity null, and getShareAppContent then posts a false share result.
        when (context) {
            is AppCompatActivity -> activity = context
            is ContextThemeWrapper -> {
                activity = context.baseContext as AppCompatActivity
            }

            is androidx.appcompat.view.ContextThemeWrapper -> {
                activity = context.baseContext as AppCompatActivity
            }
        }
        // Click type 2 copies the URL with the toast and a true result; every other type fetches
        // the share text asynchronously.
        if (config.clickType == 2) {
            copyToClipboard(context,config.url)
        } else {
            getShareAppContent(activity, config.clickType, config)
        }

        // Runs right after the fetch starts, so the stat is recorded whether or not the content
        // later loads.
        model.shareCommunityStat(
            config.id,
            config.gameId,
            config.clickType,
            config.communityId
        )
    }

    /**
     * Call when the owner goes away. It disposes the stored subscription and dismisses the app and
     * common dialogs.
     */
    fun release() {
        disposable?.dispose()
        disposable = null
        // shareToAppDialog and commonShareDialog are dismissed here.
        shareToAppDialog?.dismiss()
        shareToAppDialog = null
        commonShareDialog?.dismiss()
        commonShareDialog = null
    }

    fun checkManagerAndShowDialog(
        context: AppCompatActivity,
        config: ShareBean,
        callback: CommonShareDialog.ShareCallback? = null,
    ) {
        val target: String = getShareTarget(config)

        val mapType: Int = mapFromType(config.fromType)
        // Tracked before the manager lookup, so the click is counted even if the dialog never
        // opens.
        EventReporter.trackShareButtonClick(mapType, target)

        val model = ManagerViewModel()
        model.fetchCommunityManagers(
            config.communityId,
            "",
            object : CommunityManagerCallback {
                // When the lookup ends in a message, the dialog still opens with an empty
                // CommunityManagerBean carrying that bean's default manager type.
                override fun onMessage(massage: String) {
                    showCommonShareDialog(context, config, CommunityManagerBean(),callback)
                }

                override fun onManager(dataBean: CommunityManagerBean) {
                    // Only authCodes containing 1 trigger the status request. For example, [2, 3]
                    // opens the dialog at once, while [1] first sets communityBannedStatus to true
                    // if the post is muted or all are muted.
                    if (dataBean.authCodes.isEmpty() || !dataBean.authCodes.contains(1)) {
                        showCommonShareDialog(context, config, dataBean,callback)
                    } else {
                        model.fetchCommunityStatus(config.id, object : CommunityStatusCallback {
                            override fun onCommunityStatus(statusBean: CommunityStatusBean) {
                                config.communityBannedStatus =
                                    statusBean.allMute || statusBean.mute
                                showCommonShareDialog(context, config, dataBean, callback)
                            }
                        })
                    }
                }
            })
    }

    /**
     * showSucceeded controls both the toast and the EventBus result. A thrown exception is
     * printed, and false is posted only when showSucceeded is true.
     */
    fun copyToClipboard(context: Context, url: String, showSucceeded: Boolean = true) {
        try {
            val cbm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cbm.setPrimaryClip(ClipData.newPlainText("Label", url))
            if (showSucceeded) {
                ToastUtil.show(context, "已复制")
                EventBus.getDefault().post(true, "h5_weixin_share_result")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (showSucceeded) EventBus.getDefault().post(false, "h5_weixin_share_result")
        }
    }

    /**
     * True for click types 1, 2 and 3, and false for all others.
     */
    fun isCommonClickType(clickType: Int): Boolean {
        return clickType == 1 || clickType == 3 || clickType == 2
    }

    fun isWeChatShare(shareType: Int): Boolean {
        return shareType == 0 || shareType == 1
    }

    private fun isQqShare(shareType: Int): Boolean {
        return shareType == 4 || shareType == 5
    }

    fun launchShareApp(context: Context, shareType: Int) {
        // Any type that is not QQ (4 or 5) opens the WeChat package, e.g. shareType 2 gives
        // "com.tencent.mm".
        val packageName: String = if (isQqShare(shareType)) "com.tencent.mobileqq" else "com.tencent.mm"
        // getLaunchIntentForPackage returns null when the app is not installed.
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.setPackage(packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            if (intent.resolveActivity(context.packageManager) != null) {
                // The true result is posted before the app starts, so it means the app was
                // launched, not that a share finished.
                EventBus.getDefault().post(true, "h5_weixin_share_result")
                context.startActivity(intent)
                return
            }
        }

        // Reached when the package has no launch intent or the intent resolves to no activity.
        showUninstallTip(context, shareType)
    }

    private fun showUninstallTip(context: Context, shareType: Int) {
        EventBus.getDefault().post(false, "h5_weixin_share_result")
        if (isQqShare(shareType))
            ToastUtil2.show(context, context.getString(R.string.string_uninstall_qq))
        else
            ToastUtil2.show(context, context.getString(R.string.string_uninstall_wx))
    }


    /**
     * Bridges the Rx request into a coroutine: it resumes with the content, or with null after
     * toasting the error message.
     */
    private suspend fun fetchShareContent(config: ShareBean): String? = suspendCancellableCoroutine<String?> { cont ->
        val params: MutableMap<String, Any> = HashMap()
        params.put("id", config.id)
        // The request type comes from bean.fromType, while getShareGroupInfo takes its type as an
        // argument.
        params.put("type", config.fromType)

        val d = BTApp.instances.httpServer
            .getShareContent(BasePresenter.signParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.dataModelTransformer())
            .subscribe({
                cont.resume(it)
            }) {
                ToastUtil2.show(BTApp.context, it.message)
                cont.resume(null)
            }
        disposable = d
        // Cancelling the coroutine, for example through lifecycleScope on destroy, disposes the
        // request. Storing it in disposable also lets release() cancel it.
        cont.invokeOnCancellation { d.dispose() }
    }

    private fun getShareAppContent(
        activity: AppCompatActivity?, clickType: Int, bean: ShareBean,
    ) {
        if (activity != null) {
            activity.lifecycleScope.launch {
                // Checked inside the coroutine because the activity can start finishing between
                // the call and the moment the block runs.
                if (activity.isDestroyed || activity.isFinishing) return@launch
                // A null result shows nothing more, because the error toast was already shown.
                fetchShareContent(bean)?.let {
                    // QQ types 4 and 5 get the QQ title, WeChat types 0 and 1 get the WeChat
                    // title, and anything else gets the generic title.
                    val title = when {
                        isQqShare(clickType) -> activity.getString(R.string.string_share_to_qq)
                        isWeChatShare(clickType) -> activity.getString(R.string.string_share_to_wx)
                        else -> activity.getString(R.string.string_click_to_share)
                    }
                    showShareToAppDialog(activity, bean, it, title)
                }
            }
        } else {
            EventBus.getDefault().post(false, "h5_weixin_share_result")
        }
    }

    /**
     * Returns an empty string when there is no account, when the user is not found in the team, or
     * when the user is a Manager or Owner; otherwise it returns the mute tip only while team mute
     * is on.
     */
    private fun getGroupAwayMuteTip(tid: String, sessionType: Int): String {
        var tip = ""
        NimManager.instance.getAccount()?.let { account ->
            val receiverUtil = ReceiverUtil.getInstance()
            val myTeamMember = receiverUtil.findTeamMember(tid, account, sessionType)
            if (myTeamMember != null) {
                if (receiverUtil.isTeamMuteEnabled(tid, sessionType)
                    && myTeamMember.type != TeamMemberType.Manager
                    && myTeamMember.type != TeamMemberType.Owner) {
                    tip = BTApp.context.getString(R.string.string_group_away_mute)
                }
            }
        }
        return tip
    }

    /**
     * Checks in order: away-muted, not in the group, then team-muted ordinary member. Each failure
     * returns its message without sending; an empty return means the async send started and the
     * callback will report the outcome.
     */
    fun trySendGroupMessage(context: Context, tid: String, imMessage: IMMessage, callback: RequestCallback<Void?>): String {
        val account = NimManager.instance.getAccount()
        if (account != null
            && ReceiverUtil.getInstance().isAwayMuted(tid, imMessage.sessionType.value, account)) {
            return BTApp.context.getString(R.string.string_away_mute)
        }
        if (!GroupSessionManager.getInstance().isInGroup(imMessage.sessionType.value, tid)) {
            return BTApp.context.getString(R.string.string_not_in_group)
        }
        val checkInMute = getGroupAwayMuteTip(tid, imMessage.sessionType.value)
        if (StringUtils2.isNotEmpty(checkInMute)) {
            return checkInMute
        }
        NimManager.instance.sendMessageAsync(context, imMessage, callback)
        return ""
    }

    private fun getShareTarget(bean: ShareBean): String {
        // fromType 4 reports the URL as the target; every other type reports the id.
        return if (bean.fromType == 4) bean.url else bean.id
    }

    fun showNewGameShareMerge(
        context: AppCompatActivity,
        config: ShareBean,
        callback: NewGameShareMergeDialog.Callback?,
        onActionShare: ((View) -> Boolean)?,
    ) {
        // The dialog is not kept in a field, so release() cannot dismiss it.
        if (context.isDestroyed || context.isFinishing) return
        NewGameShareMergeDialog(context, config, callback, onActionShare).apply {
            show()
        }
    }
}
