/*
 * Shows the six fixed recharge amounts as text tiles built in code and keeps a single selected
 * index. setSelectPosition redraws every tile from that index. A tap selects the tile's current
 * position and passes its yuan amount to onSelect.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norteria.yiyuan.R

/**
 * The recharge amount tiles, in yuan; a tap selects the tile and hands its amount on (the screen
 * turns it into platform coins, ×10). -1 selects none.
 */
class RCAdapter(
    private val context: Context,
    private val onSelect: (Int) -> Unit
) : RecyclerView.Adapter<RCAdapter.Holder>() {

    /**
     * The amounts are in yuan. The tile text also shows each amount times ten.
     */
    val amounts = listOf(6, 30, 68, 128, 328, 648)
    /**
     * The index can be changed only through setSelectPosition, which also redraws the tiles.
     */
    var selectPosition = -1
        private set

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        text.gravity = Gravity.CENTER
        text.setPadding(16, 32, 16, 32)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val amount = amounts[position]
        // For amount 68, the string resource gets 680 and 68 as its arguments.
        holder.text.text = context.getString(R.string.recharge_amount_tile, amount * 10, amount)
        holder.text.setBackgroundResource(if (position == selectPosition) R.drawable.bg_round_2_gray52 else R.drawable.bg_round_2_gray51)
        holder.text.setOnClickListener {
            // The amount is captured at bind time, while the position is read at tap time.
            setSelectPosition(holder.bindingAdapterPosition)
            onSelect(amount)
        }
    }

    override fun getItemCount(): Int = amounts.size
}
