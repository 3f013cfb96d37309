package app.net

import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * Reading pinned certificates and comparing them with the peer's.
 */
object CertificateUtils {

    /**
     * A PEM certificate, or its base64 DER body alone; null when absent or unreadable.
     */
    @JvmStatic
    fun parseCertificate(certRaw: String?): X509Certificate? {
        if (certRaw.isNullOrBlank()) return null
        return try {
            val bytes = if (certRaw.contains("-----BEGIN")) {
                certRaw.toByteArray()
            } else {
                Base64.decode(certRaw.trim(), Base64.DEFAULT)
            }
            CertificateFactory.getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(bytes)) as X509Certificate
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The same certificate when both encode to the same bytes.
     */
    @JvmStatic
    fun isSameCertificate(pinned: X509Certificate, peer: javax.security.cert.X509Certificate): Boolean {
        return try {
            pinned.encoded.contentEquals(peer.encoded)
        } catch (e: Exception) {
            false
        }
    }
}
