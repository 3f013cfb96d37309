/*
 * Shows a full-screen promotion, either a video or an image, from a PopBean passed in the intent,
 * then closes through a shared-element transition. onCreate reads the extra, and only when its
 * data is present does it lay out the view, wire the clicks and install the transitions; otherwise
 * it shows a toast and closes. Taps on the image or video go through jumpToTarget. The close
 * button, video completion or error, back press and the countdown all end in finishAd. finishAd
 * cancels the timer held in countDownTimer and calls supportFinishAfterTransition, so the custom
 * return transition plays on exit.
 */
package com.dalsalor.yiyuan.main.home.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.ChangeBounds
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.custom.dkplayer.base.VideoEnableSensorView
import com.dalsalor.yiyuan.databinding.ActFullAdvertisingBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.TaskUtils
import app.core.common.util.ext.StringUtils2
import tsch.stech.qtech.case_.z.ImageLoader2
import tsch.stech.qtech.util.StatusBarUtil
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

class HomeFullAdvertisingActivity : BaseActivity() {

    private val binding by lazy {
        ActFullAdvertisingBinding.inflate(layoutInflater)
    }

    private var popBean: PopBean? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts at the image time of 5000 ms; startCountdown raises it to VIDEO_SHOW_TIME only when
     * popType is 3.
     */
    private var showDuration = IMG_SHOW_TIME

    /**
     * Routes by jumpType: 1 opens a topic page with jumpurl, 2 reads jumpurl as a game id, and 3
     * opens jumpurl as a web page. Any other jumpType opens nothing, but the click is still
     * reported whenever popBean.data is non-null.
     */
    fun jumpToTarget() {
        val trackData = createDownloadTrack()
        popBean?.let { item ->
            item.data?.let { popData ->
                when(popData.jumpType) {
                    1 -> GameTopicActivity.start(this, popData.jumpurl, trackData)
                    2 -> {
                        // A result of -1 counts as no valid id, so no game page opens, though the
                        // click is still reported below.
                        val gameId = StringUtils2.parseIntSafe(popData.jumpurl)
                        if(gameId != -1) {
                            GameInfoActivity.start(this, gameId, trackData)
                        }
                    }
                    3 -> WebActivity.jump(this, popData.jumpurl, trackData)
                }
                //上报点击
                EventReporter.reportHomeVoucherClick(popBean)
            }
        }
    }

    override fun initData() {
    }

