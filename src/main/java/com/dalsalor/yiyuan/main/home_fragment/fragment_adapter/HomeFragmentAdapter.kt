/*
 * ViewPager2 adapter that builds one child fragment per home template, picking the fragment class
 * from the template's linkType. submitList diffs the new list against the current one, swaps the
 * contents, then dispatches the changes. Item ids are template ids, so getItemId and containsItem
 * let FragmentStateAdapter keep a tab's fragment across updates and drop fragments of removed
 * templates. getFragmentAt finds a live fragment through the "f" plus item id tag that
 * FragmentStateAdapter gives its fragments.
 */
package com.dalsalor.yiyuan.main.home_fragment.fragment_adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.fragment.EmptyFragment
import com.dalsalor.yiyuan.main.home.fragment.GameReserveFragment
import com.dalsalor.yiyuan.main.home.fragment.NewGameTopicFragment
import com.dalsalor.yiyuan.main.home.fragment.RankFragment
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.dalsalor.yiyuan.main.home.fragment.TopicFullRootFragment
import com.dalsalor.yiyuan.main.home.fragment.WebFragment

class HomeFragmentAdapter(private val parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {

    private val templateList = mutableListOf<RecomTopResult.TemplateListBean>()

    /**
     * Must agree with getItemId: an id absent from the current list tells the adapter that
     * fragment can be removed.
     */
    override fun containsItem(itemId: Long) = templateList.any { it.id.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val template = templateList[position]
        return when (HomeTemplateType.fromType(template.linkType)) {
            HomeTemplateType.RECOMMEND -> {
                // Only the first RECOMMEND tab gets true; with linkTypes [RANK, RECOMMEND,
                // RECOMMEND], position 1 is true and position 2 is false.
                RecommendFragment.newInstance(template, position, isFirstRecommend(position))
            }

            HomeTemplateType.RANK -> {
                RankFragment.newInstance(template, 0)
            }

            HomeTemplateType.TOPIC -> {
                TopicFullRootFragment.newInstance(template)
            }

            HomeTemplateType.WEB -> {
                WebFragment.newInstance(
                    template.jumpurl,
                    TrackData.newHomeTracker().track("H5").withTabTitle(template.name).withTabId(template.id)
                )
            }

            HomeTemplateType.ONLINE_GAME -> {
                GameReserveFragment.newInstance()
            }

            HomeTemplateType.NEW_GAME -> {
                NewGameTopicFragment.newInstance(template, 0)
            }

            else -> EmptyFragment()
        }
    }

    override fun getItemCount(): Int = templateList.size

    override fun getItemId(position: Int): Long {
        // An out-of-range position gives 0, which only matches a template whose id is 0.
        return templateList.getOrNull(position)?.id?.toLong() ?: 0L
    }

    fun getFragmentAt(position: Int): Fragment? {
        val itemId = getItemId(position)
        // Null when the fragment has not been created yet or has already been destroyed.
        return parentFragment.childFragmentManager.findFragmentByTag("f${itemId}")
    }

    fun getTemplateAt(position: Int): RecomTopResult.TemplateListBean? {
        return templateList.getOrNull(position)
    }

    fun isFirstRecommend(position: Int): Boolean {
        // indexOfFirst gives -1 when no RECOMMEND template exists, so then no position is first.
        val firstRecommendIndex = templateList.indexOfFirst {
            it.linkType == HomeTemplateType.RECOMMEND.type
        }
        return position == firstRecommendIndex
    }

    fun submitList(templates: List<RecomTopResult.TemplateListBean>) {
        // The callback reads templateList, so the diff must be computed before the list is
        // cleared.
        val diffResult = DiffUtil.calculateDiff(
            HomeTemplateDiffCallback(templateList, templates)
        )
        templateList.clear()
        templateList.addAll(templates)
        // Dispatched only after the list holds the new contents, so the item counts the pager sees
        // match the updates.
        diffResult.dispatchUpdatesTo(this)
    }

}
