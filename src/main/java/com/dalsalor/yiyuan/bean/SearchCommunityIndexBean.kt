package com.dalsalor.yiyuan.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 贴吧搜索
 */
@Parcelize
data class SearchCommunityIndexBean(
    // 内容
    val content: String,

    // 是否高亮
    var highLight: Boolean
    ):Parcelable
