package com.dalsalor.yiyuan.bean.welfare2

import com.dalsalor.yiyuan.enums.WelfareApplyImageStatus

/**
 * A proof image of a welfare application: a picked image holds its local file in url until it is
 * uploaded, then the uploaded image's URL. path is the file to upload (localPath, else url).
 */
data class WelfareApplyImageBean(
    var status: WelfareApplyImageStatus = WelfareApplyImageStatus.WAIT_UPLOAD,
    var url: String = "",
    var localPath: String = ""
) {
    val path: String get() = localPath.ifEmpty { url }
}
