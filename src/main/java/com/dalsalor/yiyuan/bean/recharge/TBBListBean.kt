package com.dalsalor.yiyuan.bean.recharge

class TBBListBean {
    class DataPageBean {
        class ResultBean
    }
}
