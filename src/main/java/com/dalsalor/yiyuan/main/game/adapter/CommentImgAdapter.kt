/*
 * Drives the image grid for a comment. Each string is an image source, the literal "uploading"
 * marks a slot whose upload is still in progress, and an empty string is a slot with nothing in
 * it. Clicks on the image, add and delete views go to the ImageActionListener set through
 * setClickListener; with none set, taps do nothing.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemCommentAddImgBinding
import com.dalsalor.yiyuan.utils.extension.loadImage
import com.norteria.yiyuan.R

class CommentImgAdapter(imgData: ArrayList<String>) :
    MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemCommentAddImgBinding>>(imgData) {

    private var listener: ImageActionListener? = null

    fun setClickListener(click: ImageActionListener) {
        listener = click
    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemCommentAddImgBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    override fun convertItem(holder: MVVMBaseViewHolder<ItemCommentAddImgBinding>, item: String) {

        // An empty value hides the delete button; any other value, including the upload
        // placeholder, shows it.
        if(item.isNotEmpty()) {
            holder.mBinding.setDeleteVisible(true)
            if (item != "uploading") {
                holder.mBinding.ivImage.loadImage(item)
            } else {
                holder.mBinding.ivImage.setImageResource(R.drawable.ic_loading)
            }
        } else {
            holder.mBinding.setDeleteVisible(false)
        }

        holder.mBinding.ivImage.setOnClickListener {
            // adapterPosition is read when the click happens, so the index matches the current
            // list; it can be -1 if the row has already left the adapter.
            listener?.onImageClick(holder.adapterPosition)
        }
        holder.mBinding.ivAdd.setOnClickListener {
            listener?.onAddClick()
        }
        holder.mBinding.ivDelete.setOnClickListener {
            listener?.onDeleteClick(holder.adapterPosition)
        }

    }

    interface ImageActionListener {

        fun onAddClick()

        fun onImageClick(position: Int)

        fun onDeleteClick(position: Int)

    }

}
