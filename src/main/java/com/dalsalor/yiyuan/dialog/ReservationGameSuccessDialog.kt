/*
 * Shows a full-screen confirmation after a game reservation that the back key and outside taps
 * cannot close. onCreate sets each section's visibility from the constructor flags and fills the
 * phone and WeChat rows from the current user's data. It then wires the buttons: the group and
 * close buttons report the choice through block, and the reservation button runs reservation
 * before dismissing.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import androidx.core.view.isVisible
import com.dalsalor.yiyuan.databinding.DialogReservationGameSuccessBinding
import com.dalsalor.yiyuan.main.user.activity.AuthCurrentPhoneActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.AppUtils

class ReservationGameSuccessDialog(
        context: Activity,
        private val showGroup: Boolean,
        private val isH5Game: Boolean,
        private val canReservation: Boolean,
        private val reservation: (() -> Unit)?,
        private val block: (Boolean) -> Unit
) : BaseFullScreenDialog<DialogReservationGameSuccessBinding>(context) {

    private val activity: Activity = context

    override fun createBinding(): DialogReservationGameSuccessBinding = DialogReservationGameSuccessBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With both set, the dialog closes only through the three buttons that call dismiss();
        // tvReservationDownload closes it without calling block.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        getBinding().tvGroup.isVisible = showGroup
        getBinding().textView10.isVisible = !isH5Game
        getBinding().textView11.isVisible = canReservation
        getBinding().tvReservationDownload.isVisible = canReservation

        getBinding().tvReservationDownload.setOnClickListener {
            reservation?.invoke()
            dismiss()
        }

        // Stays false when there is no user data, so the WeChat name is hidden and tvBindWechat is
        // shown.
        var hasWechat = false
        UserManager.getInstance().userData?.run {
            hasWechat = hasBindWechat

            // tvPhone is only overwritten when a phone is bound; otherwise it keeps the text set
            // by the layout.
            if (bindPhone()) {
                getBinding().tvPhone.text = hidePhone()
            }

            if (hasWechat) {
                getBinding().tvWechatName.text = wechatNickname ?: ""
            }
        }
        getBinding().tvWechatName.isVisible = hasWechat
        getBinding().tvBindWechat.isVisible = !hasWechat

        getBinding().tvGroup.setOnClickListener {
            // block gets true when the group button is tapped and false when the close button is
            // tapped.
            block.invoke(true)
            dismiss()
        }
        getBinding().tvClose.setOnClickListener {
            block.invoke(false)
            dismiss()
        }

        getBinding().tvBindPhone.setOnClickListener {
            // This does not dismiss the dialog, so it is still open when the started screen
            // returns.
            AuthCurrentPhoneActivity.jump(activity, true)
        }

        getBinding().tvBindWechat.setOnClickListener {
            if (AppUtils.checkLogin(activity)) {
                WebActivity.jump(activity, "https://share.example/wechat/web/guide")
            }
        }

        getBinding().tvWechatGuide.setOnClickListener {
            if (AppUtils.checkLogin(activity)) {
                WebActivity.jump(activity, "https://share.example/wechat/web/guide")
            }
        }
    }
}
