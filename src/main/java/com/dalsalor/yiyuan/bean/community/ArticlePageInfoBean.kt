/*
 * Paged ArticleInfoBean results, plus an order list that is empty when not given.
 */
package com.dalsalor.yiyuan.bean.community

import com.dalsalor.yiyuan.bean.base.BasePageModel

class ArticlePageInfoBean constructor(val orderList: List<OrderList> = emptyList()) :
    BasePageModel<ArticleInfoBean>() {
}
