/*
 * A generic adapter for the select dialogs' pick lists. The caller passes lambdas that give an
 * item's selection state, name, second line and click action, so one row layout serves any bean
 * type. Rows are bound straight from the list given at construction; there is no diffing or update
 * method.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemWelfareApplySelectBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

/** A pick list of the apply form's select dialogs: a name, a second line, the chosen one in the app colour. */
internal class WelfareApplySelectAdapter<T>(
    private val items: List<T>,
    private val isSelected: (T) -> Boolean,
    private val name: (T) -> String,
    private val desc: (T) -> String,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<WelfareApplySelectAdapter.Holder>() {

    class Holder(val binding: ItemWelfareApplySelectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemWelfareApplySelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = name(item)
        val second = desc(item)
        holder.binding.tvDesc.text = second
        // An empty second line is set to GONE rather than left blank, so the row shrinks to the
        // name alone.
        holder.binding.tvDesc.visibility = if (second.isEmpty()) View.GONE else View.VISIBLE
        holder.binding.tvName.setTextColor(
            ResExpFun.getColor(if (isSelected(item)) R.color.appColor else R.color.color_FF444444)
        )
        // A new listener is set on each bind and captures this position's item, so a recycled
        // holder never fires for the item it showed before.
        holder.binding.root.setOnClickListener { onClick(item) }
    }
}
