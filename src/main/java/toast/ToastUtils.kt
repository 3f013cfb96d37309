package toast

import android.content.Context
import tsch.stech.sq.analytics.ToastUtil

/** The toast entry the screens import as toast.ToastUtils; it shows through ToastUtil. */
object ToastUtils {

    @JvmStatic
    fun show(message: CharSequence?) = ToastUtil.show(null, message)

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) = ToastUtil.show(context, message)

    @JvmStatic
    fun showToast(message: CharSequence?) = ToastUtil.show(null, message)

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) = ToastUtil.show(context, message)

    @JvmStatic
    fun showToastIn(context: Context?, message: CharSequence?) = ToastUtil.show(context, message)

    /** An error message, shown like any other. */
    @JvmStatic
    fun e(message: CharSequence?) = ToastUtil.show(null, message)

    @JvmStatic
    fun showError(message: CharSequence?) = ToastUtil.show(null, message)
}
