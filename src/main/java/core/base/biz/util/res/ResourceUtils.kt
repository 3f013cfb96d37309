package core.base.biz.util.res

import com.dalsalor.yiyuan.app.BTApp

/** App resources read outside a screen. */
object ResourceUtils {

    fun getInteger(id: Int): Int = BTApp.getContext().resources.getInteger(id)
}
