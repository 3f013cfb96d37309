/*
 * View holders that bind a subject label, with a checked flag computed from the bind position,
 * onto its data-bound layout.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.databinding.TabSubjectLabelLayoutBinding

class SubjectLabelViewHolder(val bind: TabSubjectLabelLayoutBinding) :
    RecyclerView.ViewHolder(bind.root) {
    fun bind(position: Int,bean: GameTopicBean.DataBeanX.SubjectLabel) {
        bind.subjectLabel = bean // Bind data
        bind.isChecked = position == layoutPosition
        // Applies the bindings immediately so the checked state is already drawn on this pass.
        bind.executePendingBindings()
    }
}
