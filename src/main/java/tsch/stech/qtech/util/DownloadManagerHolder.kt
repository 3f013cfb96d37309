package tsch.stech.qtech.util

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean
import com.dalsalor.yiyuan.bean.download.EmojiResourceBean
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

    /** The emoji packs downloaded while the app runs, newest last. */
    val emojiDownloads = mutableListOf<EmojiResourceBean>()

    /** An emoji pack is fetched unless the last finished download was of this same (Base64) pack URL. */
    fun needDownload(bean: OnLineEmojiBean?): Boolean =
        bean != null && bean.packUrl.isNotEmpty() && PrefStore.getStringOrDefault(EMOJI_DOWNLOAD_KEY, "") != bean.packUrl

    fun addEmojiDownload(bean: EmojiResourceBean) {
        emojiDownloads.add(bean)
    }

    /** Where EmojiDownloadListener keeps the Base64 URL of the last finished pack. */
    const val EMOJI_DOWNLOAD_KEY = "emoji_download_key"
}
