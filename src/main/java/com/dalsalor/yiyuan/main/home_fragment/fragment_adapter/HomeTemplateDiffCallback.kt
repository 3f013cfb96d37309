/*
 * Lets DiffUtil compare two template snapshots so that only added, removed, moved or changed
 * templates are dispatched.
 */
package com.dalsalor.yiyuan.main.home_fragment.fragment_adapter

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.details.RecomTopResult

/** Templates are the same page when their ids match, and unchanged when every field matches. */
class HomeTemplateDiffCallback(
    private val oldList: List<RecomTopResult.TemplateListBean>,
    private val newList: List<RecomTopResult.TemplateListBean>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    /**
     * Matched by id alone, so a template renamed under the same id counts as the same item, only
     * changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].id == newList[newItemPosition].id
    /**
     * Compares with equals(). For a data class this checks field by field; otherwise it checks
     * identity.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
