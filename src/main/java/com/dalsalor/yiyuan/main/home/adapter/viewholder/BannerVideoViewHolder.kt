/*
 * Binds one home-page banner card, either image or video, and controls its embedded video player.
 * bindBanner stores the banner in currentBanner, which pauseVideo and resumeVideo later read to
 * decide whether the player should act, so both do nothing before the first bind or for a
 * non-video banner. Binding also wires click handling through the companion helpers, posts
 * exposure tracking, and starts a Glide bitmap load of the cover whose Palette result becomes a
 * vertical gradient background. buildTrackData serves both the click and exposure paths and yields
 * tracking data only when the card sits inside RecommendFragment. release stops the player and
 * detaches the root view from its parent.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import com.dalsalor.yiyuan.bean.details.RecomTopResult.BannerListBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.ItemRecommendVideoBannerBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.helper.RecommendBannerPostHelper
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.bumptech.glide.Glide
import app.core.main.feature.download.tracker.view.ViewTracker
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.core.main.ui.download.tracker.view.ViewTagHelper
import base.core.common.module.home.card.RecommendCardHolder
import app.core.main.utils.StringUtils
import app.core.common.util.color.HsvColorTransform
import tsch.stech.qtech.case_.z.PaletteTarget
import tsch.stech.sq.analytics.EventReporter

/**
 * Banner 视频推荐项 ViewHolder
 *
 * 负责把视频 Banner 的数据绑定到视图上（视频封面、点击跳转、曝光上报等），
 * 并提供视频的暂停、恢复播放和释放
 *
 * 背景色的实现：
 * 用 Glide 加载封面图，然后用 Palette 提取图片的柔和色调，
 * 用这个颜色生成一个竖向渐变的 Drawable 作为背景
 */
class BannerVideoViewHolder(parent: ViewGroup) : RecommendCardHolder {

    /**
     * Inflated with attachToParent false, so the root is not added to parent here; whoever shows
     * the card adds it, and release removes it again.
     */
    val viewBinding: ItemRecommendVideoBannerBinding =
        ItemRecommendVideoBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    // 当前绑定的 banner
    private var currentBanner: BannerListBean? = null

    // 当前封面图加载请求的 Target
    private var coverTarget: PaletteTarget? = null

    override val view: View
        get() = viewBinding.root

    override fun release() {
        viewBinding.videoView.release()

        // Detaching lets the same root be added to another container later; a root with no
        // ViewGroup parent is left alone.
        val parentView = viewBinding.root.parent
        if (parentView is ViewGroup) {
            parentView.removeView(viewBinding.root)
        }
    }

    override fun bindBanner(data: BannerListBean, recommendListAdapter: RecommendListAdapter, pos: Int) {
        currentBanner = data

        // 绑定 banner 数据到视图
        viewBinding.banner = data

        // 设置点击事件
        viewBinding.clickArea.setOnClickListener { v ->
            onBannerClick(data, this, pos, recommendListAdapter, v)
        }

        // 对于视频 Banner，需要把视频封面图设置到视频播放器上
        val currentBannerValue = currentBanner
        // Only video banners get a player thumbnail, but the same versionLimitVideoImg field also
        // drives the background load below for every banner type.
        if (currentBannerValue != null && currentBannerValue.isVideoBanner) {
            val videoCoverUrl = currentBannerValue.versionLimitVideoImg
            viewBinding.videoView.setThumb(videoCoverUrl)
        }

        // 曝光上报：在视图 post 之后再上报
        view.post { reportBannerExposure(this, data, pos) }

        // 如果有视频封面图，用 Glide 加载并提取色调作为背景色
        val videoCoverUrl = data.versionLimitVideoImg
        // With no cover URL the background is cleared and stays empty.
        coverTarget?.let { Glide.with(viewBinding.coverImage).clear(it) }
        coverTarget = null
        // Resetting the background before the new load means the card shows no old gradient while
        // the new cover is still loading.
        viewBinding.coverImage.background = null
        if (StringUtils.isNotEmpty(videoCoverUrl)) {
            // The previous target was cleared above, so only this load's callback can set the
            // background; it runs later, once the bitmap and its palette are ready.
            coverTarget = Glide.with(viewBinding.coverImage)
                .asBitmap()
                .load(videoCoverUrl)
                .into(PaletteTarget { _, palette ->
                    viewBinding.coverImage.background = createBackground(this, palette)
                })
        }
    }

    /**
     * 暂停视频播放
     *
     * 仅在当前绑定的是视频 Banner 时暂停
     */
    fun pauseVideo() {
        val currentBannerValue = currentBanner
        if (currentBannerValue != null && currentBannerValue.isVideoBanner) {
            viewBinding.videoView.pause()
        }
    }

    /**
     * 恢复视频播放
     *
     * 如果视频当前没有在播放状态，才开始播放
     */
    fun resumeVideo() {
        val currentBannerValue = currentBanner
        if (currentBannerValue != null && currentBannerValue.isVideoBanner) {
            val videoUrl = currentBannerValue.versionLimitVideo
            // playUrl is skipped while the player reports it is playing, so repeated resume calls
            // leave a running video untouched.
            if (!viewBinding.videoView.isPlaying()) {
                viewBinding.videoView.playUrl(videoUrl)
            }
        }
    }

