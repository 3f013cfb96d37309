/*
 * Shows one image from a chat message in the media list, and opens the large-image screen for that
 * message on tap; Glide loading is tied to the given Activity.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimMediaItemContentBinding
import com.dalsalor.yiyuan.main.chat.activity.NimGroupBigImageActivity
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.model.IMMessage

class DateContentViewHolder(var binding: NimMediaItemContentBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(url: String?, message: IMMessage, context: Activity) {
        Glide.with(context)
            .load(url)
            .into(binding.contentImage)
        binding.contentImage.setOnClickListener {
            NimGroupBigImageActivity.start(context, message)
        }
    }
}
