/*
 * A shared media scanner listener that only logs the scanned path and resulting URI under the
 * VideoPlayer tag; either value may be null.
 */
package app.media.video.if_

import android.media.MediaScannerConnection
import android.net.Uri
import com.syvonix.lib.applet.modules.log.FLog

internal object ScanCompletedLogger : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        FLog.d("VideoPlayer", "capture scanFile(path=$path, scanUri=$uri)")
    }
}