    override fun initViewProperty() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtil.setStatusBarDarkMode(this, false)
        // The cast yields null when the extra is absent, which sends control to the error branch
        // below.
        popBean = intent.getSerializableExtra(POP_BEAN) as PopBean?
        if (popBean?.data != null) {
            initView()
            bindClickListeners()
            setupTransitions()
        } else {
            ToastUtil2.showToast("接口数据异常")
            finishAd()
        }
    }

    fun bindClickListeners() {
        binding.ivFull.setOnClickListener {
            jumpToTarget()
        }
        binding.videoFull.setOnClickListener {
            jumpToTarget()
        }
        binding.ivClose.setOnClickListener {
            finishAd()
            EventReporter.reportHomeVoucherCloseClick(popBean)
        }
    }

    fun initView() {
        // 动态适配 ConstraintLayout 的 margin
        (binding.ivClose.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin +=
            BTApp.getStatusBarHeight(this)

        // popType 3 plays the video with no countdown, and 4 shows the image with a timed close.
        // Any other popType shows neither, so only the close button or back press can leave.
        popBean?.let { item ->
            item.data?.let { popData ->
                when (popData.popType) {
                    3 -> playVideo(popData.popUrl)
                    4 -> {
                        showImage(popData.popUrl)
                        startCountdown()
                    }
                }
            }
        }
    }

    fun startCountdown() {
        if (popBean?.data?.popType == 3) showDuration = VIDEO_SHOW_TIME
        // Ticks once per second, but onTick does nothing; only onFinish matters. It fires after
        // showDuration, for example 5000 ms for an image, and closes the page.
        countDownTimer = object : CountDownTimer(showDuration, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() = finishAd()
        }
        countDownTimer?.start()
    }

    override fun onBackPressed() {
        // The default handling runs first; finishAd then still cancels the timer and hides the
        // close button.
        super.onBackPressed()
        finishAd()
    }

    /**
     * Both arguments are the activity's simple class name.
     */
    fun createDownloadTrack() = TrackData.FACTORY.create(
        HomeFullAdvertisingActivity::class.java.simpleName,
        HomeFullAdvertisingActivity::class.java.simpleName
    )

    fun playVideo(videoUrl: String) {
        binding.run {
            videoFull.setScreenScaleType(5)
            videoFull.setUrl(videoUrl)
            videoFull.setOnStateChangeListener(object : VideoEnableSensorView.StateChangeListener {
                override fun onPlayStateChanged(playState: Int) {
                    // The code's comments mark 5 as playback complete and -1 as an error. On
                    // error, a toast is shown and the page closes 500 ms later rather than at
                    // once.
                    when(playState) {
                        5 -> {
                            //播放完成，结束页面
                            finishAd()
                        }
                        -1 -> {
                            //播放出错
                            ToastUtil2.showToast("无活动内容")
                            TaskUtils.postDelayedMain({
                                finishAd()
                            }, 500)
                        }
                    }
                }

                override fun onPlayerStateChanged(playerState: Int) {
                }
            })
            videoFull.start()
        }
    }

    fun showImage(imageUrl: String) {
        binding.run {
            ivFull.visibility = View.VISIBLE
            videoFull.visibility = View.GONE
            ImageLoader2.loadImageWithFallback(this@HomeFullAdvertisingActivity, ivFull, imageUrl)
        }
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Cancelling here stops onFinish from calling finishAd after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown()
    }

    /**
     * The return transition builds one AnimatorSet per view. First, for 500 ms, it runs the bounds
     * change while ivLogo and tvTip fade from 0 to 1. Then, for 300 ms, it fades sceneRoot from 1
     * to 0.6. The enter transition is a plain 500 ms ChangeBounds.
     */
    fun setupTransitions() {
        window.sharedElementReturnTransition = object : ChangeBounds() {
            @SuppressLint("RestrictedApi")
            override fun createAnimator(
                sceneRoot: ViewGroup?,
                startValues: TransitionValues?,
                endValues: TransitionValues?
            ): Animator? {
                return AnimatorSet().apply {
                    // Without start or end values there is no bounds change, so the view gets no animator.
                    val originBounds = super.createAnimator(sceneRoot, startValues, endValues) ?: return null
                    val logoAnim = ObjectAnimator.ofFloat(binding.ivLogo, View.ALPHA, 0f, 1f)
                    val buttonAnim = ObjectAnimator.ofFloat(binding.tvTip, View.ALPHA, 0f, 1f)
                    val contentFadeIn = AnimatorSet().apply {
                        duration = 500
                        playTogether(originBounds, logoAnim, buttonAnim)
                    }
                    // 背景半透明效果
                    val backgroundBlur = ObjectAnimator.ofFloat(
                        sceneRoot, View.ALPHA,
                        1f, 0.6f
                    ).apply {
                        duration = 300
                    }
                    // 合并动画效果
                    playSequentially(
                        contentFadeIn,    // 先显示内容
                        backgroundBlur   // 后背景虚化
                    )
                }
            }
        }.apply {
            duration = 800
        }
        // Set enter transition
        window.sharedElementEnterTransition = ChangeBounds().apply {
            duration = 500
        }
    }

    /**
     * Hiding the close button first keeps it out of the exit animation. cancelCountdown accepts a
     * timer that is already null, so this may run after the timer has been cleared.
     */
    fun finishAd() {
        binding.ivClose.visibility = View.GONE
        cancelCountdown()
        supportFinishAfterTransition()
    }


    companion object {
        /**
         * Intent extra key for the serialized PopBean; the two times below are in milliseconds.
         */
        const val POP_BEAN = "pop_bean"
        const val IMG_SHOW_TIME = 5000L
        const val VIDEO_SHOW_TIME = 8000L
    }
}
