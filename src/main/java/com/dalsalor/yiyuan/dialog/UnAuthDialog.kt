package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.norteria.yiyuan.R

/** Tells that the account has no real-name verification; confirm goes to verify it. */
class UnAuthDialog(context: Context, ok: OkCallback) : OKDialog(context, ok) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.setText(R.string.un_auth_title)
        binding.tvContent.setText(R.string.un_auth_content)
        binding.tvConfirm.setText(R.string.un_auth_confirm)
    }
}
