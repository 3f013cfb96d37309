/*
 * Shows a full-screen voucher prompt bound to a PopBean.VoucherVOBean. It offers three buttons:
 * receive logs a click and hands the game id to the caller's received callback, exit ends the app,
 * and close only dismisses. A show event for the same game id is logged after the listeners are
 * wired. Tapping outside does not cancel it.
 */
package com.dalsalor.yiyuan.dialog.home

import android.content.Context
import android.os.Bundle

import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.databinding.DialogExitAppBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.norteria.yiyuan.R

import kotlin.system.exitProcess

class ExitAppDialog(
    private val context: Context,
    val dataBean: PopBean.VoucherVOBean,
    val received: (Int) -> Unit
) : BaseFullScreenDialog<DialogExitAppBinding>(context, R.style.no_animation_customDialog) {
    override fun createBinding(): DialogExitAppBinding {
        return DialogExitAppBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        binding.setDataBean(dataBean)
        // selected so the text can scroll as a marquee
        binding.tvMarquee.run {
            isSelected = true
        }
        binding.btnReceive.setOnClickListener {
            GGSMD.exitAppDialogReceiveClick(dataBean.gameId)
            // The dialog stays open after receive, so any dismissing is left to the received
            // callback.
            received(dataBean.gameId)
        }
        binding.btnExit.setOnClickListener {
            // Ends the whole process with status 0, not just this dialog.
            exitProcess(0)
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        GGSMD.exitAppDialogShow(dataBean.gameId)
    }
}
