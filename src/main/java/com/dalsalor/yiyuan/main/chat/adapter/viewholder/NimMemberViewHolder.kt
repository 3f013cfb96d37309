package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.databinding.NimItemGroupMemberBinding

/** One member row of the member list, showing the member's group nickname or else its name; a tap hands the member to the list's click callback. */
class NimMemberViewHolder(
    val binding: NimItemGroupMemberBinding,
    private val clickCallback: ((info: MemberInfo) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MemberInfo, displayMode: Int, activity: Activity?, isShowDivider: Boolean, selectable: Boolean) {
        binding.tvName.text = item.teamNick.ifEmpty { item.nickOrName }
        binding.root.setOnClickListener { clickCallback?.invoke(item) }
    }
}
