package com.dalsalor.yiyuan.bean.base

/**
 * 分页数据：页码从 1 开始，result 为本页列表。
 */
open class PageData<T> {
    var pageNo: Int = 1
    var pageSize: Int = 0
    var totalPages: Int = 0
    var totalCount: Int = 0
    var isLast: Boolean = true
    var result: MutableList<T> = ArrayList()
}
