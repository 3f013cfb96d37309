/*
 * Binds each card in dataList to its image, titles and visibility, and wires a click that jumps
 * through ClickTracker and reports the click when cardType is 0. It also binds exposure tracking
 * on the centre view after the bind returns. The click and the exposure both build their tracking
 * data through buildTrackData, which picks its fields from the fragment class that hosts the view.
 * The list and the flags are fixed at construction and are never changed here.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemSlideCardContentBinding
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.core.main.feature.download.tracker.view.ViewTracker
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.main.ui.home.card.ClickCallback
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter

/**
 * resultBean supplies the type, keyId and title sent to the click callback, while cardBean
 * supplies those used in tracking data; visible is copied into every item's binding.
 */
class SlideRvCardItemAdapter(
    private var context: Context,
    private var dataList: ArrayList<RecommendResultBean.SlideCardListBean>,
    private var resultBean: RecommendResultBean,
    private var visible: Boolean,
    private var clickListener: ClickCallback?,
    private var cardType: Int,
    private val cardBean: RecommendResultBean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemSlideCardContentBinding.inflate(LayoutInflater.from(context), parent, false)
        return SlideRvCardItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SlideRvCardItemViewHolder).binding.let { binding ->
            val bean = dataList[position]
            binding.imageUrl = bean.img
            binding.subtitle = bean.mainTitle
            binding.content = bean.subTitle
            binding.visible = visible
            // The listener captures the bean and position of this bind. The jump always runs,
            // while both reports below are limited to cardType 0.
            binding.cardRoot.setOnClickListener {
                // Null when the view is in neither RecommendFragment nor ChoiceGameFragment, and
                // then it is passed on as null.
                val data = buildTrackData(it, position)
                ClickTracker.jumpByLink(
                    context,
                    bean.linkType,
                    bean.jumpurl,
                    -1,
                    GrowingData.createCardData(
                        bean.cardId.toString(),
                        bean.subTitle.toString(),
                        13
                    ),
                    data
                )
                if (cardType == 0) {
                    EventReporter.reportHomeCardSlideClick(
                        bean.cardId,
                        bean.subTitle,
                        bean.jumpurl,
                        bean.jumpurl,
                        bean.linkType,
                        bean.jumpurl
                    )

                    clickListener?.reportClick(
                        resultBean.type,
                        resultBean.keyId,
                        resultBean.title,
                        bean.cardId.toString(),
                        bean.jumpurl,
                        bean.linkType,
                        "", ""
                    )
                }
            }
            // Posted, so the lookup runs after this bind returns. If buildTrackData gives null, no
            // exposure tracking is bound.
            binding.viewCentre.post {
                var packageName: String? = null
                var gameOs: String? = null
                // Only link type 2 passes jumpurl as a package name together with gameOs; every
                // other type passes null for both.
                if (bean.linkType == 2) {
                    packageName = bean.jumpurl
                    gameOs = bean.gameOs
                }
                buildTrackData(binding.viewCentre, position)?.let {
                    ViewTracker.bind(
                        binding.viewCentre,
                        it,
                        null,
                        packageName,
                        null,
                        gameOs
                    )
                }


            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Reads the two source tags from the given view and resolves its hosting fragment class to
     * choose the fields. Example at position 3: in RecommendFragment the data carries cardBean's
     * title, keyId and type, index 3 and the tab tags; in ChoiceGameFragment it carries only the
     * choice page and index 3; in any other host the method returns null.
     */
    private fun buildTrackData(view: View, position: Int): TrackData? {
        val tabTitle = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val tabId = ViewTagHelper.getTag(view, "load_source_1_id") as String?
        val clz = FragmentResolver.findFragmentClass(view)
        return when (clz) {
            RecommendFragment::class.java -> {
                TrackData.recommend()
                    .withPage()
                    .withTitle(cardBean.title)
                    .withId(cardBean.keyId.toString())
                    .withType(cardBean.type.toString())
                    .withIndex(position)
                    .withTabTitle(tabTitle)
                    .withTabId(tabId)
            }
            ChoiceGameFragment::class.java -> {
                TrackData.choice()
                    .withChoicePage()
                    .withIndex(position)
            }
            else -> {
                return null
            }
        }
    }

}
