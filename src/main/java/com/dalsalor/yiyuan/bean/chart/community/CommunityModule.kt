package com.dalsalor.yiyuan.bean.chart.community

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A section (module) of a community: posts are written into one. [showStatus] 1 = offered to
 * writers; [isSelected] marks the module picked in the post editor.
 */
@Parcelize
data class CommunityModule(
    var moduleId: Long = 0L,
    var moduleName: String = "",
    var type: Int = 0,
    var showStatus: Int = 1,
    var isSelected: Boolean = false
) : Parcelable
