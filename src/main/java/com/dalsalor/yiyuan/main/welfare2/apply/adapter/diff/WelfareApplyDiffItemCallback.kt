package com.dalsalor.yiyuan.main.welfare2.apply.adapter.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRebateAwardListBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedTierInputBean

/**
 * Rows of the apply form are one per bean class, except the repeated rebate tier blocks (told apart
 * by their title) and tier inputs (by tier id); a row is redrawn when its bean changes.
 */
class WelfareApplyDiffItemCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is WelfareApplyRebateAwardListBean && newItem is WelfareApplyRebateAwardListBean -> oldItem.activityTitle == newItem.activityTitle
        oldItem is WelfareApplyReachedTierInputBean && newItem is WelfareApplyReachedTierInputBean -> oldItem.id == newItem.id
        else -> oldItem.javaClass == newItem.javaClass
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
