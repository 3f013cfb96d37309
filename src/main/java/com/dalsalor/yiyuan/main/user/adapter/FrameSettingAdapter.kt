/*
 * Binds an avatar frame row: its image, its name, and an action button whose tap goes to the
 * dialog's FrameSelectListener. The listener may be null.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean
import com.dalsalor.yiyuan.dialog.FrameSettingDialog
import com.norteria.yiyuan.R

/** The avatar frames in the frame dialog; tapping one's button wears it (status 0) or takes it off. */
class FrameSettingAdapter(
    data: ArrayList<UserFrameBean>,
    private val listener: FrameSettingDialog.FrameSelectListener?
) : BaseQuickAdapter<UserFrameBean, BaseViewHolder>(R.layout.item_frame_setting, data) {

    override fun convert(holder: BaseViewHolder, item: UserFrameBean) {
        Glide.with(context).load(item.frameImg).into(holder.getView<ImageView>(R.id.iv_frame_setting))
        holder.setText(R.id.tv_frame_setting_name, item.frameName)
        // Status 0 labels the button 佩戴; any other value labels it 取下.
        holder.setText(R.id.tv_frame_setting_action, if (item.status == 0) "佩戴" else "取下")
        // With a null listener the tap does nothing.
        holder.getView<android.view.View>(R.id.tv_frame_setting_action).setOnClickListener { listener?.onFrameSelected(item) }
    }
}
