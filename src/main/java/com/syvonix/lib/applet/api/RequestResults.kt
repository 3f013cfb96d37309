package com.syvonix.lib.applet.api

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.DomainPolicy

/**
 * The url's domain is not among the applet's allowed domains.
 */
fun illegalDomain(callback: ICallback, event: String, checkResult: DomainPolicy.CheckResult) {
    callback.onFail(apiFail(event, "url not in domain list: ${checkResult.domain}"))
}

/**
 * The url's host could not be resolved; message starts the errMsg.
 */
fun unknownHost(callback: ICallback, message: String) {
    callback.fail("${message}unknown host")
}
