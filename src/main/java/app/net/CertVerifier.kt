/*
 * Hostname verifier that pins a per-domain certificate record supplied by the app context's domain
 * checker. With no peer chain, or in non-strong mode with no checker or record, it defers to the
 * platform's default verifier. In strong mode a missing checker or record rejects. Otherwise the
 * record is parsed, checked for expiry and for hostname match by checkCertificate, and then the
 * connection passes only if some peer certificate equals the pinned one. The optional listener
 * hears about each rejection and each expiry.
 */
package app.net

import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.main.FinAppContext
import okhttp3.internal.tls.OkHostnameVerifier
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

class CertVerifier(
    val appContext: FinAppContext,
    private val listener: Listener? = null
) : HostnameVerifier {

    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        var peerCerts: Array<javax.security.cert.X509Certificate>? = null
        // peerCertificateChain throws if the peer was not verified; the chain then stays null and
        // the default check decides.
        try {
            peerCerts = session?.peerCertificateChain
        } catch (e: SSLPeerUnverifiedException) {
            e.printStackTrace()
        }
        if (peerCerts.isNullOrEmpty()) return defaultVerify(hostname, session)

        val domainChecker = appContext.domainCrtChecker
        val domainCrt: DomainCrt? = domainChecker?.getDomainCrt(hostname)
        // Strong mode is decided per host by the app context.
        val strong = isStrongVerify(hostname)

        if (strong) {
            if (domainChecker == null) {
                listener?.onVerifyFailed()
                return false
            }
            if (domainCrt == null) {
                listener?.onVerifyFailed()
                return false
            }
        } else {
            if (domainChecker == null) return defaultVerify(hostname, session)
            if (domainCrt == null) return defaultVerify(hostname, session)
        }

        // An unparseable record rejects in both modes, not only in strong mode.
        val pinned = toCertificate(domainCrt)
        if (pinned == null) {
            listener?.onVerifyFailed()
            return false
        }

        // A non-null result is a final decision; null means continue on to matching the peer
        // chain.
        val early = checkCertificate(hostname, session, domainCrt, pinned, strong)
        if (early != null) return early

        // accept only if one of the peer certificates equals the pinned one
        val matched = peerCerts.any { cert -> CertificateUtils.isSameCertificate(pinned, cert) }
        if (!matched) {
            listener?.onVerifyFailed()
        }
        return matched
    }

    private fun defaultVerify(hostname: String?, session: SSLSession?): Boolean {
        // The platform verifier gets non-null arguments only; a missing hostname or session simply
        // fails.
        if (hostname == null || session == null) return false
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    fun isStrongVerify(hostname: String?): Boolean {
        return appContext.isStrongVerify(hostname)
    }

    fun checkCertificate(
        hostname: String?,
        session: SSLSession?,
        domainCrt: DomainCrt,
        certificate: X509Certificate,
        strong: Boolean
    ): Boolean? {
        // An expired record rejects under strong verification. Otherwise it is no pin, so the
        // platform check decides. The listener is told in both cases.
        if (domainCrt.expired) {
            return if (strong) {
                listener?.onCertExpired()
                false
            } else {
                listener?.onCertExpired()
                defaultVerify(hostname, session)
            }
        }

        // The hostname is checked against the pinned certificate, not against the peer's.
        val matched = hostname != null && OkHostnameVerifier.verify(hostname, certificate)
        if (!matched) {
            listener?.onVerifyFailed()
            return false
        }
        // Null signals that the pinned certificate is usable and valid for this host.
        return null
    }

    fun toCertificate(domainCrt: DomainCrt): X509Certificate? {
        val certRaw = appContext.domainCrtChecker?.getCertContent(domainCrt)
        return CertificateUtils.parseCertificate(certRaw)
    }

    interface Listener {
        fun onCertExpired()
        fun onVerifyFailed()
    }
}
