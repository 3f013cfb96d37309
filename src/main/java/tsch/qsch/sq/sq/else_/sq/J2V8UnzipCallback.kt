/*
 * Unzip listener for the J2V8 archive that only writes debug log lines; the failure message
 * argument is not used.
 */
package tsch.qsch.sq.sq.else_.sq

import app.async.this_.UnzipCallback
import com.syvonix.lib.applet.modules.log.FLog

class J2V8UnzipCallback : UnzipCallback {
    override fun onFailure(message: String?) {
        FLog.d("J2V8Downloader", "j2v8 unzip failure")
    }

    override fun onSuccess() {
        FLog.d("J2V8Downloader", "j2v8 unzip success")
    }

}
