/*
 * Inflates and binds one banner page of the recommend list. A bind sets the banner on the binding
 * and wires a click that reports the banner, builds tracking data and hands the jump to
 * RecommendListAdapter. It also posts an exposure binding and loads versionLimitImage through
 * Glide to colour the background with a gradient from its muted palette colour. Tracking data
 * exists only when the view sits in RecommendFragment; elsewhere the click passes null and no
 * exposure is bound.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemRecommendImageBannerBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.helper.RecommendBannerPostHelper
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.bumptech.glide.Glide
import tsch.stech.qtech.case_.z.PaletteTarget
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.core.main.feature.download.tracker.view.ViewTracker
import app.core.main.ui.download.tracker.view.ViewTagHelper
import base.core.app.feature.listener.callback.BannerHolder
import app.core.common.util.ext.StringUtils2
import app.core.common.util.color.HsvColorTransform
import tsch.stech.sq.analytics.EventReporter

class BannerImageViewHolder(parent: ViewGroup) : BannerHolder {

    /**
     * Inflated once per holder with attachToRoot false; getView returns its root.
     */
    val viewBinding: ItemRecommendImageBannerBinding = ItemRecommendImageBannerBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )

    // The palette request of the banner bound last
    private var coverTarget: PaletteTarget? = null


    override fun bindBanner(
        data: RecomTopResult.BannerListBean,
        recommendListAdapter: RecommendListAdapter,
        position: Int
    ) {
        viewBinding.banner = data

        viewBinding.clickArea.setOnClickListener {
            EventReporter.trackBannerClick(data)

            val trackData = buildTrackData(viewBinding.root,data, position)

            recommendListAdapter.jumpToCard(data.linkType, data.jumpUrl, data.subjectType,
                GrowingData.generateBannerData("" + data.id, data.title), trackData)


            // Only link type 2 with a valid jumpUrl records the click. An id that doesn't parse as
            // an integer, such as "12a", is recorded as 0.
            if (data.linkType == 2 && StringUtils2.isValid(data.jumpUrl)) {
                RecommendBannerPostHelper.recordClick(
                    data.id.toIntOrNull() ?: 0,
                    data.gameId
                )
            }
        }
        // Posted, so the tag and fragment lookups run after this bind returns; when buildTrackData
        // returns null, nothing is bound.
        viewBinding.root.post {
            val trackData = buildTrackData(viewBinding.root,data, position)
            if(trackData!=null) {
                var packageName: String? = null
                var gamename: String? = null
                var gameOs: String? = null
                // Link type 2 treats jumpUrl as the package name and also sends gamename and
                // gameOs; every other type sends null for all three.
                if (data.linkType == 2) {
                    packageName = data.jumpUrl
                    gamename = data.gamename
                    gameOs = data.gameOs
                }

                ViewTracker.bind(
                    viewBinding.root,
                    trackData,
                    null,
                    packageName, gamename, gameOs
                )
            }
        }
        // The background gradient is taken from this image's palette, so without a valid image no
        // new gradient is set. The earlier banner's request is cleared so its palette can't land
        // on this one.
        coverTarget?.let { Glide.with(viewBinding.bannerView).clear(it) }
        // Stays null when the image is missing, so the next bind has nothing to clear.
        coverTarget = null
        if (StringUtils2.isValid(data.versionLimitImage)) {
            // The callback sets the background from the palette it receives; when createGradient
            // returns null, the background is removed.
            val target = PaletteTarget { resource, palette ->
                viewBinding.backgroundView.background=createGradient(palette)
            }
            coverTarget = Glide.with(viewBinding.bannerView).asBitmap().load(data.versionLimitImage)
                .into(target)
        }


        // Flushes the banner variable into the views at once instead of on the next frame.
        viewBinding.executePendingBindings()
    }

    override fun getView(): View {
        return viewBinding.root
    }

    override fun release() {

    }

    // Top-to-bottom gradient from the adjusted muted colour of the image, nearly transparent at the top
    private fun createGradient(palette: Palette?): Drawable? {
        // A null palette, or one with no muted swatch, yields null.
        val swatch = palette?.mutedSwatch ?: return null
        val mutedColor: Int = swatch.rgb
        // Saturation and value are scaled down and then offset. For example, a saturation of 50
        // becomes 50 * 0.4 + 60 = 80, and a value of 40 becomes 40 * 0.3 + 20 = 32.
        val endColor: Int = HsvColorTransform.adjustHsv(
            mutedColor,
            sat = { it * 0.4f + 60 },
            value = { it * 0.3f + 20 }
        )
        val startColor: Int = ColorUtils.setAlphaComponent(endColor, 1)
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, endColor)
        )
    }

    /**
     * Only a view hosted in RecommendFragment gets banner data, carrying the banner's title, id,
     * position and the two source tags; any other host yields null.
     */
    private fun buildTrackData(item:View,data: RecomTopResult.BannerListBean, position: Int): TrackData? {
        val tabTitle = ViewTagHelper.getTag(item, "load_source_1_name") as String?
        val tabId = ViewTagHelper.getTag(item, "load_source_1_id") as String?
        val clz = FragmentResolver.findFragmentClass(item)
        return when(clz){
            RecommendFragment::class.java->{
                 TrackData.recommend()
                    .withBanner()
                    .withTitle(data.title)
                    .withId(data.id.toString())
                    .withIndex(position)
                     .withTabTitle(tabTitle)
                     .withTabId(tabId)
            }
            else->{
                return null
            }
        }
    }
}
