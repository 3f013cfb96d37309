/*
 * Only namespaces the coupon row type; the outer class holds no data itself.
 */
package com.dalsalor.yiyuan.bean.details

class CouponListResult {
    /**
     * isThreshold's getter is named getIsThreshold on the JVM, rather than Kotlin's default
     * isThreshold.
     */
    data class DataListBean(
        var reduceAmount: String = "",
        var platformname: String = "",
        var endTime: Long = 0L,
        var platformicon: String = "",
        @get:JvmName("getIsThreshold") var isThreshold: Int = 0,
        var fullAmount: String = "",
        var couponType: Int = 0,
        var rechargeExplain: String = "",
        var status: Int = 0,
        var couponId: Int = 0,
        var couponName: String = ""
    )
}
