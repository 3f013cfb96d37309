/*
 * Binds one collected game review into a row of the personal collection list. Shared evaluate
 * fields come from the EvaluateLogic default, and pictures go through the BaseCommunityPicLogic
 * grid. The comment text is parsed in a coroutine on the given lifecycle scope. Its Job is stored
 * in the row view's tag so the next bind of a recycled view cancels it first.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.bean.personal.PersonalGameCollectBean
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.ItemPersonalGameCollectLayoutBinding
import com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalBaseGameEvaluateBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.norteria.yiyuan.R
import common.base.ui.feature.comment.format.CommentTextFormatter
import common.core.base.module.personal.adapter.logic.EvaluateLogic
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The lifecycle scope ties each comment-parsing job to the host's lifecycle, so pending parses are
 * cancelled along with it.
 */
class PersonalGameCollectViewHolder(
    val binding: ItemPersonalGameCollectLayoutBinding,
    val lifecycleCoroutineScope: LifecycleCoroutineScope
) : RecyclerView.ViewHolder(binding.root), EvaluateLogic, BaseCommunityPicLogic {


    fun bindData(bean: PersonalGameCollectBean,isLast:Boolean) {
        bindBaseEvaluate(binding.includeCollectGameLayout, bean)

        //图片部分
        if (!bean.picList.isNullOrEmpty()) {
            binding.includeCollectGameLayout.pictureGrid.root.visibility = View.VISIBLE
            val picList = arrayListOf<String>()
            picList.addAll(bean.picList.split(","))

            // Reviews use a 78 dp picture width, converted to pixels for the current display.
            loadNinePic(
                binding.root.context, picList,
                DimenUtils.dpToPx(binding.root.context, 78),
                bean.publishType,
                null,
                binding.includeCollectGameLayout.pictureGrid
            )
        } else {
            binding.includeCollectGameLayout.pictureGrid.root.visibility = View.GONE
        }

        //取消该复用视图上一次未完成的评论解析任务
        binding.root.getTag(R.id.last_job)?.let {
            (it as? Job)?.cancel()
        }

        // The title is written inside the coroutine once formatting and parsing for the review's
        // os finish.
        val job = lifecycleCoroutineScope.launch {
            binding.includeCollectGameLayout.titleText.text =
                CommentParseHelper.parseComment(
                    CommentTextFormatter.formatComment(bean.comment, bean.os),
                    bean.os
                )
        }

        // The job is stored under last_job so the next bind of this view can find and cancel it.
        binding.root.setTag(R.id.last_job,job)

        // Set in both branches so recycled rows restore the divider.
        if (isLast)
            binding.dividerView.visibility = View.GONE
        else
            binding.dividerView.visibility = View.VISIBLE

        // Opens the replies screen for this review with messType 1 and the game id as typeId, then
        // reports the click. The comment id is sent in both id slots.
        binding.root.setOnClickListener {
            MessageReplayActivity.start(
                binding.root.context, bean.commentId,
                bean.gameName, messType = 1,
                typeId = bean.gameId.toString(), showEditIcon = true
            )
            EventReporter.reportCollectEnterCardClick(
                "游戏评价",
                bean.commentId.toString(),
                bean.commentId.toString(),
                bean.gameName,getSelfString()
            )
        }
    }

    /**
     * This and the overrides below only delegate to the interface defaults unchanged.
     */
    override fun bindEvaluate(
        binding: LayoutPersonalBaseGameEvaluateBinding,
        data: PersonalGameCollectBean
    ) {
        super.bindEvaluate(binding, data)
    }

    override fun setImageSource(type: ImageSourceType?) {
        super.setImageSource(type)
    }

    override fun bindPublishResult(
        binding: LayoutPersonalBaseGameEvaluateBinding,
        publishResult: PersonalPublishCommentResult
    ) {
        super.bindPublishResult(binding, publishResult)
    }

    override fun loadNinePic(
        context: Context,
        picList: MutableList<String>,
        picWidth: Int,
        publishType: Int,
        imageSourceType: ImageSourceType?,
        binding: LayoutNinePalaceGridPictureBinding
    ) {
        super.loadNinePic(context, picList, picWidth, publishType, imageSourceType, binding)
    }

    override fun setPicVisibility(
        binding: LayoutNinePalaceGridPictureBinding,
        isEmpty: Boolean
    ) {
        super.setPicVisibility(binding, isEmpty)
    }

    fun getSelfString(): String {
        return (binding.root.context as? PersonalCenterActivity)?.selfString() ?: ""
    }

}
