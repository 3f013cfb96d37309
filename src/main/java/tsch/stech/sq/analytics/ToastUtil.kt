/*
 * Every overload ends in show(Context?, CharSequence?), which drops null or empty text and falls
 * back to the app-wide context when none is given. It always shows a short toast through the
 * application context. The resource-id overload looks up its string through that same app-wide
 * context before it shows. A call made off the main thread re-enters show from the main handler,
 * so on that second pass the looper check succeeds.
 */
package tsch.stech.sq.analytics

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.dalsalor.yiyuan.app.BTApp

/**
 * Short toasts from any thread. An empty message shows nothing; a call off the main thread is
 * handed to the main looper.
 */
object ToastUtil {

    /**
     * This handler is created on first use and is bound to the main looper, so work posted to it
     * runs on the UI thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(message: CharSequence?) = show(null, message)

    @JvmStatic
    fun show(@StringRes resId: Int) = show(null, BTApp.getContext().getString(resId))

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) {
        if (message.isNullOrEmpty()) return
        val appContext = (context ?: BTApp.getContext()).applicationContext
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { show(appContext, message) }
        }
    }

    @JvmStatic
    fun showToast(message: CharSequence?) = show(null, message)

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun showShort(message: CharSequence?) = show(null, message)

    @JvmStatic
    fun showShort(context: Context?, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun showError(message: CharSequence?) = show(null, message)

    @JvmStatic
    fun showErrorToast(context: Context?, message: CharSequence?) = show(context, message)

    @JvmStatic
    fun qtech(message: CharSequence?) = show(null, message)
}
