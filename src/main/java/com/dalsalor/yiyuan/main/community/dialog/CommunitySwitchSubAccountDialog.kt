/*
 * Shows a dialog that cannot be cancelled by back press or outside taps. It lists sub-accounts
 * with the ones matching defaultSubAccount already selected. When a row is tapped, the list is
 * rebuilt with the selection flag moved and submitted to the adapter, so the adapter's current
 * list holds the live selection. Confirm reads the selection from that list and passes it to the
 * callback. Close and cancel only dismiss.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.gift.GiftDefaultSubAccountBean
import com.dalsalor.yiyuan.bean.gift.GiftSubAccountBean
import com.dalsalor.yiyuan.custom.decoration.LinearItemDecoration
import com.dalsalor.yiyuan.databinding.DialogCommunitySwitchSubAccountBinding
import com.dalsalor.yiyuan.dialog.BaseDialog
import com.dalsalor.yiyuan.main.game_gift.list.adapter.GameSubAccountAdapter
import com.dalsalor.yiyuan.utils.extension.DimensionConverter
import toast.ToastUtils

class CommunitySwitchSubAccountDialog(
    private val context: Context,
    subAccountList: List<GiftSubAccountBean>,
    private val defaultSubAccount: GiftDefaultSubAccountBean?,
    private val onSubAccountSelected: (GiftSubAccountBean) -> Unit,
) : BaseDialog<DialogCommunitySwitchSubAccountBinding>(context) {

    /**
     * Row taps reach onSubAccountSelect through this function reference.
     */
    private val subAccountAdapter = GameSubAccountAdapter(::onSubAccountSelect)

    /**
     * Initial copy of the list, with each item's flag set by matching it against
     * defaultSubAccount; it is never reassigned, so it keeps these starting flags.
     */
    private var subAccountList = subAccountList.map {
        it.copy(isSelected = it.isSameAccount(defaultSubAccount))
    }

    override fun createBinding() = DialogCommunitySwitchSubAccountBinding.inflate(layoutInflater)

    private fun onSubAccountSelect(selectedAccount: GiftSubAccountBean) {
        // Each item's flag is recomputed from the tapped account, so the starting flags in
        // subAccountList never carry over into the submitted list.
        val newSubAccountList = subAccountList.map {
            it.copy(isSelected = it.isSameAccount(selectedAccount))
        }
        subAccountAdapter.submitList(newSubAccountList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both cancel paths blocked, the dialog closes only through the close, confirm or
        // cancel buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        getBinding().rvSubAccount.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = subAccountAdapter
            addItemDecoration(LinearItemDecoration(DimensionConverter.dpToPx(8)))
            // No item animator, so flipping selection flags redraws rows without the default
            // change animation.
            itemAnimator = null
        }

        getBinding().close.setOnClickListener {
            dismiss()
        }

        getBinding().confirm.setOnClickListener {
            // Reads the adapter's list rather than subAccountList, because only the adapter
            // receives the updated selection.
            val selectedAccount = subAccountAdapter.currentList.firstOrNull { it.isSelected }
            if (selectedAccount == null) {
                // With no selected row, the dialog stays open and shows a toast instead of calling
                // back.
                ToastUtils.show("请选择角色")
                return@setOnClickListener
            }
            onSubAccountSelected(selectedAccount)
            dismiss()
        }

        getBinding().cancel.setOnClickListener {
            dismiss()
        }

        // First submit shows the default selection before any tap.
        subAccountAdapter.submitList(subAccountList)
    }
}
