/*
 * Shows followed users as a row of avatar-and-nickname items from a fixed list and hands the
 * tapped bean to onItemClick. Binding loads the avatar with Coil and sets the name. It then resets
 * the end margin per position, so reused views do not keep a stale gap.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.util.dpToPx
import coil.load
import com.dalsalor.yiyuan.bean.FocusUsersBean
import com.dalsalor.yiyuan.databinding.ItemFocusUserBinding

class FocusUserAdapter(val items: List<FocusUsersBean>,val onItemClick:(FocusUsersBean)->Unit) :
    RecyclerView.Adapter<FocusUserAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemFocusUserBinding.inflate(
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
        // Coil loads headImg into the item's image view.
        holder.binding.siv.load(bean.headImg)
        holder.binding.name.text = bean.nickName
        // No end margin after the last item
        holder.binding.root.apply {
            val lp = (layoutParams as ViewGroup.MarginLayoutParams)
            // For 3 users, positions 0 and 1 get 8dp and position 2 gets none.
            lp.marginEnd = dpToPx(if (position < itemCount - 1) 8 else 0)
            layoutParams = lp
        }
        holder.binding.root.setOnClickListener {
            onItemClick(bean)
        }
    }

    class Holder(val binding: ItemFocusUserBinding) : RecyclerView.ViewHolder(binding.root)
}
