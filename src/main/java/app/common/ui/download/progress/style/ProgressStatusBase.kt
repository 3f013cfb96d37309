/*
 * Maps a numeric download status to one of five style hooks that subclasses implement, then sets
 * the status label text. updateProgress always writes the progress value first, picks the hook for
 * the status group, and, when the hook returns true and isTextOverridden returns false, chooses
 * the label text. Statuses outside the listed groups return false without touching style or text.
 */
package app.common.ui.download.progress.style

import android.widget.ProgressBar
import android.widget.TextView
import tsch.stech.qtech.util.DownloadStatus

abstract class ProgressStatusBase : ProgressUpdater {
    override fun updateProgress(status: Int, progressBar: ProgressBar, progress: Int, tv_status: TextView,mCurrentText:CharSequence): Boolean {
        // Runs before the status check, so even an unhandled status still moves the bar.
        progressBar.progress=progress
        val handled = when (status) {
            0, 6, 9, 13 -> applyDefaultStyle(
                progressBar,
                progress,
                tv_status,
                mCurrentText
            )

            1, 7 -> applyRunningStyle(
                progressBar,
                progress,
                tv_status,
                mCurrentText
            )

            2, 3, 8 -> applyWaitingStyle(
                progressBar,
                progress,
                tv_status,
                mCurrentText
            )

            5, 14 -> applyInstallStyle(
                progressBar,
                progress,
                tv_status,
                mCurrentText
            )

            10, 16, 17 -> applyPendingStyle(
                progressBar,
                progress,
                tv_status,
                mCurrentText
            )

            else -> return false
        }
        if (handled) {
            // Subclasses can override isTextOverridden to keep their own label text; by default
            // the text is always set here.
            if (!isTextOverridden(status, tv_status, mCurrentText)) {
                // 这些状态显示状态自身的描述，其余显示传入的文字
                val mStateShowText=
                    if(status == 9
                        || status == 10
                        || status == 12
                        || status == 16
                        || status == 17
                    ) DownloadStatus.fromCode(status).des
                    else mCurrentText
                // For example status 10 shows DownloadStatus.fromCode(10).des, while status 1
                // shows the passed mCurrentText.
                tv_status.text = mStateShowText
            }
        }
        return handled
    }
    /**
     * Default hook returning false, which lets updateProgress replace the label text for every
     * handled status.
     */
    open fun isTextOverridden(status: Int, tvStatus: TextView, mCurrentText: CharSequence): Boolean {
        return false
    }

    abstract fun applyPendingStyle(progressBar: ProgressBar, progress: Int, tv_status: TextView, mCurrentText: CharSequence): Boolean
    abstract fun applyDefaultStyle(progressBar: ProgressBar, progress: Int, tv_status: TextView, mCurrentText: CharSequence): Boolean
    abstract fun applyRunningStyle(progressBar: ProgressBar, progress: Int, tv_status: TextView, mCurrentText: CharSequence): Boolean
    abstract fun applyWaitingStyle(progressBar: ProgressBar, progress: Int, tv_status: TextView, mCurrentText: CharSequence): Boolean
    abstract fun applyInstallStyle(progressBar: ProgressBar, progress: Int, tv_status: TextView, mCurrentText: CharSequence): Boolean
}
