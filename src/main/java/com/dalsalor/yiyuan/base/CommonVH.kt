package com.dalsalor.yiyuan.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row that only keeps its view binding. */
open class CommonVH<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
