/*
 * Feeds a ViewPager with one inflated express card per subject. Each page's root view is inflated,
 * bound, added to the container and returned as its own key object. isViewFromObject therefore
 * compares by identity, and destroyItem removes that same view. Page clicks use the card-level
 * link and type rather than the subject's own fields.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.core.main.ui.home.card.ClickCallback
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemHomeExpressBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import tsch.stech.sq.analytics.ClickTracker

/**
 * 新游快报: one subject per page; a click follows the card's link and reports the card click.
 */
class NewGameExpressAdapter(
    private val context: Context,
    private val subjects: List<RecommendResultBean.CardSubjectListBean>,
    private val keyId: Int,
    private val title: String?,
    private val callback: ClickCallback?,
    private val card: RecommendResultBean,
) : PagerAdapter() {

    override fun getCount(): Int = subjects.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent; the addView below is what attaches it to the pager.
        val binding = ItemHomeExpressBinding.inflate(LayoutInflater.from(context))
        binding.setSubject(subjects[position])
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            // The jump uses the card's linkType and jumpurl, so every page leads to the same
            // target. The tracker records the page position as the index, so the third page
            // reports 2.
            ClickTracker.jumpByLink(
                context, card.linkType, card.jumpurl, card.subjectType,
                GrowingData.createCardData(keyId.toString(), title, card.type),
                TrackData.newHomeTracker().track("推荐").withName(title).withId(keyId.toString()).withIndex(position).withType(card.type.toString())
            )
            // The click report runs after the jump and is skipped when no callback was given.
            callback?.reportClick(card.type, keyId, title, "", card.jumpurl, 2, "", "")
        }
        container.addView(binding.root)
        // The returned root is the key the pager later hands back to isViewFromObject and
        // destroyItem.
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /** The pages are rebuilt on notifyDataSetChanged, as the list is refilled in place. */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
