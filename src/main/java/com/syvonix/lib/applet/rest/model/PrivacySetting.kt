package com.syvonix.lib.applet.rest.model

/**
 * An applet's privacy setting as the store keeps it (asked for when the applet's
 * privacySettingType is 2): the applet it belongs to and the texts the privacy page shows.
 */
data class PrivacySetting(
    val appId: String? = null,
    val customPrivacyName: String? = null,
    val customPrivacyUrl: String? = null
)
