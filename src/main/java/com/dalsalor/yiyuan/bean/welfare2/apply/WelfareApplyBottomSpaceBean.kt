package com.dalsalor.yiyuan.bean.welfare2.apply

/** The space under the last row. All instances are equal. */
class WelfareApplyBottomSpaceBean {
    override fun equals(other: Any?): Boolean = other is WelfareApplyBottomSpaceBean
    override fun hashCode(): Int = javaClass.hashCode()
}
