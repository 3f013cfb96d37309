package com.dalsalor.yiyuan.dialog.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemCommonShareBinding
import com.dalsalor.yiyuan.dialog.share.adapter.viewholder.CommonShareViewHolder

/**
 * One row of the share sheet: share groups (ShareGroupInfo), share targets (Int codes) or circle
 * management actions (CommunityManageBean, whose type is one of the constants below).
 */
class CommonShareAdapter(
    private val data: List<Any>,
    private val onManage: (data: Any) -> Unit
) : RecyclerView.Adapter<CommonShareViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonShareViewHolder =
        CommonShareViewHolder(ItemCommonShareBinding.inflate(LayoutInflater.from(parent.context), parent, false), onManage)

    override fun onBindViewHolder(holder: CommonShareViewHolder, position: Int) = holder.bindData(data[position])

    override fun getItemCount(): Int = data.size

    companion object {
        const val hideType = 1
        const val editType = 2
        const val deleteType = 3
        const val banType = 4
        const val moveInCircleType = 5
        const val moveAcrossCircleType = 6
        const val lockReplyType = 7
        const val rankUpType = 8
        const val rankDownType = 9
    }
}
