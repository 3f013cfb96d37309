package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

class CancelReserveDialog(context: Context, ok: OKDialog.OkCallback ,private var title:String) : OKDialog(context, ok) {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs after OKDialog's setup, so these texts and colours replace its defaults.
        super.onCreate(savedInstanceState)
        binding.messageText.text = ""+title
        binding.contentText.setTextColor(Color.parseColor("#141C20"))
        binding.contentText.text = ""
        // Content text is hidden, so only the title shows. The colour and size settings above take
        // effect only if it is made visible.
        binding.contentText.visibility = View.GONE
        binding.contentText.textSize = 15f
        binding.confirmButton.text  ="确定"
        binding.confirmButton.setTextColor(ResExpFun.getColor(R.color.appColor))
        binding.cancelButton.text = "取消"
    }
}
