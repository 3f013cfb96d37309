/*
 * Binds one topic card's image, title and description, and wires up click and exposure tracking.
 * Both paths get TrackData from buildTrackData, which returns data only when the card sits under
 * RecommendFragment. Elsewhere, a click still navigates through ClickTracker.jumpByLink with null
 * track data, and exposure tracking is not bound. Exposure registration is posted to the image
 * view's message queue rather than run during bind.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.databinding.ItemRecomTopicNewBinding
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.main.feature.download.tracker.view.ViewTracker
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import app.core.common.util.ext.loadImage
import tsch.stech.sq.analytics.ClickTracker
class NewRecomTopicViewHolder(
    private val binding: ItemRecomTopicNewBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RecomTopResult.SubjectListBean) {
        binding.ivImg.loadImage(item.images)
        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.description

        binding.ivImg.post { trackExposure(this, item) }
        binding.root.setOnClickListener { v ->
            handleItemClick(this, item, v)
        }
    }

    private fun handleItemClick(holder: NewRecomTopicViewHolder, bean: RecomTopResult.SubjectListBean, view: View?) {
        // bindingAdapterPosition is read when the click happens, so the index is the item's
        // position at that moment; it is RecyclerView.NO_POSITION (-1) if the holder is no longer
        // bound.
        val trackData = holder.buildTrackData(holder.binding.root, bean, holder.bindingAdapterPosition)
        ClickTracker.jumpByLink(holder.binding.root.context, bean.linkType, bean.jumpurl, bean.subjectType, trackData)
        GGSMD.qb(bean.id, holder.bindingAdapterPosition, bean.title,
            bean.linkType, bean.jumpurl, bean.jumpurl, bean.reportExt)
    }

    private fun trackExposure(holder: NewRecomTopicViewHolder, item: RecomTopResult.SubjectListBean) {
        val data: TrackData? =
            holder.buildTrackData(
                holder.binding.ivImg,
                item,
                holder.bindingAdapterPosition
            )
        var downloadUrl: String? = null
        var gameOs: String? = null
        // Only linkType 2 passes a download URL and OS to the tracker; for every other link type
        // both stay null.
        if (item.linkType == 2) {
            downloadUrl = item.jumpurl
            gameOs = item.gameOs
        }

        // Null track data means the card is not under RecommendFragment, so no exposure tracker is
        // attached to the image.
        if (data != null) {
            ViewTracker.bind(
                holder.binding.ivImg,
                data,
                null,
                downloadUrl,
                null,
                gameOs
            )
        }
    }

    private fun buildTrackData(view: View, data: RecomTopResult.SubjectListBean, position: Int): TrackData? {
        // The module name and id come from view tags and may be null. A tag that is present must
        // be a String, or the cast throws. When the card is under RecommendFragment, the result
        // carries title, index, tab title and tab id. For example, a card at position 3 gives
        // index 3.
        val moduleName = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val moduleId = ViewTagHelper.getTag(view, "load_source_1_id") as String?
        return if (FragmentResolver.findFragmentClass(view) == RecommendFragment::class.java) TrackData.newHomeTracker().track("推荐")
            .withName(data.title).withIndex(position)
            .withTabTitle(moduleName).withTabId(moduleId)
        else null
    }
}
