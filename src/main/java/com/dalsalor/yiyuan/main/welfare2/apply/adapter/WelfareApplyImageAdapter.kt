/*
 * Feeds a list of WelfareApplyImageBean into image cells through ListAdapter, which diffs each
 * submitted list against the last. Each cell's taps call back into the two functions given at
 * construction, so the adapter keeps no image state of its own; adding and removing happen
 * wherever those callbacks lead and come back as a new list.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyImageBinding
import com.dalsalor.yiyuan.enums.WelfareApplyImageStatus
import com.norteria.yiyuan.R

/**
 * The proof images in a grid: the add slot opens the picker (through showLargeImage, which the
 * screen turns into a pick for the placeholder), an image opens large, its corner deletes it.
 */
internal class WelfareApplyImageAdapter(
    private val showLargeImage: (WelfareApplyImageBean) -> Unit,
    private val deleteImage: (WelfareApplyImageBean) -> Unit
) : ListAdapter<WelfareApplyImageBean, WelfareApplyImageAdapter.ImageViewHolder>(object : DiffUtil.ItemCallback<WelfareApplyImageBean>() {
    /**
     * The path is the identity, so two beans with the same path count as one item to the diff.
     */
    override fun areItemsTheSame(oldItem: WelfareApplyImageBean, newItem: WelfareApplyImageBean) = oldItem.path == newItem.path
    /**
     * A cell is rebound only when the bean's equals reports a difference.
     */
    override fun areContentsTheSame(oldItem: WelfareApplyImageBean, newItem: WelfareApplyImageBean) = oldItem == newItem
}) {

    class ImageViewHolder(val binding: ItemWelfareApplyImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageViewHolder(ItemWelfareApplyImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = getItem(position)
        val isAdd = item.status == WelfareApplyImageStatus.ADD_PLACEHOLDER
        if (isAdd) {
            holder.binding.ivImage.setImageResource(R.drawable.ic_welfare_apply_add_image)
        } else {
            Glide.with(holder.binding.ivImage).load(item.path).into(holder.binding.ivImage)
        }
        /**
         * The placeholder has nothing to delete, so its corner icon is hidden.
         */
        holder.binding.ivDelete.visibility = if (isAdd) View.GONE else View.VISIBLE
        /**
         * Both listeners capture the bean bound now and are reset on every bind.
         */
        holder.binding.ivImage.setOnClickListener { showLargeImage.invoke(item) }
        holder.binding.ivDelete.setOnClickListener { deleteImage.invoke(item) }
    }
}
