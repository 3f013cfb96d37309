/*
 * Shows a full-screen, non-cancellable dialog for one promoted game. It binds the game bean to the
 * layout, loads an H5 page from the init data into an embedded WebView, and sets up either a
 * download button (native game) or a direct-play button (H5 game). onCreate sizes the window,
 * registers with EventBus, runs setupViews and bindClickListeners, then posts exposure tracking.
 * Download listener events report a pause and a later resume through EventReporter, using the
 * downloadState field to connect the two. The dialog closes from the close button or from an
 * EventBus event tagged "dismiss_launch_dialog".
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter
import com.dalsalor.yiyuan.databinding.DialogActLaunchGameBinding
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.InitDataManager
import com.norteria.yiyuan.R
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.main.ui.exposure.ExposureTracker
import app.core.common.manager.SpreadGameGiftHelper
import tsch.stech.qtech.util.AppUtils
import tsch.stech.qtech.util.PrefStore
import app.core.common.util.ext.StringUtils2
import app.core.main.utils.download.DownloadEntityFactory
import app.core.module.visibility.web.WebViewConfigurator
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter
import lib.common.base.widget.style.DownloadButtonStyle
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/** 活动落地页弹窗 */
class LaunchGameActDialog(
    context: Activity,
    giftBean: SingleSpreadGameBean
) : Dialog(context, R.style.LaunchGameDialog) {

    private var activity: Activity = context

    private var gameBean: SingleSpreadGameBean = giftBean

    /**
     * Inflated at construction with the dialog's own layoutInflater; onCreate later sets its root
     * as the content view.
     */
    private var binding: DialogActLaunchGameBinding =
        DialogActLaunchGameBinding.inflate(this.layoutInflater)

    /**
     * Holds the last reported download state between listener calls. Starting at -1 means a status
     * 1 event is reported only after a 7 has been seen. For example, events 1, 7, 1, 1 give one
     * pause report and one start report.
     */
    private var downloadState = -1

    override fun dismiss() {
        // The web view is destroyed before the window closes and can't be used after this.
        binding.webView.clearHistory()
        binding.webView.destroy()
        super.dismiss()
        // Pairs with the register call in onCreate, so dismissDialog stops receiving events after
        // this.
        EventBus.getDefault().unregister(this)
    }

    // 监听关闭事件，关闭弹窗
    @Subscriber(mode = ThreadMode.MAIN, tag = "dismiss_launch_dialog")
    private fun dismissDialog(actUrl: String) {
        // An empty URL is ignored and the dialog stays open. Otherwise the URL is stored under
        // LAST_ACT_URL and opened in WebActivity with fresh track data, and then the dialog
        // closes.
        if (StringUtils2.isNotEmpty(actUrl)) {
            PrefStore.putString(AppState.LAST_ACT_URL, actUrl)
            WebActivity.jump(activity, actUrl, createTrackData())
            dismiss()
        }
    }

    /**
     * 设置下载
     */
    private fun setupDownload() {
        // Without a download URL, no listener, binding or state is attached to the download
        // button.
        if (StringUtils2.isEmpty(gameBean.downloadUrl)){
            return
        }
        var create = false
        // gameId is a string, so a non-numeric id such as "abc" falls back to 0 for the lookup.
        var downloadEntity = DownloadManager2.getInstance(activity).findByGameId(gameBean.gameId.toIntOrNull() ?: 0)
        if (downloadEntity == null) {
            create = true
            downloadEntity = DownloadEntityFactory.create(gameBean)
        }

        //监听器
        var downloadStatus = 0
        // Reports use the captured downloadEntity, meaning the one found or created above, not the
        // entity passed to the listener.
        binding.download.addListener { entity: DownloadEntity ->
            downloadStatus = entity.status

            when (entity.status) {
                // Status 7 is reported as a pause click with source 2, and it arms the resume
                // report below.
                7 -> {
                    downloadState = 7
                    EventReporter.reportHomePauseDownloadClick(
                        downloadEntity.gameId, downloadEntity.gameName,
                        downloadEntity.packageType, 2
                    )
                }

                // Status 1 is reported only when the previous reported state was 7, and
                // downloadState then changes to 1, so repeated 1 events are not reported again.
                1 -> {
                    if (downloadState == 7) {
                        downloadState = 1
                        EventReporter.trackStartDownloadClick(
                            downloadEntity.gameId, downloadEntity.gameName,
                            downloadEntity.packageType, 2
                        )
                    }
                }

                0 -> {
                    SpreadGameGiftHelper.setDownloadText(binding.download)
                    if (!SpreadGameGiftHelper.isTipShowing) {
                        // Unless the tip is showing, the button clicks itself 500 ms after
                        // returning to status 0.
                        binding.root.postDelayed({ binding.download.performClick() }, 500)
                    }
                }
            }
        }
        // 绑定下载状态到按钮
        binding.download.bind(
            downloadEntity, createTrackData(), 0
        ) { entity, _, packageName ->
            SpreadGameGiftHelper.onActionClick(packageName?.toString(), gameBean)
        }
        // 在这里再次确认按钮状态为 INIT（如果是新创建的 downloadEntity）
        if (create) {
            // For a newly created entity, this forces state 0 and resets the text after bind,
            // overriding whatever bind displayed.
            binding.download.setState(0)
            SpreadGameGiftHelper.setDownloadText(binding.download)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val window = window
        window?.setGravity(Gravity.BOTTOM)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        // The changed attributes are written back with setAttributes. Bottom gravity plus
        // MATCH_PARENT in both directions makes the window fill the screen.
        window?.setAttributes(lp)
        // Registered before setupViews, so a dismiss event can arrive while the content is still
        // loading.
        EventBus.getDefault().register(this)

        setCanceledOnTouchOutside(false) // 外部不可点击
        setCancelable(false) // 不响应返回键
        setupViews()
        bindClickListeners()
        // The post call defers exposure tracking until after onCreate returns, giving the root
        // view a chance to be attached first.
        binding.root.post {
            trackExposure()
        }
    }



    private fun bindClickListeners() {
        // 开始游戏按钮点击
        binding.playButton.setOnClickListener {
            // Opens the game detail without closing the dialog.
            SpreadGameGiftHelper.openGameDetail(activity, gameBean)
        }

        // 关闭按钮点击
        binding.closeButton.setOnClickListener {
            // Records the gift as claimed before closing.
            SpreadGameGiftHelper.onGiftClaimed(gameBean)
            dismiss()
        }

    }



    /**
     * 加载拉新游戏h5页面
     */
    private fun loadSpreadH5Page() {
        val initModel = InitDataManager.getInitModel()
        // With no init model or an empty spreadJumpH5Url, nothing is loaded and this code never
        // hides loadingView.
        if (initModel != null && StringUtils2.isNotEmpty(initModel.spreadJumpH5Url)) {
            WebViewConfigurator.applyWebSettings(binding.webView)
            // The JS object gets a TrackData built at this moment.
            JsApi.addJavascriptObject(binding.webView, activity, createTrackData())
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Hides the loading overlay once a page finishes loading.
                    binding.loadingView.visibility = View.GONE
                    super.onPageFinished(view, url)
                }
            }
            binding.webView.loadUrl(initModel.spreadJumpH5Url)
        }
    }

    private fun setupViews() {
        binding.bean = gameBean
        NewTagBindingAdapter.INSTANCE.fillTags(binding.tagLayout,gameBean.gameTagList,gameBean.hasChoicenessTagIcon())
        SpreadGameGiftHelper.showTipAnimation(activity, binding.ivTip, gameBean)
        loadSpreadH5Page()
        // Runs after the H5 page load has started, so the buttons are configured while the page
        // loads.
        updateGameType()
    }

    /**
     * 原生游戏处理
     */
    private fun setupNativeGame(it: SingleSpreadGameBean) {
        // 设置下载按钮样式
        binding.download.setOnCustomStyle(DownloadButtonStyle(activity))
        // 设置下载监听
        setupDownload()
        // 已安装时显示“打开”
        if (!TextUtils.isEmpty(it.packageName) && AppUtils.isAppInstalled(activity, it.packageName)) {
            // Runs after setupDownload, so for an installed package state 8 and the text "打开"
            // override whatever bind set.
            binding.download.setState(8)
            binding.download.setCurrentText("打开")
        }

    }

    /**
     * Each call builds a new TrackData whose stack comes from TrackStackHelper at call time.
     */
    private fun createTrackData(): TrackData = TrackData.create()
        .apply { stack = TrackStackHelper.build() }

    private fun updateGameType() {
        var packageType = 0
        // binding.bean is set from gameBean in setupViews. If it were null, packageType would stay
        // 0 and neither button would be set up, but showLaunchType would still run.
        binding.bean?.let{
            packageType = it.packageType
            val isWebGame = it.isH5Game
            binding.download.visibility = if (isWebGame) View.GONE else View.VISIBLE
            binding.directPlayGame.visibility = if (isWebGame) View.VISIBLE else View.GONE

            if (isWebGame) {
                setupH5Game(it)
            } else {
                setupNativeGame(it)
            }
        }

        // The final 2 matches the source value this dialog passes to EventReporter, while
        // LaunchGameDialog passes 0.
        SpreadGameGiftHelper.showLaunchType(gameBean, packageType, 2)
    }

    private fun setupH5Game(it: SingleSpreadGameBean) {
        binding.directPlayGame.setStateAndRefresh(activity, it, createTrackData(), "单游戏浮窗")
    }

    private fun trackExposure() {
        val trackData = createTrackData()
        // The exposure is tied to the root view with the game's id, name and OS, and null for the
        // third argument.
        ExposureTracker.track(
            binding.root, trackData, null,
            gameBean.gameId, gameBean.gameName, gameBean.gameOs
        )
    }

}
