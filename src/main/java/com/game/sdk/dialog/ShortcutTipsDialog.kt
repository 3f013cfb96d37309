/*
 * Guides the user about shortcut permission, with the title, content, button texts and actions set
 * by the bean and the type number. Type 1 sends the user to the system settings page and remembers
 * that with a flag. On the next resume it asks the listener to create the shortcut and closes
 * itself. Type 2 opens a web guide dialog, and type 3 just closes. Taps and the popup view are
 * reported by event name only for types 1 and 2.
 */
package com.game.sdk.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.game.sdk.R
import com.game.sdk.bean.ShortCutTipsDialogBean
import com.game.sdk.databinding.DialogShortcutTipsBinding
import com.game.sdk.finclip.helper.GGSMDHelper
import com.game.sdk.finclip.listener.ShortcutListener
import com.game.sdk.helper.shortcut.ShortcutSettingPager
import com.game.sdk.utils.WebApiConstants

/**
 * 快捷方式权限引导
 */
class ShortcutTipsDialog(
    var bean: ShortCutTipsDialogBean,
    var listener: ShortcutListener,
    var type: Int
) : DialogFragment() {

    /**
     * Set only by the type 1 go button and read in onResume; it is cleared when the view is
     * created and after onResume acts on it.
     */
    private var jumpShortCutPermissionPager = false //跳转系统设置页

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.shortcut_tips_styles)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        jumpShortCutPermissionPager = false
        return DialogShortcutTipsBinding.inflate(inflater).also { mShortCutBinding ->
            dialog?.window?.setGravity(Gravity.CENTER)
            val wlp: WindowManager.LayoutParams? = dialog?.window?.attributes
            wlp?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            wlp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = wlp
            dialog?.setCanceledOnTouchOutside(false)
            initView(mShortCutBinding)
        }.root
    }

    private fun initView(mShortCutBinding: DialogShortcutTipsBinding) {
        mShortCutBinding.tvShortCutTitle.text = bean.title

        val content = bean.content
        // Content may carry a literal backslash followed by n; each such pair becomes a real line
        // break, so "a\nb" written with a backslash shows on two lines.
        mShortCutBinding.tvShortCutContent.text = if (!TextUtils.isEmpty(content) && content.contains("\\n")) {
            content.replace("\\n", "\n")
        } else {
            content
        }

        mShortCutBinding.tvCancel.text = bean.cancel
        mShortCutBinding.tvGoto.run {
            text = bean.tvGoto
            // An empty go text hides the button, and the cancel button below follows the same
            // rule.
            this.isVisible = !TextUtils.isEmpty(bean.tvGoto)
        }
        if (TextUtils.isEmpty(bean.cancel)) {
            mShortCutBinding.tvCancel.isVisible = false
        } else {
            mShortCutBinding.tvCancel.isVisible = true
        }
        mShortCutBinding.tvCancel.setOnClickListener {
            if (type == 1) {
                GGSMDHelper.reportWithGame("gio_unopen_cancel_click")
            }else if (type == 2){
                GGSMDHelper.reportWithGame("gio_desktop_failcancel_click")
            }
            dismiss()
        }
        mShortCutBinding.tvGoto.setOnClickListener {
            if (type == 1) {
                ShortcutSettingPager.getInstance().jumper(context) //跳转到系统设置页面
                jumpShortCutPermissionPager = true
                GGSMDHelper.reportWithGame("gio_unopen_setup_click")
            } else if (type == 2) {
                context?.let {
                    GGSMDHelper.reportWithGame("gio_desktop_addfail_click")
                    // For type 2 this dialog stays open behind the web guide; nothing here
                    // dismisses it.
                    MiniWebNormalDialog.openDialog(
                        it,
                        WebApiConstants.getShortCutGuideApi()
                    )
                }
            }else if (type == 3){
                dismiss()
            }
        }
        if (type == 1){
            GGSMDHelper.reportWithGame("gio_unopen_popup_view")
        }else if (type == 2){
            GGSMDHelper.reportWithGame("gio_desktop_failpopup_view")
        }
    }

    override fun onResume() {
        super.onResume()
        // This fires on returning from the settings page; only type 1 acts on it, calling
        // createShortcut before dismissing.
        if (jumpShortCutPermissionPager) {
            if (type == 1) {
                listener.createShortcut()
                jumpShortCutPermissionPager = false
                dismiss()
            }
        }
    }
}
