/*
 * Binds a chat bubble row: its image, its name, and one action button whose tap hands the whole
 * item to the callback. The callback decides what wearing or removing means.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.norteria.yiyuan.R

/** The chat bubbles in the bubble dialog; tapping one's button wears it (status 0) or takes it off. */
class BubbleSettingAdapter(
    data: ArrayList<UserBubbleBean>,
    private val callBack: (UserBubbleBean) -> Unit
) : BaseQuickAdapter<UserBubbleBean, BaseViewHolder>(R.layout.item_bubble_setting, data) {

    override fun convert(holder: BaseViewHolder, item: UserBubbleBean) {
        Glide.with(context).load(item.bubbleUrl).into(holder.getView<ImageView>(R.id.iv_bubble_setting))
        holder.setText(R.id.tv_bubble_setting_name, item.bubbleName)
        // Status 0 shows 佩戴; any other status shows 取下.
        holder.setText(R.id.tv_bubble_setting_action, if (item.status == 0) "佩戴" else "取下")
        // The listener is set again on every bind, so a recycled row always reports its current
        // item.
        holder.getView<android.view.View>(R.id.tv_bubble_setting_action).setOnClickListener { callBack(item) }
    }
}
