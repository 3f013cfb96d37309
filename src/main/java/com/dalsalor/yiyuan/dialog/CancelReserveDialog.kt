/*
 * Reuses OKDialog's layout as a plain title-and-buttons confirmation for cancelling a reservation.
 */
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
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so these settings overwrite any values OKDialog put on the
        // same views.
        binding.tvTitle.text = ""+title
        binding.tvContent.setTextColor(Color.parseColor("#141C20"))
        binding.tvContent.text = ""
        // The body is emptied and hidden, so only the title and the two buttons show.
        binding.tvContent.visibility = View.GONE
        binding.tvContent.textSize = 15f
        binding.tvConfirm.text  ="确定"
        binding.tvConfirm.setTextColor(ResExpFun.getColor(R.color.appColor))
        binding.tvCancel.text = "取消"
    }
}
