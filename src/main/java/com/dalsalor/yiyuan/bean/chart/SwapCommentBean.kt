/*
 * Parcelable record of a comment id, game id, circle id and name, room id and tid; @Parcelize
 * writes the parcel code.
 */
package com.dalsalor.yiyuan.bean.chart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SwapCommentBean(
    var commentId: String = "",
    var gameId: Int = 0,
    var circleId: String = "",
    var circleName: String = "",
    var roomId: String = "",
    var tid: String = ""
) : Parcelable
