package com.dalsalor.yiyuan.enums

/** A proof image of a welfare application: the add button, picked, uploading, or uploaded. */
enum class WelfareApplyImageStatus {
    ADD_PLACEHOLDER,
    WAIT_UPLOAD,
    UPLOADING,
    UPLOAD_SUCCESS
}
