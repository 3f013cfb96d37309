package com.syvonix.lib.applet.db.entity

/**
 * A certificate an applet's store pins for one domain: the domain, the certificate (PEM or base64
 * DER) and whether the store has marked it expired.
 */
data class DomainCrt(
    var domain: String = "",
    var crt: String = "",
    var expired: Boolean = false
)
