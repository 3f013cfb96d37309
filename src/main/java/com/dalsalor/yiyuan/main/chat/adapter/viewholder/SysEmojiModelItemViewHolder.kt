/*
 * Binds a single emoji cell. When EmojiTagManager already has a drawable for the emoji's id, that
 * drawable is shown directly. Otherwise the remote URL is loaded into the view and a background
 * download is started through EmojiTagManager. A tap goes through the static onEmojiClick, which
 * passes the tapped item and the tab flag to the callback.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.EmojiSysModelItemBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.common.callback.EmojiDetailToggleCallback
import app.core.common.util.ext.ActivityHolder
import tsch.stech.sq.analytics.GlideImageEngine

class SysEmojiModelItemViewHolder(mBinding: EmojiSysModelItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    var mBinding: EmojiSysModelItemBinding = mBinding

    companion object {
        /**
         * JvmStatic lets Java callers use it without going through Companion.
         */
        @JvmStatic
        fun onEmojiClick(
            callback: EmojiDetailToggleCallback?,
            bean: ArrayList<OnLineEmojiDetailBean>,
            position: Int,
            isRecentUsedTab: Boolean,
            it: View
        ) {
            VdsAgent.lambdaOnClick(it)
            // The list lookup runs only when a callback exists, and an index outside the list
            // throws.
            callback?.onEmojiDetailToggle(bean[position], isRecentUsedTab)
        }
    }

    fun bind(
        isRecentUsedTab: Boolean,
        bean: ArrayList<OnLineEmojiDetailBean>,
        index: Int,
        callback: EmojiDetailToggleCallback?
    ) {
        // The index must be within bean, or this throws before anything is shown.
        val item = bean[index]

        // 加载本地 Emoji 图片或远程图片
        loadEmojiImage(item)

        // Replaced on every bind, so a recycled cell always reports the list and index from its
        // latest bind.
        mBinding.ivEmoji.setOnClickListener { view ->
            onEmojiClick(
                callback,
                bean,
                index,
                isRecentUsedTab,
                view
            )
        }
    }

    /**
     * 加载Emoji图片
     */
    private fun loadEmojiImage(bean: OnLineEmojiDetailBean) {
        val drawable = EmojiTagManager.getInstance().getEmojiDrawableById(bean.emojiCommonId)
        // No local drawable means the image is shown from the network now and fetched in the
        // background.
        if (drawable == null) {
            // 没有本地图标,需要从远端下载
            GlideImageEngine.getInstance()
                .loadImage(mBinding.root.context, bean.emojiCommonUrl, mBinding.ivEmoji)
            // 异步下载图片
            glideDownLoadImg(bean)
        } else {
            mBinding.ivEmoji.setImageDrawable(drawable)
        }
    }

    private fun glideDownLoadImg(bean: OnLineEmojiDetailBean) {
        val scope = ActivityHolder.getLifecycleScope(mBinding.root.context)
        // If no lifecycle scope is found for the context, launch is skipped and the file is not
        // downloaded, though the remote image still displays.
        scope?.launch {
            // The IO dispatcher keeps the file download off the main thread.
            withContext(Dispatchers.IO) {
                EmojiTagManager.getInstance()
                    .downloadEmojiFile(mBinding.root.context, bean.emojiCommonUrl, bean)
            }
        }
    }
}
