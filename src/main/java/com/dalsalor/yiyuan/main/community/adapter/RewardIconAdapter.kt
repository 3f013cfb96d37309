/*
 * Shows each string in items as a small icon. Every row is a bare 16dp square ImageView built in
 * code, and binding hands that row's string to Coil's load, fitted inside the square with the
 * sqtech_2 transformation applied.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tsch.stech.qtech.util.DimenUtils
import coil.load
import coil.size.Scale
import tsch.else_.sq.sqtech.sqch.sqtech_2

class RewardIconAdapter(val items: List<String>) : RecyclerView.Adapter<RewardIconAdapter.Holder>() {

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val iv = ImageView(parent.context)
        val size = DimenUtils.dpToPx(parent.context, 16)
        iv.layoutParams = ViewGroup.LayoutParams(size, size)
        return Holder(iv)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The cast holds because onCreateViewHolder above is the only place holders are made, and
        // it always wraps a plain ImageView.
        val iv = holder.itemView as ImageView
        iv.load(items[position]) {
            scale(Scale.FIT)
            transformations(sqtech_2())
        }
    }
}
