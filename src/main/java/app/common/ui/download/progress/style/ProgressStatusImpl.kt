/*
 * Supplies the concrete look for each status group by swapping the progress bar's drawable and the
 * label's text color through ResExpFun. Every hook returns true, so ProgressStatusBase then goes
 * on to set the label text. Only the pending hook uses its own drawable and color; the other four
 * set the same pair.
 */
package app.common.ui.download.progress.style

import android.widget.ProgressBar
import android.widget.TextView
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

/**
 * 进度条样式：状态 10、16、17 为灰色，其余处理的状态为橙色
 */
class ProgressStatusImpl : ProgressStatusBase() {

    /**
     * 状态 10、16、17 的样式
     */
    override fun applyPendingStyle(progressBar: ProgressBar, progress: Int, tv_status: TextView, mCurrentText: CharSequence):Boolean {
        // Returning false here would make the base class skip the label text for statuses 10, 16
        // and 17.
        progressBar.progressDrawable = ResExpFun.getDrawable(R.drawable.shape_radius_color_e9e9ed)
        tv_status.setTextColor(ResExpFun.getColor(R.color.color_FF8A8A99))
        return true
    }

    /**
     * 状态 2、3、8 的样式
     */
    override fun applyWaitingStyle(progressBar: ProgressBar, progress: Int, tv_status: TextView, mCurrentText: CharSequence):Boolean {
        // Each hook sets the shared drawable and color on its own, so changing the look of one
        // group leaves the others as they are.
        progressBar.progressDrawable = ResExpFun.getDrawable(R.drawable.bg_subscribe_game)
        tv_status.setTextColor(ResExpFun.getColor(R.color.color_FFF57D05))
        return true
    }

    /**
     * 状态 5、14 的样式
     */
    override fun applyInstallStyle(progressBar: ProgressBar, progress: Int, tv_status: TextView, mCurrentText: CharSequence):Boolean {
        progressBar.progressDrawable = ResExpFun.getDrawable(R.drawable.bg_subscribe_game)
        tv_status.setTextColor(ResExpFun.getColor(R.color.color_FFF57D05))
        return true
    }

    /**
     * 状态 0、6、9、13 的样式
     */
    override fun applyDefaultStyle(progressBar: ProgressBar, progress: Int,tv_status: TextView,mCurrentText: CharSequence):Boolean {
        progressBar.progressDrawable = ResExpFun.getDrawable(R.drawable.bg_subscribe_game)
        tv_status.setTextColor(ResExpFun.getColor(R.color.color_FFF57D05))
        return true
    }

    /**
     * 状态 1、7 的样式
     */
    override fun applyRunningStyle(progressBar: ProgressBar, progress: Int,tv_status: TextView,mCurrentText: CharSequence):Boolean {
        progressBar.progressDrawable = ResExpFun.getDrawable(R.drawable.bg_subscribe_game)
        tv_status.setTextColor(ResExpFun.getColor(R.color.color_FFF57D05))
        return true
    }
}
