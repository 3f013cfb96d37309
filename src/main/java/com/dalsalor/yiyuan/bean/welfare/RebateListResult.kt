package com.dalsalor.yiyuan.bean.welfare

data class RebateListResult(
    var code: Int = 0,
    var message: String = "",
    var dataPage: DataPageBean? = null
) {
    class DataPageBean {
        class ResultBean
    }
}
