package com.syvonix.lib.applet.modules.applet_scope.bean

/**
 * One scope an applet asks the user for ("scope.camera", or a custom scope the applet binds), with
 * what the user last answered for it.
 */
data class AppletScopeBean(
    val scope: String,
    var title: String = "",
    var desc: String = "",
    var status: Status = Status.UNSET
) {

    enum class Status {
        UNSET, ALLOW, ALLOW_WHEN_USING, DISALLOW;

        fun isAllowed(): Boolean = this == ALLOW || this == ALLOW_WHEN_USING
    }

    companion object {
        /**
         * The runtime's own scopes; an applet may not bind a custom scope under one of these names.
         */
        @JvmField
        val INTERNAL_SCOPE_LIST = listOf(
            "scope.userInfo",
            "scope.userLocation",
            "scope.userLocationBackground",
            "scope.record",
            "scope.camera",
            "scope.writePhotosAlbum",
            "scope.bluetooth",
            "scope.addPhoneContact",
            "scope.addPhoneCalendar",
            "scope.phoneNumber"
        )
    }
}
