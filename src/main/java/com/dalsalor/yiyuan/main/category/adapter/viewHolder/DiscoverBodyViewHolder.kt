/*
 * Binds one discover card that shows a title above a horizontal row of games. bindData flattens
 * the topic beans in the card's game list into one list and hands it to DiscoverBodyGameAdapter
 * together with the card's type bean. It then gives the inner list a horizontal layout manager and
 * spacing. The title icon and the title text each report a discover-card click to EventReporter
 * and post a DownloadMarkerEvent on the default EventBus, and both handlers run the same steps.
 */
package com.dalsalor.yiyuan.main.category.adapter.viewHolder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverBodyItemBinding
import com.dalsalor.yiyuan.main.category.adapter.DiscoverBodyGameAdapter
import com.dalsalor.yiyuan.main.welfare.view.RightAndFirstLeftDecoration

import org.greenrobot.eventbus.EventBus

import common.module.business.event.message.DownloadMarkerEvent
import com.dalsalor.yiyuan.main.category.getCardTypeName
import com.dalsalor.yiyuan.main.category.getPageName
import com.dalsalor.yiyuan.main.category.getTypeName
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter

class DiscoverBodyViewHolder(val binding: LayoutDiscoverBodyItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindData(context: Context, dataBean: ClassifyDiscoverGameBean) {
        binding.setTitle(dataBean.discoverTypeBean.title)
        val gameList = ArrayList<Any>()
        // Only an ArrayList is flattened. Any other list type adds nothing, and so does any
        // element that is not a NewGameTopicBean, so the row can end up empty.
        dataBean.gameList.run {
            if (this is ArrayList<*>) {
                this.forEach {
                    if (it is NewGameTopicBean) {
                        // Each topic contributes all of its dataList entries in order, so topics
                        // with 3 and 2 entries give a row of 5 items.
                        gameList.addAll(it.dataList)
                    }
                }
            }
        }
        // A new adapter and a new layout manager are created on every bind, so a recycled holder
        // never keeps the previous card's items.
        val adapter = DiscoverBodyGameAdapter(
            data = gameList,
            typeBean = dataBean.discoverTypeBean
        )
        binding.gameList.adapter = adapter
        binding.gameList.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL, false
        )
        for (i in 0 until binding.gameList.itemDecorationCount) {
            binding.gameList.removeItemDecoration(binding.gameList.getItemDecorationAt(i))
        }

        // 8dp is passed to the decoration as the right width and 14dp as the first-left width,
        // both converted to pixels for the current context.
        val rightSpacing = DimenUtils.dpToPx(context, 8)
        binding.gameList.addItemDecoration(
            RightAndFirstLeftDecoration(
                firstLeftDecorationWidth = DimenUtils.dpToPx(context, 14),
                rightDecorationWidth = rightSpacing,
            )
        )
        binding.goToPagerIcon.setOnClickListener {
            openDiscoverTypeBanner(dataBean, it)
        }
        binding.goToPagerText.setOnClickListener {
            openDiscoverType(dataBean, it)
        }
    }

    companion object {
        /**
         * Because these handlers live in the companion object, they read nothing from the holder
         * and use only the bean the click listener captured at bind time.
         */
        private fun openDiscoverTypeBanner(dataBean: ClassifyDiscoverGameBean, view: View) {
            EventReporter.trackDiscoverCardClick(
                typeName = ActivityStack.getCardTypeName(dataBean.discoverTypeBean),
                contentName = dataBean.discoverTypeBean.title,
                gameId = dataBean.discoverTypeBean.cartId,
            )
            EventBus.getDefault().post(DownloadMarkerEvent())
        }

        private fun openDiscoverType(dataBean: ClassifyDiscoverGameBean, view: View) {
            EventReporter.trackDiscoverCardClick(
                typeName = ActivityStack.getCardTypeName(dataBean.discoverTypeBean),
                contentName = dataBean.discoverTypeBean.title,
                gameId = dataBean.discoverTypeBean.cartId,
            )
            EventBus.getDefault().post(DownloadMarkerEvent())
        }
    }
}
