package lib.common.base.widget.style

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsalor.common.view.download.DownloadProgressButton
import com.norteria.yiyuan.R

/**
 * The download button of the game rows in lists: the bar shows the progress and the label the
 * button's current text, in the app colour while a download runs (states 1, 7 and 14).
 */
class DownloadButtonStyle(private val context: Context) : DownloadProgressButton.OnCustomStyleListener {

    override fun apply(state: Int, progress: Int, progressBar: ProgressBar, statusText: TextView, curText: CharSequence?) {
        progressBar.progress = progress
        statusText.text = curText
        val downloading = state == 1 || state == 7 || state == 14
        statusText.setTextColor(
            ContextCompat.getColor(context, if (downloading) R.color.appColor else R.color.white)
        )
    }
}
