/*
 * Fills the table of server openings shown in a dialog. Each OpenData is pushed into the item
 * binding, and the day label and colours are chosen from its timeType. Tapping a row hands its
 * OpenData to reserveCallBack, and refreshItem lets the caller redraw one changed entry. A null
 * list gives zero rows.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.bean.details.OpenData
import com.dalsalor.yiyuan.databinding.ItemOpenServiceBinding
import com.norteria.yiyuan.R

/**
 * 弹窗上的开服表
 */
class DialogOpenServerAdapter(
    private val activity: AppCompatActivity?,
    private val openDataList: List<OpenData>?,
    private val reserveCallBack: (OpenData) -> Unit
) : RecyclerView.Adapter<CommonVH<ItemOpenServiceBinding>>() {
    override fun getItemCount(): Int {
        return openDataList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemOpenServiceBinding> {
        return CommonVH(
            ItemOpenServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CommonVH<ItemOpenServiceBinding>, position: Int) {
        val openData = openDataList?.get(position)
        holder.binding.openData = openData

        val timeType = openData?.timeType

        // With a null activity, the colours, the day label and the click listener are all skipped,
        // and the row shows only what the binding sets.
        activity?.let {
            // Both colours are reset to black on every bind, so a recycled row that last showed
            // the today highlight does not keep it.
            holder.binding.timeText.setTextColor(ContextCompat.getColor(it, R.color.txt_black))
            holder.binding.dayText.setTextColor(ContextCompat.getColor(it, R.color.txt_black))

            // A timeType of 1 shows "今日" in the highlight colour and 2 shows "明日". Any other
            // value, including null, shows openData.day.
            when (timeType) {
                2 -> {
                    holder.binding.dayText.text = "明日"
                }
                1 -> {
                    holder.binding.dayText.text = "今日"
                    holder.binding.dayText.setTextColor(ContextCompat.getColor(it, R.color.cffff5f1c))
                    holder.binding.timeText.setTextColor(ContextCompat.getColor(it, R.color.cffff5f1c))
                }
                else -> {
                    holder.binding.dayText.text = openData?.day
                }
            }


            val holderBinding = holder.binding.root
            holderBinding.setOnClickListener {
                openData?.let {
                    reserveCallBack.invoke(it)
                }
            }
        }

        // Applies the openData binding right away, so the row is up to date before it is drawn.
        holder.binding.executePendingBindings()
    }

    fun refreshItem(item: OpenData) {
        // indexOf compares with equals, so item must match an entry in the list; if nothing
        // matches or the list is null, nothing is redrawn.
        val index = openDataList?.indexOf(item) ?: -1
        if (index != -1) {
            notifyItemChanged(index)
        }
    }
}
