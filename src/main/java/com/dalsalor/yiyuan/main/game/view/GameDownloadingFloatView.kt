/*
 * Shows a floating ball that summarizes running downloads. When a download finishes while BTApp's
 * resumeStatus is false or unset, it also adds a side tip about installing. Download broadcasts,
 * received only while the view is attached, go to refreshFromEntity. That method updates the count
 * badge and looks up a DownloadManager2 record, and setGameDowningInfo then draws the progress and
 * may open the tip. tipEntity is the shared state: while it is set, refreshes are ignored, and
 * dismissTip clears it. updateLocation and applyLocation restyle the view for the left edge, the
 * right edge or dragging, and move an open tip to the matching side.
 */
package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import tsch.stech.qtech.for_.download.DownloadManager
import tsch.stech.qtech.for_.download.DownloadManager2
import tsch.stech.qtech.for_.download.DownloadTask2
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.case_.z.ImageLoader2
import tsch.stech.qtech.util.DimenUtils
import base.core.common.util.ui.ViewUtils
import app.base.core.visibility.setOnFastClickListener
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.FloatViewGameDownloadingBinding
import com.dalsalor.yiyuan.databinding.FloatViewGameInstallTipBinding
import com.dalsalor.yiyuan.main.download.DownloadActivity
import com.dalsalor.yiyuan.main.download.DownloadBroadcastReceiver

/**
 * 游戏下载的悬浮球
 */
class GameDownloadingFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnTipDismissListener {
        fun onTipDismiss()
    }

    enum class FloatLocation {
        DRAGGING,
        LEFT,
        RIGHT
    }

    private var downloadReceiver: DownloadBroadcastReceiver? = null

    /**
     * Starts as RIGHT, so a tip shown before any updateLocation call is added before the ball.
     */
    private var floatLocation = FloatLocation.RIGHT

    /**
     * A fixed id given to the tip root in showTip, so isTipShowing can find it with findViewById.
     */
    private val tipViewId = View.generateViewId()

    /**
     * 安装提示
     */
    private val tipBinding: FloatViewGameInstallTipBinding by lazy {
        // Inflated without attaching; showTip adds and removes this root as the second child.
        FloatViewGameInstallTipBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * 当前显示的提示
     */
    private var tipEntity: DownloadEntity? = null

    /**
     * 主体内容
     */
    private val binding: FloatViewGameDownloadingBinding =
        FloatViewGameDownloadingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 获得悬浮球的主体视图
     * */
    val ballView: View get() = binding.root

    var listener: OnTipDismissListener? = null

    /**
     * Fetched fresh on each access, so the two getters below each copy it to a local once and
     * filter that snapshot.
     */
    private val downTaskMap: Map<String, DownloadTask2>
        get() = DownloadManager.getInstance(context).getTasks()

    /**
     * 正在下载中的任务数量
     */
    private val downingCount: Int
        get() {
            val downTaskMap = downTaskMap
            val taskList = downTaskMap.filter {
                !it.value.isCancelled && it.value.status == AsyncTask.Status.RUNNING
            }
            return taskList.size
        }

    /**
     * 找到正在下载中的第一个任务
     */
    private val downingFirstTask: DownloadTask2?
        get() {
            val downTaskMap = downTaskMap
            // Among running tasks that are not cancelled, picks the one with the smallest
            // startTaskTime, i.e. the earliest started; null when none run.
            return downTaskMap.values.filterNot {
                it.isCancelled
            }.filter {
                it.status == AsyncTask.Status.RUNNING
            }.minWithOrNull { o1, o2 ->
                (o1.startTaskTime - o2.startTaskTime).toInt()
            }
        }

    init {
        binding.iv.setOnFastClickListener {
            ActivityStack.startActivity(DownloadActivity::class.java)
            dismissTip()
            EventReporter.reportDownloadBallClick()
        }
        // Horizontal, so the tip and the ball sit side by side and child order decides which side
        // the tip is on.
        orientation = HORIZONTAL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerDownloadReceiver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterDownloadReceiver()
    }

    private fun setGameDowningInfo(downloadTask: DownloadEntity) {
        ImageLoader2.loadImageWithFallback(context, binding.iv, downloadTask.icon)
        // Integer percent of bytes done, e.g. offset 512 of total 2048 gives 25 (0 while the size is
        // not yet known); progress of 100 or more counts as finished.
        val progress = if (downloadTask.total > 0) downloadTask.offset * 100 / downloadTask.total else 0
        // Status 2 also counts as finished, even when the byte counts have not reached 100.
        val isFinish = progress >= 100 || downloadTask.status == 2
        if (isFinish) {
            binding.tvProgress.visibility = View.GONE
            binding.tvUnit.text = "下载完成"
        } else {
            binding.tvProgress.visibility = View.VISIBLE
            binding.tvProgress.text = progress.toString()
            binding.tvUnit.text = "%"
        }

        // A null resumeStatus is treated as false, so the tip can still appear then.
        val appResume = BTApp.getInstances().resumeStatus.value ?: false
        if (!appResume && isFinish) {
            //下载完成提示安装
            tipEntity = downloadTask
            showTip(downloadTask)
        }
    }

    /**
     * 解绑下载广播
     */
    fun unregisterDownloadReceiver() {
        // Does nothing if register was never called; the receiver field is kept after
        // unregistering.
        downloadReceiver?.unregisterReceiver()
    }

    /**
     * 注册下载广播
     */
    fun registerDownloadReceiver() {
        // Each call creates a new receiver, so attach and detach must stay paired to avoid a
        // second live registration.
        downloadReceiver = object : DownloadBroadcastReceiver(context) {
            override fun onReceiveDownloader(downloadTask: DownloadEntity?) {
                refreshFromEntity(downloadTask)
            }

            // Delete broadcasts are ignored here.
            override fun onReceiveDeleteTask(pfgameid: Int, url: String?) {}
        }
        downloadReceiver?.registerReceiver()
        EventReporter.reportDownloadBallView()
    }

    /**
     * Acts only when the tip is attached beside the ball (two children). It also clears the 18dp
     * bottom padding that showTip put on the first child. The listener is told only when notify is
     * true.
     */
    fun removeTipView(notify: Boolean = false) {
        if (childCount == 2) {
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                if (tipBinding.root == childView) {
                    removeView(childView)
                    if (notify) {
                        listener?.onTipDismiss()
                    }
                }
            }
            getChildAt(0)?.setPadding(0, 0, 0, 0)
        }
    }

    fun dismissTip() {
        // Only a tip opened through setGameDowningInfo sets tipEntity, so a tip shown through a
        // direct showTip call is not removed here.
        if (tipEntity != null) {
            removeTipView(true)
            tipEntity = null
        }
    }

    fun refreshFromEntity(entity: DownloadEntity?) {
        if (entity == null) {
            return
        }
        // Entities with gameId 0 are skipped, as are those with a status other than 1 or 2.
        if (entity.gameId == 0) {
            return
        }
        if (entity.status != 1 &&
            entity.status != 2) {
            return
        }
        // While a tip is open, the ball's progress and count stay frozen.
        if (tipEntity != null) {
            return
        }
        // The badge is refreshed before the lookup, so it updates even when no record is found
        // below.
        updateDowningCount()
        val downloadManager = DownloadManager2.peekInstance()
        if (entity.status == 2) {
            // 下载完成，按游戏id重新查询
            val downloadingEntity = downloadManager.findByGameId(entity.gameId)
            if (downloadingEntity != null) {
                setGameDowningInfo(downloadingEntity)
            }
        } else {
            // 按最早开始的下载任务的url查询
            val url = downingFirstTask?.url
            // For status 1, the display follows the earliest started running task rather than the
            // entity just received.
            if (url != null && url.isNotEmpty()) {
                val task = downloadManager.findByUrl(url)
                setGameDowningInfo(task)
            }
        }
    }

    /**
     * 关闭悬浮球
     * */
    fun closeFloat() {
        //清除相关页面
        ActivityStack.clear()
        // Both taps on the tip body and the install button end here: the activity stack is cleared
        // and the tip is dismissed.
        dismissTip()
    }

    fun applyLocation(location: FloatLocation) {
        val radius = DimenUtils.dp2px(11, context).toFloat()
        val isDragging = location == FloatLocation.DRAGGING
        // Shown only while dragging; in that state ivBg is made INVISIBLE, so it keeps its space.
        binding.cvDraggingBg.isVisible = isDragging
        when (location) {
            FloatLocation.LEFT -> {
                binding.ivBg.visibility = View.VISIBLE
                binding.ivBg.setRightRadius(radius)
                // If the params are not margin params, this returns and the tvCount margins below
                // are not updated.
                val params = binding.llContent.layoutParams as? ViewGroup.MarginLayoutParams ?: return
                params.marginStart = DimenUtils.dp2px(10, context)
                binding.llContent.layoutParams = params
            }
            FloatLocation.RIGHT -> {
                binding.ivBg.visibility = View.VISIBLE
                binding.ivBg.setLeftRadius(radius)
                val params = binding.llContent.layoutParams as? ViewGroup.MarginLayoutParams ?: return
                params.marginStart = DimenUtils.dp2px(5, context)
                binding.llContent.layoutParams = params
            }
            else -> {
                binding.ivBg.visibility = View.INVISIBLE
            }
        }
        (binding.tvCount.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Example: while dragging, the badge is shifted 5dp up and 5dp outward past the end
            // edge; when docked, it is shifted only 4dp up.
            if (isDragging) {
                it.topMargin = DimenUtils.dp2px(-5, context)
                it.marginEnd = DimenUtils.dp2px(-5, context)
            } else {
                it.topMargin = DimenUtils.dp2px(-4, context)
                it.marginEnd = 0
            }
            binding.tvCount.layoutParams = it
        }
    }

    /**
     * 更新左右方向
     * */
    fun updateLocation(type: FloatLocation) {
        applyLocation(type)

        val change = floatLocation != type
        floatLocation = type

        // Rebuilds an open tip only when the side changes to LEFT or RIGHT, so that it moves to
        // the ball's other side. Dragging leaves it where it is.
        if (change && type != FloatLocation.DRAGGING && childCount == 2) {
            val tip = tipEntity
            if (tip != null) {
                removeTipView()
                showTip(tip)
            }
        }
    }

    /**
     * 显示安装提示
     * */
    fun showTip(
        entity: DownloadEntity
    ) {
        // Detaching first lets this be called again, and keeps child 0 as the ball when its
        // padding is set.
        ViewUtils.removeFromParent(tipBinding.root)
        tipBinding.root.id = tipViewId
        val firstView = getChildAt(0)
        firstView.setPadding(0, 0, 0, DimenUtils.dp2px(18, context))
        //游戏icon
        val iconView = tipBinding.iv
        //加载游戏icon
        ImageLoader2.loadImageWithFallback(context, iconView, entity.icon)
        // On the LEFT the tip goes after the ball, so it appears to its right; otherwise it goes
        // first, so it appears to the ball's left.
        if (floatLocation == FloatLocation.LEFT) {
            addView(tipBinding.root, 1)
        } else {
            addView(tipBinding.root, 0)
        }
        tipBinding.setLeft(floatLocation == FloatLocation.LEFT)
        gravity = Gravity.BOTTOM or Gravity.END
        tipBinding.root.setOnClickListener {
            closeFloat()
        }
        tipBinding.btnInstall.setOnFastClickListener {
            closeFloat()
            EventReporter.reportInstallGuideButtonClick(entity.gameId.toString(), entity.gameName)
        }
        tipBinding.ivClose.setOnFastClickListener {
            dismissTip()
        }
        // 上报埋点
        EventReporter.trackDownloadGuideView(entity.gameId.toString(), entity.gameName)
    }

    /**
     * 数量提示
     * */
    fun updateDowningCount() {
        val count = downingCount
        binding.tvCount.isVisible = count > 1
        // The badge is hidden for 0 or 1 task. For example, 3 tasks show "3" and 12 show "9+".
        binding.tvCount.text = if (count > 9) "9+" else count.toString()
    }

    /**
     * True only when the tip root is attached under this view and visible.
     */
    val isTipShowing: Boolean
        get() = findViewById<View?>(tipViewId)?.isVisible == true
}
