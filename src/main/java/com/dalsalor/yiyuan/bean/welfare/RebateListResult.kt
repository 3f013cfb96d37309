package com.dalsalor.yiyuan.bean.welfare

class RebateListResult {
    class DataPageBean {
        class ResultBean
    }
}
