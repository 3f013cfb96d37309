/*
 * Fills one apply-record row from a bean and wires its clicks. bind writes the text fields, then
 * maps handleStatus through WelfareRecordStatus.fromHandleStatus and lets that status pick the
 * status color, the description's selected state and the action button. The button either calls
 * the adapter's reapply callback or opens the detail screen, as a tap on the whole row does; the
 * detail screen opens only for a logged-in user.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_list.adapter.view_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply_record_list.WelfareApplyRecordListBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyRecordListBinding
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity
import com.dalsalor.yiyuan.main.welfare2.apply_record_list.enums.WelfareRecordStatus
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.loadImage
import com.norteria.yiyuan.R
import toast.ToastUtils

class WelfareApplyRecordListViewHolder(
    private val binding: ItemWelfareApplyRecordListBinding,
    private val onClickReapply: (record: WelfareApplyRecordListBean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set once per holder, because this listener does not depend on the bound record.
     */
    init {
        binding.tvHint.setOnClickListener {
            showToast()
        }
    }

    fun bind(data: WelfareApplyRecordListBean) {
        binding.tvOrderId.text = data.orderId

        binding.tvStatus.text = data.hStatusText
        binding.ivGameIcon.loadImage(
            data.gameIcon,
            ResExpFun.getDrawable(R.drawable.classify_list_default)
        )
        binding.tvTitle.text = data.title

        binding.tvPayType.text = data.payEnum?.desc
        // A null payEnum counts as not paid, leaving the view unselected.
        binding.tvPayType.isSelected = data.payEnum?.isPay == true

        binding.tvGameName.text = data.gameNamePrefix
        binding.tvDesc.text = data.description

        val recordStatus = WelfareRecordStatus.fromHandleStatus(data.handleStatus)

        // 状态颜色
        bindStatusColor(recordStatus)
        // True only for ERROR, so a recycled holder is reset for every other status.
        binding.tvDesc.isSelected = (recordStatus == WelfareRecordStatus.ERROR)

        // 根据状态绑定按钮
        bindAction(recordStatus, data)

        bindItemClick(data)
    }

    private fun showToast() {
        ToastUtils.show(itemView.context, "福利申请")
    }

    private fun jumpToDetail(data: WelfareApplyRecordListBean) {
        itemView.context.let {
            if (AppUtils.isLogin(it)) {
                ApplyWelfareDetailActivity.jump(it, data.applyResultId)
            }
        }
    }

    private fun bindItemClick(data: WelfareApplyRecordListBean) {
        // Re-set on each bind so the listener captures the record now shown, not one from an
        // earlier position.
        binding.root.setOnClickListener {
            jumpToDetail(data)
        }
    }

    /**
     * Every branch sets both visibility and the click listener, because a recycled holder still
     * carries the button state of the last record it showed. Example: a holder that showed
     * WAIT_CHOOSE and is rebound to a status in the else branch gets its button hidden and its
     * listener cleared.
     */
    private fun bindAction(recordStatus: WelfareRecordStatus, data: WelfareApplyRecordListBean) {
        when (recordStatus) {
            WelfareRecordStatus.ERROR -> showReapply(data)
            WelfareRecordStatus.NOT_REACHED -> showReapply(data)
            WelfareRecordStatus.ADDITIONAL_ISSUED -> showReapply(data)
            WelfareRecordStatus.WAIT_CHOOSE -> {
                binding.tvAction.visibility = View.VISIBLE
                binding.tvAction.text = "去选择"
                binding.tvAction.setOnClickListener {
                    jumpToDetail(data)
                }
            }
            else -> {
                binding.tvAction.visibility = View.GONE
                binding.tvAction.setOnClickListener(null)
            }
        }
    }

    private fun showReapply(data: WelfareApplyRecordListBean) {
        // Text and listener are set even when hidden, so showApplyAgain alone decides whether
        // reapply can be tapped.
        if (data.showApplyAgain) {
            binding.tvAction.visibility = View.VISIBLE
        } else {
            binding.tvAction.visibility = View.GONE
        }
        binding.tvAction.text = "重新申请"
        binding.tvAction.setOnClickListener {
            onClickReapply(data)
        }
    }

    private fun bindStatusColor(status: WelfareRecordStatus) {
        // Statuses not listed here, ADDITIONAL_ISSUED among them, fall to color_8a8a8f.
        val statusColor = when (status) {
            WelfareRecordStatus.WAIT_END -> R.color.txt_black
            WelfareRecordStatus.COMPANY_AUDIT -> R.color.txt_black
            WelfareRecordStatus.ERROR -> R.color.color_ff6d6d
            WelfareRecordStatus.NOT_REACHED -> R.color.color_ffa03f
            WelfareRecordStatus.WAIT_CHOOSE -> R.color.color_ffa03f
            else -> R.color.color_8a8a8f
        }
        binding.tvStatus.setTextColor(ResExpFun.getColor(statusColor))
    }

}
