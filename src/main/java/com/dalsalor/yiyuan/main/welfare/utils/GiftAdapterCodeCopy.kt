package com.dalsalor.yiyuan.main.welfare.utils

import com.dalsalor.yiyuan.bean.welfare.WelfareRecordGiftBean
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to WelfareGiftCodeHelper.onCodeCopy, taking one WelfareRecordGiftBean.
 */
internal class GiftAdapterCodeCopy(owner: Any) :
    FunctionReferenceImpl(1, owner, WelfareGiftCodeHelper::class.java, "onCodeCopy", "onCodeCopy(Lcom/dalsalor/yiyuan/bean/welfare/WelfareRecordGiftBean;)V", 0),
    (WelfareRecordGiftBean) -> Any? {

    /**
     * The receiver must be a WelfareGiftCodeHelper, or this cast throws.
     */
    override fun invoke(gift: WelfareRecordGiftBean): Any? {
        // The reference's base types it as a function of any result (FunctionBase<Any?>).
        return (this.receiver as WelfareGiftCodeHelper).onCodeCopy(gift)
    }
}
