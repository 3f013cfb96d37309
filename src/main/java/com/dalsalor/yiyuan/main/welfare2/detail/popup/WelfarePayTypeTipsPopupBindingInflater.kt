/*
 * Wraps a context in a no-argument function that inflates the pay-type tips popup binding whenever
 * a caller invokes it.
 */
package com.dalsalor.yiyuan.main.welfare2.detail.popup

import android.content.Context
import android.view.LayoutInflater
import com.dalsalor.yiyuan.databinding.PopupWelfarePayTypeTipsBinding

internal class WelfarePayTypeTipsPopupBindingInflater(private val context: Context) :
    () -> PopupWelfarePayTypeTipsBinding {

    override fun invoke(): PopupWelfarePayTypeTipsBinding =
        PopupWelfarePayTypeTipsBinding.inflate(LayoutInflater.from(context))

}
