/*
 * Lists the player's sub-accounts in a bottom-anchored, animated full-screen dialog through
 * WelfareApplySelectAdapter. The adapter is given lambdas: a sub-account marked isDefault is drawn
 * as chosen, its displayName is the first line and its account the second. Tapping a row dismisses
 * the dialog first and only then passes that sub-account to onItemClick.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.welfare2.WelfareSubAccountBean
import com.dalsalor.yiyuan.databinding.DialogWelfareApplySelectBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog

/** Picks one of the player's sub-accounts in the welfare's game; the pick goes to [onItemClick]. */
class WelfareApplyAccountSelectDialog(
    context: Context,
    private val subAccounts: List<WelfareSubAccountBean>,
    private val onItemClick: (WelfareSubAccountBean) -> Unit
) : BaseFullScreenDialog<DialogWelfareApplySelectBinding>(context) {

    override fun createBinding(): DialogWelfareApplySelectBinding = DialogWelfareApplySelectBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTitle.text = "请选择小号"
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = WelfareApplySelectAdapter(
            subAccounts,
            isSelected = { it.isDefault },
            name = { it.displayName() },
            desc = { it.account },
            onClick = {
                dismiss()
                onItemClick(it)
            }
        )
    }

    override fun getWindowGravity(): Int = Gravity.BOTTOM
    override fun hasWindowAnimation(): Boolean = true
}
