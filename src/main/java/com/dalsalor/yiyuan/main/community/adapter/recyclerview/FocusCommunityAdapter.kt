/*
 * Shows followed communities as a row of logo-and-name items from a fixed list and passes the
 * tapped bean to onItemClick. Each bind loads the logo with Coil and sets the name. It also
 * recomputes the end margin, because a recycled view may arrive from any position.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.util.dpToPx
import coil.load
import com.dalsalor.yiyuan.bean.FocusCommunityBean
import com.dalsalor.yiyuan.databinding.ItemFocusCommunityBinding

//关注的主题Adapter
class FocusCommunityAdapter(
    val items: List<FocusCommunityBean>,
    val onItemClick: (FocusCommunityBean) -> Unit,
) :
    RecyclerView.Adapter<FocusCommunityAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemFocusCommunityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = items[position]
        holder.binding.siv.load(bean.communityLogo)
        holder.binding.name.text = bean.communityName

        // No end margin after the last item
        holder.binding.root.apply {
            // The cast holds because RecyclerView's item layout params extend MarginLayoutParams.
            val lp = (layoutParams as ViewGroup.MarginLayoutParams)
            // With 5 items, positions 0 to 3 get 8dp and position 4 gets 0. Assigning layoutParams
            // back makes the view lay out again.
            lp.marginEnd = dpToPx(if (position < itemCount - 1) 8 else 0)
            layoutParams = lp
        }
        holder.binding.root.setOnClickListener {
            onItemClick(bean)
        }
    }

    class Holder(val binding: ItemFocusCommunityBinding) : RecyclerView.ViewHolder(binding.root)
}
