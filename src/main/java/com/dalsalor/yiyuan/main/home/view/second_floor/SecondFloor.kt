/*
 * Drives the pull-down second floor shared by two home layouts. It sizes the refresh layout,
 * follows its drag offset and state changes, and mirrors them in the tips, the header alpha and a
 * shared view model. The embedded web page gets its settings and bridge once in init and loads the
 * URL of an Available status. After its first load it triggers a one-time peek of the header.
 * Login changes observed on the activity reload the page, and closing from the back button or from
 * the page is posted to the root view.
 */
package com.dalsalor.yiyuan.main.home.view.second_floor

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider

import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.case_.z.ImageLoader2
import tsch.stech.sq.analytics.EventReporter

import android.view.View
import com.dalsalor.yiyuan.databinding.FragmentHomeBinding
import com.dalsalor.yiyuan.databinding.FragmentRecommendMainBinding
import com.dalsalor.yiyuan.databinding.LayoutSecondFloorBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.activity.MainActivity
import com.dalsalor.yiyuan.main.home.viewmodel.InitMainViewModel
import com.dalsalor.yiyuan.main.web.JsApi
import com.dalsalor.yiyuan.manager.UserManager
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.norteria.yiyuan.R

import tsch.else_.sq.sqtech.sq.qech_2
import tsch.else_.sq.sqtech.sq.qsch_2
import tsch.else_.sq.sqtech.ste.sqch_2

import wendu.dsbridge.DWebView

/**
 * 二楼动画
 */
