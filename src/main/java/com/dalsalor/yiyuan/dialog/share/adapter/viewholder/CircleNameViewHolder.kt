/*
 * Binds one circle-name row: its label, a divider shown on every row except the first, and a click
 * that returns the bean to the callback.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import com.dalsalor.yiyuan.databinding.LayoutCircleNameItemBinding
import app.ui.common.callback.CircleNameCallback

class CircleNameViewHolder(var binding: LayoutCircleNameItemBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(nameBean: SearchCircleNameBean, isFirst: Boolean, listener: CircleNameCallback) {
        if (isFirst) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
        binding.nameText.text = nameBean.circleName
        // The listener is set again on each bind, so a recycled row reports the bean it currently
        // shows.
        binding.root.setOnClickListener { listener.onCircleName(nameBean) }
    }
}
