/*
 * Shows a non-cancellable dialog asking the user to accept an updated protocol, with part of its
 * text turned into a colored link that opens the protocol page in a web screen. Agreeing stores
 * the bean's version code in preferences, dismisses the dialog and then runs the caller's
 * listener. Disagreeing dismisses the dialog and finishes the activity.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.bean.protcol.ProtocolBean
import com.dalsalor.yiyuan.databinding.DialogProtocolUpdateBinding
import com.norteria.yiyuan.R
import tsch.stech.qtech.if_.UrlConstants
import tsch.stech.qtech.util.PrefStore

class SplashUpdateDialog(val activity: Activity, private val onClickListener: View.OnClickListener, private val bean: ProtocolBean) : BaseDialog<DialogProtocolUpdateBinding>(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        setupProtocolText()

        binding.agreeButton.setOnClickListener {
            // The version code goes through toString and toInt, so a value whose text is not a
            // plain integer throws here before the dialog closes.
            PrefStore.putInt("first_open_private_1", bean.ysVersionCode.toString().toInt())
            dismiss()
            // The listener receives null instead of a view, so it must not rely on its argument.
            onClickListener.onClick(null)
        }

        binding.disagreeButton.setOnClickListener {
            dismiss()
            activity.finish()
        }
    }

    override fun createBinding(): DialogProtocolUpdateBinding {
        return DialogProtocolUpdateBinding.inflate(layoutInflater)
    }

    /**
     * 配置协议文本
     */
    private fun setupProtocolText() {
        val value = SpannableString(binding.tvContent.text)
        val protocolClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The web screen is named by a class string rather than a class reference, so
                // renaming that activity is not caught at compile time.
                activity.startActivity(Intent().setClassName(activity, "com.dalsalor.yiyuan.main.web.WebActivity").putExtra("url", UrlConstants.PROTOCOL_URL))
            }

            override fun updateDrawState(ds: TextPaint) {
                // Turning off the underline leaves the color span as the only mark of the link.
                ds.isUnderlineText = false
            }
        }

        // Both spans cover characters 10 through 15 of the layout's text; a text shorter than 16
        // characters makes setSpan throw.
        value.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor)),
            10,
            16,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        value.setSpan(protocolClick, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = value
    }
}
