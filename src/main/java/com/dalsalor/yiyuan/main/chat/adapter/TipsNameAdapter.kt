/*
 * The selection lives in each bean's select flag. selectPosition rewrites every flag, rebinds all
 * rows and scrolls to the title. A tap goes through selectPosition first and then tells the
 * listener the same position. Rows are built in code as centred TextViews with 12 dp side padding,
 * filling the strip's height.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameClickListener
import tsch.stech.qtech.util.DimenUtils

/** The recommendation panel's title strip: one title a page, the selected one bold and dark. */
class TipsNameAdapter(private val context: Context, private val list: List<ClassifyNameBean>) :
    RecyclerView.Adapter<TipsNameAdapter.Holder>() {

    private var listener: ClassifyNameClickListener? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setOnNameClickListener(listener: ClassifyNameClickListener) {
        this.listener = listener
    }

    /** Marks the title at [position] as the only selected one and scrolls the strip to it. */
    fun selectPosition(recyclerView: RecyclerView, position: Int) {
        // Only the index equal to position stays true. An out-of-range position such as -1 clears
        // every flag, leaving no title selected.
        list.forEachIndexed { index, bean -> bean.select = index == position }
        notifyDataSetChanged()
        // The range check keeps an invalid position, such as -1, from reaching scrollToPosition.
        if (position in list.indices) recyclerView.scrollToPosition(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context).apply {
            gravity = Gravity.CENTER
            val padding = DimenUtils.dpToPx(12, context)
            setPadding(padding, 0, padding, 0)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.text.text = bean.classifyName
        // Both the colour and the typeface are reset on every bind, since rows are recycled
        // between selected and unselected titles.
        holder.text.setTextColor(if (bean.select) Color.parseColor("#333333") else Color.parseColor("#999999"))
        holder.text.typeface = if (bean.select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.text.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so the position stays right after the
            // list shifts. The cast assumes the row is attached to its RecyclerView.
            selectPosition(holder.itemView.parent as RecyclerView, holder.bindingAdapterPosition)
            // The listener runs after the flags are updated, so it already sees the new selection.
            listener?.onClick(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = list.size
}
