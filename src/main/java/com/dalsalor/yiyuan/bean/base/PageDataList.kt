/*
 * Extends PageData with a second list of R, a recommend string and a hot flag.
 */
package com.dalsalor.yiyuan.bean.base

import com.google.gson.annotations.SerializedName

/**
 * 带两种列表的分页数据：result 为本页结果，dataList 为附带列表（如推荐）。
 */
open class PageDataList<T, R> : PageData<T>() {
    var dataList: MutableList<R> = ArrayList()
    var recommend: String = ""

    /**
     * Reads the JSON key isHot into hot.
     */
    @SerializedName("isHot")
    var hot: Int = 0

    /** 1 表示本页是热门推荐而非搜索结果 */
    fun isHot(): Int = hot
}
