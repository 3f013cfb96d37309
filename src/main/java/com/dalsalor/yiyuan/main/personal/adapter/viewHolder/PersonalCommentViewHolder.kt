/*
 * Shows one of the user's published game comments as a RecyclerView row. setData binds the game
 * card through GameEvaluateLogic and the picture grid through BaseCommunityPicLogic. It then
 * formats the comment text in a coroutine on the supplied lifecycle scope. Each job is kept in the
 * root view's tag, so rebinding a recycled holder cancels the previous job before starting a new
 * one. Clicks open game details or the comment reply screen and report events, and exposure
 * tracking is posted to run after the current frame.
 */
package com.dalsalor.yiyuan.main.personal.adapter.viewHolder

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.ItemPersonalCommentBinding
import com.dalsalor.yiyuan.main.community.adapter.viewholder.BaseCommunityPicLogic
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import com.dalsalor.yiyuan.main.personal.adapter.PersonalCommentAdapter
import com.norteria.yiyuan.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import common.base.ui.feature.game.evaluate.logic.GameEvaluateLogic
import app.core.main.ui.exposure.ExposureTracker
import common.base.ui.feature.comment.format.CommentTextFormatter
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter

class PersonalCommentViewHolder(
    val binding: ItemPersonalCommentBinding,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : RecyclerView.ViewHolder(binding.root), GameEvaluateLogic, BaseCommunityPicLogic {
    /**
     * This is a getter, so every access builds a fresh, empty TrackData.
     */
    private val trackData get() = TrackData.newBuilder().build()
    private fun getSelfString(): String {
        // Falls back to an empty string when the holder's context is not a PersonalCenterActivity.
        return (binding.root.context as? PersonalCenterActivity)?.selfString().orEmpty()
    }

    fun setData(dataBean: PersonalPublishCommentResult, hideDivider: Boolean) {
        val evaluateBinding = binding.includeGameLayout
        bindGameEvaluate(evaluateBinding, dataBean)

        val picList = dataBean.picList
        if (!picList.isNullOrEmpty()) {
            evaluateBinding.pictureGrid.root.isVisible = true
            // picList is a comma-separated string, so "a.jpg,b.jpg" becomes two grid entries, each
            // laid out at 78dp.
            val pictures: MutableList<String> = mutableListOf<String>().apply { addAll(picList.split(",")) }
            loadNinePic(
                binding.root.context,
                pictures,
                DimenUtils.dp2px(binding.root.context, 78),
                dataBean.publishType,
                null,
                evaluateBinding.pictureGrid
            )
        } else {
            // The grid is hidden explicitly because a recycled holder may still show it from a
            // previous item.
            evaluateBinding.pictureGrid.root.isVisible = false
        }

        // 编辑文本转换为可显示文本
        val oldJob = binding.root.getTag(R.id.last_job) as? Job
        // Cancelling here stops a slower job started for the holder's previous item from writing
        // its stale text over this item's title.
        oldJob?.cancel()

        val job = lifecycleCoroutineScope.launch {
            val view = binding.includeGameLayout.titleText
            // The comment is formatted, parsed and converted to display text, each step using the
            // comment's os, before it is set on the title view.
            CommentTextFormatter.formatComment(dataBean.comment, dataBean.os)
                .let {
                    CommentParseHelper.parseComment(it, dataBean.os)
                }
                .let {
                    CommentTextFormatter.toDisplayText(it)
                }
                .let {
                    view.text = it
                }
        }

        binding.dividerView.isVisible = !hideDivider

        // Tapping the game card opens game info and reports the click with the self string from
        // the hosting activity.
        evaluateBinding.cardContainer.setOnClickListener {
            GameInfoActivity.start(
                binding.root.context,
                dataBean.gameId,
                trackData
            )
            EventReporter.trackGameDetailsClick(
                dataBean.commentId,
                dataBean.gameId,
                dataBean.gameName,
                getSelfString()
            )
        }

        // Tapping anywhere else on the row opens the reply screen for this comment.
        binding.root.setOnClickListener {
            MessageReplayActivity.start(
                binding.root.context,
                dataBean.commentId,
                dataBean.gameName,
                1,
                dataBean.gameId.toString(),
                true
            )
            EventReporter.trackCommentDetailsClick(
                dataBean.commentId,
                dataBean.gameId,
                dataBean.gameName,
                getSelfString()
            )
        }

        // The job is stored after launch so the next setData call on this holder can find and
        // cancel it.
        binding.root.setTag(R.id.last_job, job)

        // The exposure key joins the adapter class name with the position, for example
        // "PersonalCommentAdapter3".
        binding.root.post {
            ExposureTracker.track(
                binding.root,
                trackData,
                PersonalCommentAdapter::class.java.simpleName + bindingAdapterPosition,
                dataBean.gameId,
                dataBean.gameName,
                dataBean.gameOs
            )
        }
    }
}
