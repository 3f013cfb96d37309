/*
 * Holds the inflated ItemFloatTipBannerBinding so the banner adapter can set the image on its root
 * view.
 */
package com.dalsalor.yiyuan.main.download.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemFloatTipBannerBinding

class FloatTipBannerViewHolder(
    val binding: ItemFloatTipBannerBinding
) : RecyclerView.ViewHolder(binding.root)
