/*
 * Parcelable, mutable holder of two comment ids and a type, all zero by default.
 */
package com.dalsalor.yiyuan.bean.community

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentJumpInfo(
    var commentIdFirst: Int = 0,
    var commentIdSecond: Int = 0,
    var type: Int = 0
) : Parcelable
