/*
 * Holds the date row binding so the adapter can reach its text and check views.
 */
package com.dalsalor.yiyuan.main.home.fragment

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemRecentOpenServerDateBinding

class RecentOpenServerDateHolder constructor(
    val binding: ItemRecentOpenServerDateBinding
) : RecyclerView.ViewHolder(binding.root)
