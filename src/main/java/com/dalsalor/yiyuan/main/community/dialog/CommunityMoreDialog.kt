/*
 * Bottom-sheet dialog that lists MoreDialogType entries. Each tap passes the dialog itself and the
 * chosen entry to the caller's callback, then closes the sheet if dismissOnSelect is set.
 * onCreateView inflates the binding and onViewCreated builds the adapter, so both lateinit fields
 * are set only once the view exists.
 */
package com.dalsalor.yiyuan.main.community.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.databinding.DialogCommunityMoreLayoutBinding
import com.dalsalor.yiyuan.enums.MoreDialogType
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityMoreAdapter
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norteria.yiyuan.R

class CommunityMoreDialog(
    private val datas: List<MoreDialogType>,
    // 点击列表项后是否关闭弹窗
    private val dismissOnSelect: Boolean,
    private val onItemClick:((BottomSheetDialogFragment ,MoreDialogType)->Unit)?,

    ) : BottomSheetDialogFragment(){
        private lateinit var mAdapter: CommunityMoreAdapter
        private lateinit var dataBinding:DialogCommunityMoreLayoutBinding

    private fun configureBottomSheet(view: View) {
        // Makes the standard bottom sheet container transparent; if that view is not found,
        // nothing changes.
        dialog?.window?.findViewById<View>(com.game.sdk.R.id.design_bottom_sheet)?.apply {
            setBackgroundColor(ResExpFun.getColor(R.color.transparent))
        }
        // The behavior is attached to the sheet's parent view. Expanding it and skipping the
        // collapsed state makes the sheet open fully and go straight to hidden when dragged down.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DialogCommunityMoreLayoutBinding.inflate(layoutInflater)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet(view)
        mAdapter = CommunityMoreAdapter(datas)
        dataBinding.moreList.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // The callback runs before dismissal, so it can still use the dialog; the isDetached check
        // keeps dismiss from being called on a detached fragment.
        mAdapter.onItemClickListener = {
            onItemClick?.invoke(this,it)
            if(dismissOnSelect&&!isDetached){
                dismiss()
            }
        }
    }
}
