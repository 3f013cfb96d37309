/*
 * Shows exactly three slots for pinned communities. getItemViewType chooses each slot's kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only the community
 * rows. On a community row, the delete icon reports that row's position to delCallBack. Positions
 * at or past data.size get a placeholder row, and items past the third in data are never shown.
 */
package com.dalsalor.yiyuan.dialog.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.TopCommunityBean
import com.dalsalor.yiyuan.databinding.ItemEditTopCommunityBinding
import com.dalsalor.yiyuan.databinding.ItemEditTopPlaceholderBinding
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.ViewClickUtils

/**
 * 我的置顶社区列表
 * @property data List<TopCommunityBean>
 * @property delCallBack 删除回调事件
 * @constructor
 */
class EditTopCommunityAdapter(val data: MutableList<TopCommunityBean>, private val delCallBack: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 因为一个都没有时也要显示占位符，所以固定显示3个数据，大于data的标记为空布局
     * @param position Int
     * @return Int
     */
    override fun getItemViewType(position: Int): Int {
        // For example, with two items, positions 0 and 1 are TYPE_HAVE_DATA and position 2 is
        // TYPE_EMPTY.
        return if (position < data.size) {
            ItemViewType.TYPE_HAVE_DATA
        } else {
            ItemViewType.TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EditTopCommunityViewHolder) {
            // The position is captured at bind time, and the delete icon's tap area is widened by
            // 8 dp.
            ViewClickUtils.expandClickAreaLater(holder.binding.ivDel, View.OnClickListener {
                delCallBack.invoke(position)
            }, DimenUtils.dpToPx(8))
            holder.bind(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemViewType.TYPE_EMPTY) {
            val binding = ItemEditTopPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EditTopPlaceHolderViewHolder(binding)
        } else {
            val binding = ItemEditTopCommunityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EditTopCommunityViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = 3

    /**
     * Both constants are private, so only this adapter uses them to tell the two row kinds apart.
     */
    companion object ItemViewType {
        private const val TYPE_EMPTY = 0
        private const val TYPE_HAVE_DATA = 1
    }

}
