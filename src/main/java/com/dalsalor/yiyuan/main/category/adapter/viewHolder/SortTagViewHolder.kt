/*
 * Styles one tag row in a list grouped by labelType. It marks the row as selected or not and gives
 * it a rounded or plain white background based on where it sits in its run of equal labelTypes.
 * bind sets the text, colours and click callback, and calls updateBackground, which first asks
 * isIsolated whether the row stands alone. Groups come only from adjacent items, so equal
 * labelTypes are joined only where they sit next to each other in the list.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.ItemSortTabBinding
import com.dalsalor.yiyuan.main.category.adapter.TagAdapter
import com.norteria.yiyuan.R

class SortTagViewHolder(mbinding: ItemSortTabBinding) : RecyclerView.ViewHolder(mbinding.root) {
    private var binding: ItemSortTabBinding = mbinding
    fun bind(
        gameTagList: MutableList<GameTagBean>,
        position: Int,
        listener: TagAdapter.OnTagClickListener,
    ) {
        binding.tagName.text = gameTagList[position].tagName
        // Every method indexes gameTagList with position, so position must lie within the list's
        // bounds.
        updateBackground(gameTagList, position)
        // Only isSelect == 1 counts as selected; any other value takes the unselected branch.
        if (gameTagList[position].isSelect == 1) {
            binding.selectedIndicator.visibility = View.VISIBLE
            binding.tagName.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.appColor
                )
            )
            // The selected branch sets both a bold typeface and fake-bold paint. The other branch
            // clears both, so a recycled holder does not keep bold text from an earlier row.
            val boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.tagName.typeface = boldTypeface
            binding.tagName.paint.isFakeBoldText = true
        } else {
            // INVISIBLE keeps the indicator's space, so selected and unselected rows lay out the
            // same way.
            binding.selectedIndicator.visibility = View.INVISIBLE
            binding.tagName.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.color_FF444444)
            )
            val normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.tagName.typeface = normalTypeface
            binding.tagName.paint.isFakeBoldText = false
        }
        // The listener is reassigned on every bind and passes the position and item given to that
        // bind call.
        binding.root.setOnClickListener {
            listener.onTagClick(position, gameTagList[position])
        }
    }

    /**
     * Example with labelTypes [1,1,2,2,2]: position 0 gets top corners, 1 gets bottom corners
     * because the next item differs, 2 gets top corners because the previous item differs, 3 stays
     * plain white, and 4 gets bottom corners as the last item.
     */
    fun updateBackground(gameTagList: MutableList<GameTagBean>, position: Int) {
        val currentLabelType = gameTagList[position].labelType

        // An isolated row gets all corners rounded and skips the edge checks below.
        if (isIsolated(currentLabelType, gameTagList, position)) {
            // 当前项的 labelType 是独立的（即与前一个和后一个 labelType 都不同）
            binding.container.setBackgroundResource(R.drawable.bg_r8_white)
            return
        }
        // A non-isolated first item always starts a run and the last item always ends one, so only
        // their outer corners are rounded.
        if (position == 0) {
            // 列表的第一项
            binding.container.setBackgroundResource(R.drawable.bg_top_radius_8_white)
        } else if (position == gameTagList.size - 1) {
            // 列表的最后一项
            binding.container.setBackgroundResource(R.drawable.bg_bottom_radius_8_white)
        } else {
            val nextIndex = position + 1
            val prevIndex = position - 1
            // Both neighbours exist here, because the first and last positions were handled above.
            if (nextIndex < gameTagList.size && prevIndex >= 0) {
                // At most one side can differ at this point, since a row that differs on both
                // sides already returned as isolated.
                if (currentLabelType != gameTagList[nextIndex].labelType) {
                    // 当前项是同一 labelType 中该组别的最后一个
                    binding.container.setBackgroundResource(R.drawable.bg_bottom_radius_8_white)
                    return
                }
                if (currentLabelType != gameTagList[prevIndex].labelType) {
                    // 当前项是同一 labelType 中该组别的第一个
                    binding.container.setBackgroundResource(R.drawable.bg_top_radius_8_white)
                    return
                }
            }
            // 中间项使用纯白色
            binding.container.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.white
                )
            )
        }
    }

    /**
     * Returns true for a one-item list, for an end item whose single neighbour differs, and for an
     * inner item whose neighbours both differ. For example, [1,2,1] makes position 1 isolated.
     * Positions outside the list fall through to false.
     */
    fun isIsolated(
        currentLabelType: Int,
        gameTagList: MutableList<GameTagBean>,
        position: Int
    ): Boolean {
        val prevIndex = position - 1
        val nextIndex = position + 1

        // 如果是第一个项
        if (position == 0 && nextIndex == gameTagList.size) {
            return true // 总长度为 1
        } else if (position == 0 && nextIndex < gameTagList.size) {
            return gameTagList[nextIndex].labelType != currentLabelType
        }
        // 如果是最后一个项
        else if (position == gameTagList.size - 1 && prevIndex >= 0 && prevIndex < gameTagList.size) {
            return gameTagList[prevIndex].labelType != currentLabelType
        }
        // 中间项，判断前后都存在
        else if (nextIndex < gameTagList.size && nextIndex >= 0 && prevIndex >= 0 && prevIndex < gameTagList.size) {
            val prevLabelType = gameTagList[prevIndex].labelType
            val nextLabelType = gameTagList[nextIndex].labelType
            return currentLabelType != prevLabelType && currentLabelType != nextLabelType
        }

        // 如果当前项不满足上述任何条件，返回 false
        return false
    }

}
