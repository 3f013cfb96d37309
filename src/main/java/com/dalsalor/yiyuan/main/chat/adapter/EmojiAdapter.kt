/*
 * Shows the built-in emoji set through the MVVM quick-adapter base, inflating one
 * NimItemEmojiBinding per item.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.EmojiBean
import com.dalsalor.yiyuan.databinding.NimItemEmojiBinding

class EmojiAdapter(dataArray: ArrayList<EmojiBean>) :
    MVVMBaseQuickAdapter<EmojiBean, MVVMBaseViewHolder<NimItemEmojiBinding>>(dataArray) {
    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return NimItemEmojiBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convertItem(holder: MVVMBaseViewHolder<NimItemEmojiBinding>, item: EmojiBean) {
        // The path is relative and built only from the title, so a title of smile.png yields
        // emoji/default/smile.png.
        holder.mBinding.imagePath = "emoji/default/${item.title}"
    }
}
