/*
 * Predicate that keeps ArticleInfoBean entries and rejects every other item type.
 */
package com.dalsalor.yiyuan.main.community.fragment

import com.dalsalor.yiyuan.bean.community.ArticleInfoBean

object CleanArticleListFilter : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean = item is ArticleInfoBean
}
