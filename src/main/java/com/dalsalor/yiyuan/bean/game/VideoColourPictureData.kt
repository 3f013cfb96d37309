package com.dalsalor.yiyuan.bean.game

/**
 * 游戏新增视频
 */
data class VideoColourPictureData(
    /**
     * 视频封面
     */
    var img: String = "",

    /**
     * 视频色值
     */
    var colour: String = ""
)
