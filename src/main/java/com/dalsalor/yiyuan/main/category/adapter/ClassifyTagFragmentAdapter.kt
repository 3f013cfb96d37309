/*
 * Gives a ViewPager2 one ClassSubListFragment per tag, using the tagId as a stable item id.
 * updateTags diffs the old tag list against the new one, so pages are moved or removed instead of
 * the whole pager being rebuilt.
 */
package com.dalsalor.yiyuan.main.category.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.main.category.adapter.diff.ClassifyTagCallback
import com.dalsalor.yiyuan.main.category.fragment.ClassSubListFragment

class ClassifyTagFragmentAdapter(parent: Fragment) : FragmentStateAdapter(parent) {

    private val tags = mutableListOf<GameTagBean>()

    override fun createFragment(position: Int): Fragment  = tags[position].run {
        ClassSubListFragment.newInstance(
            tagId,
            tagName,
            getTagType(tagId),
        )
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    /**
     * getItemId and containsItem must agree, because that is how FragmentStateAdapter decides
     * which saved fragments to keep. Duplicate tagIds would make the ids collide.
     */
    override fun getItemId(position: Int): Long = tags[position].tagId.toLong()

    override fun containsItem(itemId: Long): Boolean = tags.any { it.tagId.toLong() == itemId }

    /**
     * 局部更新标签
     */
    fun updateTags(newTags: List<GameTagBean>) {
        // The diff is computed in full before the list is cleared. Updates are dispatched after
        // the replacement, so getItemCount already reports the new size.
        DiffUtil.calculateDiff(ClassifyTagCallback(tags, newTags))
            .also {
                tags.clear()
                tags.addAll(newTags)
            }.dispatchUpdatesTo(this)
    }


    /**
     * The two special ids map to themselves, and any other id maps to -1000. For example, tagId 57
     * gives -1000.
     */
    fun getTagType(tagId: Int): Int = when (tagId) {
        -1002 -> -1002
        -1001 -> -1001
        else -> -1000
    }

}
