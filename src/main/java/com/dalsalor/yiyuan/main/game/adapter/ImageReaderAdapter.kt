/*
 * Pages through image URLs with one ImageReaderDetailFragment per URL. The page count equals the
 * list size, and getItem builds a new fragment for the requested index.
 */
package com.dalsalor.yiyuan.main.game.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalsalor.yiyuan.main.game.fragment.ImageReaderDetailFragment

class ImageReaderAdapter(private val imageList: List<String>, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return ImageReaderDetailFragment.newInstance(imageList[position])
    }

    override fun getCount(): Int {
        return imageList.size
    }

}
