package common.base.sdk.apk

import android.content.Context
import com.meituan.android.walle.ChannelReader
import java.io.File

/** The installed package file of the app, and the channel written into a package. */
object ApkPathUtil {

    @JvmStatic
    fun getApkPath(context: Context): String = context.applicationInfo.sourceDir.orEmpty()

    /** The channel of the package's signing block, or null when it carries none. */
    @JvmStatic
    fun readChannel(apkPath: String): String? = ChannelReader.get(File(apkPath))?.channel
}
