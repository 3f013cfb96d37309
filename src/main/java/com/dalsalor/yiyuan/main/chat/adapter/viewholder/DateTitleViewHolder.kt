/*
 * Shows a date header row in the media list by writing the given text into its label.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimMediaItemDateBinding

class DateTitleViewHolder(var binding: NimMediaItemDateBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindDate(date: String) {
        binding.dateText.text = date
    }
}
