package app.core.common.util.growing

import tsch.stech.sq.analytics.EventReporter

/** Event reporting once the main screen is up: starts it, and keeps whether the user granted the permissions it reads. */
object GrowingHelper {
    var authorized = false
        private set

    fun init() {
        EventReporter.started = true
    }

    fun setAuthStatus(authorized: Boolean) {
        this.authorized = authorized
    }
}
