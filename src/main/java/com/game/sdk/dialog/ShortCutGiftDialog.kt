/*
 * Shows a dialog with a gift code that the user can copy to the clipboard, and the user cannot
 * cancel it. Each close tap and each copy tap is reported with the report bean given to the
 * constructor. The view is wired once the activity is created.
 */
package com.game.sdk.dialog

import android.os.Bundle
import android.view.LayoutInflater

import com.game.sdk.databinding.DialogShortcutGiftBinding
import com.game.sdk.finclip.helper.DataReportBean
import com.game.sdk.finclip.helper.GGSMDHelper
import com.game.sdk.utils.ClipUtils
import com.game.sdk.utils.ToastUtils

class ShortCutGiftDialog(val code: String,private val dataReportBean: DataReportBean) : BaseDialogFragment<DialogShortcutGiftBinding>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setCancelable(false)
        // View setup is skipped entirely when the binding is null.
        mBinding?.let { initView(it) }
    }

    private fun initView(binding: DialogShortcutGiftBinding) {
        binding.run {
            ivClose.setOnClickListener {
                dismiss()
                GGSMDHelper.reportData("smallgame_addreward_cancel_click",dataReportBean)
            }
            tvCopy.setOnClickListener {
                ClipUtils.copyToClipboard(binding.root.context,code)
                ToastUtils.showToast(binding.root.context,"已复制至粘贴板")
                GGSMDHelper.reportData("smallgame_addreward_copy_click",dataReportBean)
            }
            // The shown text is the code inserted into a fixed format prefix.
            giftCode.text = String.format("礼包码：%s",code)
        }
    }


    override fun createBinding(inflater: LayoutInflater): DialogShortcutGiftBinding {
        return DialogShortcutGiftBinding.inflate(inflater)
    }

}
