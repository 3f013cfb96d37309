/*
 * Shows card images from a list of drawable ids. Each row is bound with showCover, passing false
 * as its second argument.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.MoneyCardLotteryItemBinding
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MoneyCardTypeHolder

/** The money-card kinds rolling past in the lottery: one card image (a drawable id) per row. */
class SaveCardTypeAdapter(private val context: Context, private val drawableIds: List<Int>) :
    RecyclerView.Adapter<MoneyCardTypeHolder>() {

    override fun getItemCount(): Int = drawableIds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoneyCardTypeHolder =
        MoneyCardTypeHolder(MoneyCardLotteryItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MoneyCardTypeHolder, position: Int) {
        holder.showCover(drawableIds[position], false)
    }
}
