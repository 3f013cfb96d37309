/*
 * Shows six fixed report categories in a three-column grid with single selection, starting with
 * the first one. Confirming dismisses the dialog and passes the chosen category's 1-based position
 * to the listener. Cancel only dismisses. Selection lives both in each ReportDataBean's isSelect
 * flag and in selectedPosition. The click handler updates both and refreshes the two affected
 * rows, so they stay in step.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.ReportDataBean
import com.dalsalor.yiyuan.databinding.NimDialogReportBinding
import com.dalsalor.yiyuan.databinding.NimItemReportTypeBinding
import com.norteria.yiyuan.R

class NimReportDialog(context: Context, private val listener: OnReportSelectListener?) : Dialog(context, R.style.customDialog_1) {

    //默认第一个位置
    private var selectedPosition = 0
    /**
     * This is the value sent on confirm. The click handler assigns it together with
     * selectedPosition, so both start at 0 and change together.
     */
    private var pendingPosition = 0

    /**
     * Inflated on first access with the dialog's own layoutInflater.
     */
    val mBinding: NimDialogReportBinding by lazy {
        NimDialogReportBinding.inflate(layoutInflater)
    }

    private lateinit var reportAdapter: ReportAdapter

    /**
     * List order fixes the reported number: entry i is reported as i + 1. Only entry 0 starts
     * selected, matching selectedPosition.
     */
    private val reportTypes = arrayListOf(
        ReportDataBean("垃圾营销", true),
        ReportDataBean("涉黄信息", false),
        ReportDataBean("有害信息", false),
        ReportDataBean("违法信息", false),
        ReportDataBean("人身攻击", false),
        ReportDataBean("泄露信息", false),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportAdapter = ReportAdapter(reportTypes)
        reportAdapter.setOnItemClickListener { _, _, position ->
            if(reportTypes[position].isSelect){
                return@setOnItemClickListener
            }
            // Example: moving from 0 to 3 clears row 0, marks row 3, and redraws just those two
            // rows.
            reportTypes[selectedPosition].isSelect = false
            reportTypes[position].isSelect = true
            reportAdapter.notifyItemChanged(selectedPosition)
            reportAdapter.notifyItemChanged(position)
            selectedPosition = position
            pendingPosition = position
        }
        mBinding.listReportType.layoutManager = GridLayoutManager(context,3)
        mBinding.listReportType.adapter = reportAdapter
        mBinding.cancel.setOnClickListener { dismiss() }
        mBinding.confirm.setOnClickListener {
            dismiss()
            // The range is 1 to 6, so pendingPosition 2 reports 3. With a null listener, confirm
            // only dismisses.
            listener?.onReportSelected(pendingPosition + 1)
        }
        setContentView(mBinding.root)
    }


    interface OnReportSelectListener {
        fun onReportSelected(reportType: Int)
    }

    inner class ReportAdapter(reportType: ArrayList<ReportDataBean>): MVVMBaseQuickAdapter<ReportDataBean,MVVMBaseViewHolder<NimItemReportTypeBinding>>(reportType){
        override fun createItemBinding(parent: ViewGroup): ViewBinding {
            return NimItemReportTypeBinding.inflate(LayoutInflater.from(context),parent,false)
        }

        /**
         * Only the label and the selected flag are bound; the layout decides how selection looks.
         */
        override fun convertItem(holder: MVVMBaseViewHolder<NimItemReportTypeBinding>, item: ReportDataBean) {
            holder.mBinding.content = item.content
            holder.mBinding.selected = item.isSelect
        }
    }
}
