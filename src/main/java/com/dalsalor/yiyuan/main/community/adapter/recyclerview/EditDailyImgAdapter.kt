/*
 * Shows a post's picked images followed by one "add" tile, for editing those images.
 * getItemViewType marks each index inside imgUrls as an image item (1) and any later index as the
 * add tile (2), and getItemCount adds the tile only while fewer than maxCount images exist.
 * onCreateViewHolder picks the binding from that type. onBindViewHolder wires each row's taps to
 * OnEditImageListener. The adapter only reads imgUrls.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgAddBinding
import com.dalsalor.yiyuan.databinding.ItemEditDailyImgImgBinding

//编辑动态图片Adapter
class EditDailyImgAdapter(val imgUrls: List<String>, val maxCount: Int, val listener: OnEditImageListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {}

    // 1: image item, 2: trailing "add" item
    override fun getItemViewType(position: Int): Int {
        return if (position in 0 until imgUrls.size) 1 else 2
    }

    // One extra slot for the "add" item until maxCount images are present
    override fun getItemCount(): Int {
        // With maxCount 9 and 3 images this returns 4, and index 3 is the add tile. With 9 or more
        // images it returns 9, so no tile shows and only the first 9 images are shown.
        if (imgUrls.size in 0 until maxCount) {
            return imgUrls.size + 1
        }
        return maxCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImgHolder -> {
                holder.binding.ivImg.apply {
                    load(imgUrls[position])
                }
                val url = imgUrls[position]
                // The position and url are captured at bind time, so the listener gets the values
                // from this row's last bind.
                holder.binding.root.setOnClickListener { listener.onImageClick(position, url) }
                holder.binding.deleteButton.setOnClickListener { listener.onDeleteClick(position) }
            }
            is AddHolder -> {
                holder.binding.image.setOnClickListener { listener.onAddClick() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 2 inflates the image layout.
        return if (viewType == 2) {
            val binding =
                ItemEditDailyImgAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddHolder(binding)
        } else {
            val binding =
                ItemEditDailyImgImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ImgHolder(binding)
        }
    }

    class ImgHolder(val binding: ItemEditDailyImgImgBinding) : RecyclerView.ViewHolder(binding.root)
    class AddHolder(val binding: ItemEditDailyImgAddBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks for the add tile, an image's delete button and a tap on the image itself.
     */
    interface OnEditImageListener {
        fun onAddClick()
        fun onDeleteClick(position: Int)
        fun onImageClick(position: Int,url:String)
    }
}
