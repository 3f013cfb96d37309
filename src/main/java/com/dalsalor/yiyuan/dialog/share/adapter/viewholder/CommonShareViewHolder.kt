/*
 * Binds one cell of the share/manage grid into the same icon-plus-label layout. The item can be a
 * management action bean, a share group info, or an Int share-channel code. Each branch sets the
 * icon, label text and text size, then wires the cell's click to pass the bound item back through
 * onManage.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewholder

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.share.CommunityManageBean
import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo
import com.dalsalor.yiyuan.databinding.ItemCommonShareBinding
import com.dalsalor.yiyuan.dialog.share.adapter.CommonShareAdapter
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R

class CommonShareViewHolder(
    private val binding: ItemCommonShareBinding,
    private val onManage: (data: Any) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bindData(data: Any) {
        // Any other type matches no branch, so the icon, label and click listener keep whatever
        // the recycled holder showed last.
        when (data) {
            is CommunityManageBean -> {
                bindManageBean(data)
            }

            is ShareGroupInfo -> {
                bindGroupInfo(data)
            }

            is Int -> {
                bindShareItem(data)
            }
        }
    }

    private fun bindManageBean(data: CommunityManageBean) {
        // Glide loads the drawable resource id from getManageIcon, not a URL.
        Glide.with(binding.ivIcon)
            .load(getManageIcon(data))
            .into(binding.ivIcon)
        binding.ivName.text = data.name
        // The size is set in every branch because group cells use 10sp and a recycled view would
        // otherwise keep the previous size.
        binding.ivName.textSize = 12f
        binding.rootLayout.setOnClickListener { onManage(data) }
    }

    private fun bindGroupInfo(data: ShareGroupInfo) {
        Glide.with(binding.ivIcon)
            .load(data.icon)
            .into(binding.ivIcon)
        binding.ivName.text = data.roomName
        binding.ivName.textSize = 10f
        // The click passes the ShareGroupInfo itself, so the receiver must tell the item kinds
        // apart by type.
        binding.rootLayout.setOnClickListener { onManage(data) }
    }

    private fun bindShareItem(data: Int) {
        // Only the codes 0, 1, 4 and 5 have their own entries. Every other Int, including 2 and 3,
        // shows the copy-link label and icon.
        val title = when (data) {
            0 -> "微信群" to R.drawable.ic_game_detail_share_wechat
            1 -> "微信朋友圈" to R.drawable.ic_game_detail_share_circle
            4 -> "QQ好友" to R.drawable.ic_game_detail_share_qq_friend
            5 -> "QQ空间" to R.drawable.ic_game_detail_share_qq_zone
            else -> "复制链接" to R.drawable.ic_game_detail_share_copylink
        }
        binding.ivIcon.setImageResource(title.second)
        binding.ivName.text = title.first
        binding.ivName.textSize = 12f
        // The raw Int code is passed back, not the label.
        binding.rootLayout.setOnClickListener { onManage(data) }
    }

    @DrawableRes
    private fun getManageIcon(data: CommunityManageBean): Int {
        // The bean type is compared with CommonShareAdapter's constants. Unmatched types reuse the
        // hidden icon.
        return when (data.type) {
            CommonShareAdapter.hideType -> R.drawable.manager_hidden_icon
            CommonShareAdapter.editType -> R.drawable.manager_edit_icon
            CommonShareAdapter.deleteType -> R.drawable.manager_del_icon
            CommonShareAdapter.banType -> R.drawable.manager_banned_icon
            CommonShareAdapter.moveInCircleType -> R.drawable.manager_move_same_circle
            CommonShareAdapter.moveAcrossCircleType -> R.drawable.manager_move_other_circle
            // For lockReplyType, openIcon picks between the reply icon and the lock icon.
            CommonShareAdapter.lockReplyType -> if (data.openIcon)
                R.drawable.manager_reply_icon else R.drawable.manager_lock_icon
            CommonShareAdapter.rankUpType -> R.drawable.manager_ascending_order_icon
            CommonShareAdapter.rankDownType -> R.drawable.manager_descend_order_icon
            else -> R.drawable.manager_hidden_icon
        }
    }
}
