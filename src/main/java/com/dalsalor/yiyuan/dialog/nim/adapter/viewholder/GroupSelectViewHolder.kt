/*
 * Holds one inflated share-group row binding, so the adapter can rebind it for each position.
 */
package com.dalsalor.yiyuan.dialog.nim.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemShareGroupBinding

class GroupSelectViewHolder(val binding: ItemShareGroupBinding) :
    RecyclerView.ViewHolder(binding.root)