    /**
     * 根据 Palette 提取的颜色生成背景 Drawable
     *
     * 把图片的柔和色调调整后，生成一个从几乎透明到不透明的竖向渐变
     *
     * @param palette 封面图提取的颜色调色板
     * @return 生成的背景 Drawable，没有可用颜色时返回 null
     */
    private fun generateGradientMask(palette: Palette?): Drawable? {
        // Without a palette or a muted swatch no drawable is produced, and the cover background
        // set to null during binding stays null.
        val mutedSwatch = palette?.mutedSwatch ?: return null

        // 把提取的颜色做 HSV 分量的调整
        val rgb = mutedSwatch.rgb
        // Each lambda maps one HSV component: saturation becomes 60 + 0.4 × s and value becomes 20
        // + 0.3 × v, so an input of 50 gives saturation 80 and value 35, compressing the spread
        // between different cover colours.
        val processed = HsvColorTransform.adjustHsv(
            rgb,
            sat = { 60 + it * 0.4f },
            value = { 20 + it * 0.3f },
        )

        // The top stop is the same colour with alpha 1 out of 255, nearly transparent, so the
        // gradient fades in from the top to the full processed colour at the bottom.
        val colors = intArrayOf(
            ColorUtils.setAlphaComponent(processed, 1), processed
        )

        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    }

    /**
     * These helpers take the holder explicitly so they can reach its binding and its private
     * buildTrackData.
     */
    companion object {

        /**
         * 处理 Banner 点击事件
         *
         * 上报点击，交给适配器处理跳转
         *
         * @param banner      被点击的 Banner 数据
         * @param holder      Banner ViewHolder 对象
         * @param pos         在列表中的位置
         * @param adapter     跳转处理的适配器
         * @param it          被点击的视图
         */
        private fun onBannerClick(
            banner: BannerListBean,
            holder: BannerVideoViewHolder,
            pos: Int,
            adapter: RecommendListAdapter,
            it: View,
        ) {
            // 上报 Banner 点击事件
            EventReporter.trackBannerClick(banner)

            // 构建 TrackData 用于上报详细的点击数据
            val trackData: TrackData? = holder.buildTrackData(holder.viewBinding.root, banner, pos)

            // 调用适配器的跳转处理方法来处理具体的跳转逻辑
            adapter.jumpToCard(
                banner.linkType,
                banner.jumpUrl,
                banner.subjectType,
                GrowingData.generateBannerData("" + banner.id, banner.title),
                trackData
            )

            // Only link type 2 with a non-empty jumpUrl is recorded, and a non-numeric id is sent
            // as 0; for example an id of "abc" records 0.
            if (banner.linkType == 2 && StringUtils.isNotEmpty(banner.jumpUrl)) {
                RecommendBannerPostHelper.recordClick(banner.id.toIntOrNull() ?: 0, banner.gameId)
            }
        }

        /**
         * 上报 Banner 的曝光事件
         *
         * 当 Banner 曝光时，上报这次曝光的信息，包括标题、位置等
         *
         * @param holder   ViewHolder 对象
         * @param banner   被展示的 Banner 数据
         * @param pos      在列表中的位置
         */
        private fun reportBannerExposure(holder: BannerVideoViewHolder, banner: BannerListBean, pos: Int) {

            // 构建 TrackData 用于上报曝光数据
            val trackData: TrackData? = holder.buildTrackData(holder.viewBinding.root, banner, pos)

            // 记录曝光事件
            if (trackData != null) {
                // Game fields stay null unless the banner has link type 2, in which case jumpUrl
                // is passed as the game id.
                var gameId: String? = null
                var gameName: String? = null
                var osType: String? = null

                if (banner.linkType == 2) {
                    gameId = banner.jumpUrl
                    gameName = banner.gamename
                    osType = banner.gameOs
                }

                // Exposure is bound only when buildTrackData returned data, that is, only inside
                // RecommendFragment.
                ViewTracker.bind(holder.viewBinding.root, trackData, null, gameId, gameName, osType)
            }
        }

        private fun createBackground(holder: BannerVideoViewHolder, palette: Palette?): Drawable? {
            return holder.generateGradientMask(palette)
        }

    }

    /**
     * 构建埋点上报用的 TrackData
     *
     * 只有在推荐页中才会构建，包括位置、标题、来源标签等
     *
     * @param view    触发事件的视图，通过这个视图找到所在的页面
     * @param banner  Banner 的数据
     * @param pos     在列表中的位置
     * @return 构建好的埋点数据，不在推荐页时返回 null
     */
    private fun buildTrackData(
        view: View,
        banner: BannerListBean,
        pos: Int
    ): TrackData? {
        val loadSource1Name = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val loadSource1Id = ViewTagHelper.getTag(view, "load_source_1_id") as String?

        if (FragmentResolver.findFragmentClass(view) == RecommendFragment::class.java) {
            // The tab title and id come from the view tags read above and may be null.
            return TrackData.FACTORY.create()
                .reset()
                .withTitle(banner.title)
                .withId(banner.id.toString())
                .withIndex(pos)
                .withTabTitle(loadSource1Name)
                .withTabId(loadSource1Id)
        }
        return null
    }

}
