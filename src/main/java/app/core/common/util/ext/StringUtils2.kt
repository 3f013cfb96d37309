package app.core.common.util.ext

import tsch.stech.sq.analytics.ToastUtil
import com.dalsalor.yiyuan.app.BTApp

object StringUtils2 {

    /**
     * Returns -1 on any parse failure; " 7 " gives 7.
     */
    fun String.parseIntSafe(): Int {
        return try {
            this.trim().toInt()
        } catch (e: Exception) {
            -1
        }
    }

    fun String.showToast() {
        ToastUtil.show(BTApp.getInstances(), this)
    }
}
