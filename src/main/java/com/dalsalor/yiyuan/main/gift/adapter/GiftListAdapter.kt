package com.dalsalor.yiyuan.main.gift.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.gift.GiftEntity
import com.dalsalor.yiyuan.databinding.ItemGiftBinding
import core.shared.app.feature.gift.listener.GiftItemListener

/**
 * The game's gifts, in sections by gift type: the first row of a section shows the section title.
 * A tap on a row opens the gift, a tap on its count button claims it.
 */
class GiftListAdapter(data: ArrayList<GiftEntity>) :
    MVVMBaseQuickAdapter<GiftEntity, MVVMBaseViewHolder<ItemGiftBinding>>(data) {

    /** Rows that start a section, in list order; the tabs map to them by index. */
    val tabPositions = arrayListOf<Int>()

    private var giftItemListener: GiftItemListener? = null

    fun setOnGiftItemListener(listener: GiftItemListener) {
        giftItemListener = listener
    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding =
        ItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convertItem(holder: MVVMBaseViewHolder<ItemGiftBinding>, item: GiftEntity) {
        val binding = holder.mBinding
        // Taken from the whole list, so section starts not yet bound (above the shown rows after a
        // reload) are there too.
        if (tabPositions.isEmpty()) data.forEachIndexed { i, gift -> if (gift.isShowTop) tabPositions.add(i) }
        binding.tvTitle.text = item.giftTypeString
        binding.tvTitle.visibility = if (item.isShowTop) View.VISIBLE else View.GONE
        binding.tvSubtitle.text = item.name
        binding.tvDesc.text = item.content
        binding.clRoot.setOnClickListener { giftItemListener?.onGiftSelected(item) }
        binding.tvCount.setOnClickListener { giftItemListener?.onReceiveGift(item) }
        binding.setEntity(item)
        binding.setListener(giftItemListener)
        binding.executePendingBindings()
    }
}
