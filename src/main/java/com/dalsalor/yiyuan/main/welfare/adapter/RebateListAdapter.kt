package com.dalsalor.yiyuan.main.welfare.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.welfare.RebateListResult
import com.dalsalor.yiyuan.databinding.ItemRebateListBinding
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity
import com.norteria.yiyuan.R

/**
 * Rows of the rebate records: game, welfare, amount, time and status. An application whose
 * information was wrong (status 5) can be applied for again: the listener checks it first and
 * then opens its detail.
 */
class RebateListAdapter(
    private val activity: Activity?,
    data: MutableList<RebateListResult.DataPageBean.ResultBean>?,
    private val listener: OnItemActionListener?
) : BaseQuickAdapter<RebateListResult.DataPageBean.ResultBean, BaseViewHolder>(R.layout.item_rebate_list, data),
    LoadMoreModule {

    /** Re-apply checks: the prepared screen starts only when activity/applyAgain passes. */
    interface OnItemActionListener {
        fun checkAgain(intent: Intent, packageName: String, count: TextView?)

        fun checkAgain(intent: Intent, packageName: String)
    }

    interface OnApplyClickListener : OnItemActionListener

    override fun convert(holder: BaseViewHolder, item: RebateListResult.DataPageBean.ResultBean) {
        val binding = ItemRebateListBinding.bind(holder.itemView)
        binding.tvGame.text = item.gameName
        binding.tvTitle.text = "${item.welfareTitle}  ${item.applyMoney}  ${item.createTime}"
        binding.tvStatus.text = item.statusName
        binding.tvAgain.visibility = if (item.status == STATUS_INFO_ERROR) View.VISIBLE else View.GONE
        binding.tvAgain.setOnClickListener {
            val intent = Intent(activity ?: it.context, ApplyWelfareDetailActivity::class.java)
            intent.putExtra("id", item.applyResultId)
            listener?.checkAgain(intent, item.orderId)
        }
    }

    companion object {
        const val STATUS_INFO_ERROR = 5
    }
}
