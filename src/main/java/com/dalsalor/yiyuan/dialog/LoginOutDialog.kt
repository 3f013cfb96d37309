package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.norteria.yiyuan.R

/** Asks before logging out (Settings); confirm logs out through the callback. */
class LoginOutDialog(context: Context, ok: OkCallback) : OKDialog(context, ok) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.setText(R.string.login_out_title)
        binding.tvContent.setText(R.string.login_out_content)
    }
}
