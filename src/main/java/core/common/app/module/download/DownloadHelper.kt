package core.common.app.module.download

import android.content.Context

/**
 * Entry of the download module. The splash calls [init] once consent is given, before the SDKs
 * start; the module keeps the application context for the downloads it runs later.
 */
object DownloadHelper {

    @JvmStatic
    var appContext: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }
}
