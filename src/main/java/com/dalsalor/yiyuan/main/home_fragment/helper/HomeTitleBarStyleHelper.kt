/*
 * Drives the home screen's title bar look from two inputs: the ViewPager2's horizontal paging and
 * each page's vertical scroll offset. Each update derives the banner image alpha, the title
 * background alpha and a dark/light flag from the current and target pages. The dark flag is
 * deduplicated and then applied on the next UI loop pass to the status bar, icons and tab text
 * colors. The banner image is loaded from the first matching template that the view model emits,
 * and a page counts as a banner page only after that image has loaded and its URL matches the
 * page's config.
 */
package com.dalsalor.yiyuan.main.home_fragment.helper

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.norteria.yiyuan.R
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.databinding.FragmentHomeBinding
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.dalsalor.yiyuan.main.home.fragment.TopicFullRootFragment
import com.dalsalor.yiyuan.main.home.fragment.WebFragment
import com.dalsalor.yiyuan.main.home.helper.HomeSkinTransformation
import com.dalsalor.yiyuan.main.home_fragment.HomeFragment
import com.dalsalor.yiyuan.main.home_fragment.HomeFragmentViewModel
import com.dalsalor.yiyuan.main.home_fragment.fragment_adapter.HomeFragmentAdapter
import com.dalsalor.yiyuan.utils.DpUtils
import com.dalsalor.yiyuan.utils.StatusBarUtils
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.yyRepeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 首页标题栏风格助手
 *
 * 负责管理首页顶部标题栏的视觉风格，包括：
 * - 状态栏颜色切换
 * - 图标/徽章/按钮/标签文字颜色
 * - 滚动时背景渐变透明度
 * - 页面切换时风格自适应
 * - Banner 背景图加载与管理
 */
