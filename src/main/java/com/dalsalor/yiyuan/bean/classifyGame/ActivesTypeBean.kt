/*
 * A hot activity in ClassifyCollection.hotActivityList: its id, image and jump URL.
 */
package com.dalsalor.yiyuan.bean.classifyGame

data class ActivesTypeBean(
    var id: String = "",
    var img: String = "",
    var jumpUrl: String = ""
)
