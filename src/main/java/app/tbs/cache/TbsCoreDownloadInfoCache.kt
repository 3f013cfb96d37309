package app.tbs.cache

// 用于记录TbsCore的网络下载信息数据
data class TbsCoreDownloadInfoCache(
    val url: String,
    val eTag: String?,
)
