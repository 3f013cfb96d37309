package app.core.common.util.growing

import com.dalsalor.yiyuan.app.BTApp

/** Event reporting once the main screen is up: starts it, and keeps whether the user granted the permissions it reads. */
object GrowingHelper {
    var authorized = false
        private set

    fun init() {
        BTApp.getInstances().initGrowIo()
    }

    fun setAuthStatus(authorized: Boolean) {
        this.authorized = authorized
    }
}
