/*
 * Shows a mixed list in a RecyclerView where each entry picks its row layout by runtime type. An
 * entry that is a CommunityDetailReplyVoBean gets a full reply row, which is handed the shared
 * imageSourceType. Any other entry gets a text row that shows the entry's toString(). Every row
 * passes its own raw list entry to itemClick, with repeated clicks throttled.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyVoBean
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorLayoutBinding
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyFloorTextLayoutBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyFloorTextViewHolder
import com.dalsalor.yiyuan.main.community.adapter.viewholder.CommunityReplyFloorViewHolder
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class CommunityReplyFloorAdapter(
    private val replyFloorList: List<Any>,
    private val imageSourceType: ImageSourceType?,
    private val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun getItemCount(): Int = replyFloorList.size

    override fun getItemViewType(position: Int): Int {
        // The view type comes only from the entry's class, so a list [reply, 5, "x"] gives types
        // 1, 2, 2.
        return if (replyFloorList[position] is CommunityDetailReplyVoBean) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        // The type numbers must match the ones returned by getItemViewType, or a reply would get
        // the text holder and never be bound as a reply.
        return if (viewType == 1) {
            val binding = ItemCommunityReplyFloorLayoutBinding.inflate(layoutInflater, parent, false)
            CommunityReplyFloorViewHolder(binding, imageSourceType)
        } else {
            val binding =
                ItemCommunityReplyFloorTextLayoutBinding.inflate(layoutInflater, parent, false)
            CommunityReplyFloorTextViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is CommunityReplyFloorViewHolder) {
            // The cast holds because view type 1, and so this holder, is only produced for
            // CommunityDetailReplyVoBean entries.
            holder.bind(replyFloorList[position] as CommunityDetailReplyVoBean)
        } else if (holder is CommunityReplyFloorTextViewHolder) {
            // Whatever the entry is, its toString() is shown, so an Int 3 shows as "3".
            holder.setCount(replyFloorList[position].toString())
        }

        // Repeated clicks within 800 ms are ignored; checkable views are never throttled
        holder.itemView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The last click time is stored on the view itself, so if the last click was at 1000
            // ms, a click at 1500 is dropped (500 is not above 800) and one at 1900 goes through.
            if (currentTimeMillis - holder.itemView.getClickTime() > 800L || holder.itemView is Checkable) {
                holder.itemView.setClickTime(currentTimeMillis)
                // The callback receives the list entry at the position captured when this row was
                // bound.
                itemClick.invoke(replyFloorList[position])
            }
        }

    }

}
