/*
 * Binds one GameWelfareResult.DataListBean into its row, with the owning game's id and name passed
 * alongside so that a tap can hand them to WelfareDetailActivity.jump.
 */
package com.dalsalor.yiyuan.main.welfare.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult
import com.dalsalor.yiyuan.databinding.ItemWelfareList2Binding
import com.dalsalor.yiyuan.main.welfare.activity.WelfareDetailActivity

/** One welfare activity: title, content and period; a tap opens its detail. */
class WelfareListViewHolder(val binding: ItemWelfareList2Binding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(showLine: Boolean, bean: GameWelfareResult.DataListBean, gameId: Int, gameName: String) {
        binding.tvTitle.text = bean.title
        binding.tvContent.text = bean.content
        binding.tvTime.text = "${bean.startTime} ~ ${bean.endTime}"
        // The caller decides whether the divider shows; GONE hides it and also drops its space
        // from the layout.
        binding.line.visibility = if (showLine) View.VISIBLE else View.GONE
        // The listener is replaced on each bind, so a recycled holder opens the welfare it now
        // shows.
        binding.root.setOnClickListener {
            WelfareDetailActivity.jump(it.context, bean.welfareId, gameName, gameId)
        }
    }
}
