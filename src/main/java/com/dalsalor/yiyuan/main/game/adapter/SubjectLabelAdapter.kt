/*
 * Label tab strip that keeps the selection itself. Each bind passes selectedPosition to the
 * holder. A click updates selectedPosition, rebinds the previous and the new tab, and then reports
 * the new tab through onItemClick.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.databinding.TabSubjectLabelLayoutBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.SubjectLabelViewHolder

/**
 * The label tabs of a topic page. The tab at selectedPosition shows checked; a tap moves the check
 * there and hands the label to onItemClick.
 */
class SubjectLabelAdapter(
    private var selectedPosition: Int,
    private val topic: GameTopicBean.DataBeanX,
    private val labels: List<GameTopicBean.DataBeanX.SubjectLabel>,
    private val onItemClick: (position: Int, item: GameTopicBean.DataBeanX.SubjectLabel) -> Unit
) : RecyclerView.Adapter<SubjectLabelViewHolder>() {

    /**
     * topic is held but never passed to the holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectLabelViewHolder =
        SubjectLabelViewHolder(TabSubjectLabelLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = labels.size

    override fun onBindViewHolder(holder: SubjectLabelViewHolder, position: Int) {
        // The holder receives the selected index and compares it itself.
        holder.bind(selectedPosition, labels[position])
        holder.itemView.setOnClickListener {
            // The position is read at click time. A row that is leaving the list returns
            // NO_POSITION and the click is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selectedPosition
            selectedPosition = pos
            // For example, with tab 0 selected, tapping tab 2 rebinds rows 0 and 2. Tapping the
            // already selected tab rebinds it and calls onItemClick again.
            notifyItemChanged(old)
            notifyItemChanged(pos)
            onItemClick(pos, labels[pos])
        }
    }
}
