package core.base.biz.util.res

import tsch.stech.sq.analytics.ToastUtil

/** A toast over whatever screen is showing. */
object GlobalToast {

    fun show(message: CharSequence?) = ToastUtil.show(null, message)
}
