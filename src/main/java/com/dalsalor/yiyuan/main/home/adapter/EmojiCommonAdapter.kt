/*
 * Binds each emoji cell. It uses a local drawable from EmojiTagManager looked up by emojiCommonId
 * when one exists, and otherwise loads the image from emojiCommonUrl.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.ItemEmojiCommonBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import tsch.stech.qtech.case_.z.ImageLoader2

class EmojiCommonAdapter(data: ArrayList<OnLineEmojiDetailBean>) : MVVMBaseQuickAdapter<OnLineEmojiDetailBean,MVVMBaseViewHolder<ItemEmojiCommonBinding>>(data) {

    override fun convertItem(
        holder: MVVMBaseViewHolder<ItemEmojiCommonBinding>,
        item: OnLineEmojiDetailBean
    ) {
        val emojiDrawableById = EmojiTagManager.instance.getEmojiDrawableById(item.emojiCommonId)
        if(emojiDrawableById!=null){
            holder.mBinding.ivEmoji.setImageDrawable(emojiDrawableById)
        }else{
            ImageLoader2.loadImage(holder.mBinding.ivEmoji,item.emojiCommonUrl)
        }
    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        return ItemEmojiCommonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
