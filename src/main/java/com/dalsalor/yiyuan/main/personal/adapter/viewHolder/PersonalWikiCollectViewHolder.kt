/*
 * Binds one collected wiki entry. It shows the title in fake bold, a horizontal tag row when
 * tagName is non-empty, and a divider only for another user's collections. A click opens the wiki
 * page and reports the event. Each bind sets a new tag adapter and layout manager, but the
 * right-margin decoration is added once per holder because holders are reused.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean
import com.dalsalor.yiyuan.databinding.ItemPersonalWikiCollectLayoutBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.view.MarginDecoration
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.personal.adapter.PersonalWikiCollectTagAdapter
import com.dalsalor.yiyuan.main.web.WikiWebActivity

import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.visibility.WebManager
import tsch.stech.sq.analytics.EventReporter

/**
 * Description: 个人中心wiki收藏ViewHolder
 *
 */
class PersonalWikiCollectViewHolder(var binding: ItemPersonalWikiCollectLayoutBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bind(dataBean: PersonalWikiCollectBean, isMyCollect: Boolean) {
        binding.collectBean = dataBean

        // Applied on every bind, so a reused holder always renders the title in fake bold.
        binding.tvTitle.paint.isFakeBoldText = true


        if (dataBean.tagName.isNotEmpty()){
            binding.rvTag.isVisible = true
            // The adapter is built from tagName, so a recycled holder never keeps the previous
            // entry's tags.
            val adapter = PersonalWikiCollectTagAdapter(dataBean.tagName)
            binding.rvTag.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvTag.adapter = adapter
            // 复用的ViewHolder只添加一次间距，避免重复叠加
            if (binding.rvTag.itemDecorationCount == 0) {
                binding.rvTag.addItemDecoration(MarginDecoration(left = 0, top = 0, right = DimenUtils.dpToPx(binding.root.context, 16), bottom = 0))
            }
        }else{
            binding.rvTag.isGone = true
        }


        // The divider is hidden for the user's own collection and shown for anyone else's.
        if (isMyCollect){
            binding.viewLine.isGone = true
        }else{
            binding.viewLine.isVisible = true
        }

        binding.clContent.setOnClickListener {
            // The card id and title are passed together as a single-quoted object string, followed
            // by the fixed tracking data.
            WikiWebActivity.jump(binding.root.context, false, dataBean.siteUrl,  WebManager.PAGE_TYPE,
                "{'contentcard_id':'${dataBean.id}','contentcard_name':'${dataBean.title}'}",
                getTrackData())
            // The entry id is reported in both id positions, and the self string is empty outside
            // PersonalCenterActivity.
            EventReporter.reportCollectEnterCardClick("百科", dataBean.id.toString(), dataBean.id.toString(), dataBean.siteUrl, getSelfString())
        }
    }
    private fun getSelfString() = (binding.root.context as? PersonalCenterActivity)?.selfString() ?: ""

    fun getTrackData() = TrackData.create("个人中心", "收藏")
}
