/*
 * Shows a list of image strings, each in a row forced to one fixed height before its image is
 * loaded. Clicking a picture opens ImageReaderActivity with the whole picList and the clicked
 * index. The viewer can then start at that image and page through the rest, with the adapter's
 * sourceType passed along unchanged. Repeated clicks are throttled per view.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.ItemCommunityReplyPicLayoutBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import app.core.common.util.ext.loadImage
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class CommunityReplyPicAdapter(
    private val picList: List<String>,
    private val defItemHeight: Int,
    private val sourceType: ImageSourceType?
) : RecyclerView.Adapter<CommunityReplyPicAdapter.CommunityReplyPicViewHolder>() {

    /**
     * The height is handed to each holder so that bind can reapply it to every recycled row.
     */
    class CommunityReplyPicViewHolder(
        private val defItemHeight: Int,
        private val binding: ItemCommunityReplyPicLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(image: String) {

            // The height is reset on every bind, so a reused view never keeps a size from an
            // earlier image.
            binding.root.setViewHeight(defItemHeight)
            binding.ivImage.loadImage(image)

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityReplyPicViewHolder {

        val binding = ItemCommunityReplyPicLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CommunityReplyPicViewHolder(defItemHeight, binding)

    }

    override fun getItemCount(): Int = picList.size

    override fun onBindViewHolder(holder: CommunityReplyPicViewHolder, position: Int) {

        holder.bind(picList[position])

        // Repeated clicks within 800 ms are ignored; checkable views are never throttled
        holder.itemView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Each view keeps its own last click time, so a second tap 300 ms after a launch is
            // ignored while a tap at 900 ms launches again.
            if (currentTimeMillis - holder.itemView.getClickTime() > 800L || holder.itemView is Checkable) {
                holder.itemView.setClickTime(currentTimeMillis)

                // The full list and the bound position are sent, so the viewer knows which picture
                // was tapped among all of them.
                ImageReaderActivity.launchImagerReader(
                    holder.itemView.context,
                    position,
                    picList,
                    sourceType
                )
            }

        }

    }

}
