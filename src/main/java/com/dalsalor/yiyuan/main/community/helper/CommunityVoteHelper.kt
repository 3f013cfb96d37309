/*
 * Fills a vote card binding from a VoteInfoBean and routes its clicks to a VoteHandler. bindVote
 * sets the texts, styles the commit button by status, and builds a VoteInfoAdapter for the option
 * list. It then wires the detail, show-more and commit views. onCommitClick runs in the lifecycle
 * scope of the activity found from the context. Status 0 submits the selected ids through
 * NimVoteHelper; status 1 asks for confirmation, then cancels. Either result goes to onResult on
 * success, or to a toast with its message on failure.
 */
package com.dalsalor.yiyuan.main.community.helper

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog
import com.dalsalor.yiyuan.main.chat.adapter.VoteInfoAdapter
import com.dalsalor.yiyuan.main.chat.helper.NimVoteHelper
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import app.base.core.feature.community.module.VoteHandler
import tsch.stech.qtech.util.TextLayoutUtils
import tsch.stech.qtech.util.TimeFormatter
import app.core.common.util.ext.ActivityHolder
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.ViewClickUtils
import tsch.stech.sq.analytics.ToastUtil2

object CommunityVoteHelper {

    /**
     * 布局投票内容
     */
    fun bindVote(context: Context, layoutVote: LayoutVoteContentBinding, voteInfo: VoteInfoBean?, voteOnClick: VoteHandler?) {
        // These resets run on every call, so a reused binding starts with the spacer and detail
        // link hidden and the end time shown.
        layoutVote.vSpace.isVisible = false
        layoutVote.tvDetail.isVisible = false
        layoutVote.tvEndTime.isVisible = true
        // With a null voteInfo only the three resets above apply; texts, list and listeners keep
        // what they held before.
        if (voteInfo != null) {
            layoutVote.tvEndTime.text = TimeFormatter.formatDeadline(voteInfo.deadline) + "结束"
            layoutVote.voteTitleText.text = TextLayoutUtils.buildIndentedText(layoutVote.tvLabel, DimenUtils.dpToPx(18), voteInfo.voteTitle)
            layoutVote.voteCountText.text = "${voteInfo.voteTotal}人参与投票"
            layoutVote.tvDetail.setOnClickListener { v -> onDetailClick(voteOnClick, v) }
            layoutVote.tvCommit.text = voteInfo.statusStr
            // Status 0 is voting in progress and gets the app-coloured button; every other status
            // gets the grey style.
            if (voteInfo.status == 0) {
                layoutVote.tvCommit.setTextColor(ResExpFun.getColor(R.color.btn_content_color))
                layoutVote.tvCommit.background = ResExpFun.getDrawable(R.drawable.shape_radius_21_app_color)
            } else {
                layoutVote.tvCommit.setTextColor(ResExpFun.getColor(R.color.color_FF8A8A99))
                layoutVote.tvCommit.background = ResExpFun.getDrawable(R.drawable.shape_radius_21_e9e9ed)
            }
            //投票列表
            val adapter = VoteInfoAdapter(voteInfo, ArrayList(voteInfo.voteOptions), false, VoteInfoAdapter.MODE_MULTIPLE) {
                voteOnClick?.onOptionSelected(it)
            }
            layoutVote.optionList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutVote.optionList.apply {
                // The binding may be bound again, so the decoration is added only once; otherwise
                // each rebind would add another 8 dp, giving 16 dp gaps after a second bind.
                if (itemDecorationCount == 0) {
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            parent.adapter ?: return
                            val pos = parent.getChildAdapterPosition(view)
                            // The first item gets no top offset, so the 8 dp space appears only
                            // between items, not above the list.
                            if (pos == 0) {
                                return
                            }
                            outRect.set(0, DimenUtils.dpToPx(8), 0, 0)
                        }
                    })
                }
            }
            // For example, with 5 options and a showCount of 3, the link shows; with 3 options it
            // stays hidden.
            layoutVote.tvShowMore.isVisible = voteInfo.voteOptions.size > VoteInfoAdapter.showCount
            ViewClickUtils.expandClickAreaLater(layoutVote.tvShowMore, { v -> onShowMoreClick(layoutVote, adapter, voteOnClick, v) }, 8)
            layoutVote.optionList.adapter = adapter
            layoutVote.tvCommit.setOnClickListener { v -> onCommitClick(context, voteInfo, adapter, voteOnClick, v) }
            adapter.bindCommitButton(voteInfo, layoutVote.tvCommit)
        }
    }

    /**
     * If the context does not lead to an activity that is a LifecycleOwner, nothing launches. Any
     * status other than 0 or 1 does nothing.
     */
    fun onCommitClick(context: Context, voteInfo: VoteInfoBean, adapter: VoteInfoAdapter, voteOnClick: VoteHandler?, v: View) {
        (ActivityHolder.findActivity(context) as? LifecycleOwner)?.lifecycleScope?.launch {
            if (voteInfo.status == 0) { //投票中
                val optionIds = adapter.getSelectedIds()
                val selectedDescs = adapter.getSelectedDescs() //提交的选项
                // An empty selection stops here with a toast, before any network call.
                if (optionIds.isEmpty()) {
                    ToastUtil2.showToast("请选择")
                    return@launch
                }
                val result = NimVoteHelper.instance.vote(voteInfo.voteId, optionIds)
                // A null result gives neither a callback nor a toast, but onSelectionChanged below
                // still runs.
                if (result != null) {
                    if (result.isSuccess) {
                        voteOnClick?.onResult(result)
                    } else {
                        ToastUtil2.showToast(result.message)
                    }
                }
                // This is reached after every vote attempt that got past the empty check, whether
                // it succeeded or not.
                voteOnClick?.onSelectionChanged(false, selectedDescs)
            } else if (voteInfo.status == 1) {//已投票 可以撤销
                // The handler is told before the dialog opens, with an empty selection list.
                voteOnClick?.onSelectionChanged(true, ArrayList())
                val dialog = CommentTwoOptionDialog(context, "你是否要取消投票", "取消后已提交的投票会被重置哦", {
                    (ActivityHolder.findActivity(context) as? LifecycleOwner)?.lifecycleScope?.launch {
                        val result = NimVoteHelper.instance.cancelVote(voteInfo.voteId)
                        if (result != null) {
                            if (result.isSuccess) {
                                voteOnClick?.onResult(result)
                            } else {
                                ToastUtil2.showToast(result.message)
                            }
                        }
                        // This runs after every cancel attempt, including a null result; the
                        // dialog's other button reports false instead.
                        voteOnClick?.onVisibilityChanged(true)
                    }
                }, {
                    voteOnClick?.onVisibilityChanged(false)
                })
                dialog.show()
            }
        }
    }

    /**
     * 查看详情
     */
    private fun onDetailClick(voteOnClick: VoteHandler?, v: View) {
        voteOnClick?.onArticleClick()
    }

    /**
     * 点击查看更多选项
     */
    private fun onShowMoreClick(layoutVote: LayoutVoteContentBinding, adapter: VoteInfoAdapter, voteOnClick: VoteHandler?, v: View) {
        // The link hides itself, and the adapter is asked to show more options, so one tap is
        // enough.
        layoutVote.tvShowMore.isVisible = false
        adapter.updateShowCount()
        voteOnClick?.onArticleEnter()
    }
}
