/*
 * Lists upcoming server openings, one ItemOpenServiceBinding row per OpenData, and labels the day
 * 今日 (highlighted) for timeType 1, 明日 for timeType 2, or the item's own day string otherwise. A
 * row tap passes its OpenData to reserveCallBack, and refreshItem redraws one entry after the
 * caller changes it.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.bean.details.OpenData
import com.dalsalor.yiyuan.databinding.ItemOpenServiceBinding
import com.dalsalor.yiyuan.main.game.activity.OpenServerActivity
import com.norteria.yiyuan.R

class OpenServerAdapter(
    val activity: OpenServerActivity?,
    val dataList: List<OpenData>?,
    val reserveCallBack: (OpenData) -> Unit
) : RecyclerView.Adapter<CommonVH<ItemOpenServiceBinding>>() {
    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun onBindViewHolder(
        holder: CommonVH<ItemOpenServiceBinding>,
        position: Int
    ) {
        val data = dataList?.get(position)
        holder.binding.openData = data
        val timeType = data?.timeType
        // Colours, the day label and the click listener are applied only when activity is
        // non-null. The colours are reset to black first, so a recycled row that showed today is
        // not left highlighted.
        activity?.let {
            holder.binding.dayText.setTextColor(ContextCompat.getColor(it, R.color.txt_black))
            holder.binding.timeText.setTextColor(ContextCompat.getColor(it, R.color.txt_black))
            when {
                timeType == 1 -> {
                    holder.binding.dayText.text = "今日"
                    holder.binding.dayText.setTextColor(ContextCompat.getColor(it, R.color.cffff5f1c))
                    holder.binding.timeText.setTextColor(ContextCompat.getColor(it, R.color.cffff5f1c))
                }
                timeType == 2 -> holder.binding.dayText.text = "明日"
                else -> holder.binding.dayText.text = data?.day
            }

            holder.binding.root.setOnClickListener {
                data?.let {
                    reserveCallBack.invoke(it)
                }
            }
        }
        holder.binding.executePendingBindings()
    }

    /**
     * indexOf matches by equals and finds only the first match; an item not in the list is
     * ignored.
     */
    fun refreshItem(item: OpenData) {
        dataList?.indexOf(item)?.let {
            if (it != -1) {
                notifyItemChanged(it)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonVH<ItemOpenServiceBinding> {
        // Inflates with the activity as context, so a non-null activity is required here even
        // though binding tolerates null.
        return CommonVH(
            ItemOpenServiceBinding.inflate(
                LayoutInflater.from(activity!!),
                parent,
                false
            )
        )
    }
}
