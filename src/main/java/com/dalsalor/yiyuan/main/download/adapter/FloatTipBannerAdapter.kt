/*
 * Gives a banner an effectively endless item count (Int.MAX_VALUE) and alternates two images by
 * the parity of the position. Each image is bound into a holder inflated from
 * ItemFloatTipBannerBinding.
 */
package com.dalsalor.yiyuan.main.download.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemFloatTipBannerBinding

class FloatTipBannerAdapter(
    private val srcList: List<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Even positions show srcList[0] and odd ones show srcList[1]; for example, position 5
        // maps to index 1. So srcList needs at least two entries, and any later entries are never
        // shown.
        val newPosition = if (position % 2 == 0) 0 else 1
        (holder as FloatTipBannerViewHolder).binding.root.setImageResource(srcList[newPosition])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FloatTipBannerViewHolder(
            ItemFloatTipBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
