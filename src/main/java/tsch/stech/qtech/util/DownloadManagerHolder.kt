package tsch.stech.qtech.util

import java.io.File
import tsch.stech.sq.analytics.AppState

/** The download folders: emojis are saved under "emoji" in the download path. */
object DownloadManagerHolder {

    @JvmStatic
    fun getInstance(): DownloadManagerHolder = this

    @JvmStatic
    fun getDownloadManager(): DownloadManagerHolder = this

    /** The file an emoji named name is saved to; the folder is made when missing. */
    fun getEmojiDownPath(name: String): String {
        val dir = File(AppState.downloadPath, "emoji")
        dir.mkdirs()
        return File(dir, name).absolutePath
    }

    fun getEmojiPath(name: String): String = getEmojiDownPath(name)
}
