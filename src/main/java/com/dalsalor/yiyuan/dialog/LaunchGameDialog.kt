/*
 * Shows a bottom-anchored, content-height, non-cancellable dialog for one promoted game. Its
 * actions come through a data-binding ClickListener keyed by ClickType codes. onCreate registers
 * with EventBus, then bindGameData binds the bean, starts the tip animation, picks H5 or native
 * setup, and posts exposure tracking. For a native game, download setup runs only when the package
 * is empty or not installed. Its listener reports pause and resume-after-pause and keeps a binding
 * flag that is true only while the status is 0. dismiss records that the launch dialog was shown
 * and unregisters from EventBus.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.databinding.DialogLaunchGameBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity
import com.norteria.yiyuan.R
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.main.ui.exposure.ExposureTracker
import app.core.common.manager.SpreadGameGiftHelper
import tsch.stech.qtech.util.AppUtils
import tsch.stech.qtech.util.PrefStore
import app.core.common.util.ext.StringUtils2
import app.core.main.utils.download.DownloadEntityFactory
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter
import lib.common.base.widget.style.DownloadButtonStyle
import org.simple.eventbus.EventBus

class LaunchGameDialog(
    context: Activity,
    giftBean: SingleSpreadGameBean
) : Dialog(context, R.style.LaunchGameDialog) {

    private var gameId = 0
    private val activity: Activity = context
    private var gameBean: SingleSpreadGameBean = giftBean
    /**
     * Inflated at construction with the dialog's layoutInflater; onCreate sets its root as the
     * content view.
     */
    private var mLaunchGameBinding: DialogLaunchGameBinding =
        DialogLaunchGameBinding.inflate(this.layoutInflater)

    /**
     * Starts at -1, so a status 1 event is reported only after a 7. For example, events 1, 7, 1, 1
     * give one pause report and one start report.
     */
    private var lastStatus = -1

    // 根据游戏信息设置下载状态监听
    private fun setupDownload() {
        gameBean ?: return
        // Without a download URL, the button gets no listener and no binding, and the enabled flag
        // is never set here.
        if (StringUtils2.isEmpty(gameBean.downloadUrl)){
            return
        }
        // 尝试获取现有下载记录
        var create = false
        // gameId is a string; a non-numeric id falls back to 0 for the lookup.
        var downloadEntity = DownloadManager2.getInstance(activity).findByGameId(gameBean.gameId.toIntOrNull() ?: 0)
        if (downloadEntity == null) {
            create = true
            downloadEntity = DownloadEntityFactory.create(gameBean)
        }
        // Sets the flag from the stored status before any event arrives. For example, an existing
        // entity with status 7 gives false.
        setDownloadEnabled(downloadEntity.status)

        //监听器
        var downloadStatus = 0
        mLaunchGameBinding.download.addListener { entity: DownloadEntity ->
            downloadStatus = entity.status
            when (entity.status) {
                7 -> {
                    // Status 7 is reported as a pause click with source 0, and it arms the resume
                    // report below.
                    lastStatus = 7
                    EventReporter.reportHomePauseDownloadClick(
                        downloadEntity.gameId, downloadEntity.gameName,
                        downloadEntity.packageType, 0
                    )
                }

                1 -> {
                    // Reports only the first 1 after a 7; lastStatus then becomes 1, so later 1
                    // events are skipped.
                    if (lastStatus == 7) {
                        lastStatus = 1
                        EventReporter.trackStartDownloadClick(
                            downloadEntity.gameId, downloadEntity.gameName,
                            downloadEntity.packageType, 0
                        )
                    }
                }

                0 -> {
                    SpreadGameGiftHelper.setDownloadText(mLaunchGameBinding.download)
                    if(!SpreadGameGiftHelper.isTipShowing){
                        // Unless the tip is showing, the button clicks itself 500 ms after
                        // returning to status 0.
                        mLaunchGameBinding.root.postDelayed({ mLaunchGameBinding.download.performClick() }, 500)
                    }
                }

                // For status 8, 3 or 2, the button keeps the status but shows "开始游戏".
                8,
                3,
                2 -> {
                    // 显示“开始游戏”
                    mLaunchGameBinding.download.setStateAndText(entity.status, "开始游戏")
                }
            }
            // Recomputed after every event from the new status. For example, a 0 gives true and a
            // following 1 gives false.
            setDownloadEnabled(downloadStatus)
        }

        // 绑定下载状态到按钮
        mLaunchGameBinding.download.bind(
            downloadEntity, createTrackData(), 0
        ) { entity, _, packageName ->
            SpreadGameGiftHelper.onActionClick(packageName?.toString(), gameBean)
        }

        // 在这里再次确认按钮状态为 INIT（如果是新创建的 downloadEntity）
        if (create) {
            // For a newly created entity, this forces state 0 and resets the text after bind,
            // overriding what bind displayed.
            mLaunchGameBinding.download.setState(0)
            SpreadGameGiftHelper.setDownloadText(mLaunchGameBinding.download)
        }
    }



    private fun setDownloadEnabled(downloadStatus: Int) {
        // The binding flag is true only for status 0.
        mLaunchGameBinding.setDownloadEnabled(downloadStatus == 0)
    }

    override fun dismiss() {
        super.dismiss()
        // Written on every dismiss, whichever action closed the dialog.
        PrefStore.putBooleanWithContext(activity, AppState.LAUNCH_DIALOG_SHOWN, true)
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mLaunchGameBinding.root)

        val window = window
        window?.setGravity(Gravity.BOTTOM)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        // WRAP_CONTENT height with bottom gravity sizes the dialog to its content at the screen
        // bottom.
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(lp)

        setCanceledOnTouchOutside(false) // 外部不可点击
        setCancelable(false) // 不响应返回键
        // Registered before bindGameData; dismiss performs the matching unregister.
        EventBus.getDefault().register(this)
        bindGameData()
        setupClickListeners()
    }

    private fun setupNativeGame(it: SingleSpreadGameBean) {

        // 设置下载按钮样式
        mLaunchGameBinding.download.setOnCustomStyle(DownloadButtonStyle(activity))

        // With an empty package name the install check is skipped, and the download path is always
        // taken.
        if (!TextUtils.isEmpty(it.packageName)){
            // 如果应用已安装，直接设置为已安装状态
            if (AppUtils.isAppInstalled(activity, it.packageName)){
                // For an installed app, setupDownload never runs, so there is no listener and
                // setDownloadEnabled is never called.
                mLaunchGameBinding.download.setState(8)
                mLaunchGameBinding.download.setCurrentText(activity.getString(R.string.start_game))
            }else{// 应用未安装，设置下载监听
                setupDownload()
            }
        }else{
            // 应用未安装，设置下载监听
            setupDownload()
        }

    }

    // 设置点击事件
    private fun setupClickListeners() {
        // The layout calls click with one of the ClickType codes; any other code does nothing.
        mLaunchGameBinding.clickListener = object : ClickListener {
            override fun click(type: Int) {
                when (type) {
                    ClickType.CLAIM_GIFT -> {
                        SpreadGameGiftHelper.onGiftClaimed(gameBean)
                        dismiss()
                    }

                    ClickType.HIGH_ACT -> {
                        // Reads activityUrl from the binding's bean, which bindGameData set from
                        // gameBean; a null bean does nothing.
                        val singleSpreadGameBean = mLaunchGameBinding.bean
                        singleSpreadGameBean?.let {
                            val trackData = createTrackData()
                            WebActivity.jump(getActivityContext(), it.activityUrl, trackData)
                            EventReporter.trackLoad648Click()
                        }
                    }

                    ClickType.OPEN_GAME -> {
                        SpreadGameGiftHelper.openGameDetail(getActivityContext(), getGameBean())
                    }
                }
            }

        }
    }

    interface ClickListener {
        /**
         * Implemented in setupClickListeners and assigned to the binding for the layout to call.
         */
        fun click(type: Int)
    }

    object ClickType {
        /**
         * The codes are 1, 3 and 4; no code 2 is handled.
         */
        const val CLAIM_GIFT = 3 // 领取礼包
        const val HIGH_ACT = 1 // 新游特权
        const val OPEN_GAME = 4 // 打开游戏
    }


    // 绑定游戏数据到视图
    private fun bindGameData() {
        mLaunchGameBinding.bean = gameBean
        // 显示动画
        SpreadGameGiftHelper.showTipAnimation(activity, mLaunchGameBinding.ivTip, gameBean)
        // 根据游戏类型更新视图
        updateViewForGameType()
        // 曝光上报
        mLaunchGameBinding.root.post {
            // The post call defers tracking until after the current setup finishes on the UI
            // thread.
            trackExposure()
        }
    }


    private fun setupH5Game(it: SingleSpreadGameBean) {
        mLaunchGameBinding.directPlayGame.setStateAndRefresh(activity, it, createTrackData(), "单游戏浮窗")
    }


    // 根据游戏类型（原生/H5）更新UI
    private fun updateViewForGameType() {
        // Returns before any button setup if the bean is null, and the showLaunchType call below
        // is skipped as well.
        val it = mLaunchGameBinding.bean ?: return
        val isWebGame = it.isH5Game

        mLaunchGameBinding.download.apply {
            visibility = if (isWebGame) View.GONE else View.VISIBLE
        }
        mLaunchGameBinding.directPlayGame.apply {
            visibility = if (isWebGame) View.VISIBLE else View.GONE
        }
        if (isWebGame) {
            setupH5Game(it)
        } else {
            setupNativeGame(it)
        }

        // Passes 0 for both the package type and the source, unlike the full-screen dialog's
        // packageType and 2.
        SpreadGameGiftHelper.showLaunchType(mLaunchGameBinding.bean ?: return, 0, 0)
    }

    /**
     * Public accessors used inside the anonymous ClickListener.
     */
    fun getActivityContext(): Activity = activity

    fun getGameBean(): SingleSpreadGameBean = gameBean

    private fun trackExposure() {
        val trackData = createTrackData()
        ExposureTracker.track(
            mLaunchGameBinding.root, trackData, null,
            gameBean.gameId, gameBean.gameName, gameBean.gameOs
        )
    }

    /**
     * Each call builds a new TrackData whose stack comes from TrackStackHelper at call time.
     */
    private fun createTrackData(): TrackData = TrackData.create()
        .apply { stack = TrackStackHelper.build() }
}
