/*
 * Renders VIP price tiers as a stacked card. Each row gets its bean through data binding, then
 * bindVipPrice picks a background and text colors from the row's index and the total count.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.databinding.ItemVipPriceBinding
import com.norteria.yiyuan.R

class GameVipPriceAdapter(data: ArrayList<GameInfoResult.DataBean.VipListBean>) :
    MVVMBaseQuickAdapter<GameInfoResult.DataBean.VipListBean, MVVMBaseViewHolder<ItemVipPriceBinding>>(data) {

    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemVipPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convertItem(holder: MVVMBaseViewHolder<ItemVipPriceBinding>, item: GameInfoResult.DataBean.VipListBean) {
        holder.mBinding.item = item
        bindVipPrice(item, holder)
    }

    private fun bindVipPrice(bean: GameInfoResult.DataBean.VipListBean, holder: MVVMBaseViewHolder<ItemVipPriceBinding>) {
        val position = getItemPosition(bean)
        holder.mBinding.isTop = position == 0
        val isEven = itemCount % 2 == 0
        // First and last rows get their own backgrounds; the rows between alternate
        val bgResource = when {
            // This case is checked first, so a list with a single item gets the top background,
            // not the bottom one.
            position == 0 -> R.drawable.bg_item_vip_top
            position == itemCount - 1 -> R.drawable.bg_item_vip_bottom
            // The alternation is anchored to the bottom, and the row just above the last is always
            // normal. With 5 items, rows 1 and 3 are normal and row 2 is selected. With 6 items,
            // rows 2 and 4 are normal and rows 1 and 3 are selected.
            if (position % 2 == 0) isEven else !isEven -> R.drawable.bg_item_vip_normal
            else -> R.drawable.bg_item_vip_selected
        }
        // The top row uses one color for both name and price, while the other rows use separate
        // name and price colors.
        if (position == 0)
            setTextColors(holder, R.color.color_FF703C0F, R.color.color_FF703C0F)
        else
            setTextColors(holder, R.color.color_FF333333, R.color.color_FF666666)
        holder.mBinding.itemLayout.background = ContextCompat.getDrawable(holder.mBinding.itemLayout.context, bgResource)
    }

    private fun setTextColors(holder: MVVMBaseViewHolder<ItemVipPriceBinding>, nameColorId: Int, priceColorId: Int) {
        holder.mBinding.nameText.setTextColor(ContextCompat.getColor(holder.mBinding.root.context, nameColorId))
        holder.mBinding.priceText.setTextColor(ContextCompat.getColor(holder.mBinding.root.context, priceColorId))
    }

}
