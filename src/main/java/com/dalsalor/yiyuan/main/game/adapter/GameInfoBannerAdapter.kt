/*
 * Pager adapter for the detail banner images. setData replaces the URL list, and each page is an
 * ImageView that loads its URL through Coil inside the given scope. measureItem loads the same URL
 * directly and returns the height the page needs at full screen width.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 详情页 banner 画廊（ViewPager）：每页一张图，宽度铺满，高度按图片比例；
 * [measureItem] 给出某页按当前宽度应有的尺寸，供翻页时调整 ViewPager 高度。
 */
class GameInfoBannerAdapter(
    private val scope: CoroutineScope,
    private val context: Context
) : PagerAdapter() {

    /**
     * A copy of the list passed to setData. Changing the caller's list later does not affect the
     * pages.
     */
    private val urls = ArrayList<String>()

    fun setData(data: List<String>) {
        urls.clear()
        urls.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = urls.size

    /**
     * Each page object is its own ImageView.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        container.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The request is enqueued from within the given scope. If that scope is already cancelled,
        // the page stays blank.
        scope.launch {
            // The URL is read when the coroutine runs, not when the page is created.
            val request = ImageRequest.Builder(context).data(urls[position]).target(imageView).build()
            context.imageLoader.enqueue(request)
        }
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Loads the page's image and returns its size scaled to the screen width. A page whose image
     * does not load is square.
     */
    suspend fun measureItem(position: Int): Size {
        val width = context.resources.displayMetrics.widthPixels
        // A position past the end gives a square, as does an image with no size.
        val url = urls.getOrNull(position) ?: return Size(width, width)
        val drawable = context.imageLoader.execute(ImageRequest.Builder(context).data(url).build()).drawable
        val w = drawable?.intrinsicWidth ?: 0
        val h = drawable?.intrinsicHeight ?: 0
        if (w <= 0 || h <= 0) return Size(width, width)
        // For example, 1080 px wide with an 800 × 600 image gives 1080 × 600 / 800 = 810. The
        // multiplication is done in Long before dividing.
        return Size(width, (width.toLong() * h / w).toInt())
    }
}
