/*
 * Binds the bottom discover card: a title above a horizontal row of DiscoverBottomGameAdapter
 * cells. When the card's game list holds GameTagBean items, they are ordered by labelType before
 * they reach the adapter; otherwise the list is passed unchanged. Whatever the list holds, the
 * title icon and the title text get handlers that report a discover-card click and then open
 * ClassifyActivity.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBottomItemBinding
import com.dalsalor.yiyuan.main.category.adapter.DiscoverBottomGameAdapter
import com.dalsalor.yiyuan.main.classify.ClassifyActivity
import com.dalsalor.yiyuan.main.home.view.HorizontalEndingDecoration

import com.dalsalor.yiyuan.main.category.getCardTypeName
import com.dalsalor.yiyuan.main.category.getPageName
import com.dalsalor.yiyuan.main.category.getTypeName
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter

class DiscoverBottomViewHolder(val binding: LayoutDiscoverBottomItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(context: Context, discoverTypeBean: ClassifyDiscoverGameBean) {
        binding.setTitle(discoverTypeBean.discoverTypeBean.title)

        discoverTypeBean.gameList.run {
            // If gameList is not a List, the inner list gets no adapter, layout manager or
            // decoration, but the click handlers below are still set.
            if (this is List<*>) {
                // Only the first element is checked, yet sortedBy casts every element, so this
                // branch expects the whole list to be GameTagBean.
                val adapter = if (this.size > 0 && this[0] is GameTagBean) {
                    // sortedBy returns a new ascending list and keeps equal keys in their input
                    // order: labelTypes 2, 1, 2 become 1, 2, 2, and the two 2s keep their original
                    // relative order.
                    val newData = this.sortedBy { (it as GameTagBean).labelType }
                    DiscoverBottomGameAdapter(
                        data = newData
                    )
                } else {
                    DiscoverBottomGameAdapter(
                        data = this
                    )
                }
                binding.typeList.adapter = adapter
                binding.typeList.layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL, false
                )
                for (i in 0 until binding.typeList.itemDecorationCount) {
                    binding.typeList.removeItemDecoration(
                        binding.typeList.getItemDecorationAt(
                            i
                        )
                    )
                }
                // The decoration is built with 0 as its first argument and 18dp, converted to
                // pixels, as finalRightSpace.
                binding.typeList.addItemDecoration(
                    HorizontalEndingDecoration(0, finalRightSpace = DimenUtils.dpToPx(18, context))
                )
            }
            // The icon and its 更多 label behave the same way: each tracks the card click, then opens
            // ClassifyActivity with an empty string.
            binding.goToPagerIcon.setOnClickListener {
                onMoreClick(discoverTypeBean)
            }
            binding.goToPagerText.setOnClickListener {
                onTitleClick(discoverTypeBean)
            }
        }
    }

    private fun onTitleClick(discoverTypeBean: ClassifyDiscoverGameBean) {
        // The report uses the card type name from the type bean, its title as contentName and its
        // cartId as gameId.
        EventReporter.trackDiscoverCardClick(
            typeName = ActivityStack.getCardTypeName(discoverTypeBean.discoverTypeBean),
            contentName = discoverTypeBean.discoverTypeBean.title,
            gameId = discoverTypeBean.discoverTypeBean.cartId,
        )
        ClassifyActivity.start(binding.root.context, "")
    }

    private fun onMoreClick(discoverTypeBean: ClassifyDiscoverGameBean) {
        EventReporter.trackDiscoverCardClick(
            typeName = ActivityStack.getCardTypeName(discoverTypeBean.discoverTypeBean),
            contentName = discoverTypeBean.discoverTypeBean.title,
            gameId = discoverTypeBean.discoverTypeBean.cartId,
        )
        ClassifyActivity.start(binding.root.context, "")
    }

}
