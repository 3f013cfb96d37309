/*
 * Shows a game's sub-accounts as a ListAdapter. Each submitted list is diffed with DIFF off the
 * main thread, rows are bound from getItem, and a tap hands the row's bean to onSelect. Selection
 * is not tracked here: each row reflects its bean's isSelected, so a new choice shows only after
 * the caller submits changed beans.
 */
package com.dalsalor.yiyuan.main.game_gift.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.gift.GiftSubAccountBean
import com.dalsalor.yiyuan.databinding.ItemGameSubAccountBinding

/** A game's sub-accounts (role and server); a tap hands the account to [onSelect], the selected one shows selected. */
class GameSubAccountAdapter(
    private val onSelect: (GiftSubAccountBean) -> Unit,
) : ListAdapter<GiftSubAccountBean, GameSubAccountAdapter.Holder>(DIFF) {

    class Holder(val binding: ItemGameSubAccountBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemGameSubAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.tvRoleName.text = item.roleName
        holder.binding.tvServerName.text = item.serverName
        holder.binding.root.isSelected = item.isSelected
        /**
         * Both colours are fully opaque ARGB values. The background is set on every bind so that a
         * recycled row never keeps the other state's colour.
         */
        holder.binding.root.setBackgroundColor(if (item.isSelected) 0xFFFFE9E0.toInt() else 0xFFFFFFFF.toInt())
        /**
         * The lambda captures the bean bound here, so the tap reports this row's account.
         */
        holder.binding.root.setOnClickListener { onSelect(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<GiftSubAccountBean>() {
            // Rows stay the same row while isSameAccount says they are the same account, even if
            // their fields change.
            override fun areItemsTheSame(old: GiftSubAccountBean, new: GiftSubAccountBean) = old.isSameAccount(new)
            // A row is rebound only when its old and new beans are not equal under equals.
            override fun areContentsTheSame(old: GiftSubAccountBean, new: GiftSubAccountBean) = old == new
        }
    }
}
