package com.dalsalor.yiyuan.bean.details

class CouponListResult {
    class DataListBean
}
