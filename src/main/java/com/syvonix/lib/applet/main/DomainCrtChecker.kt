package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.db.entity.DomainCrt

/**
 * The certificates an applet pins, by domain.
 */
interface DomainCrtChecker {

    /**
     * The pin for a host name, or null when the host has none.
     */
    fun getDomainCrt(hostname: String?): DomainCrt?

    /**
     * The certificate text of a pin.
     */
    fun getCertContent(domainCrt: DomainCrt): String?
}
