package core.base.biz.util

import com.dalsalor.yiyuan.utils.SharedPrefUtils

/** Switches the app keeps in its preferences (off unless set). */
object ConfigUtils {

    fun getBoolean(key: String): Boolean = SharedPrefUtils.getBoolean(key, false)
}
