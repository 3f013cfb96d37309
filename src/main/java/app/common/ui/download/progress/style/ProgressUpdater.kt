package app.common.ui.download.progress.style

import android.widget.ProgressBar
import android.widget.TextView

interface ProgressUpdater {
    /**
     * Returns true when the status was handled, false for a status with no style.
     */
    fun updateProgress(status: Int, progressBar: ProgressBar, progress: Int,tv_status: TextView,mCurrentText:CharSequence): Boolean
}
