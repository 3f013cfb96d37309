/*
 * Requests quantity details for the article at selectedIndex, then resets selectedIndex to -1.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean

fun reportSelectedArticle(fragment: ArticleItemFragment) {
    // -1 means nothing is selected; an out-of-range index returns early and leaves selectedIndex
    // unchanged.
    if (fragment.selectedIndex == -1 || fragment.dataList.size <= fragment.selectedIndex) return
    val item = fragment.dataList[fragment.selectedIndex]
    // A non-numeric articleId is sent as 0.
    if (item is ArticleInfoBean) fragment.articleViewModel.loadQuantityDetail(item.articleId.toIntOrNull() ?: 0, fragment.selectedIndex)
    fragment.selectedIndex = -1
}