class HomeTitleBarStyleHelper(
    private val fragment: HomeFragment,
    private val viewModel: HomeFragmentViewModel,
    private val binding: FragmentHomeBinding,
) {
    // ==================== 公开 API ====================

    private var darkStyle: Boolean? = null
    /**
     * Holds the URL only after Glide reports success and is cleared on failure, so isBannerItemAt
     * treats a pending or failed load as no banner.
     */
    private var bannerUrl: String? = null

    /**
     * 更新基于页面和滚动状态的所有颜色。
     *
     * @param dark 是否为深色风格
     */
    fun setDarkStyle(dark: Boolean) {
        // darkStyle starts as null, so the first call always applies a style; later calls with the
        // same value do nothing.
        if (darkStyle == dark) return
        darkStyle = dark
        // Posting defers the view changes until after the current scroll or callback pass returns.
        binding.root.post { applyTitleBarStyle(dark) }
    }

    /**
     * 页面内容滚动后按当前页更新样式
     */
    fun onContentScrolled(scrollY: Int) {
        // Passes only the current page, so the target defaults to the same page and the horizontal
        // percent to 0; scrollY itself is not read.
        updateStyleForScroll(viewPager.currentItem)
    }

    // ==================== 私有实现 ====================

    /** ViewPager 是否处于非空闲的滚动状态 */
    private var userScrolling = false

    /** 垂直触发颜色变化滚动距离信息 */
    private val verticalScrollThreshold by lazy { DpUtils.dpToPx(252) }

    /**
     * These property initializers run before the init block below, so userScrolling already exists
     * when the page callback is registered.
     */
    private val viewPager: ViewPager2 by lazy { binding.viewPager }

    init {
        registerPageListener()
        // Each template list emitted by the view model goes to applyHomeTemplates; collection runs
        // in a coroutine owned by the fragment's lifecycleScope.
        fragment.lifecycleScope.launch {
            fragment.lifecycle.yyRepeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.templates.collect { templates ->
                    applyHomeTemplates(templates)
                }
            }
        }
    }

    /**
     * 注册页面切换监听，设置基于滚动的样式自适应
     */
    private fun registerPageListener() {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Idle clears the flag and refreshes for the settled page; dragging or settling
                // sets it, which makes updateStyleForCurrentPage skip banner load callbacks
                // mid-swipe.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    userScrolling = false
                    updateStyleForCurrentPage()
                } else {
                    userScrolling = true
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 滑动时：根据目标页面颜色立即渐变
                val targetPosition = if (positionOffsetPixels > 0) position + 1 else position
                updateStyleForScroll(position, targetPosition, positionOffset)
            }
        })
    }


    /**
     * 应用样式到所有相关UI组件
     */
    private fun applyTitleBarStyle(dark: Boolean) {
        // 1. 状态栏
        StatusBarUtils.setStatusBarDark(fragment.activity, dark)
        // 2. 图标、徽章
        binding.ivSearch.imageTintList = ColorStateList.valueOf(
            if (dark) Color.BLACK else Color.WHITE
        )
        binding.ivDownload.setStyle(dark)
        // 3. 控制 TabLayout 选中和非选中字体颜色
        val normalColorRes = if (dark) {
            R.color.color_FF17171A
        } else {
            R.color.color_f7ffff
        }
        val selectedColorRes = if (dark) {
            R.color.color_FF17171A
        } else {
            R.color.white
        }

        // The negated attribute matches a tab that is not selected, so the two entries cover both
        // states.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )
        val colors = intArrayOf(
            ResExpFun.getColor(normalColorRes),
            ResExpFun.getColor(selectedColorRes)
        )
        val colorStateList = ColorStateList(states, colors)

        // 遍历所有TabView
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            // Tab views that are not TextViews are skipped by the safe cast.
            HomeTabHelper.getTabView(tab).let { (it as? TextView)?.setTextColor(colorStateList) }
        }
    }

    /**
     * 根据ViewPager滚动位置更新 Banner 背景透明度和风格自适应。
     *
     * @param position          当前页索引
     * @param targetPosition    目标页索引
     * @param horizontalPercent 滚动百分比 0~1
     */
    private fun updateStyleForScroll(
        position: Int,
        targetPosition: Int = position,
        horizontalPercent: Float = 0f,
    ) {
        // 计算 Banner 背景的透明度
        val headerAlpha = when (isBannerItemAt(position) to isBannerItemAt(targetPosition)) {
            // For example, leaving a banner page for a non-banner page at 0.25 of the swipe gives
            // alpha 0.75.
            Pair(true, true) -> 1.0f // 两个页面都有 Banner，充分展示
            Pair(true, false) -> 1f - horizontalPercent // 当前有Banner，向下页滑动时降低
            Pair(false, true) -> horizontalPercent // 下页有 Banner，滑动时升高
            else -> 0f
        }
        // Banner 透明度更新
        fun Float.toAlphaIfChanged(current: Float): Float? {
            // Truncates rather than rounds, so 0.756 becomes 0.75; the view's alpha is written
            // only when the truncated value differs from the current one.
            val newValue = (this * 100).toInt() / 100f  // 保留两位小数
            if (newValue != current) return newValue
            return null
        }
        headerAlpha.toAlphaIfChanged(binding.customBgTopColor.alpha)?.let { binding.customBgTopColor.alpha = it }

        // 计算标题栏背景透明度
        val ratio = lerp(getScrollRange(position), getScrollRange(targetPosition), horizontalPercent)
        ratio.toAlphaIfChanged(binding.bgTopColor.alpha)?.let { binding.bgTopColor.alpha = it }

        // 计算是否是深色风格
        val currentFollowsScroll = isTitleBarFollowingScroll(position)
        val targetFollowsScroll = isTitleBarFollowingScroll(targetPosition)
        val currentScroll = getScrollRange(position)
        val nextScroll = getScrollRange(targetPosition)
        // Both pages follow scroll: dark once the blended ratio passes 0.3. Only the current page
        // follows: dark after halfway or if it is already scrolled past 0.3. Otherwise dark if the
        // target does not follow, before halfway, or if the target is scrolled past 0.3.
        val dark = when (currentFollowsScroll to targetFollowsScroll) {
            Pair(true, true) -> lerp(currentScroll, nextScroll, horizontalPercent) > 0.3f

            Pair(true, false) -> horizontalPercent > 0.5f || currentScroll > 0.3f

            else -> !targetFollowsScroll ||
                horizontalPercent < 0.5f ||
                nextScroll > 0.3f
        }

        setDarkStyle(dark) // 设置状态栏颜色
    }

    /**
     * 获取指定页面的滚动偏移比例（0~1），用于颜色过渡计算
     *
     * @param position 页面索引
     * @return 滚动偏移比例，0表示初始位置，1表示完全滚动
     */
    private fun getScrollRange(position: Int): Float {
        // Without a HomeFragmentAdapter or a fragment at that index, the ratio is 0.
        val adapter = binding.viewPager.adapter as? HomeFragmentAdapter
        return when (val fragment = adapter?.getFragmentAt(position)) {
            null -> 0f

            is TopicFullRootFragment -> {
                // The offset is divided by the 252dp threshold and clamped, so half the threshold
                // gives 0.5 and anything beyond it gives 1.
                val current = fragment.getScrollOffset()
                (current.toFloat() / verticalScrollThreshold).coerceIn(0f, 1f)
            }

            is WebFragment -> {
                val current = fragment.scrollOffset
                (current.toFloat() / verticalScrollThreshold).coerceIn(0f, 1f)
            }

            is RecommendFragment -> if (isBannerItemAt(position)) {
                (fragment.getScrollOffset().toFloat() / verticalScrollThreshold).coerceIn(0f, 1f)
            } else {
                // A RecommendFragment without a loaded banner stays at 0 whatever its scroll.
                0f
            }

            else -> 0f
        }
    }

    /**
     * 判断指定页面的标题栏风格是否随页面内容滚动变化
     *
     * @param position ViewPager 页面索引
     */
    private fun isTitleBarFollowingScroll(position: Int): Boolean {
        val adapter = binding.viewPager.adapter as? HomeFragmentAdapter
        return when (adapter?.getFragmentAt(position)) {
            is TopicFullRootFragment, is WebFragment -> true
            is RecommendFragment -> isBannerItemAt(position)
            else -> false
        }
    }

    /**
     * 判断指定页面是否显示已加载的 Banner 背景图
     * 直接查询目标页面的 TemplateListBean，不依赖 viewPager.currentItem
     *
     * @param position ViewPager 页面索引
     * @return 是否显示 Banner 背景图
     */
    private fun isBannerItemAt(position: Int): Boolean {
        val bean = viewModel.templates.value.getOrNull(position)
        val conf = bean?.homeItemConf
        val url = bannerUrl
        // All of these must hold: a config exists, itemStatus is 1, an image has loaded, and the
        // loaded URL equals this page's banner URL.
        return conf != null && conf.itemStatus == 1 && url != null && url == conf.bannerBackgroundImg
    }

    /**
     * 根据首页模板列表设置当前页面样式
     * @param list 频道模板列表
     */
    private fun applyHomeTemplates(list: List<RecomTopResult.TemplateListBean>) {
        // Only the first page with homePage 1 and linkType "0" supplies the image; empty URLs and
        // configs whose itemStatus is not 1 load nothing.
        list.firstOrNull { it.homePage == 1 && it.linkType == "0" }
            ?.homeItemConf?.takeIf { it.itemStatus == 1 }  // homeItemConf 不为空且 itemStatus 为1
            ?.bannerBackgroundImg?.takeIf { it.isNotEmpty() }  // bannerBackgroundImg 不为空
            ?.let { loadBannerImage(it) }
    }

    /**
     * 加载Banner背景图
     *
     * @param url 图片URL
     */
    private fun loadBannerImage(url: String) {
        Glide.with(fragment)
            .load(url)
            .transform(HomeSkinTransformation.BannerTransformation())
            .addListener(object : RequestListener<Drawable?> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {

                    // Set before refreshing, so isBannerItemAt already sees the new URL in the
                    // update below.
                    bannerUrl = url

                    // 主动触发布局更新，颜色由updateStyleForScroll统一控制
                    updateStyleForCurrentPage()
                    // Returning false lets Glide still place the drawable into customBgTopColor.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Clearing the URL makes every banner check false, so the banner alpha falls
                    // to 0 on refresh.
                    bannerUrl = null

                    updateStyleForCurrentPage()
                    return false
                }
            })
            .into(binding.customBgTopColor)
    }

    /**
     * 滚动位移插值计算
     * @param a 起始值
     * @param b 结束值
     * @param t 比例 0~1
     */
    private fun lerp(a: Float, b: Float, t: Float): Float {
        // t of 0 returns a and t of 1 returns b; values are not clamped.
        return a + (b - a) * t
    }

    /**
     * 按当前页更新样式，滚动中不更新
     */
    private fun updateStyleForCurrentPage() {
        // Mid-swipe updates come from onPageScrolled instead, and the idle callback refreshes once
        // paging stops.
        if (userScrolling) return
        updateStyleForScroll(viewPager.currentItem)
    }

    fun reset() {
    }
}
