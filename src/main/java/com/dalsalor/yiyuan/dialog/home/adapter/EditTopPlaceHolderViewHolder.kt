package com.dalsalor.yiyuan.dialog.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemEditTopPlaceholderBinding

/**
 * 示空位的布局
 * @property binding ItemEditTopPlaceholderBinding
 * @constructor
 */
class EditTopPlaceHolderViewHolder(
    private val binding: ItemEditTopPlaceholderBinding
) : RecyclerView.ViewHolder(binding.root) {}
