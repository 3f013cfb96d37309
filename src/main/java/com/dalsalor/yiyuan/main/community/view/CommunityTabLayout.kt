/*
 * Shows a horizontally scrollable row of text tabs and reports which tab the user picks. setItems
 * rebuilds the whole row from the list, and each tab's click goes through selectTab. selectTab
 * marks that one tab selected, clears the rest and notifies onTabSelectedListener. Picking the tab
 * that is already selected does nothing, so the listener fires only on a change.
 */
package com.dalsalor.yiyuan.main.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.get
import com.dalsalor.yiyuan.databinding.LayoutFollowedCommunityTabBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.dalsalor.yiyuan.utils.extension.dp

class CommunityTabLayout constructor(
    context: Context?,
    attrs: AttributeSet?
) : HorizontalScrollView(context, attrs) {
    /**
     * Holds all tab views, because a HorizontalScrollView takes only one direct child.
     */
    private val container = LinearLayout(context)

    var onTabSelectedListener: ((Int) -> Unit)? = null

    init {
        addView(container)
    }

    fun setItems(items: List<Item>) {
        val layoutInflater = LayoutInflater.from(context)
        val size = items.size
        container.removeAllViews()
        items.forEachIndexed { index, tabItem ->
            val tab =
                LayoutFollowedCommunityTabBinding.inflate(layoutInflater, container, true)
            val layoutParams = tab.root.layoutParams as ViewGroup.MarginLayoutParams
            // Only tabs before the last one get a gap at their end
            layoutParams.marginEnd = (if (index < size - 1) 8 else 0).dp
            tab.root.layoutParams = layoutParams
            tab.tabText.text = tabItem.text
            tab.root.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                selectTab(index)
            }
        }
    }

    fun selectTab(index: Int) {
        // This throws if index is outside the current tabs, so call it only after setItems has
        // added that many tabs.
        if (container[index].isSelected) {
            return
        }
        container.children.forEachIndexed { i, view ->
            view.isSelected = i == index
        }
        onTabSelectedListener?.invoke(index)
    }

    data class Item(val text: String)
}
