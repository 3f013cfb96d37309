package com.dalsalor.yiyuan.main.user.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tsch.stech.qtech.util.DimenUtils

/** The money-card kinds rolling past in the lottery: one card image (a drawable id) per row. */
class SaveCardTypeAdapter(private val context: Context, private val drawableIds: List<Int>) :
    RecyclerView.Adapter<SaveCardTypeAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun getItemCount(): Int = drawableIds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(context)
        val size = DimenUtils.dpToPx(context, 80)
        image.layoutParams = RecyclerView.LayoutParams(size, size)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageResource(drawableIds[position])
    }
}
