/*
 * Bundles a ChoiceAward with the activity and apply-result ids and activity type.
 */
package com.dalsalor.yiyuan.bean.welfare

data class ChoiceAwardParams(
    var choiceAward: ChoiceAward? = null,
    var connectActivityId: String = "",
    var applyResultId: String = "",
    var activityType: Int = 0
)
