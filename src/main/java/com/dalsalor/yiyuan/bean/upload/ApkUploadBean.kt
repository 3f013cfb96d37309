package com.dalsalor.yiyuan.bean.upload

/** The answer of an uploaded package (upload/uploadApk): where it can be downloaded. */
data class ApkUploadBean(
    var apkUrl: String = ""
)
