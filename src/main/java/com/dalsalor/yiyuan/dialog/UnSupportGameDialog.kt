/*
 * Shows a full-screen dialog whose content is a transparent web view loading a page for an
 * unsupported game type. The companion show builds the page address from the type number and shows
 * the dialog. The page closes the dialog through the JavaScript bridge, which then unregisters
 * itself.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogUnSupportGameBinding
import com.dalsalor.yiyuan.main.web.JsApi
import app.core.module.visibility.web.WebViewConfigurator

class UnSupportGameDialog(
    private val activity: Activity,
    private val url: String
) : BaseFullScreenDialog<DialogUnSupportGameBinding>(activity) {

    companion object {
        /**
         * 显示对话框
         */
        fun show(activity: Activity, type: Int) {
            // The type is appended as plain digits, so a type of 3 gives an address ending in
            // type=3.
            val dialog = UnSupportGameDialog(activity, "https://web.example/notGame/modal?type=" + type)
            dialog.show()
        }
    }

    override fun createBinding(): DialogUnSupportGameBinding {
        return DialogUnSupportGameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        WebViewConfigurator.configure(binding.web)
        // The returned bridge handle is kept so that the close callback can unregister the same
        // object it registered.
        val jsApi = JsApi.addJavascriptObject(binding.web, activity, null)
        jsApi.setCloseWeb {
            dismiss()
            jsApi.unregister()
        }
        // The transparent background lets whatever is behind the web view show through areas the
        // page does not paint.
        binding.web.setBackgroundColor(Color.TRANSPARENT)
        binding.web.loadUrl(url)
    }
}
