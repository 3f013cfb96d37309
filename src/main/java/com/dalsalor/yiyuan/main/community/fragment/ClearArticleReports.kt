/*
 * Calls setReport(false) on each ArticleInfoBean in the fragment's dataList and skips other entry
 * types.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean

fun clearArticleReports(fragment: ArticleItemFragment) {
    fragment.dataList.filterIsInstance<ArticleInfoBean>().forEach { it.setReport(false) }
}
