package com.syvonix.lib.applet.main

import android.net.Uri

/**
 * The domains an applet's network calls may reach: a host matches a domain itself or any of its
 * subdomains. An empty list allows every domain.
 */
class DomainPolicy(private val domains: List<String>) {

    class CheckResult(val domain: String, private val allowed: Boolean) {
        fun isAllowed(): Boolean = allowed
    }

    fun checkDomain(url: String): CheckResult {
        val host = Uri.parse(url).host.orEmpty().lowercase()
        val allowed = domains.isEmpty() || domains.any {
            val domain = it.lowercase()
            host == domain || host.endsWith(".$domain")
        }
        return CheckResult(host, allowed)
    }
}