class SecondFloor private constructor(
    private val mBinding: Views,
    private val onRefresh: () -> Unit,
) {
    /** The views the floor drives; the recommend page and the newer home page both carry them. */
    private class Views(val root: View, val refreshLayout: PreviewRefreshLayout, val secondFloor: LayoutSecondFloorBinding)

    /**
     * Both constructors pick the same three views from their binding, so the rest of the class
     * works on either layout.
     */
    constructor(binding: FragmentRecommendMainBinding, onRefresh: () -> Unit) :
        this(Views(binding.root, binding.refreshLayout, binding.secondFloor), onRefresh)

    constructor(binding: FragmentHomeBinding, onRefresh: () -> Unit) :
        this(Views(binding.root, binding.refreshLayout, binding.secondFloor), onRefresh)

    /**
     * Set through updateStatus; for any status other than Available, updateAlpha keeps the header
     * fully opaque.
     */
    var status: SecondFloorStatus = SecondFloorStatus.None

    //是否已展示二楼
    private var scheduled = false

    //是否登录过
    private var loggedIn = false

    /**
     * Resolved on first use; it is null when the root's context isn't MainActivity, and view model
     * updates are then skipped.
     */
    private val viewModelLazy = lazy {
        val context = mBinding.root.context
        if (context is MainActivity) {
            ViewModelProvider(context)[InitMainViewModel::class.java]
        } else {
            null
        }
    }

    /**
     * True only while the refresh layout is in the TwoLevel state.
     */
    val isTwoLevel get() = mBinding.refreshLayout.state == RefreshState.TwoLevel

    /**
     * Runs once per instance, so the web view has its client and JS bridge before updateStatus
     * loads any page.
     */
    init {
        setupLayout()
        setupRefreshListener()
        setupWebView(mBinding.secondFloor.contentView)
        bindListeners()
    }

    /**
     * Passes whether the status is not None, plus the status's drag and trigger rates, to the
     * refresh layout; Available also loads the tips icon and the page.
     */
    fun updateStatus(status: SecondFloorStatus) {
        this.status = status
        val showTop = status != SecondFloorStatus.None
        mBinding.refreshLayout.tsch(showTop)
        mBinding.refreshLayout.ech(status.dragRate())
        mBinding.refreshLayout.switch__2(status.triggerRate())

        if (status is SecondFloorStatus.Available) {
            showStatusTips(status)
        }
    }

    private fun bindListeners() {
        mBinding.secondFloor.backHomeButton.setOnClickListener {
            closeSecondFloor()
        }

       val  context = mBinding.root.context
        // Login observation needs a MainActivity as lifecycle owner; in any other context the page
        // is never reloaded on login changes.
        if (context !is MainActivity) return
        UserManager.getInstance().getUserLiveData().observe(context) {
            val hasLogin = UserManager.getInstance().hasLoginToken()
            // loggedIn starts false, so the first emission with a login token reloads the page,
            // while repeated emissions with an unchanged login do nothing.
            if (loggedIn != hasLogin) {
                loggedIn = hasLogin
                mBinding.secondFloor.contentView.reload()
            }
        }
    }

    /**
     * Only the TwoLevelReleased state reports the view event.
     */
    fun onTwoLevelReleased(state: RefreshState) {
        if (state == RefreshState.TwoLevelReleased) {
            //上报释放二楼埋点
            EventReporter.reportHomeSecondFloorView()
        }
    }

    /**
     * Fades the header out between percent 1 and 1.5 for an Available status: 1.2 gives (1.5 −
     * 1.2) × 2 = 0.6, 1.5 and above give 0, and below 1 stays at 1.
     */
    private fun updateAlpha(str: Float) {
        val alpha = when {
            status !is SecondFloorStatus.Available -> 1f
            str < 1f -> 1f
            str in 1f..1.5f -> (1.5f - str) * 2
            else -> 0f
        }

        mBinding.secondFloor.refreshHeader.alpha = alpha
        mBinding.secondFloor.refreshHeaderMask.alpha = alpha
    }

    /**
     * States not matched below leave the tips alpha and icon as they were, so the faded tips stay
     * hidden until the layout returns to None.
     */
    private fun updateTipsByState(state: RefreshState) {
        val tips = mBinding.secondFloor.tipsLayout
        when {
            state == RefreshState.TwoLevelReleased -> {
                tips.animate()
                    .alpha(0f)
                    .setDuration(500)
            }

            state == RefreshState.None -> {
                tips.alpha = 1f
            }
        }

        val actionTips = mBinding.secondFloor.actionTipsIcon
        when {
            state == RefreshState.ReleaseToTwoLevel -> {
                actionTips.setImageResource(R.drawable.ic_second_floor_release)
            }

            state == RefreshState.None || state == RefreshState.ReleaseToRefresh -> {
                actionTips.setImageResource(R.drawable.ic_second_floor_pull_down)
            }
        }
    }

    /**
     * Moves the tips and the mask so their bottom edges follow the drag offset: with offset 200
     * and a view 80 high, translationY becomes 120.
     */
    private fun updateTranslation(offset: Int) {
        with(mBinding.secondFloor) {
            tipsLayout.translationY = (offset - tipsLayout.height).toFloat()
            refreshHeaderMask.translationY = (offset.toFloat() - refreshHeaderMask.height)
        }
    }

    /**
     * Adds 56 dp to the layout's current height and pads the bottom by the same amount, so the
     * area above the padding keeps the original height.
     */
    private fun setupLayout() {
        val oldBottom = DimenUtils.dpToPx(56)
        mBinding.refreshLayout.run {
            val newBottom = oldBottom + height
            updateLayoutParams { height = newBottom }
            setPadding(0, 0, 0, oldBottom)
        }
        mBinding.secondFloor.refreshHeaderLayout.case__3(false)
    }

    private fun setupRefreshListener() {
        // A refresh goes to onRefresh. Each drag move updates position and alpha, and each state
        // change updates the tips, the view model and the release event, in that order.
        mBinding.refreshLayout.extends__2(object : sqch_2() {
            override fun for__2(refreshLayout: qsch_2) = onRefresh()

            override fun qsch(
                originalScale: qech_2?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                updateTranslation(offset)
                updateAlpha(percent)
            }

            override fun sydator(
                refreshLayout: qsch_2,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                updateTipsByState(newState)
                updateViewModelState(newState)
                onTwoLevelReleased(newState)
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("DEPRECATION")
    private fun setupWebView(webView: DWebView) {
        // Enables JavaScript, DOM storage, geolocation, wide viewport and overview mode, and pins
        // text zoom at 100 percent.
        val settings = webView.settings
        settings.savePassword = true
        settings.saveFormData = true
        //设置此WebView是否使用其内置的变焦机制
        settings.builtInZoomControls = true
        //是否启用JavaScript
        settings.javaScriptEnabled = true
        //设置WebView是否使用宽视口
        settings.useWideViewPort = true
        //是否启用DOM本地存储
        settings.domStorageEnabled = true
        //设置WebView是否以概览模式加载页面
        settings.loadWithOverviewMode = true
        //设置是否允许JavaScript自动打开新窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.textZoom = 100
        //设置布局算法
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.setGeolocationEnabled(true)

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Every finished page calls this, but the scheduled flag lets only the first one
                // start the peek.
                scheduleShowTips()
            }
        }

        // If the web view's context isn't an Activity, the method returns here, so no JS object is
        // added and the page cannot close the floor.
        val addJavascriptObject = JsApi.addJavascriptObject(
            webView,
            webView.context as? Activity ?: return,
            TrackData("首页", "二楼")
        )

        //监听关闭webView
        addJavascriptObject?.setCloseWeb {
            closeSecondFloor()
        }
    }

    fun closeSecondFloor() {
        // Posting queues the close on the root view's UI thread, so callers such as the page's
        // close callback need not run on that thread.
        mBinding.root.post {
            mBinding.secondFloor.refreshHeaderLayout.qch()
        }
    }

    private fun scheduleShowTips() {
        if (scheduled) return
        scheduled = true
        // The peek starts 1.5 s after the first page load.
        mBinding.root.postDelayed(::playHeaderAnimation, 1500L)
    }

    private fun playHeaderAnimation() {
        // resetWithDelay does nothing unless the layout state is None, and it moves back only if
        // the state is still None 2 s later, so a drag during the peek leaves the offset to the
        // user.
        mBinding.refreshLayout.resetWithDelay(str = 1.8f, delayMs = 2000L)
    }

    private fun updateViewModelState(state: RefreshState) {
        // Released marks the floor as showing, TwoLevelFinish or None clears it, and other states
        // leave the flag unchanged.
        if (state == RefreshState.TwoLevelReleased) {
            viewModel?.updateSecondFloorShowing(true)
        } else if (state == RefreshState.TwoLevelFinish || state == RefreshState.None) {
            viewModel?.updateSecondFloorShowing(false)
        }
    }

    private fun showStatusTips(status: SecondFloorStatus.Available) {
        val tipsIcon = mBinding.secondFloor.tipsIcon

        // Runs on each Available update, loading the tips image and the floor page from that same
        // status.
        ImageLoader2.loadImage(tipsIcon, status.tipsImageUrl(), false)
        mBinding.secondFloor.contentView.loadUrl(status.pageUrl())
    }

    /**
     * The first read creates the view model through the lazy delegate.
     */
    private val viewModel: InitMainViewModel? get() = viewModelLazy.value
}
