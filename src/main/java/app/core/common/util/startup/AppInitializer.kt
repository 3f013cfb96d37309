package app.core.common.util.startup

import com.dalsalor.yiyuan.app.BTApp

/**
 * What the splash screen starts once the privacy terms are agreed (crash reports, event reporting, the screen
 * receiver), started once for a main screen that was reached without it.
 */
object AppInitializer {
    private var initialized = false

    @JvmStatic
    fun ensureInitialized() {
        if (initialized) return
        initialized = true
        val app = BTApp.getInstances()
        app.initBugConfig()
        app.initGrowIo()
        app.registerScreenReceiver()
    }
}
