/*
 * Comment-dialog image list built on MVVMBaseQuickAdapter. Each string is an image path. The
 * literal "uploading" swaps in the loading drawable and hides delete. Taps on the image or the
 * delete button go to the single OnImageActionListener by position.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemSubCommentAddImgBinding
import com.dalsalor.yiyuan.utils.extension.loadImage
import com.norteria.yiyuan.R

/**
 * Images picked in the comment dialog: each row shows one image ("uploading" shows the loading
 * drawable) with its delete button.
 */
class SubCommentImgAdapter(imgData: ArrayList<String>) :
    MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemSubCommentAddImgBinding>>(imgData) {

    /**
     * Only one listener is kept, and a later call to setActionListener replaces it.
     */
    private var listener: OnImageActionListener? = null

    fun setActionListener(listener: OnImageActionListener) {
        this.listener = listener
    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemSubCommentAddImgBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convertItem(holder: MVVMBaseViewHolder<ItemSubCommentAddImgBinding>, item: String) {
        holder.mBinding.setImagePath(item)
        // Compared by exact string, so only "uploading" gets the loading drawable.
        if (item == "uploading") {
            holder.mBinding.image.setImageResource(R.drawable.ic_loading)
        } else {
            holder.mBinding.image.loadImage(item)
        }
        // Both an empty string and "uploading" hide the delete button. Any other path shows it.
        holder.mBinding.addButton.visibility = if (item.isNotEmpty() && item != "uploading") View.VISIBLE else View.GONE
        holder.mBinding.image.setOnClickListener {
            // The position is read at click time, so it reflects rows that have moved since
            // binding.
            listener?.onImageClick(holder.adapterPosition)
        }
        holder.mBinding.addButton.setOnClickListener {
            listener?.onImageDelete(holder.adapterPosition)
        }
    }

    interface OnImageActionListener {
        fun onImageClick(position: Int)

        fun onImageDelete(position: Int)
    }
}
