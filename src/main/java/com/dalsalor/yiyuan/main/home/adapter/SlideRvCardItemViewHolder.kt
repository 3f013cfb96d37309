/*
 * Holds the inflated slide card binding so SlideRvCardItemAdapter can set its variables when it
 * binds.
 */
package com.dalsalor.yiyuan.main.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemSlideCardContentBinding

class SlideRvCardItemViewHolder(val binding: ItemSlideCardContentBinding) :
    RecyclerView.ViewHolder(binding.root)
