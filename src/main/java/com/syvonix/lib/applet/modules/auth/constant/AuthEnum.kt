/*
 * Maps scope names and Android permission names onto a fixed set of authorization categories, so
 * callers can treat related permissions as one kind of access.
 */
package com.syvonix.lib.applet.modules.auth.constant

enum class AuthEnum {
    AUTH_USERINFO,
    AUTH_USER_LOCATION,
    AUTH_RECORD,
    AUTH_READ_EXTERNAL_STORAGE,
    AUTH_WRITE_EXTERNAL_STORAGE,
    AUTH_CAMERA,
    AUTH_BLUETOOTH,
    AUTH_CONTACT,
    AUTH_PHONE_NUMBER,
    AUTH_ADD_CALENDAR,
    AUTH_UNKNOWN;

    companion object {
        /**
         * The match is exact and case-sensitive. Several inputs share one category: for example,
         * "android.permission.READ_MEDIA_VIDEO" and "android.permission.READ_EXTERNAL_STORAGE"
         * both give AUTH_READ_EXTERNAL_STORAGE, and background location counts as
         * AUTH_USER_LOCATION. Any string not listed, including an empty one, gives AUTH_UNKNOWN
         * rather than throwing.
         */
        @JvmStatic
        fun getAuthEnumFromValue(value: String): AuthEnum {
            return when (value) {
                "scope.userInfo" -> AUTH_USERINFO
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "scope.userLocation" -> AUTH_USER_LOCATION
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO" -> AUTH_READ_EXTERNAL_STORAGE
                "android.permission.WRITE_EXTERNAL_STORAGE" -> AUTH_WRITE_EXTERNAL_STORAGE
                "android.permission.CAMERA" -> AUTH_CAMERA
                "scope.userLocationBackground" -> AUTH_USER_LOCATION
                "scope.camera" -> AUTH_CAMERA
                "scope.record" -> AUTH_RECORD
                "scope.writePhotosAlbum" -> AUTH_WRITE_EXTERNAL_STORAGE
                "scope.bluetooth" -> AUTH_BLUETOOTH
                "scope.addPhoneContact" -> AUTH_CONTACT
                "scope.addPhoneCalendar" -> AUTH_ADD_CALENDAR
                "scope.getPhoneNumber" -> AUTH_PHONE_NUMBER
                else -> AUTH_UNKNOWN
            }
        }
    }
}
