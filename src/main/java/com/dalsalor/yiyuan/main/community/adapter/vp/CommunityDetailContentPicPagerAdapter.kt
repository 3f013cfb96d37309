/*
 * Shows a list of image sources as ViewPager pages: instantiateItem inflates one page per
 * position, adds it to the container, loads the image with Coil and returns the page root as its
 * key, and destroyItem removes that same view again.
 */
package com.dalsalor.yiyuan.main.community.adapter.vp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import coil.load
import com.dalsalor.yiyuan.databinding.ItemCommunityDetailContentPicBinding

class CommunityDetailContentPicPagerAdapter(private val items: List<String>,private val onItemClick :(Int,String)->Unit) : PagerAdapter() {
    override fun getCount(): Int = items.size

    /**
     * The key returned by instantiateItem is the page root view, so a page matches its key only
     * when both are the same view object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val binding = ItemCommunityDetailContentPicBinding.inflate(
            LayoutInflater.from(container.context), container, false
        )
        container.addView(binding.root)
        binding.iv.load(item)
        binding.root.setOnClickListener {
            // Reports the position and source string captured when the page was created; they stay
            // fixed for the life of that page view.
            onItemClick(position, item)
        }
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

}
