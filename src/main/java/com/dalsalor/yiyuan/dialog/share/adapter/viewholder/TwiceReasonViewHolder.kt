/*
 * Binds one selectable reason chip. The reason text is drawn in a selected or default style
 * according to the bean's selected flag, and a click reports the bound position and bean to the
 * adapter's ReasonSelectListener.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.databinding.LayoutTwiceReasonItemBinding
import com.dalsalor.yiyuan.dialog.share.adapter.TwiceReasonAdapter
import com.norteria.yiyuan.R

class TwiceReasonViewHolder(var binding: LayoutTwiceReasonItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(reasonBean: CommunityReasonBean, position: Int, listener: TwiceReasonAdapter.ReasonSelectListener) {
        binding.reasonText.text = reasonBean.reason
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // other state's look.
        if (reasonBean.selected) {
            binding.reasonText.background = ContextCompat.getDrawable(binding.root.context,
                R.drawable.bg_community_reason_selected
            )
            binding.reasonText.setTextColor(ContextCompat.getColor(binding.root.context,
                R.color.appColor))
        } else {
            binding.reasonText.background = ContextCompat.getDrawable(binding.root.context,
                R.drawable.bg_community_reason_default
            )
            binding.reasonText.setTextColor(ContextCompat.getColor(binding.root.context,
                R.color.color_FF8A8A8F))
        }
        // The position is the one captured at bind time. The listener receives it together with
        // the bean, and is responsible for changing selected and rebinding.
        binding.root.setOnClickListener { listener.onReasonSelected(position, reasonBean) }
    }
}
