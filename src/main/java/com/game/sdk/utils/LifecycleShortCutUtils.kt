package com.game.sdk.utils

/**
 * Names of the applet lifecycle events the applet process sends to the main process.
 */
object LifecycleShortCutUtils {

    enum class AppletStatus(val typeName: String) {
        ON_INIT_COMPLETE("onInitComplete"),
        ON_FAILURE("onFailure"),
        ON_CREATE("onCreate"),
        ON_START("onStart"),
        ON_RESUME("onResume"),
        ON_PAUSE("onPause"),
        ON_STOP("onStop"),
        ON_DESTROY("onDestroy")
    }
}
