/*
 * Holds the fragment's list along with the tag's kind, id and name. For each position it picks the
 * view type from the adapter-wide itemType, inflates the matching binding and binds the bean with
 * the tag id and name. All rows in one adapter share a single view type.
 */
package com.dalsalor.yiyuan.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.databinding.FragmentChoicenessItemBinding
import com.dalsalor.yiyuan.databinding.ItemSortHotRecommBinding
import com.dalsalor.yiyuan.databinding.ItemSortNormalClassLayoutBinding
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.ChoicenessViewHolder
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.HotRecommViewHolder
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.SortNorMalViewHolder

/**
 * The games of one classify tag. The list's kind picks the row: the editor's choice (-1002) ranked
 * choice rows, the hot list (-1001) ranked hot rows, any other tag plain game rows. The list is the
 * fragment's own, which it refills and then notifies.
 */
class ClassSubListAdapter(
    val activity: FragmentActivity?,
    private val beans: List<CategoryGameBean>,
    private val itemType: Int,
    private val tagName: String?,
    private val tagId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the same list the adapter reads, not a copy.
     */
    fun getBeans(): List<CategoryGameBean> = beans

    override fun getItemCount(): Int = beans.size

    /**
     * The type depends only on itemType, never on the position: -1002 and -1001 pass through, and
     * any other value maps to NORMAL (0).
     */
    override fun getItemViewType(position: Int): Int = when (itemType) {
        CHOICE, HOT -> itemType
        else -> NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CHOICE -> ChoicenessViewHolder(FragmentChoicenessItemBinding.inflate(inflater, parent, false))
            HOT -> HotRecommViewHolder(ItemSortHotRecommBinding.inflate(inflater, parent, false))
            else -> SortNorMalViewHolder(ItemSortNormalClassLayoutBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = beans[position]
        // A null tagName reaches the holders as an empty string.
        val name = tagName.orEmpty()
        // Dispatches on the holder's class because each holder has its own bind method; a holder
        // of any other class is left unbound.
        when (holder) {
            is ChoicenessViewHolder -> holder.bindData(position, bean, tagId, name)
            is HotRecommViewHolder -> holder.bind(position, bean, tagId, name)
            is SortNorMalViewHolder -> holder.bind(position, bean, tagId, name)
        }
    }

    /**
     * CHOICE and HOT are both the itemType values the caller passes and the view types returned;
     * NORMAL stands for every other itemType.
     */
    companion object {
        const val CHOICE = -1002
        const val HOT = -1001
        const val NORMAL = 0
    }
}
