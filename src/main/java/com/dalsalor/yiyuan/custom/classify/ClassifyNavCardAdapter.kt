/*
 * Shows a capped list of classify-tag cards. setItems replaces the adapter's own list and redraws
 * it, and every bound ClassifyNavHolder is handed the same optional click callback.
 */
package com.dalsalor.yiyuan.custom.classify

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardContentLayoutBinding

/**
 * 分类导航卡片列表适配器
 */
class ClassifyNavCardAdapter(
    private val onItemClick: ((RecommendResultBean.CardTagClassifyInfo) -> Unit)? = null
) : RecyclerView.Adapter<ClassifyNavHolder>() {

    /**
     * Changed only by setItems, which copies entries in, so later edits to the caller's list are
     * not shown until setItems runs again.
     */
    private val items: MutableList<RecommendResultBean.CardTagClassifyInfo> = mutableListOf()

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<RecommendResultBean.CardTagClassifyInfo>, moreCount: Int) {
        this.items.clear()
        if (items.isNotEmpty()) {
            // For example, 10 items with moreCount 6 keeps the first 6, and 4 items with moreCount
            // 6 keeps all 4.
            val endIndex = minOf(moreCount, items.size)
            this.items.addAll(items.subList(0, endIndex))
        }
        // Also runs for empty input, so the list is cleared on screen.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyNavHolder =
        ClassifyNavHolder(
            ItemClassifyNavCardContentLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ClassifyNavHolder, position: Int) {
        holder.bind(items[position], onItemClick)
    }
}
