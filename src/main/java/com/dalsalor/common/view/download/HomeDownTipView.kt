/*
 * Shows a download icon whose look follows the state of the download managers: an infinitely
 * reversing Lottie animation while a task runs, a static icon otherwise. On attach it registers a
 * download broadcast receiver, an observer of NavigatorHelper's recommend-top data and an EventBus
 * subscription, and then reads the current state; detach undoes these. When the state becomes
 * paused or awaiting install, a text popup is inflated and handed to the ShowTipCallBack host to
 * place under the icon. The popup hides again after 5 s once the activity is resumed, on
 * recommend-top data, or when the state leaves that type. Once such a delayed or recommend-top
 * hide has passed over a shown tip, companion flags keep that tip from showing again in any
 * instance.
 */
package com.dalsalor.common.view.download

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.databinding.PopDownTipBinding
import com.dalsalor.yiyuan.main.download.DownloadActivity
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import androidx.lifecycle.whenStateAtLeast
import com.norteria.yiyuan.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import tsch.stech.qtech.for_.download.DownloadManager
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.common.util.ext.ActivityHolder
import base.core.common.util.ui.ViewUtils

/**
 * 首页下载图标
 */
class HomeDownTipView(
    context: Context,
    attrs: AttributeSet?
) : LottieAnimationView(context, attrs) {

    private var downloadReceiver: DownloadBroadcastReceiver? = null

    private var tipCallBack: ShowTipCallBack? = null

    /**
     * Inflated on the first showTipText call and reused afterwards; while null, showTip and
     * delayDismiss do nothing.
     */
    private var binding: PopDownTipBinding? = null
    /**
     * The coroutine that hides the tip 5 s after the activity reaches RESUMED; it is cancelled on
     * detach.
     */
    private var resumeJob: Job? = null

    /**
     * Recommend-top data hides the tip at once, with isTopBack so the shown tip is remembered.
     */
    private val recomTopObserver = Observer<Any?> {
        showTip(true)
    }

    /**
     * Starts at NORMAL, so a first refresh that also reads NORMAL changes neither the icon nor the
     * tip.
     */
    private var currentTipType = DownTipType.NORMAL

    /**
     * Read by tipTextColor each time the Lottie stroke callback runs; true gives black, false
     * white.
     */
    private var isBackTheme = true

    /**
     * Seeded from the process-wide flags, so a tip already remembered by another instance starts
     * out as shown here.
     */
    private var pauseTipShown = pauseTipKeepOn
    private var waitInstallTipShown = waitInstallTipKeepOn

    /**
     * Any running, uncancelled task in DownloadManager gives DOWNLOAD, before DownloadManager2 is
     * consulted; null DownloadManager2 tasks give NORMAL.
     */
    private val downTipType: DownTipType
        get() {
            // 是否有正在下载的任务
            val downloadTasks = DownloadManager.getInstance(context).tasks.values.toList()

            if (downloadTasks.any { !it.isCancelled && it.status == AsyncTask.Status.RUNNING }) {
                return DownTipType.DOWNLOAD
            }

            val downTipType = DownTipType.NORMAL

            // 状态 7 为暂停，2 为待安装
            return DownloadManager2.getInstance(context).tasks?.fold(downTipType) { acc, task ->
                when {
                    // A paused task makes PAUSE the accumulator, and a later status-2 task keeps
                    // PAUSE, so pause wins in any order: statuses [2, 7] go WAIT_INSTALL then
                    // PAUSE, and [7, 2] stay PAUSE.
                    task.status == 7 -> return@fold DownTipType.PAUSE
                    task.status == 2 -> acc.takeIf { it == DownTipType.PAUSE } ?: DownTipType.WAIT_INSTALL
                    else -> acc
                }
            } ?: downTipType
        }

    enum class DownTipType(var type: Int) {
        NORMAL(0),
        DOWNLOAD(3),
        PAUSE(2),
        WAIT_INSTALL(1)
    }

    /**
     * The host places and removes the popup view; isEnabled, together with a set callback, gates
     * the theme event and the Lottie stroke style.
     */
    interface ShowTipCallBack {
        fun onTipPositioned(view: View, layoutParams: ViewGroup.MarginLayoutParams)
        fun onTipHide(view: View)

        fun onClick()

        fun isEnabled() : Boolean
    }

    private fun setDownloadIcon(downTipType: DownTipType) {
        val downTipType2 = downTipType
        when(downTipType2) {
            DownTipType.DOWNLOAD -> {
                //下载中的动图
                setImageDrawable(null)
                setAnimation("icon_download_downing.json")
                repeatMode = LottieDrawable.REVERSE
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
            DownTipType.PAUSE,DownTipType.NORMAL,DownTipType.WAIT_INSTALL -> {
                //其他状态使用静态图标
                setImageDrawable(ResExpFun.getDrawable(R.drawable.icon_download_black))
            }
        }

    }

    /**
     * Ignored until a callback is set and enabled; the tint covers the icon, and the stored flag
     * recolours the Lottie stroke.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "top_tab_theme_style")
    private fun topTabThemeStyle(isBackTheme : Boolean){
        if (!canShowTip()) return
        this.isBackTheme = isBackTheme
        imageTintList = ColorStateList.valueOf(if (isBackTheme) Color.BLACK else Color.WHITE)
    }

    /** The title bar's style: a dark bar tints the icon and tip text black, a light one white. */
    fun setStyle(dark: Boolean) {
        // Unlike topTabThemeStyle, this applies without checking canShowTip.
        isBackTheme = dark
        imageTintList = ColorStateList.valueOf(if (dark) Color.BLACK else Color.WHITE)
    }

    /**
     * 初始化监听器
     */
    private fun initListen() {
        // 下载图标点击事件
        setOnClickListener {
            onTipClick(it)
        }
        // 接收下载信息
        downloadReceiver = object : DownloadBroadcastReceiver(context) {

            // Both a deleted task and a downloader update re-read the state, which returns early
            // when the type is unchanged.
            override fun onReceiveDeleteTask(pfgameid: Int, url: String?) {
               refreshTipType()
            }

            override fun onReceiveDownloader(downloadTask: DownloadEntity?) {
                refreshTipType()
            }

        }
        // A new receiver is created and registered on each attach and unregistered on detach.
        downloadReceiver?.registerReceiver()

        // The observer is bound to the activity's lifecycle and is not added when no activity is
        // found for the context.
        ActivityHolder.findActivity(context)?.let {
            NavigatorHelper.getInstance().getRecomTopData().observe(it, recomTopObserver)
        }
        EventBus.getDefault().register(this)


    }

    private fun canShowTip() = tipCallBack != null && tipCallBack?.isEnabled() == true


    /**
     * 释放资源
     */
    private fun releaseResources() {
        // With default arguments this hides the tip and records nothing; it runs once the page has detached its
        // children, as hiding removes the tip's popup from that page (removed during the pass, it left a null child)
        post { showTip() }
        downloadReceiver?.unregisterReceiver()
        NavigatorHelper.getInstance().getRecomTopData().removeObserver(recomTopObserver)
        resumeJob?.cancel()
    }

    /**
     * 在给定延迟后隐藏下载提示弹窗。
     * @param delayTime 隐藏前的延迟时间，单位为毫秒；不大于 0 时立即隐藏。
     */
    private fun delayDismiss(delayTime: Long) {
        // With a positive delay the hide runs in the lifecycle scope of the popup's context;
        // without such a scope nothing is hidden.
        binding?.let {binding->
            if (delayTime <= 0) {
                tipCallBack?.onTipHide(binding.root)
                return
            }

            val viewScope = ActivityHolder.getLifecycleScope(binding.root.context) ?: return

            viewScope.launch {
                delay(delayTime)
                // Skips the fade when the scope was cancelled during the delay.
                if (isActive) {
                    fadeOut(binding.root)
                }
            }
        }
    }

    /**
     * 当视图附加到窗口时调用
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners are set up before the first refresh so broadcasts arriving afterwards are not
        // missed.
        initListen()
        refreshTip()
    }

    /**
     * 当视图分离时调用
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseResources()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 观察Activity的生命周期，Activity处于前台时延迟隐藏提示。
     */
    private fun initListenResume() {
        val appCompatActivity = ActivityHolder.findActivity(context)
        // Only one active resume job exists per instance at a time.
        if (resumeJob?.isActive != true && appCompatActivity != null) {
            resumeJob = ActivityHolder.getLifecycleScope(appCompatActivity)?.launch {
                // The block runs once when the activity first reaches RESUMED, and only hides a
                // popup that still has a parent.
                appCompatActivity.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                    binding?.let {
                        if (it.root.parent != null) {
                            showTip(true, delay = 5000)
                        }
                    }
                }
            }

        }
        // An activity already resumed also gets a direct 5 s delayed hide here.
        when (appCompatActivity?.lifecycle?.currentState){
            Lifecycle.State.RESUMED -> {
                showTip(true, delay = 5000)
            }
            else -> {
            }
        }

    }


    /**
     * 下载状态类型变化时显示或隐藏提示
     */
    private fun onTipTypeChanged(oldTipType: DownTipType?, newTipType: DownTipType) {
        // Each tip is shown only while its shown flag is false; leaving PAUSE or WAIT_INSTALL for
        // NORMAL or DOWNLOAD hides it at once and clears the flag unless the process-wide flag
        // keeps it.
        when (newTipType) {
            DownTipType.PAUSE -> {
                if (!pauseTipShown) {
                    pauseTipShown = true
                    showTipText("继续下载")
                }
            }
            DownTipType.WAIT_INSTALL -> {
                if (!waitInstallTipShown) {
                    waitInstallTipShown = true
                    showTipText("待安装")
                }
            }
            DownTipType.NORMAL, DownTipType.DOWNLOAD -> {
                if (oldTipType == DownTipType.PAUSE && pauseTipShown) {
                    showTip()
                    if (!pauseTipKeepOn) {
                        pauseTipShown = false
                    }
                } else if (oldTipType == DownTipType.WAIT_INSTALL && waitInstallTipShown) {
                    showTip()
                    if (!waitInstallTipKeepOn) {
                        waitInstallTipShown = false
                    }
                }

            }
        }
    }

    /**
     * 隐藏下载图标气泡，可选延迟隐藏。
     * @param isTopBack 为 true 时记住已显示过的提示，之后不再重复显示
     * @param delay 延迟隐藏的时间，单位为毫秒。
     */

    fun showTip(isTopBack : Boolean = false,delay: Long = 0) {
        // The hide always happens; only calls with isTopBack go on to record the tip whose text is
        // showing.
        binding?.let {
            delayDismiss(delay)
            if (!isTopBack) return

            when (it.tipText.text.toString()) {
                "继续下载" -> {
                    if (pauseTipShown) {
                        // Companion flags are shared by every instance and are never reset in this
                        // class, so the tip stays suppressed for the process.
                        pauseTipKeepOn = true
                    }
                }
                "待安装" -> {
                    if (waitInstallTipShown) {
                        waitInstallTipKeepOn = true
                    }
                }

            }
        }

    }

    fun setShowTipCallBack(callBack: ShowTipCallBack){
        this.tipCallBack = callBack
    }


    /**
     * 刷新下载状态提示
     */
    fun refreshTip() {
        refreshTipType()
    }

    /**
     * 更新下载状态类型
     */
    private fun refreshTipType() {
        // Edit mode skips the download managers.
        val newTipType = if (isInEditMode) DownTipType.NORMAL else downTipType
        if (newTipType == currentTipType) return

        setDownloadIcon(newTipType)
        // currentTipType changes only inside this posted block, so a second refresh before it runs
        // still compares against the old type.
        post {
            updateTipType(newTipType)
        }
        // Applies the stroke colour when a Lottie composition is loaded.
        addLottieOnCompositionLoadedListener {
            applyTipStyle(it)
        }
    }

    /**
     * 显示下载状态的文本提示
     */
    fun showTipText(text: String) {
        binding = binding ?: PopDownTipBinding.inflate(LayoutInflater.from(context), null, false)
        binding?.tipText?.text = text

        val popupView = binding?.root
        if (popupView != null) {
            // Stops a running fade and has the host remove the popup, so it is re-added rather
            // than stacked.
            popupView.clearAnimation()
            tipCallBack?.onTipHide(popupView)
            ViewUtils.removeFromParent(popupView)
        }

        val locations = IntArray(2)
        getLocationOnScreen(locations)

        popupView?.let {popupView->
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // Centres the popup under the icon: a 100 px wide icon at screen (300, 80), 100 px
            // tall, with a 60 px popup gives xoff 20, marginStart 320 and topMargin 180.
            val xoff = width / 2 - popupView.measuredWidth / 2

            // -2 is WRAP_CONTENT for both width and height.
            val params = ViewGroup.MarginLayoutParams(-2, -2)
            params.topMargin = locations[1] + height
            params.marginStart = locations[0] + xoff
            tipCallBack?.onTipPositioned(popupView,params)
            // Schedules the auto-hide for each tip shown.
            initListenResume()
        }

    }

    /**
     * Fades over 500 ms and only then asks the host to hide the view.
     */
    private fun fadeOut(view: View) {
        view.clearAnimation()

        val anim = AlphaAnimation(1f, 0f).apply {
            duration = 500
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    tipCallBack?.onTipHide(view)
                    view.invalidate()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }

        view.startAnimation(anim)
    }

    private fun applyTipStyle(composition: LottieComposition) {
        if (!canShowTip()) return
        // The callback reads isBackTheme when invoked rather than capturing it, so it follows
        // later theme changes.
        addValueCallback(KeyPath("形状", "形状", "描边 1"), LottieProperty.STROKE_COLOR) {
            return@addValueCallback tipTextColor(it)
        }
    }

    private fun tipTextColor(info: LottieFrameInfo<Int>): Int? {
        return if (isBackTheme) Color.BLACK else Color.WHITE
    }


    private fun updateTipType(downTipType: DownTipType) {
        // The previous type must be read before it is overwritten.
        onTipTypeChanged(currentTipType, downTipType)
        currentTipType = downTipType
    }

    private fun onTipClick(view: View) {
        tipCallBack?.onClick()
        // The host is notified before the download screen opens.
        DownloadActivity.jump(context)
    }

    companion object {

        /**
         * Set only by showTip with isTopBack, when the matching tip was shown.
         */
        private var waitInstallTipKeepOn = false
        private var pauseTipKeepOn = false
    }
}
