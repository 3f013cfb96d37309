/*
 * The install request is an ACTION_VIEW intent carrying the package-archive MIME type. It is
 * started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
 */
package core.lib.app.analytics

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.provider.YYFileProvider
import java.io.File

/**
 * Hands a downloaded game APK to the system installer; installWithExtras passes the channel extras
 * (JSON) along with the install request.
 */
object ApkInstaller {

    const val EXTRA_CHANNEL = "extras"

    @JvmStatic
    fun install(path: String) = installWithExtras(path, null)

    @JvmStatic
    fun installWithExtras(path: String, extras: String?) {
        val context = BTApp.getContext()
        val file = File(path)
        // For a missing file the method returns without starting anything.
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From API 24 a plain file uri cannot be handed to another app, so the file goes through
        // YYFileProvider with read permission granted; older devices get Uri.fromFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(YYFileProvider.getUriForFile(context, file), "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        // With null extras, which is what install passes, no extra is added.
        if (extras != null) intent.putExtra(EXTRA_CHANNEL, extras)
        context.startActivity(intent)
    }
}
