package com.dalsalor.yiyuan.main.welfare.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.dalsalor.yiyuan.bean.welfare.WelfareRecordGiftBean
import tsch.stech.sq.analytics.ToastUtil

/** The gift codes a rebate record gave: tapping one copies its code. */
class WelfareGiftCodeHelper(private val context: Context) {

    fun onCodeCopy(bean: WelfareRecordGiftBean) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("gift_code", bean.giftCode))
        ToastUtil.show(context, "已复制")
    }
}
