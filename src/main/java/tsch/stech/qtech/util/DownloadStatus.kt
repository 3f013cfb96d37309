package tsch.stech.qtech.util

/**
 * The states of a game's download button, by the code the download records and the server use,
 * with the label each shows. Codes 0, 4 and 12 start a download; 5 and 14 offer a retry.
 */
enum class DownloadStatus(val code: Int, val des: String) {
    DOWNLOAD(0, "下载"),
    DOWNLOADING(1, "下载中"),
    INSTALL(2, "安装"),
    OPEN(3, "打开"),
    REMOVED(4, "下载"),
    FAIL(5, "重试"),
    WAIT(6, "等待"),
    PAUSE(7, "暂停"),
    PLAY(8, "直接玩"),
    RESERVE(9, "预约"),
    RESERVED(10, "已预约"),
    COMING_SOON(12, "即将上线"),
    QUEUED(13, "等待中"),
    ERROR(14, "重试"),
    OFF_SHELF(16, "已下架"),
    COMING(17, "敬请期待");

    companion object {
        /** The state for a code; an unknown code gives the plain download state. */
        @JvmStatic
        fun fromCode(code: Int): DownloadStatus = values().firstOrNull { it.code == code } ?: DOWNLOAD

        @JvmStatic
        fun of(code: Int): DownloadStatus = fromCode(code)

        @JvmStatic
        fun fromValue(code: Int): DownloadStatus = fromCode(code)
    }
}
