/*
 * Asks the user to confirm logging out. The confirm button only runs the callback given to
 * setOnConfirm and does not dismiss the dialog itself. The cancel button dismisses. Dismissing
 * clears the stored callback.
 */
package com.dalsalor.yiyuan.dialog.logout

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.databinding.DialogLogoutConfirmBinding

class LogoutConfirmDialog(context: Context) : BaseDialog<DialogLogoutConfirmBinding>(context) {
    private var onConfirm: (() -> Unit)? = null

    /**
     * If this is never called, tapping confirm does nothing.
     */
    fun setOnConfirm(click: () -> Unit) {
        this.onConfirm = click
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared after dismissal, so a confirm tap after dismissal invokes nothing and the
        // lambda's captured references are released.
        this.onConfirm = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            // The dialog spans the full window width and is centred vertically.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            setGravity(Gravity.CENTER)
        }
        binding.nextButton.setOnClickListener {
            onConfirm?.invoke()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        setContentView(binding.root)
    }

    override fun createBinding(): DialogLogoutConfirmBinding {
        return DialogLogoutConfirmBinding.inflate(layoutInflater)
    }

}
