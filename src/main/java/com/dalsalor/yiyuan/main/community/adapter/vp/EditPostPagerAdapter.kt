/*
 * Supplies two editing pages to a ViewPager2, position 0 for a daily post and position 1 for a
 * strategy post, and pre-fills at most one of them from the source the adapter was built with.
 * Each constructor sets one source and nulls the other. createFragment checks the local draft
 * first, then the fetched post detail, and otherwise creates both pages empty. Vote data from the
 * post detail is converted into the same vote entity type the draft stores, so both edit fragments
 * receive one type.
 */
package com.dalsalor.yiyuan.main.community.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.common.db.relation.PostDraftAndEmbedded
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.dalsalor.yiyuan.main.community.fragment.EditDailyPostFragment
import com.dalsalor.yiyuan.main.community.fragment.EditStrategyPostFragment
import java.util.Calendar

class EditPostPagerAdapter : FragmentStateAdapter {

    /** 本地草稿信息 */
    private val draft: PostDraftAndEmbedded?

    /** 接口返回的帖子详情 */
    private val communityDetail: CommunityDetailBean?

    constructor(fragmentActivity: FragmentActivity, draft: PostDraftAndEmbedded?) : super(fragmentActivity) {
        this.draft = draft
        communityDetail = null
    }

    constructor(fragmentActivity: FragmentActivity, communityDetail: CommunityDetailBean?) : super(fragmentActivity) {
        this.communityDetail = communityDetail
        draft = null
    }

    /**
     * Fixed at two pages; the else branches in createFragment return a bare Fragment for any other
     * position.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val draft = this.draft
        val communityDetail = this.communityDetail
        if (draft != null) {
            // 读取草稿信息的情况
            val postType = draft.postDraft?.postType
            return when (position) {
                // Draft postType 1 fills the daily page and leaves the strategy page empty; only
                // the first stored vote result is passed on.
                0 -> if (postType == 1) {
                    EditDailyPostFragment.newInstance(
                        draft.postDraft!!.title, draft.postDraft!!.content,
                        draft.postDraft!!.picPathList, draft.voteResults?.firstOrNull()
                    )
                } else {
                    EditDailyPostFragment()
                }
                // Draft postType 2 fills the strategy page; any other value, including null,
                // leaves it empty.
                1 -> if (postType == 2) {
                    EditStrategyPostFragment.newInstance(
                        draft.postDraft!!.title, draft.postDraft!!.content, draft.voteResults?.firstOrNull()
                    )
                } else {
                    EditStrategyPostFragment()
                }
                else -> Fragment()
            }
        } else if (communityDetail != null) {
            // 加载接口返回的信息的情况
            val publishType = communityDetail.publishType
            return when (position) {
                // In the post detail, publishType 1 selects the daily page and 0 selects the
                // strategy page, unlike the draft's codes 1 and 2.
                0 -> if (publishType == 1) {
                    EditDailyPostFragment.newInstance(
                        communityDetail.title, communityDetail.content,
                        communityDetail.picListList, communityDetail.communityVote?.toVoteResultEntity()
                    )
                } else {
                    EditDailyPostFragment()
                }
                1 -> if (publishType == 0) {
                    EditStrategyPostFragment.newInstance(
                        communityDetail.title, communityDetail.content, communityDetail.communityVote?.toVoteResultEntity()
                    )
                } else {
                    EditStrategyPostFragment()
                }
                else -> Fragment()
            }
        } else {
            // 既没有草稿也没有帖子详情的情况
            return when (position) {
                0 -> EditDailyPostFragment()
                1 -> EditStrategyPostFragment()
                else -> Fragment()
            }
        }
    }

    /**
     * Maps the post detail's vote info into the entity the edit fragments take: title, option
     * list, choice mode and optional due time.
     */
    private fun VoteInfoBean.toVoteResultEntity(): VoteResultEntity {
        val voteDesc = voteTitle
        // An empty option list falls back to the entity's default options; otherwise each option
        // description is wrapped in a new VoteOptionBean and copied into an ArrayList.
        val options = data@ voteOptions.takeIf { it.isNotEmpty() }?.map {
            VoteOptionBean(it.optionDesc)
        }?.let { ArrayList(it) } ?: VoteResultEntity.getDefaultVoteOptions()
        // Only multipleChoice == 1 means multiple choice; any other value gives single choice.
        val voteChoiceMode = if (this.multipleChoice == 1) {
            VoteChoiceModePickerDialog.Option.MultipleChoice
        } else {
            VoteChoiceModePickerDialog.Option.SingleChoice
        }
        // A deadline of zero or less means no due time. Otherwise it is treated as seconds, e.g.
        // 60 becomes timeInMillis 60000.
        val voteDueTimeMS = deadline.takeIf { it > 0 }?.toLong()
        val voteDueTime = voteDueTimeMS?.let {
            Calendar.getInstance().apply { timeInMillis = it * 1000 }
        }
        return VoteResultEntity(null, voteDesc, options, voteChoiceMode, voteDueTime)
    }

    companion object
}
