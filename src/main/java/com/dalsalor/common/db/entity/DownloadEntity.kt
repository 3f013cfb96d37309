package com.dalsalor.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One game download as the download list keeps it: where it comes from (url, key), which game,
 * where the apk goes (path), and its state (status, a DownloadStatus code) with the bytes done
 * (offset) of total.
 */
@Entity(tableName = "download_task")
class DownloadEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var url: String? = null
    var key: String? = null
    var keyId: Int = 0
    var md5: String? = null
    var gameId: Int = 0
    var platformId: Int = 0
    var packageName: String? = null
    var gameName: String? = null
    var gameNamePrefix: String? = null
    var gameNameSuffix: String? = null
    var title: String? = null
    var icon: String? = null
    var path: String? = null
    var status: Int = 0
    var offset: Long = 0
    var total: Long = 0
    var progress: Int = 0
    var isGame: Int = 0
    var type: Int = 0
    var packageType: Int = 0
    var subpackTimes: Int = 0
    var gioTrack: String? = null
    var createTime: Long = 0
    var downTotalTime: Long = 0
    var showInstalled: Boolean = false
}
