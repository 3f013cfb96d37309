/*
 * A mutable holder for default and custom privacy names, content and URL, each starting empty.
 */
package com.syvonix.lib.applet.model

class PrivacyInfo {
    var defaultPrivacyName: String = ""
    var defaultPrivacyContent: String = ""
    var customPrivacyName: String = ""
    var customPrivacyUrl: String = ""
}
