/*
 * Each entry forwards to ToastUtil.show(Context?, CharSequence?), passing null as the context
 * where none is given. Empty text, the context fallback and the main-thread handoff therefore all
 * follow that method.
 */
package tsch.stech.sq.analytics

import android.content.Context

/** The second toast entry the screens call; it shows through ToastUtil. */
object ToastUtil2 {

    @JvmStatic
    fun show(message: CharSequence?) = ToastUtil.show(null, message)

    @JvmStatic
    fun show(context: Context?, message: CharSequence?) = ToastUtil.show(context, message)

    @JvmStatic
    fun showToast(message: CharSequence?) = ToastUtil.show(null, message)

    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) = ToastUtil.show(context, message)

    @JvmStatic
    fun showContextToast(context: Context?, message: CharSequence?) = ToastUtil.show(context, message)
}
