package com.dalsalor.yiyuan.dialog.range

import android.content.Context

/** The voucher's game range popup (pop_voucher_range): its binding is inflated from [mContext] on first use. */
object GameRangeDialog {
    var mContext: Context? = null

    /** Set [mContext] (initWithContext) before the first read. */
    val mBinding by lazy(GameRangeDialogBinding)

    fun initWithContext(context: Context): GameRangeDialog {
        mContext = context
        return this
    }
}
