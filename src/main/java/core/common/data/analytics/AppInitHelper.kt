package core.common.data.analytics

import android.app.Application

/**
 * Start-up of the analytics layer, called by the splash once consent is given. No analytics
 * service is reached; it keeps the application and whether the user agreed.
 */
object AppInitHelper {

    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    var agreed = false
        private set

    @JvmStatic
    fun init(application: Application, agreed: Boolean) {
        this.application = application
        this.agreed = agreed
    }
}
