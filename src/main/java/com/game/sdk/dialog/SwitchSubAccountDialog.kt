/*
 * Asks the user to confirm switching login to the named sub-account. It passes the answer to the
 * callback as true for confirm and false for decline. The dialog cannot be cancelled, so one of
 * its two buttons must close it, and it is shown through the companion jump function.
 */
package com.game.sdk.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import com.game.sdk.databinding.ASdkDialogSwitchSubAccountBinding

class SwitchSubAccountDialog(val name: String, val click: (b: Boolean) -> Unit) :
    BaseDialogFragment<ASdkDialogSwitchSubAccountBinding>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun setWinMatchParent(): Boolean= false

    private fun initView() {
        setCancelable(false)
        mBinding?.apply {
            tvContent.text = "确定切换到小号\"$name\"登录吗？"
            no.setOnClickListener {
                click(false)
                dismiss()
            }
            ok.setOnClickListener {
                click(true)
                dismiss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ASdkDialogSwitchSubAccountBinding {
        return ASdkDialogSwitchSubAccountBinding.inflate(inflater)
    }

    companion object {
        fun jump(context: Context, name: String, click: (b: Boolean) -> Unit) {
            // Any context that is not an AppCompatActivity is ignored and no dialog appears; the
            // class name is used as the fragment tag.
            if (context is AppCompatActivity) {
                SwitchSubAccountDialog(name, click)
                    .show(
                        context.supportFragmentManager,
                        SwitchSubAccountDialog::class.java.name
                    )
            }
        }
    }

}
