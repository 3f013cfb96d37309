package com.dalsalor.yiyuan.bean.welfare2.apply

/** The "already applied, see the record" line. All instances are equal. */
class WelfareApplyAppliedTipsBean {
    override fun equals(other: Any?): Boolean = other is WelfareApplyAppliedTipsBean
    override fun hashCode(): Int = javaClass.hashCode()
}
