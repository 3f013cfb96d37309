/*
 * Shows a list of image strings, one holder per entry. Each holder loads its image using the
 * adapter-wide width and corner radius set on this adapter.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.databinding.ItemPersonalReplayImageLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalReplayImageViewHolder

class PersonalReplayImageAdapter: RecyclerView.Adapter<PersonalReplayImageViewHolder>() {

    companion object{
        val itemType = 1
    }

    /**
     * Must be assigned before the adapter is queried, because getItemCount reads it and an unset
     * lateinit property throws.
     */
    lateinit var imageList: List<String>

    /**
     * 图片宽度
     */
    var imageWidth = 0

    /**
     * 圆角弧度
     */
    var roundRadius = 0

    override fun getItemCount() = imageList.size

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PersonalReplayImageViewHolder {
        val binding = ItemPersonalReplayImageLayoutBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        return PersonalReplayImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PersonalReplayImageViewHolder, i: Int) {
        // Width and radius are read at bind time, so changing them affects only rows bound
        // afterwards.
        holder.loadImage(imageList[i], imageWidth, roundRadius)
    }
}
