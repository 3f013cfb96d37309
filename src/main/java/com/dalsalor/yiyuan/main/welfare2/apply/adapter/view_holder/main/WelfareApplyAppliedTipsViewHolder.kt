/*
 * Shows a fixed notice row whose trailing phrase is tinted with the app color; tapping tvJump
 * calls jumpAppliedPage, and bind ignores its bean.
 */
package com.dalsalor.yiyuan.main.welfare2.apply.adapter.view_holder.main

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyAppliedTipsBean
import com.dalsalor.yiyuan.databinding.ItemWelfareApplyAppliedTipsBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

internal class WelfareApplyAppliedTipsViewHolder(
    private val binding: ItemWelfareApplyAppliedTipsBinding,
    private val jumpAppliedPage: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvJump.setOnClickListener {
            jumpAppliedPage.invoke()
        }
    }

    fun bind(data: WelfareApplyAppliedTipsBean) {
        val spannable = ForegroundColorSpan(ResExpFun.getColor(R.color.appColor))
        // 高亮后半段的“点我快速查看”
        binding.tvAppliedTips.text = SpannableStringBuilder("温馨提示：您已申请过该活动，" + "点我快速查看").apply {
            // The prefix is 14 characters long, so the range 14 to 20 (end exclusive) covers
            // exactly the six-character trailing phrase. Changing either string means recounting
            // these offsets.
            setSpan(spannable, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
