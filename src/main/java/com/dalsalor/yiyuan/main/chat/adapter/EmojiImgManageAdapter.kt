/*
 * Drives the collected-emoji management list, where index 0 of the data is an upload entry and
 * each later index is a collected emoji. Edit mode and each item's selected flag decide how an
 * emoji cell is drawn. Toggling edit mode redraws the whole list, while removal and reordering go
 * through the base adapter's remove and addData.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.ItemEmojiListMangerBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R

class EmojiImgManageAdapter(data: ArrayList<CollectEmojiBean>) :
    MVVMBaseQuickAdapter<CollectEmojiBean, MVVMBaseViewHolder<ItemEmojiListMangerBinding>>(data) {
    /**
     * Read in convertItem for emoji cells only, never for the upload entry.
     */
    private var editMode: Boolean = false
    fun removeEmojis(selectEmojiBean: ArrayList<CollectEmojiBean>) {
        for (selectBean in selectEmojiBean) {
            remove(selectBean)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        // Every visible emoji row depends on editMode, so the whole list is rebound instead of
        // single items.
        notifyDataSetChanged()
    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemEmojiListMangerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * 将集合的数据移到最前面（位置 0 之后）
     */
    fun moveToTop(topList: ArrayList<CollectEmojiBean>) {
        if (topList.isEmpty()) {
            return
        }
        for (top in topList) {
            remove(top)
        }
        // Inserting at 1 keeps the upload entry first. With data [upload, a, b, c], moving [c]
        // removes c and gives [upload, c, a, b], and the moved items keep the order of topList.
        addData(1, topList)
    }

    override fun convertItem(
        holder: MVVMBaseViewHolder<ItemEmojiListMangerBinding>,
        item: CollectEmojiBean
    ) {
        val binding = holder.mBinding
        // 位置 0 为上传入口
        if (data.indexOf(item) == 0) {
            // Edit and selection flags are forced off because the upload slot takes no part in
            // editing or selection.
            binding.editMode = false
            binding.selected = false
            binding.bgView.background = ResExpFun.getDrawable(R.drawable.upload_emoji_empty_icon)
            binding.ivImg.visibility = View.GONE
        } else {
            binding.ivImg.visibility = View.VISIBLE
            binding.bgView.background = ResExpFun.getDrawable(R.drawable.shape_bg_manage_item_emoji)
            binding.editMode = editMode
            binding.selected = item.selected
            Glide.with(binding.root.context).asBitmap()
                .placeholder(R.drawable.ic_loading_placeholder)
                .error(R.drawable.ic_loading_placeholder)
                .load(item.url)
                .into(binding.ivImg)
        }
        // Applies the binding variables at once, so a recycled row does not show the previous
        // item's flags for a frame.
        holder.mBinding.executePendingBindings()
    }
}
