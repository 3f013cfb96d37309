/*
 * Parcelable holder of one title string; @Parcelize generates its parcel code.
 */
package com.dalsalor.yiyuan.bean.chart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmojiBean(
    var title: String = ""
) : Parcelable
