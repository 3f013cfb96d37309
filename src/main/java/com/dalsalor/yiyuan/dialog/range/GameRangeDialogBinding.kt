package com.dalsalor.yiyuan.dialog.range

import android.view.LayoutInflater

import com.dalsalor.yiyuan.databinding.PopVoucherRangeBinding

/**
 * Inflates the binding of the voucher range popup from the dialog's context.
 */
internal object GameRangeDialogBinding : () -> PopVoucherRangeBinding {
    override fun invoke(): PopVoucherRangeBinding {
        // Reads GameRangeDialog.mContext when invoked, so that field must be set before this runs.
        return PopVoucherRangeBinding.inflate(LayoutInflater.from(GameRangeDialog.mContext))
    }
}
