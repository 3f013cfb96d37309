/*
 * Holds a title correction for one welfare content: its id, the typed input, the title input's
 * texts and limit, and a flag.
 */
package com.dalsalor.yiyuan.bean.welfare2.apply_record_detail

data class WelfareTitleRectifyBean(
    var welfareContentId: String = "",
    var rectifyInput: String = "",
    var extraName: String = "",
    var extraContent: String = "",
    var activityModelName: String = "",
    var activityModelTips: String = "",
    var activityModelTitleLimit: Int = 0,
    var isRectify: Boolean = false
)
