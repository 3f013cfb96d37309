package app.core.main.utils.toast

import tsch.stech.sq.analytics.ToastUtil

/** Shows a short message. */
object ToastHelper {
    @JvmStatic
    fun show(message: CharSequence?) = ToastUtil.show(null, message)
}
