/*
 * Sets the header state for the newly selected pager page, then selects the tab called tagName
 * inside it; the page must be a RankFragment.
 */
package com.dalsalor.yiyuan.main.home.fragment

import androidx.fragment.app.Fragment

internal fun RecommendMainFragment.selectGameTag(
    isBannerFragment: Boolean,
    fragment: Fragment,
    index: Int,
    tagName: String
) {
    if (isBannerFragment && topColorEnabled && fragment.requireArguments().getBoolean("isFirstRecommend")) {
        resetHeaderState()
    } else {
        applyHeaderAlpha(1f, isTabGuideEligible(index))
    }
    (fragment as RankFragment).selectTabByName(tagName)
}
