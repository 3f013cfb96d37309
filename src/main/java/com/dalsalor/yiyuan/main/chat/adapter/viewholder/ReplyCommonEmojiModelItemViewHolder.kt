/*
 * Shows one frequently used emoji in the reply picker and passes taps to an EmojiDetailCallback.
 * bind loads the icon for the item at the given index, using a local placeholder, an already
 * cached drawable or a download by URL. It then installs a click listener that reads the list
 * again at tap time. For the placeholder item, a tap also refreshes the icon's selected look from
 * a Boolean kept in the view's tag.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.LayoutReplyCommonEmojiItemBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import app.ui.common.callback.EmojiDetailCallback
import base.common.core.utils.showNormal
import base.common.core.utils.showSelected
import tsch.stech.sq.analytics.GlideImageEngine

class ReplyCommonEmojiModelItemViewHolder(var mBinding: LayoutReplyCommonEmojiItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {
    private var usingDefaultIcon = false

    /**
     * 默认占位表情标识
     */
    private val defaultEmojiTag = "change_emoji_icon"

    /**
     * The listener captures the list and index, not the item, so a tap reports whatever is at that
     * index when clicked. A null entry at tap time does nothing, and a null callback ignores taps.
     */
    fun bind(bean: List<OnLineEmojiDetailBean?>, index: Int, callback: EmojiDetailCallback?) {
        // A null entry leaves the row as it is.
        loadEmojiIcon(bean[index] ?: return)
        mBinding.ivReplyCommonEmoji.setOnClickListener {
            callback?.let {
                val clicked = bean[index] ?: return@let
                callback.onEmojiDetail(clicked)
                updateSelectIcon(clicked)
            }
        }
    }
    /**
     * Only the placeholder item, matched on both label and name, changes its look. A null tag
     * means normal; otherwise the tag is read as the selected flag.
     */
    private fun updateSelectIcon(data: OnLineEmojiDetailBean) {
        if (defaultEmojiTag == data.emojiCommonLabel && defaultEmojiTag == data.emojiCommonName
        ) {
            val tag = mBinding.ivReplyCommonEmoji.tag
            if (tag == null) {
                showNormal(mBinding.ivReplyCommonEmoji)
            } else {
                val selected = mBinding.ivReplyCommonEmoji.tag as Boolean
                if (selected) {
                    showSelected(mBinding.ivReplyCommonEmoji)
                } else {
                    showNormal(mBinding.ivReplyCommonEmoji)
                }
            }
        }
    }

    /**
     * 加载缩略图
     * @param data OnLineEmojiDetailBean
     */
    private fun loadEmojiIcon(data: OnLineEmojiDetailBean) {
        // Both label and name must equal the placeholder tag; matching only one of them takes the
        // normal path.
        if (defaultEmojiTag == data.emojiCommonLabel && defaultEmojiTag == data.emojiCommonName) {
            usingDefaultIcon = false
            Glide.with(mBinding.root.context)
                .load(R.drawable.message_open_emoji_icon)
                .into(mBinding.ivReplyCommonEmoji)
        } else {
            // A drawable already cached under the emoji id is shown directly; otherwise the image
            // is loaded from emojiCommonUrl.
            val drawable = EmojiTagManager.getInstance()
                .getEmojiDrawableById(data.emojiCommonId)
            //未下载
            if (drawable == null) {
                GlideImageEngine.getInstance().loadImage(mBinding.root.context, data.emojiCommonUrl, mBinding.ivReplyCommonEmoji)
            } else {
                mBinding.ivReplyCommonEmoji.setImageDrawable(drawable)
            }
        }
    }

}
