/*
 * Holds a discount value and display flags, and derives which label to show from them.
 */
package com.dalsalor.yiyuan.bean.details

class DiscountLabelBean(
    //折扣
    var discount: Float = 0f,
    //优惠标签是否标红
    var isRedBg: Boolean = false,
    //是否显示满 屯也返
    var openProtect: Boolean = false
) {
    val discountStr: String
        get() = discount.toString()

    /**
     * Shows the label only for a positive discount, so 0 or below hides it.
     */
    fun showLabel(): Boolean {
        return discount > 0
    }

    /**
     * True only when protection is on and no discount label shows, e.g. discount 0 with
     * openProtect true.
     */
    fun showOnlyProtect(): Boolean {
        return openProtect && discount <= 0
    }

    companion object {
        /**
         * This factory always sets openProtect to false.
         */
        fun getDefaultLabelBean(discount: Float, isRedBg: Boolean): DiscountLabelBean {
            return DiscountLabelBean(discount, isRedBg, false)
        }
    }
}
