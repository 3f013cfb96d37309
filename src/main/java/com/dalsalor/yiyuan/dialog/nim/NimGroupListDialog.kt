/*
 * Shows the user's groups in a list and reports the tapped group to onGroupSelected. Callers must
 * assign onGroupSelected and groupLit before the dialog is created, because onCreate reads both
 * lateinit properties and would throw if either were unset. The adapter is given the same groupLit
 * instance, so a click position indexes directly back into groupLit. Lists longer than five rows
 * get a fixed height so they scroll inside the dialog.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.databinding.NimDialogGroupListBinding
import com.dalsalor.yiyuan.databinding.NimItemGroupBinding
import tsch.stech.qtech.util.DimenUtils

class NimGroupListDialog(context: Context) : Dialog(context) {
    /**
     * Lazy, so the binding is inflated on first access, which is at the latest when onCreate runs.
     */
    val mBinding: NimDialogGroupListBinding by lazy { NimDialogGroupListBinding.inflate(layoutInflater) }
    lateinit var onGroupSelected: OnGroupSelectedListener
    lateinit var groupLit: ArrayList<EnterChartBean.DataList>
    private lateinit var nimGroupAdapter: GroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nimGroupAdapter = GroupAdapter(groupLit)
        // The dialog closes before the listener runs, so the listener can open other UI without
        // this dialog on top.
        nimGroupAdapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            onGroupSelected.onGroupSelected(groupLit[position])
        }

        // Cap the list height once there are more than five groups
        if (groupLit.size > 5) {
            // 250dp is converted to pixels for the current display, so six or more groups scroll
            // within that height.
            mBinding.recyclerView.setViewHeight(DimenUtils.dpToPx(250, context))
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = nimGroupAdapter
        setContentView(mBinding.root)
    }

    interface OnGroupSelectedListener {
        fun onGroupSelected(group: EnterChartBean.DataList)
    }

    inner class GroupAdapter(private val items: ArrayList<EnterChartBean.DataList>) :
        MVVMBaseQuickAdapter<EnterChartBean.DataList, MVVMBaseViewHolder<NimItemGroupBinding>>(
            items
        ) {
        override fun createItemBinding(parent: ViewGroup): ViewBinding {
            return NimItemGroupBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun convertItem(
            holder: MVVMBaseViewHolder<NimItemGroupBinding>,
            item: EnterChartBean.DataList
        ) {
            holder.mBinding.roomName = item.realRoomName
            // Hides the divider on the last row only. For example, with 3 items, positions 0 and 1
            // show a divider and position 2 does not.
            holder.mBinding.dividerVisible = holder.layoutPosition != items.size - 1
        }
    }
}
